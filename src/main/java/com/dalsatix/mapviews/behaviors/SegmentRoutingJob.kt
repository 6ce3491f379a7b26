package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.mapviews.behaviors.RouteCalculator.RouteCalculatorListener
import com.dalsatix.mapviews.behaviors.RouteCalculator.RoutingResult
import com.dalsatix.mapviews.behaviors.RouteCalculator.SegmentSectionRoutingResult
import com.dalsatix.mapviews.behaviors.RouteCalculator.SegmentSplitData
import com.dalsatix.routing.ValhallaManeuver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Job that routes a single segment and calculates any drawing splits.
 *
 * 1. If routing fails or times out, the segment keeps its input line and the listener is notified
 *    of the failure on the main thread.
 * 2. On success, the routed line and its split data are applied to the segment and the listener is
 *    notified on the main thread.
 *
 * The segment is removed from the calculator's active segments when the job ends.
 */
internal class SegmentRoutingJob(
    private val segment: PlanningLineSegment,
    private val routingPoints: MutableList<Point>,
    private val pendingSegments: Set<PlanningLineSegment>,
    private val calculator: RouteCalculator,
    private val allowFallback: Boolean,
    private val startPoint: Point,
    private val endPoint: Point,
    private val jobId: Long,
    private val listener: RouteCalculatorListener
) {
    suspend fun run() {
        try {
            // A segment that is not a RoutePlanningLineSegment throws here; the finally block
            // still removes it from the active segments, but no listener is notified.
            val routeSegment = segment as RoutePlanningLineSegment
            log.debug(
                "Generated {} runnables to route for segment {} of type {}, jobId = {}",
                routingPoints.size,
                segment.segmentId,
                routeSegment.getInputLineType(),
                jobId
            )

            val result = try {
                // Routing gets at most 15000 ms; when time runs out, the segment takes the failure
                // path rather than waiting.
                withTimeout(15000L) {
                    RouteCalculationCoroutine(calculator, routingPoints, segment, allowFallback,
                        startPoint, endPoint).run()
                }
            } catch (e: TimeoutCancellationException) {
                log.info("Routing job timed out while routing ${pendingSegments.size} segments")
                null
            } catch (e: CancellationException) {
                // Cancelled: stop without notifying the listener
                return
            } catch (e: Exception) {
                log.error("Exception while routing ${pendingSegments.size} segments", e)
                null
            }

            if (result == null) {
                // On failure the segment keeps its input line, reloaded as output with the input
                // line type.
                routeSegment.loadOutputRoute(routeSegment.line, routeSegment.getInputLineType())
                withContext(Dispatchers.Main) {
                    RouteFailureNotifier(segment, jobId, listener).notifyFailure()
                }
                // The finally block still runs, but the success notification below is skipped.
                return
            }


            // Add each segment to a point array
            val newSplitData = ArrayList<SegmentSplitData>()
            val finalPoints = ArrayList<Point>()
            val instructionNames = ArrayList<String>()
            var currentDistance = 0

            // Null until the first section is seen, so the first section never adds a tolerance
            // split.
            var currentRouteWithinTolerance: Boolean? = null

             var finalSuccessFlag = false

            for ((pos, pair) in result.withIndex()) {
                val isLastSegment = pos == result.size - 1
                val startPoint1: Point = pair.startPoint()
                val endPoint: Point = pair.endPoint()
                val routingResult: RoutingResult? = pair.routingResult
                val previousPointSize = finalPoints.size

                var isCurrentRouteWithinTolerance = false
                // A section counts as within tolerance only if a route was found with at least one
                // point and passed the tolerance check.
                if (routingResult?.points != null && routingResult.points?.isNotEmpty() == true && routingResult.foundRoute) {

                    isCurrentRouteWithinTolerance =
                        if (routeSegment.getInputLineType() == PlanningLineSegment.LineType.DRAWN) {
                            RouteCalculatorUtil.isDrawnRouteWithinTolerances(
                                pair.segment,
                                routingResult.points,
                                routeSegment.routingMode,
                                routeSegment.distance
                            )
                        } else {
                            RouteCalculatorUtil.isP2PRouteWithinTolerances(
                                startPoint1,
                                endPoint,
                                routingResult.points,
                                routeSegment.routingMode,
                                routeSegment.distance
                            )
                        }
                }
                // If the route has turned its tolerance on or off, mark the split here
                currentRouteWithinTolerance?.let { previous ->
                    if (isCurrentRouteWithinTolerance != previous) {
                        // The split sits on the last point already added, which is the end of the
                        // previous section; isSectionDrawn is true when the previous stretch was
                        // outside tolerance.
                        newSplitData.add(
                            SegmentSplitData(
                                pointIndex = finalPoints.size - 1,
                                isSectionDrawn = !previous
                            )
                        )
                        // Restart the distance count so instruction splits are measured from this
                        // split.
                        currentDistance = 0
                    }
                }
                currentRouteWithinTolerance = isCurrentRouteWithinTolerance

                // Isolate this into 4 cases
                // 1. Routed drawing without the routing result
                // 2. Routed drawing with the routing result
                // 3. P2P without the routing result
                // 4. P2P with the routing result (normal)
                val points = routingResult?.points
                // Failed or out-of-tolerance sections fall back to their input points.
                if (routingResult == null || points.isNullOrEmpty() || !isCurrentRouteWithinTolerance) {
                    finalPoints.addAll(pair.segment)
                } else {
                    val instructions = routingResult.instructions
                    if (instructions != null) {
                        // We only want to add split data if this is a drawn segment
                        // Iterate through the turn instructions, and if there's something with a longer distance on
                        // this leg, create a new partition
                        if (routeSegment.drawn) {
                            val last = instructions.size - 1
                            // Skips the first and last instructions. The distance carries over
                            // between sections until a split resets it, e.g. legs of 300 and 250
                            // reach 550 and allow a split.
                            for (i in 1 until last) {
                                val lastInstruction = instructions[i - 1]
                                currentDistance += lastInstruction.distance
                                val instruction = instructions[i]
                                val instructionLongEnough = currentDistance >= 500
                                // Only create a valid split if we are not routing the final point
                                // and we're guaranteed to have a point >500m after the last instruction
                                val notEnoughRoomToSplitAtEnd =
                                    isLastSegment && i >= instructions.size - 2 && instruction.distance < 500
                                if (instructionLongEnough && !notEnoughRoomToSplitAtEnd) {

                                    // Use this instruction's maneuver to decide on a split point
                                    ValhallaManeuver.fromType(instruction.turnInstruction)
                                        ?.let { valhallaManeuver ->
                                            if (valhallaManeuver.useForDrawSplit) {
                                                // beginPolygonIndex counts within this section's
                                                // points, so it is offset by the points already
                                                // added, e.g. 120 earlier points plus index 35 gives
                                                // 155.
                                                val newSplitPosition= previousPointSize + instruction.getBeginPolygonIndex()
                                                newSplitData.add(
                                                    SegmentSplitData(
                                                        newSplitPosition,
                                                        false
                                                    )
                                                )
                                                // Reset only when a split is added; maneuvers not
                                                // used for splits keep adding distance.
                                                currentDistance = 0
                                            }
                                        }
                                }
                            }
                        }
                        // Collect the way names of the routed section
                        calculator.getWayNames(instructions)?.let {
                            instructionNames.addAll(it)
                        }
                    }
                    finalPoints.addAll(routingResult.points)
                    // Set when at least one section used routed points.
                    finalSuccessFlag = true
                }

                if (isLastSegment && routeSegment.drawn) {
                    // Drawn segments get a closing split on the final point.
                    newSplitData.add(
                        SegmentSplitData(
                            pointIndex = finalPoints.size - 1,
                            isSectionDrawn = !isCurrentRouteWithinTolerance
                        )
                    )
                }
            }

            // Only counts as routed when at least one section used a routed line; otherwise the
            // joined input points keep the input line type.
            if (finalPoints.isNotEmpty() && finalSuccessFlag) {
                log.debug(
                    "Split data point {} Setting data for callback. Got {} points for segment {}",
                    newSplitData, finalPoints.size, segment.segmentId
                )

                // Assuming this was a DRAWING, set the split data
                routeSegment.drawn = false
                routeSegment.splitData = newSplitData.toTypedArray()

                val routedLine = LineString.fromLngLats(finalPoints)
                // An empty name list is passed on as null.
                val instructions = if (instructionNames.isNotEmpty()) instructionNames else null

                routeSegment.loadOutputRoute(routedLine, PlanningLineSegment.LineType.ROUTED)
                routeSegment.pointIds = instructions

                // Re-apply the segment's own split data after loading the output route
                routeSegment.splitData = routeSegment.getSplitData()

            } else if (finalPoints.isNotEmpty()) {
                log.debug("Got no resulting split data for segment {}, but got final points", segment.segmentId)
                val routedLine = LineString.fromLngLats(finalPoints)
                segment.loadOutputRoute(routedLine, routeSegment.getInputLineType())
            } else {
                log.debug("No final points or split data for segment {}", segment.segmentId)
                // With no points at all, only the output type is reset and no line is loaded.
                routeSegment.setOutputLineType(routeSegment.getInputLineType())
            }
        } finally {
            // Runs on success, failure return, cancellation and exceptions alike.
            calculator.removeActiveSegment(segment.segmentId)
        }
        // Reached only when the job completes without returning early, and always after the
        // segment has been removed from the active segments.
        withContext(Dispatchers.Main) {
            RouteSuccessNotifier(segment, jobId, listener).notifySuccess()
        }
    }

    companion object {
        private val log = RouteCalculator.log
    }

}
