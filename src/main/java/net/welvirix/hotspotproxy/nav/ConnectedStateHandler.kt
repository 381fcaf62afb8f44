/*
 * Reacts to an integer state: when it equals 4, it builds an action to the result screen carrying
 * the connected icon and the connect result text, then navigates once the fragment is resumed. Any
 * other value does nothing.
 */
package net.welvirix.hotspotproxy.nav

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.AppContext
import app.ui.navOptionsDefault
import directions.VpnHomeDirections
import net.welvirix.hotspotproxy.R

internal class ConnectedStateHandler(
    private val fragment: VPNHomeFragment,
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == 4) {
            val directions = VpnHomeDirections.actionFragmentVpnHomeToFragmentResult(
                R.mipmap.ic_result_connected to
                    AppContext.INSTANCE.resources.getString(R.string.result_connect)
            )
            // launchWhenResumed holds the navigation until the fragment's lifecycle is RESUMED, so
            // a state that arrives while the fragment is paused is applied later.
            fragment.lifecycleScope.launchWhenResumed {
                try {
                    // The isAdded check and the catch keep a detached fragment or a failing
                    // navigate from crashing. The exception is only printed.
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
