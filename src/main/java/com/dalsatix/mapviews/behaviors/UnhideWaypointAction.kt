/*
 * Clears the waypoint provider's ignored ids, then invalidates its region so the change takes
 * effect.
 */
package com.dalsatix.mapviews.behaviors

object UnhideWaypointAction {
    @JvmField val unhideWaypointAction: (MainMapBehavior) -> Unit = { mainMapBehavior ->
        mainMapBehavior.waypointProvider.ignoredIds.clear()
        mainMapBehavior.waypointProvider.invalidateRegion()
    }
}
