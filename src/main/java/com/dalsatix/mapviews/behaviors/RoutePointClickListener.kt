/*
 * Handles a button in a route point popup; the mode passed at construction selects the action, and
 * both actions first dismiss the dialog. Saving opens a save-point dialog and keeps a
 * WaypointResultListener on the fragment for its result. Deleting removes the point from the route
 * line, refreshes the chart and distance, and logs an analytics event.
 */
package com.dalsatix.mapviews.behaviors

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.l_2
import com.amplitude.ampli.DeleteRoutePoint
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import app.support.ContentTypes
import app.linedraw.WaypointFeature

class RoutePointClickListener(
    private val dialog: l_2,
    private val fragment: RoutePlanningFragment,
    private val item: WaypointFeature,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // Mode 0 saves the tapped point, any other mode deletes it
            0 -> {
                dialog.dismiss()
                (item.data as Waypoint?)?.run {
                    // Without a main activity the click returns with nothing shown.
                    val activity = fragment.findMainActivity() ?: return
                    if (TextUtils.isEmpty(name)) {
                        setDefaultName()
                    }
                    val fragListener =
                        WaypointResultListener(
                            this@RoutePointClickListener.fragment,
                            this@run,
                            item,
                            1
                        )
                    // The listener is stored on the fragment as overlayPanel before it is
                    // registered below.
                    fragment.overlayPanel = fragListener

                    val df =
                        ContentTypes.newInstance(
                            62,
                            fragment.getAppString(R.string.save_point),
                            null,
                            null,
                            null,
                            "RoutePaywallBehavior"
                        )
                    // The same key is passed to newInstance, registered for results with the
                    // activity as lifecycle owner, and used as the dialog's show tag.
                    fragment.overlayPanel?.let {
                        activity.supportFragmentManager.setFragmentResultListener(
                            "RoutePaywallBehavior", activity, it
                        )
                    }
                    df.show(activity.supportFragmentManager, "RoutePaywallBehavior")
                    fragment.removeWaypointMenu()
                }
            }

            else -> {
                dialog.dismiss()
                fragment.removeWaypointMenu()
                // The point is removed before the chart and distance refresh, so both are
                // recomputed without it.
                fragment.routePlanningLine.removeWaypoint(item)
                fragment.updateElevationChart()
                fragment.updateDistanceText()
                // The first argument is true when no track is being edited.
                ampli.deleteRoutePoint(
                    fragment.editingTrack == null,
                    DeleteRoutePoint.RoutingMode.valueOf(fragment.routingMode.analyticsName),
                    fragment.globalMobilePropertyGroup.getMeasurementUnits(),
                    fragment.globalMobilePropertyGroup.isMetered(),
                    DeleteRoutePoint.DrawingMode.valueOf(fragment.drawingMode.analyticsName),
                    DeleteRoutePoint.EventSource.ROUTE_PLANNING_BEHAVIOR,
                    fragment.globalMobilePropertyGroup.trackRecordingController.isRecording(),
                    fragment.globalMobilePropertyGroup.networkMonitor.isConnected(),
                )
            }
        }
    }
}
