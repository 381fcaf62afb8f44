/*
 * When the first vpnOff animation ends, this switches the status text to connecting and restarts
 * vpnOff as an infinite loop over a frame window that ends at 79. It then attaches
 * ToggleAnimationEndListener and asks AdManager.checkAdCache to check the connect model, passing
 * 10000L and a ResetAnimationOnDisconnect callback.
 */
package net.welvirix.hotspotproxy.nav

import android.animation.Animator
import android.view.animation.Animation
import app.ui.AppContext
import app.ui.binding.FragmentVpnHomeBinding
import net.welvirix.hotspotproxy.R
import ads.AdManager
import androidx.lifecycle.lifecycleScope

class ConnectingAnimationListener(
    private val binding: FragmentVpnHomeBinding,
    private val fragment: VPNHomeFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        binding.stateText.text = AppContext.INSTANCE.resources.getString(R.string.state_connecting)
        binding.vpnOff.pauseAnimation()
        // All listeners, including this one, are cleared before the loop restarts, so this method
        // does not run again.
        binding.vpnOff.removeAllAnimatorListeners()
        val curFrame = binding.vpnOff.frame
        // Example: at frame 85 the window becomes 78..79, and at frame 40 it becomes 40..79.
        if (curFrame >= 79) {
            binding.vpnOff.setMinFrame(79 - 1)
        } else {
            binding.vpnOff.setMinFrame(curFrame)
        }
        binding.vpnOff.setMaxFrame(79)
        binding.vpnOff.repeatCount = Animation.INFINITE
        binding.vpnOff.playAnimation()
        // With infinite repeat, this end listener fires only after repeatCount is set to 0, which
        // ResetAnimationOnDisconnect does.
        binding.vpnOff.addAnimatorListener(
            ToggleAnimationEndListener(
                fragment,
                binding
            )
        )

        AdManager.checkAdCache(
                AdManager.connectModel,
                fragment.lifecycleScope,
                10000L,
                ResetAnimationOnDisconnect(
                        binding
                )
        )
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
