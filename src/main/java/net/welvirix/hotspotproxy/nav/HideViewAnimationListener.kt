/*
 * Ties the viewDismiss view to an animation. The view stops taking clicks when the animation
 * starts and is set to GONE when the animation ends.
 */
package net.welvirix.hotspotproxy.nav

import android.animation.Animator
import android.view.View

class HideViewAnimationListener(
    private val fragment: VPNHomeFragment,
    outerFragment: VPNHomeFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.mBinding.viewDismiss.isClickable = false
    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.mBinding.viewDismiss.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
