/*
 * Turns a supplier of Any into a ViewModelStoreOwner supplier by casting.
 */
package com.dalsatix.activities.sharing

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerSupplier (
    private val supplier: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws ClassCastException if the result is not a ViewModelStoreOwner.
        return supplier.invoke() as ViewModelStoreOwner
    }
}
