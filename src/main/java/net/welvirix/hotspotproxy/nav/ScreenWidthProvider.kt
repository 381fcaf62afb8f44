/*
 * Supplies 40% of the screen width in pixels as a float; for example, 1080 px gives 432.
 */
package net.welvirix.hotspotproxy.nav

import app.ui.AppContext

internal object ScreenWidthProvider : () -> Float {
    override operator fun invoke(): Float {
        return AppContext.INSTANCE.resources.displayMetrics.widthPixels.toFloat() * 0.4f
    }
}
