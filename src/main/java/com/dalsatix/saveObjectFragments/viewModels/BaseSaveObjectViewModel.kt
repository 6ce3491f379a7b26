/*
 * Holds the shared form state for naming and saving an item: name, notes, color, privacy level and
 * the chosen parent folder, each as LiveData. The folder id uses -1 to mean no folder.
 * parentFolderSelectionChanged keeps the shown title in step with that id. updateParentFolder is
 * called before a save and applies the choice to the item in itemToSave. Subclasses set itemType,
 * which picks the code used to detach the item and skips folder handling entirely for map
 * downloads.
 */
package com.dalsatix.saveObjectFragments.viewModels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.saveObjectFragments.UserSaveableObjectType

abstract class BaseSaveObjectViewModel constructor(val locationsProviderUtils: LocationsProviderUtils) :
    ViewModel() {

    var itemType = UserSaveableObjectType.TRACK

    val itemToSave = MutableLiveData<Syncable?>()

    val givenName = MutableLiveData<String?>()
    val givenNotes = MutableLiveData<String?>()
    val givenColor = MutableLiveData<String?>()
    val givenPrivacyAccessLevel = MutableLiveData<PrivacyAccessLevel?>()

    /**
     * -1 marks that no folder is chosen, and the title starts as the choose-folder prompt to match
     * it.
     */
    val parentFolderId = MutableLiveData(-1L)
    val parentFolderTitle = MutableLiveData(
        MapApplication.getInstance()
            .getString(R.string.name_and_save_dialog_choose_folder)
    )

    fun parentFolderSelectionChanged(folderId: Long, ctx: Context) {
        parentFolderId.value = folderId
        // When the id names a folder that the lookup cannot find, the id still changes but the old
        // title stays.
        if (folderId != -1L) {
            val folder = locationsProviderUtils.getFolder(folderId)
            if (folder != null) {
                parentFolderTitle.value = folder.name
            }
        } else {
            parentFolderTitle.value =
                ctx.getString(R.string.name_and_save_dialog_choose_folder)
        }
    }

    fun updateParentFolder() {
        if (itemType != UserSaveableObjectType.MAPDOWNLOAD) {
            parentFolderId.value?.let {
                if (it == -1L && itemToSave.value?.getParentFolder() != null) {
                    // no folder chosen: detach the item from its current parent
                    val parent = itemToSave.value?.getParentFolder()
                    val guid = itemToSave.value?.getGuid()
                    // Waypoints use a different related-type code from tracks, areas and routes.
                    // The MAPDOWNLOAD branch only keeps the when exhaustive, since the outer check
                    // already excludes that type.
                    val type = when (itemType) {
                        UserSaveableObjectType.TRACK -> 1
                        UserSaveableObjectType.AREA -> 1
                        UserSaveableObjectType.WAYPOINT -> 2
                        UserSaveableObjectType.ROUTE -> 1
                        UserSaveableObjectType.MAPDOWNLOAD -> return
                    }
                    parent?.removeRelatedType(type, guid.toString())
                } else {
                    // A chosen id is resolved to a folder; if the lookup returns null, the item
                    // keeps its current parent.
                    val changedParent = locationsProviderUtils.getFolder(it)
                    if (changedParent != null) {
                        itemToSave.value?.setParentFolder(changedParent)
                    }

                }
            }
        }
    }
}
