/*
 * Logs the milliseconds from startTime to completion of a segment's routing, then passes the
 * segment, cast to RoutePlanningLineSegment, to the listener.
 */
package com.dalsatix.mapviews.behaviors

class RouteSuccessNotifier(
    private val segment: PlanningLineSegment,
    private val startTime: Long,
    private val listener: RouteCalculator.RouteCalculatorListener,
) {
    fun notifySuccess() {
        val LOG = RouteCalculator.Companion.log
        LOG.info(
            ("Routing of segment " + segment.segmentId + " completed in " + (System.currentTimeMillis() - startTime) + " ms"),
        )
        listener.onRouteCalculationFinished(segment as RoutePlanningLineSegment)
    }
}
