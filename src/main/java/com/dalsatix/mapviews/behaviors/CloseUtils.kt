package com.dalsatix.mapviews.behaviors

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature

/**
 * Applies the save-point dialog's result to the route point of a RoutePlanningBehavior (every mode).
 */
class RoutePlanningCallbacks(
    private val owner: Any,
    private val target: Parcelable,
    private val extra: Any,
    private val mode: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (mode) {
            else -> {
                val behavior = owner as RoutePlanningBehavior
                val waypoint = target as Waypoint
                val feature = extra as SegmentedLinePointFeature
                behavior.app.mainActivity.supportFragmentManager.clearFragmentResultListener(requestKey)
                behavior.pendingWaypointEdit = null
                val title = bundle.getString("title")
                val notes = bundle.getString("result_notes")
                // A null line skips pushLineState and refreshAnnotations, but the waypoint is still
                // changed.
                behavior.routePlanningLine?.pushLineState()
                if (title != null && title.length != 0) {
                    waypoint.name = title
                }
                if (notes != null && notes.length != 0) {
                    waypoint.notes = notes
                }
                // A named route point becomes a plain waypoint (type 0), as the route's saved start is.
                waypoint.type = 0
                feature.data = waypoint
                behavior.routePlanningLine?.refreshAnnotations()
            }
        }
    }
}
