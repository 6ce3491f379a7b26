/*
 * Moves an item, identified by a type code and a guid, from the folder that now holds it into the
 * given folder, then writes that folder and logs an analytics event. When the item already sits in
 * the target folder, nothing changes. The item leaves its old folder before it joins the new one.
 * So a null target folder with a non-null guid takes the item out of its current folder without
 * adding it anywhere.
 */
package app.data

import com.amplitude.ampli.getAmpli
import com.dalsatix.locations.Folder

suspend fun addItemToFolderJob(repository: LocationsDao, type: Int, guid: String?, folder: Folder?, isMoving: Boolean) {
    val existingFolder = repository.getParentFolder(type, guid)
    val defaultLocationFolder = folder
    when {
        // A matching guid means the item is already in the target folder, so no removal, write or
        // event happens.
        existingFolder != null && defaultLocationFolder != null && existingFolder.guid == defaultLocationFolder.guid -> {
            // do nothing
        }
        else -> {
            // remove from old folder
            if (guid != null && existingFolder != null) {
                existingFolder.removeRelatedGuid(type, guid)
            }
            // add to new folder
            if (defaultLocationFolder == null || guid == null) {
                return
            }
            defaultLocationFolder.addRelatedGuid(type, guid)
            defaultLocationFolder.write(isMoving, false)
            getAmpli().addItemToFolder(
                when(type) {
                    0 -> "folder"
                    1 -> "track"
                    2 -> "waypoint"
                    3 -> "map"
                    else -> "unknown item type"
                },
                null,
                null,
                null
            )
        }
    }
}
