/*
 * Handles a tap on one of the two actions in a route planning point menu, and both actions first
 * dismiss the menu dialog. Action 0 turns the selected point into a named waypoint and opens a
 * save dialog, whose result goes to a RoutePlanningCallbacks stored on the behavior. Any other
 * action value removes the point from the planning line, refreshes the route statistics and total
 * distance, and logs an analytics event. The listener keeps no state of its own and works entirely
 * through the behavior's fields.
 */
package com.dalsatix.mapviews.behaviors

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.amplitude.ampli.DeleteRoutePoint
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import app.support.ContentTypes

class RoutePlanningActionListener(
    private val dialog: AlertDialog,
    private val planningBehavior: RoutePlanningBehavior,
    private val selection: SegmentedLinePointFeature,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                val data = selection.data
                // A point with no attached data has nothing to save, so the tap only closes the
                // dialog.
                if (data == null) {
                    return
                }
                // The cast needs the data to be a Waypoint; any other type throws
                // ClassCastException.
                val waypoint = data as Waypoint
                // isEmpty is true for both null and "" names, so a waypoint without a name gets
                // its default name before the save dialog shows it.
                if (TextUtils.isEmpty(waypoint.name)) {
                    waypoint.setDefaultName()
                }
                with(planningBehavior) {
                    val activity = app.mainActivity
                    // The pending edit is set before the dialog so that it can be registered below as
                    // the result listener.
                    pendingWaypointEdit = RoutePlanningCallbacks(
                        this,
                        waypoint,
                        selection,
                        2,
                    )
                    ContentTypes.newDialog(
                        getAppString(R.string.save_point),
                        null,
                        null,
                        null,
                        true,
                        "RoutePlanningBehavior",
                    ).apply {
                        // If mainActivity is null this throws IllegalStateException, and by then
                        // pendingWaypointEdit has already been replaced.
                        checkNotNull(activity)
                        // The request key must match the one passed to newDialog, or the result
                        // never reaches the pending edit.
                        pendingWaypointEdit?.let { listener ->
                            activity.supportFragmentManager.setFragmentResultListener(
                                "RoutePlanningBehavior",
                                activity,
                                listener,
                            )
                        }
                        show(
                            activity.supportFragmentManager,
                            "RoutePlanningBehavior",
                        )
                    }
                    // The edit menu is removed only after the save dialog has been shown.
                    removeEditMenu()
                }
            }

            else ->
                with(planningBehavior) {
                    dialog.dismiss()
                    // Without a planning line, the tap closes the dialog and does nothing else: no
                    // point is removed and no event is logged.
                    if (routePlanningLine != null) {
                        removeEditMenu()
                        routePlanningLine?.removePoint(selection)
                        updateRouteStats()
                        updateTotalDistance()
                        // The first argument is true when no existing track is being edited. Each
                        // valueOf throws IllegalArgumentException if the converted name matches no
                        // constant of its enum.
                        ampli.deleteRoutePoint(
                            editingTrack == null,
                            DeleteRoutePoint.RoutingMode.valueOf(
                                routingMode.toEnumConstantName(),
                            ),
                            globalMobilePropertyGroup.carrier,
                            globalMobilePropertyGroup.isCellular,
                            DeleteRoutePoint.DrawingMode.valueOf(
                                drawingMode.toConstantName(),
                            ),
                            DeleteRoutePoint.EventSource.ROUTE_PLANNING_BEHAVIOR,
                            globalMobilePropertyGroup.isRecording,
                            globalMobilePropertyGroup.isOnline,
                        )
                    }
                }
        }
    }
}
