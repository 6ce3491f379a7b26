package com.dalsatix.mapviews.behaviors

import android.view.View
import com.amplitude.ampli.UseMeasurementTool
import com.amplitude.ampli.ampli

/**
 * action picks the behavior: 0 toggles the units panel, 1 closes the owner, 2 undoes the last
 * edit, and any other value only dismisses popups.
 */
class MeasureActionListener(val planningFragment: MeasureBehavior, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                planningFragment.overlayBinding?.apply {
                    // Toggle the units panel and keep it above the header
                    unitsLayout.setVisibility(if (unitsLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE)
                    unitsLayout.bringToFront()
                    // The header (the distance field; the units bar has no other header view) is
                    // lowered so that elevation does not draw it over the units panel just brought
                    // to front.
                    distanceField.elevation = 0F
                }
            }
            1 -> {
                // Closing the measure tool returns the map to the main behavior.
                planningFragment.app.mainActivity.mapFragment.showMainMapBehavior()
            }
            2 -> {
                planningFragment.apply {
                    val routePlanningLine = routePlanningLine
                    // Undo is refused only while segments of the line are being routed, as the
                    // route planner's is, and then only a warning is logged; the elevation lookups
                    // each new point starts are cancelled when the undone state is applied.
                    if (routePlanningLine.hasActiveRoutingSegments()) {
                        getLogger().warn("Cannot undo, line is not ready")
                    } else {
                        dismissPopups()
                        // The line keeps its own undo stack, so undoing needs no separate record.
                        routePlanningLine.undoLineState()
                        routePlanningLine.refresh()
                        ampli.useMeasurementTool(
                            UseMeasurementTool.RouteEditingTool.UNDO,
                            UseMeasurementTool.Trigger.BUTTON
                        )
                    }
                }
            }
            else -> {
                planningFragment.dismissPopups()
            }
        }
    }
}
