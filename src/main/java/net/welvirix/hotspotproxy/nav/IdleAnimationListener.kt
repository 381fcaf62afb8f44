/*
 * Notifies StatsTracker.tracker each time the animation it is attached to ends. Start, cancel and
 * repeat events are ignored.
 */
package net.welvirix.hotspotproxy.nav

import android.animation.Animator
import stats.StatsTracker

class IdleAnimationListener : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        StatsTracker.tracker.notifyAnimationEnd()
    }

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
