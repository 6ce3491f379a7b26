package com.dalsatix.mapviews.behaviors

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.locations.Waypoint
import java.util.concurrent.CountDownLatch
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import routes.RouteStatus
import routing.RouteSegmentCallback

/**
 * Mode 1 serves RoutePlanningBehavior2, any other mode RoutePlanningBehavior. onRouteCalculated
 * ignores mode and expects a loader, a segment and a latch.
 */
class RoutePlanningCallbacks(
    private val owner: Any,
    private val target: Parcelable,
    private val extra: Any,
    private val mode: Int
) : RouteSegmentCallback, FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (mode) {
            1 -> {
                val behavior = owner as RoutePlanningBehavior2
                val waypoint = target as Waypoint
                val feature = extra as SegmentedLinePointFeature
                behavior.app.mainActivity.supportFragmentManager.clearFragmentResultListener(requestKey)
                // The pending edit is cleared before the result is applied.
                behavior.pendingWaypointEdit = null
                val title = bundle.getString("title")
                val notes = bundle.getString("result_notes")
                val line = behavior.routePlanningLine
                line.pushLineState()
                // A missing or empty title or note keeps the waypoint's existing value.
                if (title != null && title.length != 0) {
                    waypoint.name = title
                }
                if (notes != null && notes.length != 0) {
                    waypoint.notes = notes
                }
                waypoint.editState = 0
                behavior.routingSettings?.let { waypoint.routingMode = it.routingMode }
                line.updateWaypoint(feature, waypoint)
            }
            else -> {
                val behavior = owner as RoutePlanningBehavior
                val waypoint = target as Waypoint
                val feature = extra as SegmentedLinePointFeature
                behavior.app.mainActivity.supportFragmentManager.clearFragmentResultListener(requestKey)
                behavior.pendingWaypointEdit = null
                val title = bundle.getString("title")
                val notes = bundle.getString("result_notes")
                // A null line skips pushLineState and updateWaypoint, but the waypoint is still
                // changed.
                behavior.routePlanningLine?.pushLineState()
                if (title != null && title.length != 0) {
                    waypoint.name = title
                }
                if (notes != null && notes.length != 0) {
                    waypoint.notes = notes
                }
                waypoint.editState = 0
                behavior.routingSettings?.let { waypoint.routingMode = it.routingMode }
                behavior.routePlanningLine?.updateWaypoint(feature, waypoint)
            }
        }
    }

    override fun onRouteCalculated(list: List<Point>, status: RouteStatus) {
        val loader = owner as RouteSegmentLoader
        val segment = target as RoutePlanningLineSegment
        val latch = extra as CountDownLatch
        // The result is dropped when the segment is no longer pending.
        if (loader.pendingSegments.containsKey(segment.segmentId)) {
            val points = ArrayList(list)
            segment.isCalculating = false
            // A LineString needs at least two positions. With fewer, the segment keeps its
            // previous line.
            if (points.size > 1) {
                segment.lineString = LineString.fromLngLats(points)
            }
        }
        // Counted down on every call, including dropped results, so waiters are always released.
        latch.countDown()
    }
}
