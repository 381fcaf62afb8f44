/*
 * Navigates with the given directions and default nav options only while `it` is added, although
 * the NavController comes from `fragment`; navigation exceptions are printed and swallowed.
 */
package net.welvirix.hotspotproxy.nav

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ui.navOptionsDefault

internal suspend fun launchOnResumeCoroutine(
    it: Fragment,
    fragment: VPNHomeFragment,
    dir: NavDirections
) {
    try {
        if (it.isAdded) fragment.findNavController().navigate(dir, navOptionsDefault())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
