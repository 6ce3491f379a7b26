/*
 * Enqueues one map delete per identifier, in list order, through the saved list's download
 * controller; an empty list enqueues nothing.
 */
package unnamed

import com.dalsatix.activities.savedLists.MapDownloadSavedList
import com.dalsatix.activities.savedLists.TypeIdentifier

internal suspend fun deleteMapDownloadsCoroutine(identifiers: List<TypeIdentifier>, savedList: MapDownloadSavedList) {
    identifiers.forEach { identifier ->
        savedList.mapDownloadController.enqueueMapDelete(identifier.id)
    }
}
