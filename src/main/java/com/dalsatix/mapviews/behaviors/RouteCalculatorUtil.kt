/*
 * Decides whether a routed path is close enough to what was requested, either a drawn line or a
 * start and end point pair. Tolerances are a fixed on-screen distance converted to meters at the
 * planned zoom and at each endpoint's latitude. Both checks require at least two route points and
 * both route ends near the requested ends. Pedestrian routes then face one extra test in each
 * case.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfClassification
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.MapApplication
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.LogUtil

object RouteCalculatorUtil {
    /**
     * Computed once, when the object is first used: 20 converted by UIUtils.getPixelValue, later
     * scaled by meters per pixel in calculateSnapTolerance.
     */
    private val snapTolerancePixels = UIUtils.getPixelValue(20.0)
    private val logger = LogUtil.getLogger(RouteCalculatorUtil::class.java)

    const val SNAP_MIN_DISTANCE_M = 0.01

    @JvmStatic
    fun calculateSnapTolerance(latitude: Double, zoom: Double): Double {
        return try {
            MapApplication.getInstance().mainActivity.mapView.mapboxMap.getMetersPerPixelAtLatitude(latitude, zoom) * snapTolerancePixels
        } catch (ex: Exception) {
            logger.error("Failed to get route start/end tolerance.", ex)
            700.0
        }
    }

    private fun isEndpointWithinTolerance(
        startPoint: Point,
        endPoint: Point,
        routePoints: List<Point>,
        zoom: Double,
        is2pDrawTolerance: Boolean
    ): Boolean {
        var routeStartTolerance = calculateSnapTolerance(startPoint.latitude(), zoom)
        val metersFromStart = TurfMeasurement.distance(startPoint, routePoints[0], "meters")
        var routeEndTolerance = calculateSnapTolerance(endPoint.latitude(), zoom)
        val metersFromEnd = TurfMeasurement.distance(endPoint, routePoints[routePoints.size - 1], "meters")
        // When the flag is true, as for drawn routes, both tolerances are halved, so in the
        // example above each end must lie within 40 m. The start is compared with the route's
        // first point and the end with its last.
        routeStartTolerance /= if (is2pDrawTolerance) 2.0 else 1.0
        routeEndTolerance /= if (is2pDrawTolerance) 2.0 else 1.0

        if (metersFromStart > routeStartTolerance || metersFromEnd > routeEndTolerance) {
            logger.debug("Route is outside of start/end tolerances: $startPoint - $endPoint")
            return false
        }

        return true
    }

    /**
     * Reads the live camera zoom. Unlike calculateSnapTolerance there is no fallback, so a failed
     * lookup throws to the caller.
     */
    @JvmStatic
    fun getCurrentZoom(): Double = MapApplication.getInstance().mainActivity.mapView.mapboxMap.getCameraState().zoom

    @JvmStatic
    fun isDrawnRouteWithinTolerances(
        drawnPoints: List<Point>,
        routePoints: List<Point>,
        routingMode: RoutingMode,
        plannedAtZoom: Double
    ): Boolean {
        // Start by making sure endpoints are within tolerance
        if (routePoints.size < 2) {
            return false
        }

        // drawnPoints must be non-empty, since first and last throw NoSuchElementException on an
        // empty list.
        val drawnRouteStart = drawnPoints.first()
        val drawnRouteEnd = drawnPoints.last()
        if (!isEndpointWithinTolerance(drawnRouteStart, drawnRouteEnd, routePoints, plannedAtZoom, true)) {
            return false
        }

        // For pedestrian routes, averages over all route points the distance to the nearest drawn
        // vertex, not to the nearest point on a drawn segment. Example: distances of 10, 20 and 30
        // m give 20 m. That passes when the endpoint tolerances are 50 and 70 m, because the
        // threshold is their unhalved mean of 60 m.
        if (routingMode === RoutingMode.PEDESTRIAN) {
            // Calculate distance from each routePoints to nearest drawnRoutePoint
            // if total/avg exceeds some threshold, do not allow
            val avgDistance = routePoints.sumOf { routePoint ->
                TurfMeasurement.distance(routePoint,
                    TurfClassification.nearestPoint(routePoint, drawnPoints), "meters")
            } / routePoints.size
            val routeStart = drawnPoints.first()
            val routeEnd = drawnPoints.last()
            // A multiplier of 1 leaves the threshold at the plain mean of the two tolerances.
            val sloppyTolerance = 1
            if (avgDistance > (
                        calculateSnapTolerance(routeStart.latitude(), plannedAtZoom)
                                + calculateSnapTolerance(routeEnd.latitude(), plannedAtZoom)
                        ) / 2.0 * sloppyTolerance) {
                logger.debug(
                    "isDrawnRouteWithinTolerances | average point distance fail $avgDistance: ${routeStart} - ${routeEnd}"
                )
                return false
            }
        }

        return true
    }

    @JvmStatic
    fun isP2PRouteWithinTolerances(
        startPoint: Point,
        endPoint: Point,
        routePoints: List<Point>,
        routingMode: RoutingMode,
        plannedAtZoom: Double
    ): Boolean {
        // Start by making sure endpoints are within tolerance
        if (routePoints.size < 2) {
            return false
        }

        // Point-to-point requests use the full, unhalved endpoint tolerances.
        if (!isEndpointWithinTolerance(startPoint, endPoint, routePoints, plannedAtZoom, false)) {
            return false
        }

        if (routingMode === RoutingMode.PEDESTRIAN) {
            // Check point-to-point distance and ratio
            val straightDistance = TurfMeasurement.distance(startPoint, endPoint, "meters")
            val routeLength = TurfMeasurement.length(LineString.fromLngLats(routePoints), "meters")
            val factor = 10f
            // Route length is divided by the straight distance, which is clamped to at least 1 m
            // so that identical endpoints cannot divide by zero. Example: endpoints 500 m apart
            // with a 6 km route give 12, which is above 10 and fails. The accepted band runs from
            // 0.1 to 10.
            val routedDiagonalRatio = routeLength / straightDistance.coerceAtLeast(1.0)
            if (routedDiagonalRatio > factor || routedDiagonalRatio < 1 / factor) {
                logger.debug(
                    "isPedestrianRouteWithinTolerances | straightDistance fail $routedDiagonalRatio: ${startPoint} - ${endPoint}"
                )
                return false
            }

            return true
        } else {
            // Non-pedestrian modes need only the endpoint check.
            return true
        }
    }
}
