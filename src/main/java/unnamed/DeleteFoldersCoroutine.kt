/*
 * Deletes a batch of folders by id inside a coroutine. When asked, it first removes each folder's
 * related content and waits for a main-dispatcher update, then deletes the folder itself.
 */
package unnamed

import com.dalsatix.activities.savedLists.FolderSavedList
import com.dalsatix.locations.Folder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("FunctionName", "ConvertLambdaToReference")
class DeleteFoldersCoroutine(
    private val folderIds: List<Long?>,
    private val savedList: FolderSavedList,
    private val deleteRelated: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null ids, and ids the provider cannot resolve, are dropped silently, so an empty or
        // all-null list deletes nothing.
        val folders: List<Folder> = folderIds
            .filterNotNull()
            .mapNotNull { savedList.locationProviderUtils.getFolder(it) }
            .filter { it.isWriteAllowed() || it.getParentFolder() == null } // only writable or top-level folders are deleted
        folders.forEach { f ->
            if (deleteRelated) {
                f.deleteRelatedRecursive(true)
                // Suspends until the update finishes, so the folder still exists while the UI
                // reacts.
                withContext(savedList.mainDispatcher, DeletedFolderMainThreadUpdate(savedList, f))
            }
            f.delete(true)
        }
    }
}
