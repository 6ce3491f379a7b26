/*
 * Reports an elevation lookup's outcome to the listener: the segment, cast to
 * RoutePlanningLineSegment, on a successful Result, otherwise null.
 */
package com.dalsatix.mapviews.behaviors

class ElevationResultNotifier(
    private val result: Result<Boolean>,
    private val listener: ElevationLookupLoader.ElevationLookupListener,
    private val segment: PlanningLineSegment,
) {
    fun notifyResult() {
        if (result.isSuccess) {
            listener.onElevationLookupFinished(segment as RoutePlanningLineSegment)
        } else {
            listener.onElevationLookupFinished(null)
        }
    }
}
