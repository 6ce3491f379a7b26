/*
 * Sends one Itly analytics event for a planning edit, run as a Runnable. eventKind picks the area
 * or route branch and casts target to match. Within each branch, isMidpoint wins over isDrawing,
 * and isDrawing wins over a plain point insert, which gives six possible events. Each event reads
 * carrier, cellular, recording and online flags from the target's globalMobilePropertyGroup when
 * run is called. It also sends a drawing mode, an event source and a flag taken from the target's
 * editing state.
 */
package com.dalsatix.mapviews.behaviors

import ly.iterative.itly.DrawAreaSegment
import ly.iterative.itly.DrawRouteSegment
import ly.iterative.itly.InsertAreaMidpoint
import ly.iterative.itly.InsertAreaPoint
import ly.iterative.itly.InsertRouteMidpoint
import ly.iterative.itly.InsertRoutePoint
import ly.iterative.itly.Itly

class PlanningEventLogger(
    val isMidpoint: Boolean,
    val target: PlanningLineListener,
    val isDrawing: Boolean,
    val eventKind: Int,
) : Runnable {
    override fun run() {
        // Only 0 selects the area branch; every other value, negatives included, goes to the route
        // branch.
        when (eventKind) {
            0 -> {
                // If eventKind is 0 but target is not an AreaPlanningBehaviorViewModel, this cast
                // throws ClassCastException before any event is sent.
                val behavior = target as AreaPlanningBehaviorViewModel
                // isMidpoint is checked first, so with both flags true a midpoint insert is
                // logged, not a drawn segment.
                if (isMidpoint) {
                    // All three area events report POINT_TO_POINT routing, and their first
                    // argument is true only when isEditingArea() returns false.
                    Itly.insertAreaMidpoint(
                        !behavior.isEditingArea(),
                        InsertAreaMidpoint.RoutingMode.POINT_TO_POINT,
                        behavior.globalMobilePropertyGroup.carrier,
                        behavior.globalMobilePropertyGroup.isCellular,
                        behavior.areaPlanningLine.drawingMode
                            .forInsertAreaMidpoint(),
                        InsertAreaMidpoint.EventSource.AREA_PLANNING_BEHAVIOR,
                        behavior.globalMobilePropertyGroup.isRecording,
                        behavior.globalMobilePropertyGroup.isOnline,
                    )
                } else if (isDrawing) {
                    // Reached only when isMidpoint is false and isDrawing is true; the area line's
                    // drawingMode is mapped with the converter for this event.
                    Itly.drawAreaSegment(
                        !behavior.isEditingArea(),
                        DrawAreaSegment.RoutingMode.POINT_TO_POINT,
                        behavior.globalMobilePropertyGroup.carrier,
                        behavior.globalMobilePropertyGroup.isCellular,
                        behavior.areaPlanningLine.drawingMode
                            .forDrawAreaSegment(),
                        DrawAreaSegment.EventSource.AREA_PLANNING_BEHAVIOR,
                        behavior.globalMobilePropertyGroup.isRecording,
                        behavior.globalMobilePropertyGroup.isOnline,
                    )
                } else {
                    // The fallback when neither flag is set logs a single inserted area point.
                    Itly.insertAreaPoint(
                        !behavior.isEditingArea(),
                        InsertAreaPoint.RoutingMode.POINT_TO_POINT,
                        behavior.globalMobilePropertyGroup.carrier,
                        behavior.globalMobilePropertyGroup.isCellular,
                        behavior.areaPlanningLine.drawingMode
                            .forInsertAreaPoint(),
                        InsertAreaPoint.EventSource.AREA_PLANNING_BEHAVIOR,
                        behavior.globalMobilePropertyGroup.isRecording,
                        behavior.globalMobilePropertyGroup.isOnline,
                    )
                }
                return
            }

            else -> {
                // Any non-zero eventKind requires a RoutePlanningBehavior target, or this cast
                // throws ClassCastException.
                val behavior = target as RoutePlanningBehavior
                if (isMidpoint) {
                    // Route events pass editingTrack == null as their first argument. The midpoint
                    // event alone also gets the literal "map" after carrier.
                    Itly.insertRouteMidpoint(
                        behavior.editingTrack == null,
                        behavior.routingMode
                            .forInsertRouteMidpoint(),
                        behavior.globalMobilePropertyGroup.carrier,
                        "map",
                        behavior.globalMobilePropertyGroup.isCellular,
                        behavior.drawingMode
                            .forInsertRouteMidpoint(),
                        InsertRouteMidpoint.EventSource.ROUTE_PLANNING_BEHAVIOR,
                        behavior.globalMobilePropertyGroup.isRecording,
                        behavior.globalMobilePropertyGroup.isOnline,
                    )
                } else if (isDrawing) {
                    // Drawn route segments always report POINT_TO_POINT, whatever
                    // behavior.routingMode holds.
                    Itly.drawRouteSegment(
                        behavior.editingTrack == null,
                        DrawRouteSegment.RoutingMode.POINT_TO_POINT,
                        behavior.globalMobilePropertyGroup.carrier,
                        behavior.globalMobilePropertyGroup.isCellular,
                        behavior.drawingMode
                            .forDrawRouteSegment(),
                        DrawRouteSegment.EventSource.ROUTE_PLANNING_BEHAVIOR,
                        behavior.globalMobilePropertyGroup.isRecording,
                        behavior.globalMobilePropertyGroup.isOnline,
                    )
                } else {
                    // Like the midpoint event, a plain point insert takes its routing mode from
                    // the behavior, mapped through the converter for this event.
                    Itly.insertRoutePoint(
                        behavior.editingTrack == null,
                        behavior.routingMode
                            .forInsertRoutePoint(),
                        behavior.globalMobilePropertyGroup.carrier,
                        behavior.globalMobilePropertyGroup.isCellular,
                        behavior.drawingMode
                            .forInsertRoutePoint(),
                        InsertRoutePoint.EventSource.ROUTE_PLANNING_BEHAVIOR,
                        behavior.globalMobilePropertyGroup.isRecording,
                        behavior.globalMobilePropertyGroup.isOnline,
                    )
                }
                return
            }
        }
    }
}
