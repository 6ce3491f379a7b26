/*
 * Routes taps on the save-object drawer by clickType. Type 0 opens the folder picker, 1 and 2 open
 * the color picker, 3 opens map download, 4 opens the activities menu, and any other value opens
 * the privacy selector. Each branch reads what it needs from the fragment: its NavController,
 * current and shared view models, and subscription controller.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.di.ActionActivitiesMenuArgs
import app.newsletter.AnalyticsButton
import app.util3.NavigationHelper
import com.amplitude.ampli.EditOrAddDownloadOptions
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.saveObjectFragments.SaveObjectFragment

class SaveObjectClickListener(val saveObjectFragment: SaveObjectFragment, private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // Passes the selected folder id, or -1L when none is set. navigate is called
                // directly here, so an action unknown from the current destination throws rather
                // than being skipped.
                val nameAndSelectToFolderPickerAction = NameAndSaveToFolderPickerArgs(saveObjectFragment.currentViewModel.selectedFolderId.value ?: -1L)
                saveObjectFragment.findNavController().navigate(nameAndSelectToFolderPickerAction)
            }
            1 -> saveObjectFragment.showColorPicker()
            2 -> saveObjectFragment.showColorPicker()
            3 -> {
                // A true result from showPaywallWithLegacyCheck ends the tap here; only false
                // leads to the analytics event and navigation.
                if (!saveObjectFragment.subscriptionController.showPaywallWithLegacyCheck(AnalyticsButton.DownloadMap)) {
                    val sharedViewModel = saveObjectFragment.sharedViewModel
                    // Maps the download type by ordinal, so the enum's declaration order matters.
                    // For example, ordinal 2 logs AREA, and any ordinal above 4 throws
                    // NoWhenBranchMatchedException.
                    val objectType = when (sharedViewModel.downloadType.ordinal) {
                        0 -> EditOrAddDownloadOptions.ObjectType.TRACK
                        1 -> EditOrAddDownloadOptions.ObjectType.ROUTE
                        2 -> EditOrAddDownloadOptions.ObjectType.AREA
                        3 -> EditOrAddDownloadOptions.ObjectType.WAYPOINT
                        4 -> EditOrAddDownloadOptions.ObjectType.MAP_DOWNLOAD
                        else -> throw NoWhenBranchMatchedException()
                    }
                    ampli.editOrAddDownloadOptions(objectType)
                    // The keys are plain strings, so renaming one here changes what the receiving
                    // side finds under it. With no selected item the id is -1L, and the drawer is
                    // always asked to open expanded.
                    val toMapDownloadAction = Bundle().apply {
                        this.putString("user saveable item type", sharedViewModel.downloadType.name)
                        this.putLong("user saveable item id", sharedViewModel.selectedItem.value?.id ?: -1L)
                        this.putBoolean("skip save screen", sharedViewModel.skipSaveScreen)
                        this.putBoolean("expand drawer on open", true)
                    }
                    saveObjectFragment.findNavController().navigate(R.id.action_nameAndSaveDrawer_to_mapDownloadDrawer, toMapDownloadAction)
                }
            }
            4 -> {
                val finalDestination = saveObjectFragment.findNavController()
                val activityData = saveObjectFragment.sharedViewModel.activityData.value
                finalDestination.navigate(
                    ActionActivitiesMenuArgs(activityData?.id, if(saveObjectFragment.currentViewModel.isNewDownload) "new"
                    else "existing")
                )
            }
            else -> {
                // Passes the ordinal of errorState, or -1 when it has no value.
                // SaveObjectResultListener posts PrivacyAccessLevel values into this same
                // LiveData.
                val nameAndSelectPrivacyAction = NameAndSaveToPrivacySelectorArgs(saveObjectFragment.currentViewModel.errorState.value?.ordinal ?: -1)
                NavigationHelper.navigateIfExists(saveObjectFragment.findNavController(), nameAndSelectPrivacyAction)
            }
        }
    }
}
