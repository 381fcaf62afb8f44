package net.welvirix.hotspotproxy.nav

import android.view.View

class DebounceClickListener2 : View.OnClickListener {
    override fun onClick(view: View) {
        // The view's own id is the tag key, and the stored value must be a Long or the cast below
        // throws.
        val lastClickTime = view.getTag(view.id)

        // The first click records its time.
        if (lastClickTime == null) {
            view.setTag(view.id, System.currentTimeMillis())
            return
        }

        val time = System.currentTimeMillis()

        // Only records a new click time once 330 ms have passed since the last one
        if (time - (lastClickTime as Long) > 330L) {
            view.setTag(view.id, time)
        }
    }
}
