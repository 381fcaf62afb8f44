/*
 * Replays the vpnOff animation once from frame 0 to the frame where it ended, then passes further
 * events to an IdleAnimationListener.
 */
package net.welvirix.hotspotproxy.nav

import android.animation.Animator
import app.ui.binding.FragmentVpnHomeBinding

class VpnOffAnimationListener(
    private val binding: FragmentVpnHomeBinding
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        binding.vpnOff.pauseAnimation()
        // Listeners are cleared first so that this listener does not fire again when the replay
        // ends.
        binding.vpnOff.removeAllAnimatorListeners()
        binding.vpnOff.setMaxFrame(binding.vpnOff.frame)
        binding.vpnOff.setMinFrame(0)
        binding.vpnOff.repeatCount = 0
        binding.vpnOff.playAnimation()
        binding.vpnOff.addAnimatorListener(IdleAnimationListener())
    }

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
