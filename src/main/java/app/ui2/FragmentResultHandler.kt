package app.ui2

import android.os.Bundle
import app.bottomsheet.BottomSheetDestination
import app.bottomsheet.BottomSheetNavHostFragment

/**
 * Two-argument callback of the bottom-sheet nav host's navigator; [kind] selects the behaviour and
 * [wrapped] is the object it acts on.
 */
class FragmentResultHandler(
    private val wrapped: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The branch casts wrapped, key and value to the types for its kind. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(key: Any?, value: Any?): Any? = when (kind) {

        8 -> (wrapped as BottomSheetNavHostFragment).run {
            val destination = key as BottomSheetDestination
            val args = value as Bundle?
            navigator?.onNavigate?.invoke(destination, args)
            Unit
        }

        // Kinds not listed here do nothing.
        else -> Unit
    }
}
