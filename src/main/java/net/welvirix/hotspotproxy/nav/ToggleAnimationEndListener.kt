/*
 * Forwards the end of its animation to fragment.onConnectingAnimationEnd with the binding.
 * ConnectingAnimationListener attaches it to the looping vpnOff animation, and other events are
 * ignored.
 */
package net.welvirix.hotspotproxy.nav

import android.animation.Animator
import app.ui.binding.FragmentVpnHomeBinding

class ToggleAnimationEndListener(
    private val fragment: VPNHomeFragment,
    private val binding: FragmentVpnHomeBinding
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        fragment.onConnectingAnimationEnd(binding)
    }


    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
