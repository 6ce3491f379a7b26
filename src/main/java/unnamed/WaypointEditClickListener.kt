/*
 * Click listener for the waypoint editor whose behavior depends on kind. A kind of 0 opens the
 * folder picker with the waypoint's current parent folder. Any other value opens the icon picker,
 * but only once the icon editor reports that it is ready.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dalsatix.saveObjectFragments.EditWaypointFragment
import com.dalsatix.saveObjectFragments.EditWaypointFragmentDirections
import com.dalsatix.util.safeNavigate

class WaypointEditClickListener (
    val fragment: EditWaypointFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // When no parent folder is set, -1 is passed to the picker.
                val folder = fragment.viewModel.parentFolderId.value ?: -1L
                fragment.findNavController()
                    .safeNavigate(
                        EditWaypointFragmentDirections
                            .actionWaypointEditDrawerToFolderPickerDrawer(
                                folder
                            )
                    )
            }
            else -> {
                // A readiness value that is false or unset makes the click do nothing, so no event
                // is tracked and no navigation happens.
                if (fragment.viewModel.iconEditorReadyLiveData.value == true) {
                    // The analytics event is recorded before navigating.
                    fragment.analyticsController.track(ItlyEventRunnable(24))
                    fragment.findNavController()
                        .safeNavigate(
                            EditWaypointFragmentDirections
                                .actionWaypointEditDrawerToWaypointIconPickerDrawer()
                        )
                }
            }
        }

    }

}
