package app.data

import com.dalsatix.locations.Folder

class FolderCleanupCoroutine (
        private val folder: Folder,
        private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            // Kinds 0 and 1 delete the folder from storage; every other kind writes the folder
            // instead.
            0, 1 -> {
                // Drop the folder's relation rows before deleting the folder row itself.
                folder.locationProviderUtils.removeObjectFromAllFolders(0, folder.guidValue)
                folder.locationProviderUtils.deleteFolder(folder.getId())
            }
            else -> {
                folder.save(true, false)
            }
        }
    }
}
