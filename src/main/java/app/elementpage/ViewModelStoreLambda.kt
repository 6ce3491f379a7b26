/*
 * Acts as a no-argument function that returns either the view model store or the default creation
 * extras of an owner. The owner is read from viewModelLazy each time the function is invoked. The
 * type chosen at construction decides which of the two is returned.
 */
package app.elementpage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Even types return the owner's view model store, odd types its default creation extras.
class ViewModelStoreLambda(
    val viewModelLazy: gn.i_2<*>,
    val type: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Even types 0 to 10 return viewModelStore. Odd types, negative values and every value above
     * 10, including even ones, fall through to the creation extras. A value that is not a
     * ViewModelStoreOwner throws ClassCastException.
     */
    override fun invoke(): Any? = when (type) {
        0 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
        // An owner that does not implement HasDefaultViewModelProviderFactory yields a2.a_2.b in
        // place of null.
        1 -> ((viewModelLazy.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: a2.a_2.b)
        2 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
        3 -> ((viewModelLazy.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: a2.a_2.b)
        4 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
        5 -> ((viewModelLazy.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: a2.a_2.b)
        6 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
        7 -> ((viewModelLazy.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: a2.a_2.b)
        8 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
        9 -> ((viewModelLazy.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: a2.a_2.b)
        10 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
        else -> ((viewModelLazy.value as ViewModelStoreOwner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: a2.a_2.b)
    }
}
