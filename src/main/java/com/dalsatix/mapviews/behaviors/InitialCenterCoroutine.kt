/*
 * Runs one of two background steps and hands the outcome to the main dispatcher. Mode 0 walks a
 * route line's points through SegmentStats, picks an elevation gain and posts an
 * ElevationProfileUpdate. Other modes ask valhallaJni whether routing tiles cover a point and,
 * when they do not, post RouteCoroutine with mode 0.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import stats.SegmentStats
import util.GeoUtils

/**
 * Background step shared by the route planning behaviors: mode 0 summarizes the elevation of a
 * [RoutePlanningLine] for a [RoutePlanningBehavior], any other mode checks routing tile coverage
 * at a [Point] for a [PaywallRoutePlanningBehavior].
 */
class InitialCenterCoroutine(
    private val first: Any,
    private val second: Any,
    private val mode: Int
) {

    /**
     * Mode 0 expects (RoutePlanningLine, RoutePlanningBehavior); any other mode expects
     * (PaywallRoutePlanningBehavior, Point), in reversed order. Wrong types throw ClassCastException.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val plLine = first as RoutePlanningLine
                var hasElevation = false
                val routePoints = plLine.getRoutePoints()
                val points: List<Point>
                val rawGain: Double
                val elevationGain: Double
                if (routePoints != null && routePoints.isNotEmpty()) {
                    val stats = SegmentStats(true, plLine.getTotalDistance() / 0.00125, routePoints.size)
                    for (point in routePoints) {
                        stats.addLocation(GeoUtils.toLocation(point))
                        // Any point with a nonzero altitude marks the route as having elevation;
                        // all-zero or missing altitudes leave it false.
                        if (point.hasAltitude() && point.altitude() != 0.0) {
                            hasElevation = true
                        }
                    }
                    rawGain = stats.getResult().rawGain
                    val filteredGain = stats.getResult().filteredGain
                    // Filtered gain wins only when it differs from raw gain by more than 10; for
                    // example, raw 150 and filtered 130 give 130, while raw 150 and filtered 145
                    // give 150.
                    elevationGain = if (abs(rawGain - filteredGain) > 10.0) filteredGain else rawGain
                    points = routePoints
                } else {
                    // A null or empty route gives zero gains and no elevation display.
                    points = emptyList()
                    rawGain = 0.0
                    elevationGain = 0.0
                }
                val showElevation = hasElevation && points.isNotEmpty()
                val plBehavior = second as RoutePlanningBehavior
                // The result is applied on the behavior's main dispatcher.
                withContext(plBehavior.mainDispatcher) {
                    ElevationProfileUpdate(plBehavior, showElevation, plLine, points, rawGain, elevationGain)(this)
                }
            }
            else -> {
                val rpPoint = second as Point
                val rpBehavior = first as PaywallRoutePlanningBehavior
                // Coordinates are narrowed to Float and passed latitude first.
                val haveTiles = rpBehavior.valhallaJni.haveTilesWithCoord(
                    rpPoint.latitude().toFloat(),
                    rpPoint.longitude().toFloat()
                )
                if (!haveTiles) {
                    withContext(rpBehavior.mainDispatcher) {
                        RouteCoroutine(rpBehavior, 0)(this)
                    }
                } else {
                    // When tiles are present, nothing is posted to the main thread.
                    rpBehavior.getLogger()
                }
            }
        }
    }
}
