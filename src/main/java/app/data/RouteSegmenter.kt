package app.data

import android.location.Location
import app.util3.toPoint
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.locations.Waypoint
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RouteSegmenter {
    val logger: Logger by lazy { LoggerFactory.getLogger(RouteSegmenter::class.java) }

    /**
     * Plan the segments of a route given a track object.
     *
     * @param track An object representing a track, route or polygon.
     * @return A TrackWaypointSegmentData object. Both lists are empty for a track that is too
     * short to support waypoints.
     */
    fun planSegments(track: Track): TrackWaypointSegmentData {
        val waypoints = track.getWaypoints(false)
        val locations = track.getPoints()
        // A polygon needs one more control point than an open track.
        val hasTwoControlPoints = track.isPolygon()
        // Example: a polygon needs 3 waypoints before its own waypoints are used, and any other
        // track needs 2.
        val requiredControlPointCount = 2 + if (hasTwoControlPoints) 1 else 0
        val emptyRouteSegmentData =
            TrackWaypointSegmentData(
                emptyList(),
                emptyList(),
            )

        if (waypoints.size < requiredControlPointCount) {
            // Long routes without enough control points become a single segment
            // between their first and last location.
            if (track.isRoute() && locations.size >= 200) {
                logger.info("Calculating route segment data for a single segment (${locations.size} locations)")

                val controlPoints = ArrayList<Waypoint>()
                if (locations.size >= 2) {
                    controlPoints.add(Waypoint(locations[0]))
                    controlPoints.add(Waypoint(locations[locations.size - 1]))
                }
                val segments = listOf(locations)

                val segmentData =
                    TrackWaypointSegmentData(
                        controlPoints,
                        segments,
                    )

                return segmentData
            }

            // Too few locations to form even one segment, so both lists stay empty.
            if (locations.size < requiredControlPointCount) {
                return emptyRouteSegmentData
            }

            // A short track without enough waypoints gets a control point at every location.
            return buildSegmentPerPoint(locations)
        }

        logger.info(
            "Calculating route segment data for multiple segments " +
                "(${waypoints.size} waypoints and ${locations.size} locations)",
        )

        // Track orders and locations set below change these waypoint objects themselves, not
        // copies.
        val controlPoints = waypoints

        // Existing track orders are usable only when none is negative and not all are zero.
        var hasValidTrackOrder = true
        var isAllZeroTrackOrder = true

        for (waypoint in controlPoints) {
            if (waypoint.order < 0) {
                hasValidTrackOrder = false
            } else if (waypoint.order != 0) {
                isAllZeroTrackOrder = false
            }
        }

        // Otherwise each control point takes the index of its nearest track location.
        val dummyTrackOrderList = mutableListOf<Int>()

        if (!hasValidTrackOrder || isAllZeroTrackOrder) {
            for ((i, controlPoint) in controlPoints.withIndex()) {
                val isPolygonEndpointControlOrdinal =
                    hasTwoControlPoints &&
                        (i == controlPoints.size - 1)

                // Find the point index that's closest to the control point
                val pointDistances = track.pointDistancesFrom(controlPoint.location)

                // Null when the track has no points. indexOf and lastIndexOf then return -1, and
                // the next loop skips it.
                val closest =
                    pointDistances
                        .minByOrNull { it.second }

                if (hasTwoControlPoints && isPolygonEndpointControlOrdinal) {
                    // The closing point of a polygon matches the last occurrence of the nearest location.
                    dummyTrackOrderList.add(pointDistances.lastIndexOf(closest))
                } else {
                    dummyTrackOrderList.add(pointDistances.indexOf(closest))
                }
            }
        }

        //  Set the control point track order if it's not set
        if (!hasValidTrackOrder || isAllZeroTrackOrder) {
            for ((i, controlPoint) in controlPoints.withIndex()) {
                // -1 means no nearest point was found, so the waypoint keeps its stored track
                // order.
                if (dummyTrackOrderList[i] > -1) {
                    controlPoint.order = dummyTrackOrderList[i]
                }
            }
        }

        // sortedBy is stable, so waypoints with equal track orders keep their relative order from
        // the waypoint list.
        val controlPointsSortedByIndex = controlPoints.sortedBy { it.order }.toMutableList()

        // This line ensures that the first control point's location matches the route's starting point.
        controlPointsSortedByIndex[0].location = locations[0]

        val locationsBySegment = mutableListOf<List<Location>>()
        var lastPointIdx = 0

        // The loop starts at 1 because every control point after the first ends a segment.
        for (controlPointIndex in 1..controlPointsSortedByIndex.size - 1) {
            val controlPoint = controlPointsSortedByIndex[controlPointIndex]

            // The search starts at the previous segment's end, so each control point can only move
            // forward along the track.
            var nearestPointIdx = 0
            var nearestDistance = Double.MAX_VALUE

            for (pointIndex in lastPointIdx..locations.size - 1) {
                val point = locations[pointIndex]

                val distance =
                    TurfMeasurement.distance(
                        point.toPoint(),
                        controlPoint.location.toPoint(),
                        "meters",
                    )

                if (distance < nearestDistance) {
                    nearestPointIdx = pointIndex
                    nearestDistance = distance
                }
            }

            val endPtKt = nearestPointIdx
            val segment = mutableListOf<Location>()

            for (
            pointIndex in lastPointIdx..<endPtKt
            ) {
                segment += locations[pointIndex]
            }

            // Empty when the nearest location is the previous end point, meaning this control
            // point is no further along the track than the one before it.
            if (segment.isEmpty()) {
                logger.warn("Detected invalid control point order in area, falling back to one segment per point.")
                return buildSegmentPerPoint(locations)
            }

            controlPoint.location = locations[endPtKt]
            // The end point of this segment (aka the current control point
            //  location) should be the start point of the next segment.
            segment += locations[endPtKt]
            locationsBySegment += segment
            // Example: 10 locations with control points nearest indices 0, 4 and 9 give segments
            // 0..4 and 4..9, which share location 4.
            lastPointIdx = endPtKt
        }

        // For polygons: close the shape with a segment up to the last location.
        if (hasTwoControlPoints && lastPointIdx < locations.size - 1) {
            val endPtKt = locations.size - 1

            val segment =
                mutableListOf<Location>().apply {
                    for (pointIndex in lastPointIdx..<endPtKt) {
                        add(locations[pointIndex])
                    }
                    add(locations[endPtKt])
                }

            locationsBySegment.add(segment)

            //
            //  Copying the first control point as the closing control point.
            //
            val inceptionWaypoint = controlPointsSortedByIndex[0]
            val epitaphWaypoint = Waypoint(inceptionWaypoint)

            //
            //  With valid track orders, continue after the last control point.
            //    Otherwise, use the last index in the locations array.
            //
            if (hasValidTrackOrder)
            {
                epitaphWaypoint.order =
                    controlPointsSortedByIndex[controlPointsSortedByIndex.size - 1].order + 1
            }
            else
            {
                epitaphWaypoint.order = endPtKt
            }


            controlPointsSortedByIndex.add(epitaphWaypoint)
        }

        val segmentData =
            TrackWaypointSegmentData(
                controlPointsSortedByIndex,
                locationsBySegment,
            )

        return segmentData
    }

    /**
     * Needs at least one location. n locations give n control points and n - 1 segments of two
     * locations each. For example, 3 locations give segments [0,1] and [1,2].
     */
    fun buildSegmentPerPoint(locations: List<Location>): TrackWaypointSegmentData {
        logger.info(
            "Calculating route segment data for one segment per point " +
                "(${locations.size} locations)",
        )

        val controlPoints = mutableListOf(Waypoint(locations[0]))
        val segments = mutableListOf<List<Location>>()

        for (locationKt in 1..<locations.size) {
            segments.add(listOf(locations[locationKt - 1], locations[locationKt]))
            val controlPoint = Waypoint(locations[locationKt])
            controlPoints.add(controlPoint)
        }

        return TrackWaypointSegmentData(controlPoints, segments)
    }
}
