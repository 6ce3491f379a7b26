/*
 * Splits a track's recorded locations into consecutive segments bounded by its waypoints and
 * returns both lists in a TrackWaypointSegmentData. When there are enough waypoints, each one is
 * snapped to a track location by a forward-only nearest-point search. Segments therefore follow
 * track order and share their boundary location, and a polygon gets a closing segment plus a copy
 * of its start waypoint. With too few waypoints, long routes become one segment and other tracks
 * one segment per location pair. The Waypoint objects returned by getWaypoints are changed in
 * place (order and location).
 */
package com.dalsatix.locations

import android.location.Location
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.Logger

@Singleton
class TrackWaypointSegmenter @Inject constructor() {
    companion object {
        private val logger: Logger = LogUtil.getLogger(TrackWaypointSegmenter::class.java)
        /**
         * Location count at or above which a route without enough waypoints is kept as a single
         * segment instead of one segment per location pair; non-route tracks never check it.
         */
        private const val MAX_SEGMENTS_TO_CALCULATE = 200
    }

    /**
     * Segment the track into multiple segments (between the [Waypoint]s). [Waypoint.order] values are
     * used to know which waypoints are the boundaries between segments. A polygon will be a looped
     * track with a [Waypoint] at the start and end of the track.
     */
    fun calculateTrackWaypointSegmentData(track: Track): TrackWaypointSegmentData {
        val trackWaypoints = track.getWaypoints(false)
        val trackLocations = track.getLocations(true)
        // A polygon needs a third waypoint because its closing segment returns to the start.
        val minWaypoints = if (track.isPolygon) 3 else 2

        return if (trackWaypoints.size >= minWaypoints) {
            logger.info("Calculating route segment data for multiple segments (${trackWaypoints.size} waypoints and ${trackLocations.size} locations)")

            // Assign waypoint orders to align with actual location indices
            var hasSavedOrder = true
            var startsAtZero = true
            // hasSavedOrder becomes false if any order is negative, and startsAtZero stays true
            // only when no order is positive, so orders 0, 0, 0 are treated as unsaved.
            trackWaypoints.forEach { waypoint ->
                if (waypoint.order < 0) {
                    hasSavedOrder = false
                } else if (waypoint.order != 0) {
                    startsAtZero = false
                }
            }
            // Recomputed orders are location indices, so the sort below puts the waypoints in
            // track order.
            if (!hasSavedOrder || startsAtZero) {
                trackWaypoints.forEach { waypoint ->
                    waypoint.order = track.getClosestPointIndex(waypoint.location)
                }
            }
            val waypoints = trackWaypoints.sortedBy { it.order }.toMutableList()

            val startWaypoint = waypoints[0]
            // The first waypoint is pinned to the first location so the first segment starts at
            // the track's start.
            startWaypoint.location = trackLocations[0]
            val segments = mutableListOf<MutableList<Location>>()

            var ix = 0
            var lastClosestIndex = 0
            for (iPoint in 1 until waypoints.size) {
                val waypoint = waypoints[iPoint]
                var closestLocationIx = 0
                var minDistance = Double.MAX_VALUE
                // The search starts at ix, the previous boundary, so a later waypoint never snaps
                // behind an earlier one, and the strict < keeps the earliest index on ties; cost
                // is waypoints times remaining locations.
                for (jIx in ix until trackLocations.size) {
                    val location = trackLocations[jIx]
                    val distance = TurfMeasurement.distance(
                        GeometryUtil.pointFromLocation(location),
                        GeometryUtil.pointFromLocation(waypoint.location),
                        "meters",
                    )
                    if (distance < minDistance) {
                        minDistance = distance
                        closestLocationIx = jIx
                    }
                }
                lastClosestIndex = closestLocationIx

                val segmentLocations = mutableListOf<Location>()
                // ix stops on the boundary rather than past it, so the next segment begins with
                // the same location; for example, waypoints nearest indices 0, 4 and 9 of 10
                // locations give segments 0..4 and 4..9.
                while (ix < closestLocationIx) {
                    segmentLocations.add(trackLocations[ix])
                    ix++
                }
                // The waypoint is moved onto the chosen location so it lies exactly on its
                // segment's end.
                waypoint.location = trackLocations[closestLocationIx]
                segmentLocations.add(trackLocations[closestLocationIx])
                segments.add(segmentLocations)
            }

            // Runs only when the last waypoint falls short of the final location; for example,
            // boundaries 0, 3 and 6 of 10 locations add a closing segment 6..9.
            if (track.isPolygon &&
                lastClosestIndex < trackLocations.size - 1
            ) {
                val segmentLocations = mutableListOf<Location>()
                while (ix < trackLocations.size - 1) {
                    segmentLocations.add(trackLocations[ix])
                    ix++
                }
                segmentLocations.add(trackLocations[ix])
                segments.add(segmentLocations)
                // Close the polygon with an end waypoint copied from the start waypoint
                val endWaypoint = Waypoint(waypoints[0])
                // With no negative order, the end waypoint follows the last order by one;
                // otherwise it takes the final location index.
                val newOrder = if (hasSavedOrder) {
                    1 + waypoints[waypoints.size - 1].order
                } else {
                    trackLocations.size - 1
                }
                endWaypoint.order = newOrder
                waypoints.add(endWaypoint)
            }
            TrackWaypointSegmentData(waypoints, segments)
        } else if (track.isRoute && trackLocations.size >= MAX_SEGMENTS_TO_CALCULATE) {
            logger.info("Calculating route segment data for a single segment (${trackLocations.size} locations)")
            // For long routes, use a single segment with endpoints taken from the first and
            // last locations.
            val trackEndWaypoints = mutableListOf<Waypoint>()
            if (trackLocations.size >= 2) {
                trackEndWaypoints.add(Waypoint(trackLocations[0]))
                trackEndWaypoints.add(Waypoint(trackLocations[trackLocations.size - 1]))
            }
            TrackWaypointSegmentData(trackEndWaypoints, listOf(trackLocations))
        } else if (trackLocations.size >= minWaypoints) {
            logger.info("Calculating route segment data for one segment per point (${trackLocations.size} locations)")
            // One segment between each pair of consecutive locations, with a waypoint at each location.
            val segmentWaypoints = mutableListOf(Waypoint(trackLocations[0]))
            val segments = mutableListOf<List<Location>>()
            // For example, 3 locations give segments [0,1] and [1,2] and 3 waypoints.
            for (i in 1 until trackLocations.size) {
                segments.add(listOf(trackLocations[i - 1], trackLocations[i]))
                segmentWaypoints.add(Waypoint(trackLocations[i]))
            }
            TrackWaypointSegmentData(segmentWaypoints, segments)
        } else {
            // Fewer locations than minWaypoints yields empty waypoint and segment lists.
            TrackWaypointSegmentData(emptyList(), emptyList())
        }
    }
}
