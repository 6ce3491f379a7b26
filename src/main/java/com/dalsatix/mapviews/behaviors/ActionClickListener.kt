/*
 * Kind, fixed at construction, picks one of three click actions, and host, delegate and payload
 * are cast to the types that action needs. Kind 0 hides an AlertDialog and has the area-planning
 * view model trash the given line point. Kind 1 dismisses the dialog, removes the point from the
 * measurement line, refreshes the distance label and logs an ampli event. Any other kind opens a
 * routing-mode popup anchored on the clicked view.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import androidx.appcompat.widget.PopupMenu
import com.amplitude.ampli.DeleteAreaPoint
import com.amplitude.ampli.DeleteMeasurementPoint
import com.amplitude.ampli.ampli
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import kotlinx.coroutines.flow.update

class ActionClickListener(private val host: Any, private val delegate: MapBehavior, private val payload: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(p0: View) {
        // The casts are not checked against kind, so a kind paired with the wrong host, delegate
        // or payload types throws ClassCastException on click.
        when (kind) {
            0 -> {
                val dialog = host as AlertDialog
                val areaBehavior = delegate as AreaPlanningBehavior
                val feature = payload as SegmentedLinePointFeature
                dialog.hide()
                // Sends the delete event, removes the point and clears the selection.
                areaBehavior.viewModel.trashWaypoint(feature)
            }
            1 -> {
                val dialog = host as AlertDialog
                val measureBehavior = delegate as MeasureBehavior
                val feature = payload as SegmentedLinePointFeature
                dialog.dismiss()
                measureBehavior.clearArcMenu()
                measureBehavior.routePlanningLine.removePoint(feature)
                // Called after removePoint, so it runs against the line with the point already
                // gone.
                measureBehavior.updateDistanceLabel()
                // The event carries the carrier, cellular, recording and online flags from the
                // behavior's global mobile property group.
                ampli.deleteMeasurementPoint(measureBehavior.globalMobilePropertyGroup.carrier, measureBehavior.globalMobilePropertyGroup.isCellular, DeleteMeasurementPoint.EventSource.MEASURE_BEHAVIOR, measureBehavior.globalMobilePropertyGroup.isRecording, measureBehavior.globalMobilePropertyGroup.isOnline)
            }
            else -> {
                val context = host as MainActivity
                val routedBehavior = delegate as RoutePlanningBehavior
                // R8 had inlined PopupMenu's constructor, inflate, setForceShowIcon and show();
                // these are the public PopupMenu calls they came from.
                val v = PopupMenu(context, p0)
                v.menuInflater.inflate(R.menu.routing_mode, v.menu)
                // Icons are forced on so the routing mode entries show their icons.
                v.setForceShowIcon(true)
                // Menu item clicks go to a MenuActionHandler built with the route behavior, the
                // same payload and kind 2.
                v.setOnMenuItemClickListener(MenuActionHandler(routedBehavior, payload, 2))
                v.show()
            }
        }
    }
}
