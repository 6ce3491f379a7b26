/*
 * Routes one route-planning line segment on a coroutine and writes the outcome back into that
 * segment object. run bounds the routing task with a timeout and passes the per-section results to
 * processResults. Whatever happens, run removes the segment's request from the router on the way
 * out. processResults joins each section's routed or original points into one list and records
 * split indices where validity changes or a break maneuver follows enough distance. It then sets
 * the route, falls back to the gathered points, or copies endInfo into startInfo, after which run
 * invokes the completion coroutine on the router's main dispatcher unless the job was cancelled.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Handles one routing request for a single segment. segments goes to the routing task, segmentSet
 * is only used for its size in log messages, and timestamp and line pass unchanged to the
 * completion coroutine.
 */
class RouteSegmentsJob(
    private val segment: RoutePlanningLineSegment,
    private val segments: MutableList<RoutePlanningLineSegment>,
    private val segmentSet: HashSet<RoutePlanningLineSegment>,
    private val router: RoutePlanner,
    private val reverse: Boolean,
    private val start: Point,
    private val end: Point,
    private val timestamp: Long,
    private val line: RoutePlanningLine,
) {
    /**
     * There are four exits: success, failure or timeout (both use the fallback), plain
     * cancellation (no callback), and an exception thrown by processResults (it propagates).
     */
    suspend fun run() {
        val segmentId = segment.segmentId
        try {
            var results: List<SegmentSectionRoutingResult>? = null
            try {
                // The limit is 15000 ms. On expiry the block is cancelled and results stays null,
                // which leads to the fallback below.
                withTimeout(15000) {
                    results =
                            RoutePlanningSegmentTask(router, segments, segment, reverse, start, end)
                                    .invoke()
                }
            } catch (e: TimeoutCancellationException) {
                // TimeoutCancellationException is a subtype of CancellationException, so this
                // handler must come before the next one. A timeout is logged and then treated like
                // a failure, not as a silent cancellation.
                RoutePlanner.logger.error(
                        "Routing job timed out while routing ${segmentSet.size} segments",
                        e
                )
            } catch (e: CancellationException) {
                // Any other cancellation ends the job with no completion callback. The finally
                // block still removes the request.
                return
            } catch (e: Exception) {
                // Any other exception is logged and leaves results null.
                RoutePlanner.logger.error(
                        "Exception while routing ${segmentSet.size} segments",
                        e
                )
            }
            // results is a var captured by the lambda and cannot be smart-cast, so it is copied
            // into a local val first.
            val sectionResults = results
            if (sectionResults == null) {
                // Fall back to the segment's current line
                segment.updateReverse(segment.lineString, segment.endInfo)
                // The callback runs inside the try, so the finally block removes the request only
                // after it finishes. This path passes 1 where the success path passes 0.
                withContext(router.mainDispatcher) {
                    RoutingCompletionCoroutine(segment, timestamp, line, 1).invoke()
                }
                return
            }
            // If this throws, finally still runs, but no completion callback is made and the
            // exception leaves run.
            processResults(sectionResults)
        } finally {
            // Runs on every exit from the try, including the fallback return and the cancellation
            // return.
            router.removeRequest(segmentId)
        }
        // Finish on the router's main dispatcher
        withContext(router.mainDispatcher) {
            // Reached only after processResults returned normally, so the request has already been
            // removed.
            RoutingCompletionCoroutine(segment, timestamp, line, 0).invoke()
        }
    }

    /**
     * Sections are handled in order. Each adds its points to one combined list, and every split
     * index refers to a position in that list.
     */
    private fun processResults(results: List<SegmentSectionRoutingResult>) {
        val combinedRoutingPoints = arrayListOf<Point>()
        val combinedSegmentPoints = arrayListOf<Point>()
        // Set once any section is routed and valid. It chooses between setRoute and the fallback
        // at the end.
        var metStartWaypointPrerequisites = false
        var isSegmentValid = false
        val steps: ArrayList<SegmentSplitData> = arrayListOf()
        // Not reset at section boundaries, so distance from one section's instructions carries
        // into the next. It is reset only when a split is added.
        var numMetersSinceLastStep = 0
        // Null marks the first section, so no validity split is added before it.
        var wasSegmentValid: Boolean? = null

        for (i in results.indices) {
            val isLastSection = i == results.size - 1
            val result = results[i]
            val sectionStartPoint = result.segment.first()
            val sectionEndPoint = result.segment.last()
            val sectionRoutingResult = result.routingResult
            // Where this section's points will start in the combined list. For example, it is 10
            // if earlier sections added 10 points.
            val firstSectionPointIndex = combinedRoutingPoints.size

            // A section is valid only if its result has non-empty points and foundRoute, and the
            // validator accepts it. Drawn ends are checked against the section's original points;
            // other ends only between its first and last point.
            isSegmentValid =
                    if (sectionRoutingResult != null) {
                        val sectionPoints = sectionRoutingResult.points
                        val criteria =
                                !sectionPoints.isNullOrEmpty() &&
                                        sectionRoutingResult.foundRoute

                        if (!criteria) {
                            false
                        } else if (segment.endInfo == LineSource.DRAWN) {
                            RouteValidator.isRouteValid(
                                    result.segment,
                                    sectionPoints,
                                    segment.routingMode,
                                    segment.distance
                            )
                        } else {
                            RouteValidator.isPointToPointRouteValid(
                                    sectionStartPoint,
                                    sectionEndPoint,
                                    sectionPoints,
                                    segment.routingMode,
                                    segment.distance
                            )
                        }
                    } else {
                        false
                    }

            // For the first section, we don't have a previous section to compare
            // So we don't need a "valid/invalid" split, but we already have a
            // virtual one at the start.
            // For subsequent sections, if the validity changes, add a split.
            if (wasSegmentValid != null && isSegmentValid != wasSegmentValid) {
                // The split point is the last point of the *previous* section.
                val splitPointIndex = firstSectionPointIndex - 1
                // At every split added in this method, the flag is the negation of the validity of
                // the points leading up to the index. For example, with indices 0..9 valid and a
                // new invalid section, the split is (9, false).
                steps.add(SegmentSplitData(splitPointIndex, !wasSegmentValid))
                numMetersSinceLastStep = 0
            }
            wasSegmentValid = isSegmentValid

            val sectionRenderPoints: MutableList<Point> = arrayListOf()
            val isRoutedAndValid =
                    sectionRoutingResult != null &&
                            !sectionRoutingResult.points.isNullOrEmpty() &&
                            isSegmentValid

            // A routed section that fails validation shows its original points, not the routed
            // ones.
            if (isRoutedAndValid) {
                sectionRoutingResult.instructions?.let { instructions ->
                    if (segment.isDrawn) {
                        // The first and last instructions are never split candidates. Each pass
                        // adds the distance of the instruction before the candidate: starting at
                        // zero, distances 300 then 250 reach 550 at j = 2, which meets the 500
                        // threshold.
                        for (j in 1 until instructions.size - 1) {
                            val lastInstruction = instructions[j - 1]
                            numMetersSinceLastStep += lastInstruction.distance
                            val upcomingInstruction = instructions[j]
                            val distanceCriteriaMet = numMetersSinceLastStep >= 500
                            // At the end of a section, if we're close to the end
                            // don't create a new icon/split because it might
                            // conflict with a new icon/split at the end of the
                            // section, which will just be the junction point of the
                            // next section.
                            val endOfSectionCriteriaMet =
                                    !isLastSection ||
                                            j < instructions.size - 2 ||
                                            upcomingInstruction.distance >= 500
                            // On the last section, the second-to-last instruction (j = size - 2)
                            // qualifies only if its own distance is at least 500.
                            if (distanceCriteriaMet && endOfSectionCriteriaMet) {
                                val maneuverIcon =
                                        ManeuverIcons2.values().find {
                                            it.code ==
                                                    upcomingInstruction.turnInstruction
                                        }
                                if (maneuverIcon != null && maneuverIcon.isBreak) {
                                    steps.add(
                                            // Add the junction start index of the
                                            // upcoming instruction to the total count
                                            // as the indices of steps are relative
                                            // to the entire segment of combined
                                            // routing points.
                                            SegmentSplitData(
                                                    firstSectionPointIndex +
                                                            upcomingInstruction
                                                                    .beginPolygonIndex,
                                                    false
                                            )
                                    )
                                    // Start from scratch
                                    numMetersSinceLastStep = 0
                                }
                            }
                        }
                    }

                    val names = arrayListOf<String>()

                    for (instruction in instructions) {
                        val name = instruction.name
                        if (
                                instruction.distance > 0 &&
                                        name.isNotEmpty() &&
                                        !names.contains(name)
                        ) {
                            names.add(name)
                        }
                    }
                }
                val points = sectionRoutingResult.points
                // isRoutedAndValid already checked these points for null and emptiness.
                sectionRenderPoints.addAll(points!!)
                metStartWaypointPrerequisites = true
            } else {
                // Invalid or no-route section. Add original points.
                // We don't break here; instead, the validity switch logic above will
                // create the correct splits for this section.
                sectionRenderPoints.addAll(result.segment)
            }

            // Every section adds at least one point, routed or original. So later
            // firstSectionPointIndex values count all earlier points.
            combinedRoutingPoints.addAll(sectionRenderPoints)
            // With 25 combined points, this split goes at index 24, with flag true if the last
            // section was invalid. Only drawn segments get this split and the instruction splits;
            // validity splits are added for every segment.
            if (isLastSection && segment.isDrawn) {
                // Add a final split at the very end of the total segment.
                steps.add(
                        SegmentSplitData(
                                combinedRoutingPoints.size - 1,
                                !isSegmentValid
                        )
                )
            }
        }

        // Points alone are not enough here. Without a valid routed section, the list holds only
        // original points.
        if (combinedRoutingPoints.isNotEmpty() && metStartWaypointPrerequisites) {
            val segmentLineString =
                    LineString.fromLngLats(combinedRoutingPoints)
            val waypoints =
                    combinedSegmentPoints.ifEmpty { null }
            // From now on isDrawn reads false, so processing this segment again adds no
            // instruction or final splits.
            segment.isDrawn = false
            segment.routeSteps = steps.toTypedArray()
            segment.setRoute(segmentLineString, waypoints)
        } else if (combinedRoutingPoints.isNotEmpty()) {
            // Fall back to just the points we do have
            val segmentLineString =
                    LineString.fromLngLats(combinedRoutingPoints)
            // The collected steps are dropped on this path, and the line holds only original
            // section points.
            segment.updateReverse(segmentLineString, segment.endInfo)
        } else {
            // Reached only when results is empty, since every section adds at least one point.
            segment.startInfo = segment.endInfo
        }
    }
}
