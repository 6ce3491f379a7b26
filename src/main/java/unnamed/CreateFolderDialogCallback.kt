package unnamed

import android.content.Context
import com.dalsatix.MapApplication
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload

/**
 * Files [item] in the folder that was chosen or created, then hands the folder on to
 * [folderChosenCallback]. Kind 0 comes from an item without a folder, 1 and 2 from changing an
 * item's folder; all of them file the item the same way.
 */
class CreateFolderDialogCallback(
    val kind: Int,
    val context: Context,
    val folderChosenCallback: FolderUtil.FolderChosenCallback,
    val item: Syncable,
) : FolderUtil.FolderChosenCallback {
    override fun onFolderSaved(folder: Folder?) {
        // The related types of the folders_related table: 0 folder, 1 track, 2 waypoint, 3 map.
        val relatedType = when (item) {
            is Folder -> 0
            is Track -> 1
            is Waypoint -> 2
            is MapDownload -> 3
            else -> null
        }
        if (folder != null && relatedType != null) {
            MapApplication.getInstance().locationProviderUtils.setParentFolder(relatedType, item.getGuid(), folder)
        }
        folderChosenCallback.onFolderSaved(folder)
    }
}
