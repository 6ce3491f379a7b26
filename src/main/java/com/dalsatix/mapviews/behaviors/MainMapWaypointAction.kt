/*
 * Hides the owner's waypoint from the main map's waypoint provider by adding its row id to the
 * ignored ids and invalidating the region.
 */
package com.dalsatix.mapviews.behaviors

class MainMapWaypointAction(private val owner : LocationCenterFragment) : (MainMapBehavior) -> Unit {
    override fun invoke(mainMapBehavior: MainMapBehavior) {
        val waypointId = owner.waypoint.rowId
        // Negative row ids are skipped.
        if (waypointId >= 0) {
            mainMapBehavior.waypointProvider.let {
                it.ignoredIds.add(waypointId)
                it.invalidateRegion()
            }
        }
    }

}
