/*
 * Counts finished switch animations and sends them to Firebase Analytics in batches.
 * notifyAnimationEnd can be called from any thread. flush takes the count and zeroes it in one
 * atomic step, so no end is lost or logged twice. When nothing has been counted since the last
 * flush, no event is sent.
 */
package stats

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.AppContext
import java.util.concurrent.atomic.AtomicInteger

object StatsTracker {

    val tracker = AnimationTracker()

    /**
     * Logs the finished switch animations counted since the last flush, if any, and clears the
     * count.
     */
    fun flush() {
        val count = tracker.takeCount()
        if (count > 0) {
            val params = Bundle().apply { putInt("count", count) }
            FirebaseAnalytics.getInstance(AppContext.INSTANCE).logEvent("hotspot_switch_anim_end", params)
        }
    }

    class AnimationTracker {
        private val animationEnds = AtomicInteger()

        fun notifyAnimationEnd() {
            animationEnds.incrementAndGet()
        }

        internal fun takeCount(): Int = animationEnds.getAndSet(0)
    }
}
