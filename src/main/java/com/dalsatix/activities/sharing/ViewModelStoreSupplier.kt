/*
 * Supplies the ViewModelStore of a lazily resolved owner.
 */
package com.dalsatix.activities.sharing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The first read of value resolves the owner, and later calls reuse that owner.
        return owner.value.viewModelStore
    }
}
