/*
 * Returns the view model store of the lazily resolved owner, resolving the owner on the first
 * call.
 */
package net.welvirix.hotspotproxy.nav

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
