package com.dalsatix.mapviews.behaviors

import android.view.View
import com.amplitude.ampli.SetDrawingMode
import com.amplitude.ampli.UseRouteEditingTool
import com.amplitude.ampli.ampli
import com.dalsatix.mapbox.interaction.DrawingMode

/**
 * Handles the route planner's buttons. The mode selects the button: 0 the undo fab, 1 the
 * drawing mode fab, 2 the distance item of the waypoint menu, 3 save and any other cancel.
 */
class RouteActionClickListener(
    private val behavior: RoutePlanningBehavior2,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Undo is ignored while the line is still being routed.
                if (behavior.isLineReady()) {
                    behavior.removeWaypointMenu()
                    behavior.routePlanningLine.undoLineState()
                    behavior.trackRouteEditingTool(UseRouteEditingTool.RouteEditingTool.UNDO)
                }
            }
            1 -> {
                if (behavior.isLineReady()) {
                    behavior.removeWaypointMenu()
                    // Toggles between NONE and FREEHAND; any other current mode also switches
                    // to NONE. The new mode goes to the line before it is recorded.
                    behavior.drawingMode =
                        if (behavior.drawingMode == DrawingMode.NONE) DrawingMode.FREEHAND else DrawingMode.NONE
                    behavior.routePlanningLine.setDrawingMode(behavior.drawingMode)
                    ampli.setDrawingMode(
                        behavior.editingTrack == null,
                        SetDrawingMode.RoutingMode.valueOf(behavior.routingMode.toEnumConstantName()),
                        SetDrawingMode.DrawingMode.valueOf(behavior.drawingMode.toConstantName()),
                    )
                }
            }
            2 -> {
                behavior.removeWaypointMenu()
            }
            3 -> {
                behavior.saveRoute(true)
            }
            else -> {
                behavior.onClearRouteRequested()
            }
        }
    }
}
