/*
 * Deletes a waypoint in one of two ways, chosen by deleteStatus. A value of 0 removes its folder
 * relations and its local row by rowId, and any other value uploads its changes instead.
 */
package app.data

import com.dalsatix.locations.Waypoint

internal class WaypointDeleteTask(private val waypoint: Waypoint, private val deleteStatus: Int) {
    suspend fun run() {
        when (deleteStatus) {
            0 -> {
                waypoint.locationProvider.deleteFolderRelations(2, waypoint.remoteId)
                waypoint.locationProvider
                        .resolver.delete(WaypointsContract.CONTENT_URI,
                                "_id=${waypoint.rowId}", null)
            }
            else -> {
                waypoint.uploadChanges(true, true)
            }
        }
    }
}
