/*
 * Turns drawn lines into routed sections by asking an offline or online calculator for routes and
 * checking each one against the drawing with RouteValidator. routeSimplifiedSegments simplifies
 * the line and launches one coroutine per pair of consecutive kept points. It then blocks on a
 * latch until every coroutine finishes and flattens their results in pair order. Each coroutine
 * runs routeWithBinaryRetry, which requests a route through fetchRoute and, when validation fails,
 * splits the span at a middle original point and recurses on both halves. Two maps keyed by
 * request identifier are changed only under the instance lock.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import geo.GeoUtils
import java.util.concurrent.CountDownLatch
import app.jobs.SettingsHolder
import kotlin.math.ln
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import math.LogConstants
import org.slf4j.LoggerFactory
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import units.UnitConversions
import app.util3.NetworkMonitor

class RoutePlanner(
    private val networkMonitor: NetworkMonitor,
    private val offlineRouteCalculator: OfflineRouteCalculator,
    private val offlineRoutingFeature: SettingsHolder,
    private val onlineRouteCalculator: OnlineRouteCalculator,
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys,
    private val appIoCoroutineScope: CoroutineScope,
    private val appDefaultCoroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
) {
    /**
     * Both maps are touched here only inside synchronized(this), so removing the result and the
     * job for one identifier happens as a single step.
     */
    private val pendingJobs = mutableMapOf<Long, Job?>()
    private val routeResults = mutableMapOf<Long, SegmentRoutingResult?>()

    /**
     * Cancels the in-flight request for the given identifier and clears any cached result.
     */
    fun cancelRequest(identifier: Long) {
        synchronized(this) {
            routeResults.remove(identifier)
            pendingJobs.remove(identifier)?.cancel(null)
        }
    }

    /**
     * Drops the same two entries as cancelRequest but never calls cancel, so a job that is still
     * running keeps running.
     */
    fun removeRequest(identifier: Long) {
        synchronized(this) {
            routeResults.remove(identifier)
            pendingJobs.remove(identifier)
        }
    }

    /**
     * Geometry locations become Points in longitude-then-latitude order. A missing geometry gives
     * an empty list, and a null calculator result returns null.
     */
    suspend fun fetchRoute(
        startPoint: Point,
        endPoint: Point,
        routingMode: RoutingMode,
        useOffline: Boolean
    ): RoutingResult? {
        val routingResult = if (useOffline) {
            offlineRouteCalculator.requestRoute(startPoint, endPoint, routingMode)
        } else {
            onlineRouteCalculator.fetchRoute(startPoint, endPoint, routingMode)
        }
        return routingResult?.let {
            RoutingResult(
                it.foundRoute(),
                it.geometry?.map { location -> Point.fromLngLat(location.longitude, location.latitude) }.orEmpty(),
                it.routeInstructions
            )
        }
    }

    /**
     * Recursively grow routes outward from [startPoint] and [endPoint] to create a line connecting those two points.
     * Route segments that can be created together are created together.
     * Result points will start with startPoint and end with endPoint
     */
    private suspend fun routeWithBinaryRetry(
        startPoint: Point,
        endPoint: Point,
        routingMode: RoutingMode,
        retriesRemaining: Int,
        originalLine: List<Point>,
        routeTolerance: Double,
        isOffline: Boolean,
    ): List<SegmentSectionRoutingResult> {
        val endpointsList = listOf(startPoint, endPoint)
        val startIndex = originalLine.indexOf(startPoint)
        // The end point is searched for only after startIndex, so endIndex is one below the end
        // point's own index. Example: for the line [A,B,C,D,E], start B gives startIndex 1;
        // drop(2) is [C,D,E], where D sits at 1, so endIndex is 2 and newEndIndex is 3, D's index.
        val endIndex = startIndex + originalLine.drop(startIndex + 1).indexOf(endPoint)
        val newEndIndex = endIndex + 1

        // if something went wrong, return the start and end points so we can try to create a segment between those two at least
        if (startIndex < 0 || startIndex >= newEndIndex) {
            logger.error("Could not route point to point with binary retry: startIndex=$startIndex, endIndex=$newEndIndex")
            return listOf(SegmentSectionRoutingResult(points = endpointsList, routingResult = null))
        }
        // include line points outside of start and end points for validation against the original line points provided
        val validationSegment = originalLine.subList(startIndex, endIndex + 2)

        // Callers start at 3, so at most three nested levels request routes. A span that reaches
        // zero returns its drawn points unrouted.
        if (retriesRemaining <= 0) {
            logger.warn("Could not route point to point with binary retry, no more retries")
            return listOf(SegmentSectionRoutingResult(points = validationSegment, null))
        }

        val routingResult = fetchRoute(startPoint, endPoint, routingMode, isOffline)
        val routePoints = routingResult?.points

        // The routeTolerance argument is handed to isRouteValid as its zoom.
        if (routingResult != null && routingResult.foundRoute && routePoints != null
            && RouteValidator.isRouteValid(validationSegment, routePoints, routingMode, routeTolerance)
        ) {
            logger.debug(
                "Valid route between coordinates ${startPoint.longitude()},${startPoint.latitude()} " +
                        "and ${endPoint.longitude()},${endPoint.latitude()}"
            )
            return listOf(SegmentSectionRoutingResult(validationSegment, routingResult))
        }

        if (routingResult?.foundRoute == true && routePoints != null) {
            logger.debug("Invalid route between ${startIndex} and $endIndex of ${originalLine.size}, failed validation")
            PolylineUtils.encode(routePoints, 5)
        }

        // Counts steps between start and end. [B,C,D] gives 2, so middleIndex is 1 and the split
        // falls on C. A single step between two adjacent points can't be split further.
        val segmentSize = newEndIndex - startIndex
        // no more subdivisions possible
        if (segmentSize <= 1) {
            return listOf(SegmentSectionRoutingResult(validationSegment, null))
        }
        val middleIndex = segmentSize / 2
        val midPoint = originalLine[startIndex + middleIndex]

        // route small chunks from start->middle, subdivide further until we get to few enough remaining retries
        val startChunkPoints = routeWithBinaryRetry(
            startPoint, midPoint, routingMode, retriesRemaining - 1, validationSegment, routeTolerance, isOffline
        )
        // route small chunks from middle->end, subdivide further until we get to few enough remaining retries
        val endChunkPoints = routeWithBinaryRetry(
            midPoint, endPoint, routingMode, retriesRemaining - 1, validationSegment, routeTolerance, isOffline
        )

        // if we got less than 2 points for both start and end segments, assume something went wrong weirdly and give up
        if (startChunkPoints.size < 2 && startChunkPoints.firstOrNull()?.routingResult?.foundRoute != true
            && endChunkPoints.size < 2 && endChunkPoints.firstOrNull()?.routingResult?.foundRoute != true
        ) {
            return listOf(SegmentSectionRoutingResult(validationSegment, null))
        }

        val combinedRoute = mutableListOf<SegmentSectionRoutingResult>()
        combinedRoute.addAll(startChunkPoints)
        combinedRoute.addAll(endChunkPoints)

        return combinedRoute
    }

    private suspend fun routeSimplifiedSegments(
        segmentRequest: RoutePlanningLineSegment,
        isOffline: Boolean
    ): List<SegmentSectionRoutingResult> {
        val originalPoints = segmentRequest.line.coordinates()
        // use 1/2 the start point tolerance to determine how close to draw amongst route points
        val simpTolerance =
            UnitConversions.radiansToDegrees(
                RouteValidator.routeToleranceMeters(originalPoints.first().latitude(), segmentRequest.distance) / 2 /
                    UnitConversions.FACTORS["meters"]!!
            )
        val simplifiedEndPoints = PolylineUtils.simplify(originalPoints, simpTolerance, false)
        val routeRequests = ArrayList<List<SegmentSectionRoutingResult>>()
        // One count per consecutive pair: n kept points give n - 1. A single kept point gives 0,
        // so await returns at once with an empty result.
        val countDown = CountDownLatch(simplifiedEndPoints.size - 1)
        val zoom = (ln(GeoUtils.length(segmentRequest.line) / 1000) / LogConstants.LOG_BASE).toInt()

        simplifiedEndPoints.forEachIndexed { i, startPoint ->
            if (i < simplifiedEndPoints.size - 1) {
                val endPoint = simplifiedEndPoints[i + 1]

                val destinationRoutes = mutableListOf<SegmentSectionRoutingResult>()
                // Each pair's list is added before its coroutine starts, so flatten keeps pair
                // order whichever coroutine finishes first.
                routeRequests.add(destinationRoutes)

                appDefaultCoroutineScope.launch {
                    // The full line is passed, so the binary retry can find both endpoints and the
                    // drawn points between them.
                    val result = routeWithBinaryRetry(
                        startPoint,
                        endPoint,
                        segmentRequest.routingMode,
                        retriesRemaining = 3,
                        segmentRequest.line.coordinates(),
                        zoom.toDouble(),
                        isOffline
                    )

                    destinationRoutes.addAll(result)
                    // The count drops before the trace loop, so await can return while this
                    // coroutine is still logging.
                    countDown.countDown()

                    @Suppress("LoopWithTooManyJumpStatements")
                    for (item in destinationRoutes) {
                        if (item.routingResult?.foundRoute == true) {
                            logger.trace("Found route between coordinates: ${item.points[0]} and ${item.points[1]}")
                        } else {
                            logger.trace(
                                "Did not find route between coordinates: ${item.points[0]} and ${item.points[1]}"
                            )
                        }
                    }
                }
            }
        }

        // Blocks the calling thread itself, not only the coroutine, until every pair has counted
        // down.
        countDown.await()

        val allPoints = routeRequests.flatten()

        return allPoints
    }

    private companion object {
        private val logger = LoggerFactory.getLogger(RoutePlanner::class.java)
        private val retryRange = 1..3
    }
}
