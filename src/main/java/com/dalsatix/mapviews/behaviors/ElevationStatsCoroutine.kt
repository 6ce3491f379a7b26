/*
 * Measures the planning line's length, feeds each of its points to a trip statistics builder to
 * get total elevation gain and loss, then runs a chart updater on the behavior's main dispatcher
 * with those totals, the points and whether the chart should show.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.LineString
import com.mapbox.turf.TurfConstants.UNIT_METERS
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.stats.TripStatisticsBuilder
import com.dalsatix.util.GeometryUtil

import kotlinx.coroutines.withContext

import unnamed.RoutePlanningElevationChartUpdater

import kotlin.math.abs

suspend fun elevationStatsCoroutine(behavior: RoutePlanningBehavior) {
    var hasElevation = false
    // A missing line gives an empty list, so gain and loss stay 0 and the chart is hidden.
    val locations = behavior.planningLine?.coordinates ?: emptyList()
    var gain = 0.0
    var loss = 0.0
    if (locations.isNotEmpty()) {
        val coordinates = behavior.planningLine?.coordinates
        val length = if (coordinates != null && coordinates.isNotEmpty()) {
            TurfMeasurement.length(LineString.fromLngLats(coordinates), UNIT_METERS)
        } else {
            0.0
        }
        val builder = TripStatisticsBuilder(true, length / 0.00125, locations.size)
        for (pt in locations) {
            builder.addLocation(GeometryUtil.locationFromPoint(pt))
            // An altitude of exactly 0 is treated as absent.
            if (pt.hasAltitude() && pt.altitude() != 0.0) {
                hasElevation = true
            }
        }
        gain = builder.getStatistics().totalElevationGain
        loss = builder.getStatistics().totalElevationLoss
        // A loss close to the gain is reported as equal to it
        if (!(abs(gain - loss) > 10.0)) {
            loss = gain
        }
    }
    val showElevation = hasElevation && locations.isNotEmpty()
    val elevationGain = gain
    val elevationLoss = loss
    withContext(
        behavior.mainDispatcher,
        RoutePlanningElevationChartUpdater(
            behavior,
            showElevation,
            locations,
            elevationGain,
            elevationLoss,
            null
        )
    )
}
