package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import java.util.concurrent.CountDownLatch

/**
 * Task that routes from [startPoint] to [endPoint] of a segment, adds the resulting sections to
 * [results] and then counts down [latch].
 */
internal class SegmentRoutingTask(
    private val calculator: RouteCalculator,
    private val startPoint: Point,
    private val endPoint: Point,
    private val segment: RoutePlanningLineSegment,
    private val maxPoints: Int,
    private val preferDrawn: Boolean,
    private val results: MutableList<RouteCalculator.SegmentSectionRoutingResult>,
    private val latch: CountDownLatch
) {
    suspend fun run() {
        val mode = segment.routingMode
        // maxPoints is clamped into the retry range before routing.
        val routePoints = calculator.routePointToPointWithRetry(
            startPoint,
            endPoint,
            mode,
            maxPoints.coerceIn(RouteCalculator.retryRange),
            segment.lineString.coordinates(),
            segment.distance,
            preferDrawn
        )
        results.addAll(routePoints)
        // Counted down only after the sections are added, so a waiter on the latch sees them.
        latch.countDown()
    }
}
