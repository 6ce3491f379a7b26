/*
 * Chooses the ViewModelProvider.Factory for creating view models, reading the lazy owner each time
 * it is invoked.
 */
package com.dalsatix.activities.sharing

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Prefers the owner's default factory and falls back to the fragment's.
internal class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner without the default-factory interface, such as a plain ViewModelStoreOwner,
        // yields the fragment's own default factory.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
