/*
 * Shows a short toast with the holder's message, but only when the holder is an ErrorState whose
 * message is non-null. Otherwise it does nothing.
 */
package net.welvirix.hotspotproxy.nav

import android.widget.Toast
import app.ui.UtilHolder.ErrorState
import app.ui.UtilHolder

internal class ShowErrorToastCoroutine(
    private val holder: UtilHolder,
    private val fragment: VPNHomeFragment,
) {
    operator fun invoke() {
        val state = holder
        if (state is ErrorState && state.message != null) {
            Toast.makeText(fragment.context, state.message, Toast.LENGTH_SHORT).show()
        }
    }
}
