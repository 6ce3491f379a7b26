package app.ui2

import com.dalsatix.activities.SaveToFileActivity

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's view model factory, store or creation extras,
 * selected by [caseIndex].
 */
class ActivityViewModelSupplier(
    val activity: SaveToFileActivity,
    val caseIndex: Int,
) : Lambda<Any?>(0),
    Function0<Any?> {

    /**
     * Index 0 gives the factory, 1 the store, and every other value, negative ones included, the
     * creation extras.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
