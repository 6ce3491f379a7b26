/*
 * Computes routing for one planning segment and returns its section results, or null when fewer
 * than two waypoints are given. Drawn segments are routed along their drawn path by the
 * calculator. Other segments are routed from start to end with the segment's routing mode, and the
 * result is wrapped as one section holding all waypoints.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import kotlinx.coroutines.delay

class RouteCalculationCoroutine(
    val calculator: RouteCalculator,
    val waypoints: MutableList<Point>,
    val segment: PlanningLineSegment,
    val flag: Boolean,
    val start: Point,
    val end: Point,
) {
    suspend fun run(): List<RouteCalculator.SegmentSectionRoutingResult>? {
        if (calculator.settingsController.getBoolean(
                calculator.settingsKeys.KEY_DEBUG_ROUTE_PLANNING_RANDOM_DELAY,
                false,
            )
        ) {
            // A debug setting adds a random 2 to 4 second suspend before any work.
            delay(
                (2000..4000).random().toLong(),
            )
        }
        // This check runs after the debug delay, so even a call that returns null can wait first.
        if (waypoints.size < 2) {
            return null
        }
        if ((segment as RoutePlanningLineSegment).getInputLineType() == PlanningLineSegment.LineType.DRAWN) {
            return calculator.routeAlongDrawnPathP2P(segment, flag)
        } else {
            val result = calculator.routePointToPoint(
                start,
                end,
                segment.routingMode,
                flag,
            )
            return listOf<RouteCalculator.SegmentSectionRoutingResult>(
                RouteCalculator.SegmentSectionRoutingResult(
                    waypoints,
                    result,
                ),
            )
        }
    }
}
