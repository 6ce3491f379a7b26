/*
 * Handles two taps on the waypoint edit screen, chosen by clickType. Type 0 opens the folder
 * picker with the waypoint's current parent folder. Any other value logs an analytics event and
 * opens the icon picker. Both go through NavigationHelper.navigateIfExists with the fragment's
 * NavController.
 */
package app.fragments

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.util3.NavigationHelper
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.saveObjectFragments.EditWaypointFragment

class EditWaypointClickListener(val editWaypointFragment: EditWaypointFragment,
    private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // When parentFolderId holds no value, -1L is passed in its place.
                val nameAndSelectToFolderPickerAction = WaypointEditToFolderPickerArgs(editWaypointFragment
                    .viewModel.parentFolderId.value ?: -1L)
                NavigationHelper.navigateIfExists(editWaypointFragment.findNavController(), nameAndSelectToFolderPickerAction)
            }

            else -> {
                ampli.openWaypointMarkerCustomizationMenu()
                NavigationHelper.navigateIfExists(editWaypointFragment.findNavController(), ActionOnlyNavDirections(R.id.action_waypointEditDrawer_to_waypointIconPickerDrawer))
            }
        }
    }
}
