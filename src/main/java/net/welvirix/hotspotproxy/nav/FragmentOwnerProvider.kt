/*
 * Returns the fragment it was built with, as a function that produces a Fragment.
 */
package net.welvirix.hotspotproxy.nav

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
