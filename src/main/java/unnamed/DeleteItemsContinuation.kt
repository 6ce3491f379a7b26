package unnamed

import com.dalsatix.activities.savedLists.TrackSavedList
import com.dalsatix.activities.savedLists.TypeIdentifier
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the tracks behind [itemIds], their waypoints too when [deleteWaypoints] is true. Ids
 * with no stored track are skipped.
 */
class DeleteItemsContinuation(
    val list: TrackSavedList,
    val itemIds: List<TypeIdentifier>,
    val deleteWaypoints: Boolean?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        itemIds.mapNotNull { list.locationsProviderUtils.getTrack(it.id) }
            .forEach { it.delete(true, deleteWaypoints == true) }
    }
}
