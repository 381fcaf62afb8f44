package net.welvirix.hotspotproxy.nav

import android.view.View

class DebounceClickListener: View.OnClickListener {
    // Stores the last accepted click time in the view's tag; clicks within 330 ms are ignored.
    override fun onClick(v: View) {
        val lastTime = v.getTag(v.id)
        if (lastTime == null) {
            v.setTag(v.id, System.currentTimeMillis())
        } else {
            val now = System.currentTimeMillis()
            if (now - lastTime as Long > 330L) {
                v.setTag(v.id, now)
            }
        }
    }

}
