/*
 * Routes taps in the save-object drawer, selected by id, to navigation destinations or the color
 * picker, passing current view-model values as arguments; unset values become null or -1.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import com.dalsatix.saveObjectFragments.SaveObjectFragmentDirections

class SaveObjectClickListener(val fragment: SaveObjectFragment, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val navController = fragment.findNavController()
                val activityTypeId = fragment.viewModel.givenActivityType.value?.id
                val newObject = fragment.viewModel.isNewObject
                // Passes the activity type id, the label "save object", and "new", "existing" or
                // null when isNewObject is unknown.
                val directions = SaveObjectFragmentDirections.actionActivitiesMenu(
                    activityTypeId,
                    "save object",
                    if (newObject != null) {
                        if (newObject) "new" else "existing"
                    } else {
                        null
                    }
                )
                navController.navigate(directions)
            }
            1 -> {
                val navController = fragment.findNavController()
                val privacyAccessLevel = fragment.viewModel.givenPrivacyAccessLevel.value
                val directions = SaveObjectFragmentDirections.actionNameAndSaveDrawerToPrivacySelectorFragment(
                    privacyAccessLevel?.ordinal ?: -1
                )
                navController.navigate(directions)
            }
            2 -> {
                val parentFolderId = fragment.viewModel.parentFolderId.value
                val directions = SaveObjectFragmentDirections.actionNameAndSaveDrawerToFolderPickerDrawer(
                    parentFolderId ?: -1L
                )
                fragment.findNavController().navigate(directions)
            }
            // Ids 3 and 4 both open the color picker.
            3 -> fragment.showColorPicker()
            4 -> fragment.showColorPicker()
            else -> {
                // The event is tracked and the map download drawer opens only when the paywall
                // check does not block the free tier for map downloads.
                if (!fragment.subscriptionController.environmentSensitiveBlockFreemium(PaywallTriggerSource.DownloadMap)) {
                    fragment.analyticsController.track(SwitchRunnable(fragment, 18))
                    val navController = fragment.findNavController()
                    val directions = SaveObjectFragmentDirections.actionNameAndSaveDrawerToMapDownloadDrawer()
                    navController.navigate(directions)
                }
            }
        }
    }
}
