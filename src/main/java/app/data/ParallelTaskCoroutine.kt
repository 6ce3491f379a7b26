/*
 * Saves an item's folder through the repository, always passing true as the final flag.
 */
package app.data

import com.dalsatix.locations.Folder

suspend fun saveFolderInBackgroundTask(repository: LocationsDao, type: Int, guid: String, folder: Folder) =
    repository.saveFolderInBackground(type, guid, folder, true)
