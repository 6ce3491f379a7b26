/*
 * Orders TrackDistance items nearest first, by ascending distanceToLocation.
 */
package com.dalsatix.services.carservice

class RouteDistanceComparator : Comparator<TrackDistance> {
    override fun compare(o1: TrackDistance, o2: TrackDistance): Int {
        return compareValues(o1.distanceToLocation, o2.distanceToLocation)
    }
}
