/*
 * Runs one of two drawer actions for the waypoint edit screen when invoked as a no-argument
 * function, chosen by clickType. Type 0 checks the name and location held in the fragment's view
 * model. It shows an error message if either check fails, and otherwise saves the waypoint and
 * dismisses the drawer in a coroutine. Any other type cancels: it restores the map, hides the
 * drawer, discards the unsaved waypoint and resets the view model's original waypoint and icon
 * state.
 */
package app.fragments

import androidx.lifecycle.viewModelScope
import app.util3.GeoUtils
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.saveObjectFragments.EditWaypointFragment
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch

class EditWaypointCallback(val editWaypointFragment: EditWaypointFragment,
                           val bottomSheetDrawerFragment: BottomSheetDrawerFragment, private val clickType: Int) : Function0<Unit> {

    override fun invoke() {
        when (clickType) {
            0 -> {
                // The name is checked before the location, so when both are invalid only the name
                // error is shown.
                var errorMsg: Int? = null
                if (editWaypointFragment.getViewModel().nameLive.value.isNullOrEmpty()) {
                    errorMsg = R.string.name_and_save_error_invalid_name
                } else if (!GeoUtils.isValidLocation(editWaypointFragment.getViewModel().locationLive.value?.first)) {
                    errorMsg = R.string.name_and_save_error_invalid_location
                }

                if (errorMsg != null) {
                    editWaypointFragment.context?.let { d4_2.S(errorMsg, it, false) }
                } else {
                    // The save and dismiss run as a coroutine in activityIoCoroutineScope, so
                    // invoke returns before they finish.
                    editWaypointFragment.activityIoCoroutineScope.launch { editWaypointFragment.getViewModel().dismissAndSaveWaypoint(bottomSheetDrawerFragment) }
                }
            }
            else -> {
                d4_2.u(editWaypointFragment)?.mapFragment?.showMainMapBehavior()
                bottomSheetDrawerFragment.hide(delayed = true)

                // drop the unsaved edits and put the original waypoint back
                val viewModel = editWaypointFragment.getViewModel()
                // Deletion is launched on the view model's IO dispatcher and not awaited, so the
                // restore and resets below may run before it completes.
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) { viewModel.deleteUnsavedWaypoint() }
                val waypoint = viewModel.originalWaypoint
                if (waypoint != null) {
                    viewModel.restoreWaypoint(waypoint, null)
                }
                // Cleared after the restore, so a later cancel finds no original to restore.
                viewModel.originalWaypoint = null
                // The icon is reset to an empty WaypointIcon. postValue then delivers the null
                // icon and color to observers on a later main-thread pass, not immediately.
                viewModel.icon = WaypointIcon(null, null, null)
                viewModel.iconLive.postValue(null)
                viewModel.iconColorLive.postValue(null)
            }
        }
    }
}
