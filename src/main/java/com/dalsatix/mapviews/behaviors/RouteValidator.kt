/*
 * Decides whether a returned route fits what was drawn. Tolerances are the meters covered by 20 dp
 * on screen at a given latitude and zoom, read from the app's map, with a fixed fallback. Every
 * check first requires at least two route points, with the first and last lying within tolerance
 * of the requested endpoints. Pedestrian routes then face one extra shape test.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfConstants
import org.slf4j.LoggerFactory
import app.sections.ViewUtils

object RouteValidator {

    /**
     * Pixel count for 20 dp, computed once when the object is first used.
     */
    private val toleranceDp = ViewUtils.dpToPxDouble(20.0)
    private val logger = LoggerFactory.getLogger(RouteValidator::class.java)

    /**
     * Multiplies the map's meters per pixel at this latitude and zoom by the 20 dp pixel count.
     * Any exception while reaching the map or computing is logged and yields 700.0 meters.
     */
    fun routeToleranceMeters(latitude: Double, zoom: Double) =
        try {
            MapApplication.getInstance()
                .mainActivity.mapView
                .mapboxMap.getMetersPerPixelAtLatitude(latitude, zoom) * toleranceDp
        } catch (e: Exception) {
            logger.error("Failed to get route start/end tolerance.", e)
            700.0
        }

    fun isRouteValid(
        drawnPoints: List<Point>,
        routePoints: List<Point>,
        routingMode: RoutingMode,
        zoom: Double
    ): Boolean {
        // Drawn lines use half tolerance at the endpoints, a stricter check than
        // isPointToPointRouteValid.
        if (routePoints.size < 2 || !endpointsNearRoute(
                drawnPoints.first(),
                drawnPoints.last(),
                routePoints,
                zoom,
                true
            )
        ) {
            return false
        }

        if (routingMode == RoutingMode.PEDESTRIAN) {
            // Mean, over all route points, of the meters to the nearest drawn point. Example:
            // tolerances of 40 m and 60 m average to 50 m, so a mean of 55 m fails.
            val averageDistFromDrawnPoints =
                routePoints.sumOf { routePoint ->
                    val closestDrawnPoint =
                        if (drawnPoints.isEmpty()) {
                            routePoint
                        } else {
                            // Choosing the nearest point by kilometers and then measuring it in
                            // meters picks the same point.
                            drawnPoints.minBy {
                                TurfMeasurement.distance(routePoint, it, "kilometers")
                            }
                        }
                    TurfMeasurement.distance(routePoint, closestDrawnPoint, "meters") }.toDouble() / routePoints.size
            val firstLinePoint = drawnPoints.first()
            val lastLinePoint = drawnPoints.last()
            val tolerance = 1

            val averageStartEndTolerance =
                (routeToleranceMeters(firstLinePoint.latitude(), zoom) +
                routeToleranceMeters(lastLinePoint.latitude(), zoom)) / 2.0

            if (averageDistFromDrawnPoints > averageStartEndTolerance * tolerance) {
                logger.debug(
                    "Route invalid: Route is too far off original drawing. " +
                        "Start: $firstLinePoint, " +
                        "End: $lastLinePoint")
                return false
            }
        }

        return true
    }

    fun isPointToPointRouteValid(
        startPoint: Point,
        endPoint: Point,
        routePoints: List<Point>,
        routingMode: RoutingMode,
        zoom: Double
    ): Boolean {
        if (routePoints.size < 2 || !endpointsNearRoute(startPoint, endPoint, routePoints, zoom, false)) {
            return false
        }

        if (routingMode == RoutingMode.PEDESTRIAN) {
            // Route length over straight-line distance, with the denominator floored at 1 m. The
            // ratio must lie between 0.1 and 10, so points 100 m apart with a 1200 m route give 12
            // and fail.
            val newToOrigDistanceRatio =
                TurfMeasurement.length(LineString.fromLngLats(routePoints), TurfConstants.UNIT_METERS) /
                    TurfMeasurement.distance(startPoint, endPoint, "meters").coerceAtLeast(1.0)
            if (newToOrigDistanceRatio > 10 || newToOrigDistanceRatio < .1f) {
                logger.debug("Route invalid: Response length is not similar to original line length")
                logger.debug(
                    "Route invalid: Response length is not similar to original line length, " +
                        "Start: $startPoint, " +
                        "End: $endPoint")
                return false
            }
        }

        return true
    }

    private fun endpointsNearRoute(
        startPoint: Point,
        endPoint: Point,
        routePoints: List<Point>,
        zoom: Double,
        allowHalfTolerance: Boolean
    ): Boolean {
        val startTolerance = routeToleranceMeters(startPoint.latitude(), zoom)
        // Start is compared with the route's first point and end with its last, so a route
        // returned in reverse order fails.
        val startEndpointDist = TurfMeasurement.distance(startPoint, routePoints[0], "meters")
        val endTolerance = routeToleranceMeters(endPoint.latitude(), zoom)
        val endEndpointDist = TurfMeasurement.distance(endPoint, routePoints[routePoints.size - 1], "meters")

        val halfTolerance = 2.0

        // Halving turns an 80 m tolerance into 40 m, so a start 50 m off fails here but would pass
        // with the full tolerance.
        if (startEndpointDist > (if (allowHalfTolerance) startTolerance / halfTolerance else startTolerance) ||
            endEndpointDist > (if (allowHalfTolerance) endTolerance / halfTolerance else endTolerance)) {
            logger.debug("Route invalid: Route starts or stops too far from provided start or stop point")
            logger.debug(
                "Route invalid: Route starts or stops too far from provided start or stop point, " +
                    "Start: ${startPoint}, " +
                    "End: $endPoint")
            return false
        }

        return true
    }
}
