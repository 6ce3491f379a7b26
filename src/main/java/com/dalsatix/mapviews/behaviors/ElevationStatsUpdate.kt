/*
 * Computes elevation gain and loss for a point list with SegmentStats, then hands the results to
 * ElevationChartUpdate on the behavior's main dispatcher. Null or empty input yields an empty list
 * and zero totals. The chart is shown only when at least one point has an altitude that is not
 * zero.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import kotlinx.coroutines.withContext
import stats.SegmentStats
import utils.toLocation
import kotlin.math.abs

class ElevationStatsUpdate(
  private val points: List<Point>?,
  private val minDelta: Double,
  private val context: ElevationProfileBehavior,
  private val isInteracting: Boolean,
) {
  suspend fun update() {
    var hasAltitude = false
    var gain = 0.0
    var loss = 0.0
    val filteredPoints = if (points != null && points.isNotEmpty()) {
      val segmentStats = SegmentStats(true, minDelta, points.size)
      for (point in points) {
        segmentStats.add(point.toLocation())
        // An altitude of exactly 0.0 counts the same as no altitude.
        if (point.hasAltitude() && point.altitude() != 0.0) {
          hasAltitude = true
        }
      }
      gain = segmentStats.result().elevationGain
      val elevationLoss = segmentStats.result().elevationLoss

      // The second total is only shown when it differs from the first by more than 10.
      loss = if (abs(gain - elevationLoss) > 10.0) elevationLoss else gain
      points
    } else {
      emptyList()
    }

    val showElevation = hasAltitude && filteredPoints.isNotEmpty()
    // UI updates must run on the main thread, while the stats loop may run elsewhere.
    withContext(context.mainDispatcher) {
      ElevationChartUpdate(context, filteredPoints, gain, loss, showElevation, isInteracting).update()
    }
  }
}
