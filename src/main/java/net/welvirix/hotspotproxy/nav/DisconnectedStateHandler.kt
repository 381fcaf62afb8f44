/*
 * Reacts to an integer state: when it equals 4, it builds an action to the result screen carrying
 * the disconnected icon and the disconnect result text, then navigates after the fragment is
 * resumed.
 */
package net.welvirix.hotspotproxy.nav

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.AppContext
import app.ui.navOptionsDefault
import directions.VpnHomeDirections
import net.welvirix.hotspotproxy.R

internal class DisconnectedStateHandler(
    private val fragment: VPNHomeFragment,
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == 4) {
            val directions = VpnHomeDirections.actionFragmentVpnHomeToFragmentResult(
                R.mipmap.ic_result_dis to
                    AppContext.INSTANCE.resources.getString(R.string.result_dis)
            )
            // The launch waits until the lifecycle reaches RESUMED, so navigation never runs while
            // the fragment is paused or stopped.
            fragment.lifecycleScope.launchWhenResumed {
                try {
                    // Navigation is skipped if the fragment is no longer added. Any exception
                    // thrown by navigate is printed and swallowed.
                    if (fragment.isAdded) {
                        fragment.findNavController().navigate(directions, navOptionsDefault())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
