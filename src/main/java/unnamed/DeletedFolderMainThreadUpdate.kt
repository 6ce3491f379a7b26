package unnamed

import com.dalsatix.activities.savedLists.FolderSavedList
import com.dalsatix.locations.Folder
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step after a folder's contents were deleted: the list is loaded again, so the
 * removed items leave it before the folder itself is deleted.
 */
class DeletedFolderMainThreadUpdate(
    private val savedList: FolderSavedList,
    private val folder: Folder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        savedList.refreshList()
    }
}
