/*
 * Accumulates waypoints into one group, keeping running coordinate sums for the centroid and
 * per-type counts for the most frequent icon type.
 */
package app.cache

import com.mapbox.geojson.Point
import com.dalsatix.locations.Waypoint

/** Represents a cluster that waypoints belong to. */
class WaypointCluster {
    val waypoints = ArrayList<Waypoint>()
    /**
     * Stays at (0, 0) until the first addWaypoints call.
     */
    var centroid: Point = Point.fromLngLat(0.0, 0.0)
    var latitudeSum = 0.0
    var longitudeSum = 0.0

    var maxTypeCount = 0
    var dominantType: String? = null
    val typeCounts = HashMap<String, Int>()

    /**
     * The centroid is recomputed from every waypoint ever added, not only this batch; a first call
     * with an empty list divides 0 by 0 and gives NaN.
     */
    fun addWaypoints(waypoints: List<Waypoint>) {
        waypoints.forEach {
            this.waypoints.add(it)
            latitudeSum += it.location.latitude
            longitudeSum += it.location.longitude

            val type = it.icon.toKey();
            typeCounts[type] = (typeCounts[type] ?: 0) + 1
            // Strictly greater, so on a tie the type reaching that count first stays dominant: A,
            // B, B, A keeps B.
            if (typeCounts[type]!! > maxTypeCount) {
                maxTypeCount = typeCounts[type]!!
                dominantType = type;
            }
        }
        // fromLngLat takes longitude first, hence the sums appear in swapped order.
        centroid = Point.fromLngLat(
            longitudeSum / this.waypoints.size,
            latitudeSum / this.waypoints.size
        )
    }
}
