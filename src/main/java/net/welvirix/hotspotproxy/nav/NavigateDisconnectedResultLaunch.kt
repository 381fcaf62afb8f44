/*
 * Runs the stored result action through host's nav controller if fragment is still added. Failures
 * are printed rather than thrown.
 */
package net.welvirix.hotspotproxy.nav

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.navOptionsDefault
import directions.VpnHomeDirections

class NavigateDisconnectedResultLaunch(
    private val fragment: Fragment,
    private val host: VPNHomeFragment,
    private val directions: VpnHomeDirections.Action
) {
    operator fun invoke() {
        try {
            if (fragment.isAdded) {
                // Default nav options from navOptionsDefault are applied to every navigation.
                host.findNavController().navigate(directions, navOptionsDefault())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
