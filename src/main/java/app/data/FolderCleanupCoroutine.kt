/*
 * Cleans up or saves a folder, and can be launched directly as a suspend block that takes a
 * CoroutineScope. Kinds 0 and 1 remove the folder's relation rows and then its row, and any other
 * kind saves the folder.
 */
package app.data

import com.dalsatix.locations.Folder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FolderCleanupCoroutine (
        private val folder: Folder,
        private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    // The form Folder.delete launches.
    constructor(folder: Folder, continuation: Continuation<Unit>?, kind: Int) : this(folder, kind)

    /**
     * The scope argument is ignored, so invoking the block and calling run do the same work.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            0, 1 -> {
                // Drop the folder's relation rows before deleting the folder row itself.
                folder.locationProviderUtils.removeObjectFromAllFolders(0, folder.getGuid())
                folder.locationProviderUtils.deleteFolder(folder.id)
            }
            else -> {
                folder.save(true, false)
            }
        }
    }
}
