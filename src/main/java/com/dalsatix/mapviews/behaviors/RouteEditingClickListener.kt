/*
 * Handles clicks on the route-editing buttons, with the int type picking the action. Type 1
 * toggles freehand drawing and restyles the start button, 2 closes the waypoint menu, 3 saves the
 * route, 0 undoes the last edit, and any other value asks to clear the route. Types 0 and 1 only
 * log a warning when the line is not ready.
 */
package com.dalsatix.mapviews.behaviors

import android.content.res.ColorStateList
import android.view.View
import com.amplitude.ampli.SetDrawingMode
import com.amplitude.ampli.UseRouteEditingTool
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import lines.DrawingMode
import app.sections.ViewUtils

class RouteEditingClickListener(
        val behavior: RoutePlanningBehavior,
        val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            1 -> {
                if (!behavior.isLineReady()) {
                    behavior.logger.warn("Cannot toggle drawing mode")
                } else {
                    behavior.removeWaypointMenu()
                    // The toggle checks only for NONE: NONE becomes FREEHAND, and any other mode
                    // becomes NONE. The start button is recolored in the same branch, and not at
                    // all when there is no binding.
                    behavior.drawingMode =
                            if (behavior.drawingMode == DrawingMode.NONE) {
                                behavior.binding?.startActionButton?.let { startButton ->
                                    startButton.backgroundTintList = ColorStateList.valueOf(ViewUtils.getThemeColor(R.attr.colorAccent))
                                    startButton.imageTintList = ColorStateList.valueOf(ViewUtils.getColor(R.color.granite8))
                                }

                                DrawingMode.FREEHAND
                            } else {
                                behavior.binding?.startActionButton?.let { startButton ->
                                    startButton.backgroundTintList = ColorStateList.valueOf(ViewUtils.getThemeColor(android.R.attr.colorBackground))
                                    startButton.imageTintList = ColorStateList.valueOf(ViewUtils.getThemeColor(R.attr.colorOnBackground))
                                }

                                DrawingMode.NONE
                            }
                    // Pushed to the line only after the field is assigned, so both hold the same
                    // mode.
                    behavior.routePlanningLine.setDrawingMode(behavior.drawingMode)

                    // Skipped when the behavior has no main activity.
                    behavior.mainActivity?.let {
                        com.google.android.gms.internal.measurement.d4_2
                                .S(behavior.drawingMode.label, it, false)
                    }
                    // The first argument is true when routeEditingFlag is null. valueOf throws
                    // IllegalArgumentException if an analyticsValue string matches no constant
                    // name.
                    ampli.setDrawingMode(
                            behavior.routeEditingFlag == null,
                            SetDrawingMode.RoutingMode.valueOf(behavior.routingMode.analyticsValue()),
                            SetDrawingMode.DrawingMode.valueOf(behavior.drawingMode.analyticsValue())
                    )
                }
                return
            }

            2 -> {
                behavior.removeWaypointMenu()
                return
            }

            3 -> {
                behavior.saveRoute(true)
                return
            }
            // Undo is recorded for analytics only when the line is ready and the undo has run.
            0 -> {
                if (!behavior.isLineReady()) {
                    behavior.logger.warn("Cannot undo, line is not ready")
                } else {
                    behavior.removeWaypointMenu()
                    behavior.routePlanningLine.history.undo()
                    behavior.routePlanningLine.refresh()

                    behavior.routePlanningLine.history.restore(behavior.routePlanningLine.segmentedLine)
                    behavior.trackRouteEditingTool(UseRouteEditingTool.RouteEditingTool.UNDO)
                }
            }
            else -> {
                // Every type outside 0 to 3 lands here.
                behavior.onClearRouteRequested()
                return
            }
        }
    }
}
