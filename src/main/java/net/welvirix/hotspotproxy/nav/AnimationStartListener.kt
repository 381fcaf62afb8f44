/*
 * Shows the fragment's viewDismiss overlay and makes it clickable as soon as the watched animator
 * starts; the end, cancel and repeat callbacks do nothing.
 */
package net.welvirix.hotspotproxy.nav

import android.animation.Animator
import android.view.View

class AnimationStartListener(
    private val fragment: VPNHomeFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        fragment.mBinding.viewDismiss.visibility = View.VISIBLE
        fragment.mBinding.viewDismiss.isClickable = true
    }

    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
