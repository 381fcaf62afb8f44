/*
 * Supplies CreationExtras for a view model lookup. It prefers the caller's producer, then the
 * owner's default extras, and falls back to CreationExtras.Empty.
 */
package net.welvirix.hotspotproxy.nav

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both fall through.
        extrasProducer?.invoke()?.let { return it }
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
