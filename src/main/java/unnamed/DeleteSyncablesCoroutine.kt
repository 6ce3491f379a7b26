/*
 * Deletes each syncable in the list in order, choosing the deletion route by its runtime type; run
 * is a suspend function, so it must be called from a coroutine.
 */
package unnamed

import com.dalsatix.activities.savedLists.TimelineSavedList
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.Track
import com.dalsatix.maps.MapDownload

internal class DeleteSyncablesCoroutine(
    private val syncables: List<Syncable>,
    private val savedList: TimelineSavedList,
    private val deleteFiles: Boolean,
) {

    suspend fun run() {
        for (syncable in syncables) {
            when (syncable) {
                is MapDownload -> {
                    // Map downloads are not deleted here; only their id is queued on the saved
                    // list's download controller.
                    savedList.mapDownloadController.enqueueMapDelete(syncable.id)
                }
                is Track -> {
                    // Only tracks get the deleteFiles flag and the saved-list class name passed
                    // along with the delete.
                    syncable.delete(
                        true,
                        deleteFiles,
                        TimelineSavedList::class.java.canonicalName
                    )
                }
                else -> {
                    syncable.delete(true)
                }
            }
        }
    }
}
