/*
 * Builds the CreationExtras used when creating a view model, resolving the lazy owner only when no
 * producer is given.
 */
package com.dalsatix.activities.sharing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Uses the producer's extras if given, else the owner's defaults, else empty extras.
internal class CreationExtrasSupplier(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Only when no producer was given is owner.value read, so supplying a producer never
        // forces the lazy owner.
        extrasProducer?.invoke()?.let { return it }
        // Owners without the default-factory interface get empty extras.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
