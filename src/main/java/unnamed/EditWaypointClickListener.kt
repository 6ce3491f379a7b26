/*
 * Click handler for the waypoint edit drawer, where one `action` code cancels and any other code
 * validates and then saves. Both paths restore the main map behavior and hide the drawer.
 */
package unnamed

import android.view.View
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.saveObjectFragments.EditWaypointFragment
import com.dalsatix.uiUtil.UIUtils

class EditWaypointClickListener(val editFragment: EditWaypointFragment, val drawer: BottomSheetDrawerFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
      when (action) {
        // Action 0 discards the edit: it hides the drawer without validating or saving.
        0 -> {
          editFragment.app.mainActivity.mapFragment.showMainMapBehavior()
          drawer.hide(true)
        }
        else -> {
          val error = editFragment.viewModel.validateForm()
          // A non-null error is shown as a toast, and the drawer stays open so the user can
          // correct the form.
          if (error != null) {
            UIUtils.showDefaultToast(error)
          } else {
            // Saving happens before the map behavior changes.
            editFragment.viewModel.saveWaypoint()
            editFragment.app.mainActivity.mapFragment.showMainMapBehavior()
            drawer.hide(true)
          }
        }
      }
    }
}
