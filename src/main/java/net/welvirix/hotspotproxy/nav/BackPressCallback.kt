/*
 * Handles back presses on the VPN home screen, either by playing the fragment's expandSet
 * animation or by sending the user to the home launcher.
 */
package net.welvirix.hotspotproxy.nav

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.ui.binding.FragmentVpnHomeBinding

internal class BackPressCallback(
    private val binding: FragmentVpnHomeBinding,
    private val fragment: VPNHomeFragment
) : OnBackPressedCallback(/* enabled = */ true) {
    override fun handleOnBackPressed() {
        // Back starts expandSet only when the dismiss overlay is visible and expandSet is neither
        // started nor running; otherwise it goes to the launcher rather than restarting the
        // animation.
        if (binding.viewDismiss.visibility != View.VISIBLE || fragment.expandSet.isStarted || fragment.expandSet.isRunning) {
            fragment.activity?.let {
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                it.startActivity(startMain)
            }
        } else {
            fragment.expandSet.start()
        }
    }
}
