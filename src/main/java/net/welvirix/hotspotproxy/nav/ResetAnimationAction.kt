/*
 * Ignores the AdResult and replays vpnOff. Setting repeatCount to 0 ends any infinite loop, so the
 * animation plays through once and then ends.
 */
package net.welvirix.hotspotproxy.nav

import adresult.AdResult
import app.ui.binding.FragmentVpnHomeBinding

internal class ResetAnimationAction(
    private val binding: FragmentVpnHomeBinding,
) : (AdResult) -> Unit {
    override fun invoke(adResult: AdResult) {
        binding.vpnOff.pauseAnimation()
        binding.vpnOff.repeatCount = 0
        binding.vpnOff.playAnimation()
    }
}
