/*
 * Sends taps on the route planner's controls to RoutePlanningBehavior, one action per mode value
 * fixed at construction, so one class serves many buttons. Undo and redo change the planning
 * line's state, then restore the routing activity and snap setting stored in the line's
 * opaqueState bundle, so the behavior matches the restored line. Undo, redo and the drawing toggle
 * act only when a planning line exists and none of its routing segments are still active. Most
 * actions then report an analytics event built from the behavior's current routingMode and
 * drawingMode.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.util.showDefaultToast
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.amplitude.ampli.SetDrawingMode
import com.amplitude.ampli.SetRoutingMode
import com.amplitude.ampli.UseRouteEditingTool
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapbox.interaction.DrawingMode
import app.sections.ViewUtils

class RoutePlanningClickListener(
    private val routePlanner: RoutePlanningBehavior,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each mode value picks one branch; 8 saves the route, and any value not listed, negatives
        // included, clears it.
        when (mode) {
            0 -> {
                val line = routePlanner.routePlanningLine
                // A tap does nothing when there is no planning line or the line still has active
                // routing segments.
                if (line != null && !line.hasActiveRoutingSegments()) {
                    with(routePlanner) {
                        removeEditMenu()
                        line.cancelLookups()
                        line.undoLineState()
                        line.refresh()
                        val bundle = line.opaqueState
                        val activity = bundle.getString("routing_activity_key")
                        // Bundle.getBoolean gives false when the key is absent, but the activity
                        // is applied only when routing_activity_key is present, so a line state
                        // without an activity leaves the current routing setting as it is.
                        val snapToRoad = bundle.getBoolean("routing_snap_key")
                        if (activity != null) {
                            setRoutingActivity(snapToRoad, true, activity)
                        }
                        // The enum lookups call valueOf on the converted names and throw if a name
                        // has no matching constant; the last argument is true when no existing
                        // track is being edited.
                        ampli.useRouteEditingTool(
                            UseRouteEditingTool.RouteEditingTool.UNDO,
                            UseRouteEditingTool.RoutingMode.valueOf(routingMode.toEnumConstantName()),
                            UseRouteEditingTool.Trigger.BUTTON,
                            UseRouteEditingTool.DrawingMode.valueOf(drawingMode.toConstantName()),
                            editingTrack == null,
                        )
                    }
                }
            }
            1 -> {
                val line = routePlanner.routePlanningLine
                if (line != null && !line.hasActiveRoutingSegments()) {
                    with(routePlanner) {
                        removeEditMenu()
                        line.cancelLookups()
                        // Mirrors mode 0 step by step, with redoLineState in place of undo and
                        // REDO in the analytics event.
                        line.redoLineState()
                        line.refresh()
                        val bundle = line.opaqueState
                        val activity = bundle.getString("routing_activity_key")
                        val snapToRoad = bundle.getBoolean("routing_snap_key")
                        if (activity != null) {
                            setRoutingActivity(snapToRoad, true, activity)
                        }
                        ampli.useRouteEditingTool(
                            UseRouteEditingTool.RouteEditingTool.REDO,
                            UseRouteEditingTool.RoutingMode.valueOf(routingMode.toEnumConstantName()),
                            UseRouteEditingTool.Trigger.BUTTON,
                            UseRouteEditingTool.DrawingMode.valueOf(drawingMode.toConstantName()),
                            editingTrack == null,
                        )
                    }
                }
            }
            2 -> {
                routePlanner.removeEditMenu()
            }
            3 -> {
                routePlanner.app.mainActivity.showMapMenu()
            }
            4 -> {
                val activity = routePlanner.app.mainActivity
                val bundle = Bundle()
                // selected_activity_id is added only when an activity is chosen; the state key
                // reads existing while an existing track is edited and new otherwise.
                routePlanner.routingActivity?.let {
                    bundle.putString("selected_activity_id", it)
                }
                bundle.putString("set_track_activity_location_key", "route planner")
                bundle.putString(
                    "set_track_activity_state_key",
                    if (routePlanner.editingTrack != null) "existing" else "new",
                )
                activity.navigateToDestination(bundle, R.id.navigate_to_activities_menu, false)
            }
            5 -> {
                // Turning snapping off always passes this check, because snapToRoad is true then;
                // turning it on needs routing to be available. For example, snapToRoad false with
                // routing unavailable skips the branch, and a null routingActivity also leaves
                // everything unchanged.
                if (routePlanner.snapToRoad || routePlanner.isRoutingAvailable()) {
                    routePlanner.routingActivity?.let {
                        // The new value is the inverse of the current snapToRoad, and the
                        // analytics event reads routingMode after this call.
                        routePlanner.setRoutingActivity(!routePlanner.snapToRoad, false, it)
                        ampli.setRoutingMode(
                            routePlanner.editingTrack == null,
                            SetRoutingMode.RoutingMode.valueOf(routePlanner.routingMode.toEnumConstantName()),
                            SetRoutingMode.DrawingMode.valueOf(routePlanner.drawingMode.toConstantName()),
                        )
                    }
                }
            }
            6 -> {
                with(routePlanner) {
                    val context = app.mainActivity
                    // The popup is anchored to the tapped view and shows the route_edit_tools menu
                    // with icons forced on.
                    val popup = PopupMenu(context, v)
                    popup.menuInflater.inflate(R.menu.route_edit_tools, popup.menu)
                    popup.setForceShowIcon(true)
                    // Items picked from the popup go to RouteEditMenuListener in its RoutePlanningBehavior mode.
                    popup.setOnMenuItemClickListener(RouteEditMenuListener(routePlanner, 1))
                    popup.show()
                }
            }
            7 -> {
                with(routePlanner) {
                    val line = routePlanningLine
                    if (line != null && !line.hasActiveRoutingSegments()) {
                        removeEditMenu()
                        // Only NONE switches to FREEHAND; any other mode switches back to NONE.
                        // The FAB is tinted accent and granite8 when drawing turns on and
                        // background colours when it turns off; with a null binding the tinting is
                        // skipped but the mode still changes.
                        drawingMode = if (drawingMode == DrawingMode.NONE) {
                            binding?.drawingModeFab?.apply {
                                backgroundTintList = ColorStateList.valueOf(
                                    ViewUtils.getThemeColor(R.attr.colorAccent),
                                )
                                imageTintList = ColorStateList.valueOf(
                                    ViewUtils.getColor2(R.color.granite8),
                                )
                            }
                            DrawingMode.FREEHAND
                        } else {
                            binding?.drawingModeFab?.apply {
                                backgroundTintList = ColorStateList.valueOf(
                                    ViewUtils.getThemeColor(android.R.attr.colorBackground),
                                )
                                imageTintList = ColorStateList.valueOf(
                                    ViewUtils.getThemeColor(R.attr.colorOnBackground),
                                )
                            }
                            DrawingMode.NONE
                        }
                        // The line, the toast text and the analytics event all take the newly
                        // assigned drawingMode.
                        routePlanningLine?.setDrawingMode(drawingMode)
                        app.mainActivity.showDefaultToast(drawingMode.activatedStringResId, false)
                        ampli.setDrawingMode(
                            editingTrack == null,
                            SetDrawingMode.RoutingMode.valueOf(routingMode.toEnumConstantName()),
                            SetDrawingMode.DrawingMode.valueOf(drawingMode.toConstantName()),
                        )
                    }
                }
            }
            8 -> {
                routePlanner.saveRoute(true)
            }
            else -> {
                routePlanner.clearRoute()
            }
        }
    }
}
