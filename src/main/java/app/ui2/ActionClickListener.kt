package app.ui2

import android.view.View
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.details.DetailsFragment
import ui.DetailsListAdapter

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
            11 ->
                // The details header's edit button is only wired when the item is editable.
                (target as DetailsFragment<*>).showDetailsDialog(true)
            12 -> {
                val fragment = (target as DetailsListAdapter).host as DetailsFragment<*>
                fragment.withMainActivity { activity -> fragment.onCameraButtonSelected(activity) }
            }
        }
    }
}
