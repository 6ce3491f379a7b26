/*
 * Logs how many milliseconds a segment's routing ran before failing, then passes the segment, cast
 * to RoutePlanningLineSegment, to the listener.
 */
package com.dalsatix.mapviews.behaviors

class RouteFailureNotifier(
    private val segment: PlanningLineSegment,
    private val startTime: Long,
    private val listener: RouteCalculator.RouteCalculatorListener,
) {
    fun notifyFailure() {
        val LOG = RouteCalculator.Companion.log
        LOG.info(
            ("Routing of segment " + segment.segmentId + " failed in " + (System.currentTimeMillis() - startTime) + " ms"),
        )
        listener.onRouteCalculationFinished(segment as RoutePlanningLineSegment)
    }
}
