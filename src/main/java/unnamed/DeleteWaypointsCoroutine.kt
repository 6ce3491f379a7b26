package unnamed

import com.dalsatix.activities.savedLists.WaypointSavedList
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes those waypoints of the given ids that exist and allow writing.
 *
 * @param savedList The list whose location provider utils look up the waypoints.
 */
class DeleteWaypointsCoroutine(val waypointIds: List<Long>, val savedList: WaypointSavedList) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ids with no matching waypoint are dropped, and waypoints that disallow writing are left
        // in place.
        waypointIds.mapNotNull{ savedList.locationProviderUtils.getWaypoint(it)}.filter{it.isWriteAllowed()}.forEach{it.delete(true)}
    }
}
