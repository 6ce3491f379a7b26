package unnamed

import com.dalsatix.locations.Folder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Deletes the folder, then runs the optional callback on the main dispatcher.
 */
class FolderDeleteCoroutine(
    private val folder: Folder,
    private val deleteContents: Boolean,
    private val onComplete: Runnable?
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(self: CoroutineScope) {
        // Deletion finishes before the callback runs.
        folder.delete(deleteContents)
        onComplete?.let {
            // Skipped when onComplete is null; otherwise this coroutine waits for it on the main
            // dispatcher.
            withContext(folder.mainDispatcher, runRunnable(it))
        }
    }
}
