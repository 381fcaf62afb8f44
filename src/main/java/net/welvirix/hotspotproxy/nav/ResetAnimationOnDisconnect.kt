/*
 * Serves as the AdManager callback in ConnectingAnimationListener. Whatever the AdResult, it
 * replays vpnOff with repeatCount 0 so the loop finishes.
 */
package net.welvirix.hotspotproxy.nav

import adresult.AdResult
import app.ui.binding.FragmentVpnHomeBinding

internal class ResetAnimationOnDisconnect(
    private val binding: FragmentVpnHomeBinding,
) : (AdResult) -> Unit {
    override fun invoke(it: AdResult) {
        binding.vpnOff.pauseAnimation()
        binding.vpnOff.repeatCount = 0
        binding.vpnOff.playAnimation()
    }
}
