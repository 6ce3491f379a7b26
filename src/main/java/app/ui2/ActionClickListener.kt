package app.ui2

import android.view.View
import com.dalsatix.activities.BottomSheetDrawerFragment

// Shared click listener; actionId selects which handler runs on target.
class ActionClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {
    /**
     * The target's type must match actionId, because each branch casts target without a check and
     * a mismatch throws ClassCastException. Other ids do nothing.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 ->
                (target as BottomSheetDrawerFragment).handleBackPressed()
            1 ->
                (target as NavigationDialogFragment).popBackStackOrDismiss()
        }
    }
}
