/*
 * Fetches the points for one segment using the segment's routing mode, line coordinates and stored
 * zoom level. The requested zoom is clamped to the planner's range. The points are appended to the
 * shared splitPoints list, and the latch then counts down so a waiting caller can tell this
 * segment has finished.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope

/** Fetches the points of one route segment, adds them to [splitPoints] and releases [fetchLatch]. */
class RouteSegmentLambda(
    val planner: RoutePlanner,
    val start: Point,
    val end: Point,
    val segment: RoutePlanningLineSegment,
    val zoom: Int,
    val showElevation: Boolean,
    val splitPoints: ArrayList<Any>,
    val fetchLatch: CountDownLatch
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val routingMode = this.segment.routingMode
        // A zoom outside RoutePlanner.zoomRange is pinned to the nearest end of that range.
        val clampedZoom = zoom.coerceIn(RoutePlanner.zoomRange)
        val destPoint = segment.lineString.coordinates()
        val routeBuildingHint = segment.zoomLevel
        val list = planner.fetchSegmentPoints(
            start,
            end,
            routingMode,
            clampedZoom,
            destPoint,
            routeBuildingHint,
            showElevation
        )
        splitPoints.addAll(list)
        // countDown follows addAll, so a caller released by the latch already sees this segment's
        // points.
        fetchLatch.countDown()
    }
}
