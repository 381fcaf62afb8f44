/*
 * Wraps a function that returns a ViewModelStoreOwner and calls it again on every invoke.
 */
package net.welvirix.hotspotproxy.nav

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
