/*
 * Turns planning line segments into routed geometry by asking an online or an offline route
 * calculator for routes between points. calculateSegments is the entry point: for each
 * RoutePlanningLineSegment whose routing input hash changed, it cancels that segment's previous
 * job and launches a SegmentRoutingJob on the IO scope, keeping it in activeJobs. Drawn lines can
 * go through routeAlongDrawnPathP2P, which simplifies the line and starts one SegmentRoutingTask
 * per consecutive point pair on the default scope, then waits on a latch for all of them.
 * routePointToPointWithRetry halves a section recursively until a direct route matches the drawn
 * shape, and refineDrawnRoutePoints removes back-and-forth deviations where routed sections meet.
 * activeJobs and segmentHashes are shared between the scheduling, cancelling and removal methods.
 */
package com.dalsatix.mapviews.behaviors

import androidx.annotation.VisibleForTesting
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.turf.TurfConversion
import com.mapbox.turf.TurfMeasurement
import com.mapzen.valhalla.Instruction
import com.dalsatix.di.AppDefaultCoroutineScope
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.mapviews.behaviors.PlanningLineSegment.LineType
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import java.util.Objects
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONException

/**
 * Routes points pair-by-pair.
 *
 * Each input segment is routed on its own coroutine.
 */
class RouteCalculator
/**
 * Two scopes are injected: per-segment jobs run on the IO scope and per-pair tasks run on the
 * default scope.
 */
@Inject
constructor(
    private val onlineRouteCalculator: OnlineRouteCalculator,
    private val offlineRouteCalculator: OfflineRouteCalculator,
    private val httpUtils: HttpUtils,
    private val offlineRoutingFeature: OfflineRoutingFeature,
    internal val settingsController: SettingsController,
    internal val settingsKeys: SettingsKeys,
    @AppIoCoroutineScope private val appIoCoroutineScope: CoroutineScope,
    @AppDefaultCoroutineScope private val appDefaultCoroutineScope: CoroutineScope,
) {
    // Holds the running routing job for each segment id; calculateSegments replaces it, and the
    // cancel and remove methods drop it.
    private val activeJobs = mutableMapOf<Long, Job>()
    // Holds the input hash last scheduled for each segment id; a matching hash makes
    // calculateSegments skip that segment.
    private val segmentHashes = mutableMapOf<Long, Int>()

    data class SegmentSplitData(val pointIndex: Int, val isSectionDrawn: Boolean)

    // Holds a run of drawn points and the route found for it, with routingResult null when the run
    // is left as drawn.
    @VisibleForTesting
    data class SegmentSectionRoutingResult(
        val segment: List<Point>,
        var routingResult: RoutingResult?
    ) {
        // first() and last() throw NoSuchElementException on an empty segment, so every section
        // must hold at least one point.
        fun startPoint(): Point = segment.first()

        fun endPoint(): Point = segment.last()
    }

    // changed is true once at least one deviation was replaced; newPoints is null when there were
    // no sections.
    @VisibleForTesting
    data class RoutePointRefineResult(val changed: Boolean, val newPoints: List<Point>?)

    interface RouteCalculatorListener {
        fun onRouteCalculationFinished(originalSegment: RoutePlanningLineSegment)
    }

    data class RoutingResult(
        val foundRoute: Boolean,
        val points: List<Point>?,
        val instructions: List<Instruction>?
    )

    companion object {
        internal val log = LogUtil.getLogger(RouteCalculator::class.java)
        internal val retryRange = 1..3
    }

    // distinct names of the instructions that cover some distance
    internal fun getWayNames(instructions: List<Instruction>?): List<String> {
        // Keeps first-seen order, drops zero-distance and unnamed instructions, and skips repeats;
        // for example A 100 m, B 0 m, A 50 m and an unnamed 20 m give just [A].
        val wayNames = ArrayList<String>()
        instructions?.forEach { instruction ->
            val name = instruction.getName()
            if (instruction.distance > 0 && name.isNotEmpty() && !wayNames.contains(name)) {
                wayNames.add(name)
            }
        }
        return wayNames
    }

    @Synchronized
    internal fun removeActiveSegment(segmentId: Long) {
        segmentHashes.remove(segmentId)
        activeJobs.remove(segmentId)
    }

    internal suspend fun routeAlongDrawnPathP2P(
        routePlanningLineSegment: RoutePlanningLineSegment,
        offlineRoutingIsReady: Boolean,
    ): List<SegmentSectionRoutingResult> {
        val points = routePlanningLineSegment.lineString.coordinates()
        // simplify the drawn line with half the snap tolerance before routing between its points
        val simplificationToleranceDegrees = TurfConversion.lengthToDegrees(
            RouteCalculatorUtil.calculateSnapTolerance(
                points.first().latitude(),
                routePlanningLineSegment.distance
            ) / 2,
            "meters"
        )
        // The tolerance is halved and converted from meters to degrees because simplify measures
        // in coordinate units; false selects the faster pass that runs a radial-distance filter
        // before Douglas-Peucker.
        val simplifiedPoints = PolylineUtils.simplify(points, simplificationToleranceDegrees, false)
        log.trace("Simplified ${points.size} drawn points down to ${simplifiedPoints.size} points for routing")
        return routeBetweenPoints(simplifiedPoints, routePlanningLineSegment, offlineRoutingIsReady)
    }

    private suspend fun routeBetweenPoints(
        points: List<Point>,
        segment: RoutePlanningLineSegment,
        preferDrawn: Boolean,
    ): List<SegmentSectionRoutingResult> {
        // Each pair gets its own list, added in loop order, so flattening keeps the path order
        // however the tasks finish.
        val segments = mutableListOf<MutableList<SegmentSectionRoutingResult>>()
        // The count equals the number of point pairs, and await returns only after every task has
        // counted down once; a single point gives a count of zero and an empty result.
        val latch = CountDownLatch(points.size - 1)
        // Retry depth grows with the log of the length in kilometres, e.g. 8 km gives 3, 2.5 km
        // gives 1, and anything under 1 km gives zero or less, which makes
        // routePointToPointWithRetry return the drawn section at once.
        val retries = log2(TurfMeasurement.length(segment.lineString, "meters") / 1000).toInt()

        for (j in 0..<points.size - 1) {
            val prev = points[j]
            val curr = points[j + 1]
            val list = mutableListOf<SegmentSectionRoutingResult>()
            segments.add(list)
            appDefaultCoroutineScope.launch {
                SegmentRoutingTask(this@RouteCalculator, prev, curr, segment, retries, preferDrawn, list, latch).run()
            }
        }
        latch.await()
        return segments.flatten()
    }

    suspend fun routePointToPoint(
        startPoint: Point,
        endPoint: Point,
        mode: RoutingMode,
        offlineRoutingIsReady: Boolean,
    ): RoutingResult? {
        // The offline-ready flag picks the calculator, and a null answer from either one passes
        // through as a null result.
        return if (!offlineRoutingIsReady) {
            onlineRouteCalculator.calculateSegment(startPoint, endPoint, mode)
        } else {
            offlineRouteCalculator.calculateSegment(startPoint, endPoint, mode)
        }?.let { valhallaResult ->
            RoutingResult(
                foundRoute = valhallaResult.foundRoute(),
                points = GeometryUtil.pointsFromValhallaLocations(valhallaResult.getGeometry()),
                instructions = valhallaResult.getRouteInstructions(),
            )
        }
    }

    suspend fun routePointToPointWithRetry(
        startPoint: Point,
        endPoint: Point,
        mode: RoutingMode,
        retriesLeft: Int,
        points: List<Point>,
        sectionDifferencePct: Double,
        offlineRoutingIsReady: Boolean,
    ): List<SegmentSectionRoutingResult> {
        log.trace("Start routePointToPointWithBinaryRetry ${PolylineUtils.encode(listOf(startPoint, endPoint), 5)} retries $retriesLeft")
        val startIndex = points.indexOf(startPoint)
        // endIndex is searched only after startIndex, so a repeated start point cannot precede it;
        // for [A,B,C,D] with B to D, drop(2) gives [C,D], index 1, and 1+1+1 = 3.
        val endIndex = (points.drop(startIndex + 1).indexOf(endPoint) + startIndex) + 1
        // A start point that is missing gives -1, and an end point that is missing gives endIndex
        // equal to startIndex; either way the pair is returned unrouted.
        if (startIndex < 0 || startIndex >= endIndex) {
            log.error("Could not route point to point with binary retry: startIndex=$startIndex, endIndex=$endIndex")
            return listOf(
                SegmentSectionRoutingResult(
                    listOf(startPoint, endPoint),
                    null
                )
            )
        }
        // The range includes both ends, so the section runs from startPoint through endPoint.
        val subsegment = points.subList(startIndex, endIndex + 1)
        if (retriesLeft <= 0) {
            log.warn("Could not route point to point with binary retry, no more retries")
            return listOf(
                SegmentSectionRoutingResult(
                    subsegment,
                    null
                )
            ) // no more retries, just return the drawn segment
        }

        // Try to route directly from startPoint to endPoint
        val directRoutingResult =
            routePointToPoint(startPoint, endPoint, mode, offlineRoutingIsReady)
        // if this section was routed, check whether the result is within tolerance of the drawn section
        if (directRoutingResult != null &&
            directRoutingResult.foundRoute &&
            directRoutingResult.points != null
        ) {
            // A direct route is accepted only when it stays within the tolerance of the drawn
            // points between the two ends.
            if (RouteCalculatorUtil.isDrawnRouteWithinTolerances(
                    subsegment,
                    directRoutingResult.points,
                    mode,
                    sectionDifferencePct
                )
            ) {
                log.debug("Successfully routed direct: $startPoint to $endPoint")
                return listOf(
                    SegmentSectionRoutingResult(
                        subsegment,
                        directRoutingResult
                    )
                )
            } else {
                log.debug(
                    "Could not simplify to a direct route from " +
                            PolylineUtils.encode(
                                directRoutingResult.points,
                                5
                            )
                )
            }
        }

        // Return the drawn segment without a routing result if it cannot be split further.
        if (endIndex - startIndex <= 1) {
            return listOf(
                SegmentSectionRoutingResult(
                    subsegment,
                    null
                )
            )
        }

        // no route within tolerance, so slice the segment in half and try again for each section
        log.trace(
            "Slicing section from point indices $startIndex to $endIndex in half and retrying point-to-point routing"
        )
        // The split point lies strictly inside the range because it holds at least three points,
        // e.g. indices 0 to 5 split at index 2.
        val midPoint = points[startIndex + (endIndex - startIndex) / 2]
        // Each half searches only within subsegment and uses one retry fewer, so a depth of 3
        // makes at most 1+2+4 = 7 direct routing attempts.
        val firstHalfRoute =
            routePointToPointWithRetry(
                startPoint,
                midPoint,
                mode,
                retriesLeft - 1,
                subsegment,
                sectionDifferencePct,
                offlineRoutingIsReady
            )
        val secondHalfRoute =
            routePointToPointWithRetry(
                midPoint,
                endPoint,
                mode,
                retriesLeft - 1,
                subsegment,
                sectionDifferencePct,
                offlineRoutingIsReady
            )

        // neither half was routed: return the drawn segment without a routing result
        if ((firstHalfRoute.size < 2 && firstHalfRoute.firstOrNull()?.routingResult?.foundRoute != true) &&
            (secondHalfRoute.size < 2 && secondHalfRoute.firstOrNull()?.routingResult?.foundRoute != true)
        ) {
            return listOf(SegmentSectionRoutingResult(subsegment, null))
        }
        return firstHalfRoute + secondHalfRoute
    }

    // Hash updates and job replacement run under the object lock, so overlapping calls cannot both
    // schedule the same segment.
    @Synchronized
    fun calculateSegments(
        segments: Set<PlanningLineSegment>,
        listener: RouteCalculatorListener,
    ) {
        val startTime = System.currentTimeMillis()
        // Blocks the calling thread until the check returns; all jobs launched by this call share
        // the resulting flag.
        val offlineRoutingIsReady = runBlocking { offlineRoutingFeature.isReady() }
        log.info("Starting routing of ${segments.size} segments")
        segments.forEach { updatedSegment ->
            if (updatedSegment !is RoutePlanningLineSegment) return@forEach
            val routingPoints = updatedSegment.lineString.coordinates()
            if (routingPoints.size < 2) return@forEach
            val startPoint = routingPoints.first()
            val endPoint = routingPoints.last()
            // Drawn lines hash the whole line, other types hash only their two ends, so moving an
            // intermediate point of a non-drawn segment does not trigger rerouting.
            val routingInputHash =
                if (updatedSegment.inputLineType == LineType.DRAWN) {
                    updatedSegment.lineString.hashCode()
                } else {
                    Objects.hash(
                        startPoint,
                        endPoint
                    )
                }
            if (segmentHashes[updatedSegment.id] == routingInputHash) {
                log.debug(
                    "Skipping routing for segment ${updatedSegment.id} as input points for routing have not changed"
                )
                return@forEach
            }
            // The hash is stored before the job starts, so a repeated call with the same input
            // while the job runs is skipped too.
            segmentHashes[updatedSegment.id] = routingInputHash
            // The earlier job for this segment is cancelled before the new one replaces it in the
            // map.
            activeJobs[updatedSegment.id]?.cancel()

            activeJobs[updatedSegment.id] =
                appIoCoroutineScope.launch {
                    SegmentRoutingJob(
                        updatedSegment,
                        routingPoints,
                        segments,
                        this@RouteCalculator,
                        offlineRoutingIsReady,
                        startPoint,
                        endPoint,
                        startTime,
                        listener
                    ).run()
                }
        }
    }

    @VisibleForTesting
    @Throws(JSONException::class)
    fun refineDrawnRoutePoints(
        routeSegments: List<SegmentSectionRoutingResult>,
        plannedAtZoom: Double
    ): RoutePointRefineResult {
        val newPoints = mutableListOf<Point>()
        val si = routeSegments.firstOrNull()
        if (si == null) return RoutePointRefineResult(false, null)
        var allWereFound = false
        var remappedPoint = si.startPoint()
        if (remappedPoint != null) {
            newPoints.add(remappedPoint)
            for (i in 0..<routeSegments.size - 1) {
                val currentRoutingResult = routeSegments[i].routingResult
                val currentInstructions =
                    currentRoutingResult?.instructions?.toMutableList()
                val nextSegmentInstructions =
                    routeSegments[i + 1].routingResult?.instructions
                val endPointOfCurrentSegment = routeSegments[i].endPoint()
                if (currentRoutingResult == null || currentInstructions == null ||
                    nextSegmentInstructions == null
                ) {
                    newPoints.add(endPointOfCurrentSegment)
                    continue
                }
                val deviatedInstruction =
                    currentInstructions.removeLast() // remove the instruction with the deviation
                val instructionImmediatelyBefore = currentInstructions.lastOrNull()
                val firstInstructionImmediatelyAfter = nextSegmentInstructions.firstOrNull()
                if (instructionImmediatelyBefore == null || firstInstructionImmediatelyAfter == null) {
                    newPoints.add(endPointOfCurrentSegment)
                    continue
                }

                // if these two instructions have the same street names and are exactly opposite one another, we are potentially looking at
                // cases of a deviation. so, remove the deviation in the later instruction and add a new coordinate to the output polyline
                if (instructionImmediatelyBefore.getBeginStreetNames() ==
                    firstInstructionImmediatelyAfter.getBeginStreetNames() &&
                    abs(
                        instructionImmediatelyBefore.getDirectionAngle() - firstInstructionImmediatelyAfter.getDirectionAngle()
                    ).toInt() == 180
                ) {
                    val deviationPoint = GeometryUtil.pointFromValhallaLocation(deviatedInstruction.location)
                    val snapToleranceMeters =
                        RouteCalculatorUtil.calculateSnapTolerance(deviationPoint.latitude(), plannedAtZoom)
                    val distanceToPrecedingPoint = TurfMeasurement.distance(GeometryUtil.pointFromValhallaLocation(instructionImmediatelyBefore.location), deviationPoint, "meters")
                    val distanceToFollowingPoint = if (nextSegmentInstructions.size > 1) {
                        TurfMeasurement.distance(
                            GeometryUtil.pointFromValhallaLocation(nextSegmentInstructions[1].location),
                            deviationPoint,
                            "meters"
                        )
                    } else {
                        // With at most one instruction after the join, the following distance can
                        // never win, so only the preceding distance decides.
                        Double.MAX_VALUE // if there are no more instructions for the next segment (meaning there will be no later deviation),
                        // ignore this for potential refinement
                    }
                    // The deviation stays when it is farther than the tolerance from both
                    // neighbours; otherwise the join point is replaced by the nearer neighbour's
                    // location.
                    if (distanceToPrecedingPoint > snapToleranceMeters && distanceToFollowingPoint > snapToleranceMeters) {
                        log.trace("Not removing a deviation as it is longer than snap tolerance of $snapToleranceMeters meters")
                        newPoints.add(endPointOfCurrentSegment)
                    } else {
                        // This flag becomes the changed value of the result once any join is
                        // remapped.
                        allWereFound = true
                        remappedPoint =
                            if (distanceToPrecedingPoint < distanceToFollowingPoint) {
                                // we're closer to point before the deviation... remove the deviating instruction and point
                                GeometryUtil.pointFromValhallaLocation(instructionImmediatelyBefore.location)
                            } else {
                                // closer to the point after the deviation... this point after it will be picked up in the final output
                                GeometryUtil.pointFromValhallaLocation(nextSegmentInstructions[1].location)
                            }
                        log.trace(
                            "Removing a deviation, moving point from " +
                                    GeometryUtil.pointFromValhallaLocation(deviatedInstruction.location) +
                                    " to " +
                                    remappedPoint
                        )
                        newPoints.add(remappedPoint)
                    }
                } else {
                    newPoints.add(endPointOfCurrentSegment)
                }
            }
            newPoints.add(routeSegments.last().endPoint())
            return RoutePointRefineResult(allWereFound, newPoints)
        } else {
            return RoutePointRefineResult(allWereFound, null)
        }
    }

    @Synchronized
    fun cancelAllSegments() {
        // All hashes are cleared even when no job is running, so every segment is routed again on
        // the next calculateSegments call.
        segmentHashes.clear()
        if (activeJobs.isNotEmpty()) {
            log.info("Canceling all ${activeJobs.size} route lookups")
            for (e in activeJobs.entries) {
                e.value.cancel()
            }
            activeJobs.clear()
        }
    }

    @Synchronized
    fun cancelSegment(id: Long) {
        // The hash is dropped so the same input is routed again on the next calculateSegments
        // call.
        segmentHashes.remove(id)
        val job = activeJobs.remove(id)
        if (job != null) {
            log.debug("Canceling routing for segment $id")
            job.cancel()
        }
    }

    fun hasActiveSegments(): Boolean {
        // Stays true until the cancel or remove methods take the jobs out of the map.
        return activeJobs.isNotEmpty()
    }
}
