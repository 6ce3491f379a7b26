/*
 * Holds the save dialog state shared by download and track screens, centred on a selected folder
 * id and its display name, where -1 means no folder was chosen. setSelectedFolder and
 * resetSelectedFolder keep the id and name in step, and updateTrackFolder later reads the id to
 * move the selected track into that folder or detach it from its current one.
 */
package app.download2

import android.content.ContextWrapper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsatix.locations.LocationsProviderUtils
import app.fragments.SaveItemType
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import kotlin.NoWhenBranchMatchedException

abstract class SaveFolderViewModel constructor(
    val locationsProviderUtils: LocationsProviderUtils,
) : ViewModel() {

    var downloadType = SaveItemType.TRACK
    val selectedTrack = MutableLiveData<Syncable?>()
    val mapName: MutableLiveData<String?> = MutableLiveData<String?>()
    val description: MutableLiveData<String?> = MutableLiveData<String?>()
    val loadingState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val errorState: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * -1 is the "no folder" marker that every method here checks.
     */
    val selectedFolderId: MutableLiveData<Long> = MutableLiveData(-1L)
    val selectedFolderName: MutableLiveData<String> = MutableLiveData(
        MapApplication.getInstance().getString(R.string.name_and_save_dialog_choose_folder)
    )

    /**
     * Moves the selected track into the selected folder. When no folder is selected, the track's
     * guid is removed from the folder it is currently in.
     */
    suspend fun updateTrackFolder() {
        // Map downloads are filed elsewhere, so nothing changes here for them.
        if (downloadType == SaveItemType.MAPDOWNLOAD) {
            return
        }

        val folderId = selectedFolderId.value
        if (folderId != null) {
            // With no folder chosen but an existing parent, the track is detached by removing its
            // guid from that parent instead of being moved.
            if (folderId == -1L && selectedTrack.value?.getParentFolder() != null) {
                val item = selectedTrack.value?.getParentFolder()
                val guid: String = selectedTrack.value?.getGuid().toString()
                // Guid type expected by the folder, chosen by the position of the item type
                val type = when (downloadType.ordinal) {
                    0, 1, 2 -> 1
                    3 -> 2
                    4 -> return
                    else -> throw NoWhenBranchMatchedException()
                }
                item?.removeRelatedType(type, guid)

            } else {
                // An id with no matching folder leaves the track where it is.
                val folder = locationsProviderUtils.getFolder(folderId)
                if (folder != null) {
                    selectedTrack.value?.setParentFolder(folder)
                }
            }
        }
    }

    /**
     * The values are set directly, so this must run on the main thread; if the lookup finds no
     * folder, the old name stays.
     */
    fun setSelectedFolder(folderId: Long, ctx: ContextWrapper) {
        selectedFolderId.value = folderId
        if (folderId != -1L) {
            val location: Folder? = locationsProviderUtils.getFolder(folderId)
            if (location != null) {
                selectedFolderName.value = location.name
            }
        } else selectedFolderName.value = ctx.getString(R.string.name_and_save_dialog_choose_folder)
    }

    /**
     * postValue lets this be called from any thread, but both values only change later.
     */
    fun resetSelectedFolder() {
        selectedFolderId.postValue(-1L)
        selectedFolderName.postValue(MapApplication.getInstance().getString(R.string.name_and_save_dialog_choose_folder))
    }
}
