package app.mapmenu

import navigation.BackStackEntry
import util.LazyValue

/**
 * Hands out the view model store (even [id] up to 26) or the default creation extras
 * (any other [id]) of the lazily resolved back stack entry.
 */
public class ViewModelOwnerProvider(private val owner: LazyValue, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        // Only the even ids 0 to 26 yield the store; odd, negative or larger ids yield the extras.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26 -> (owner.value as BackStackEntry).viewModelStore
        else -> (owner.value as BackStackEntry).defaultViewModelCreationExtras
    }
}
