package com.dalsatix.mapviews.behaviors

import android.view.View
import com.amplitude.ampli.UseMeasurementTool
import com.amplitude.ampli.ampli

/**
 * action picks the behavior: 0 undoes the last edit, 1 closes the owner, 2 toggles the units
 * panel, and any other value only dismisses popups.
 */
class SettingsKeys(val planningFragment: MeasureBehavior, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                planningFragment.apply {
                    val routePlanningLine = routePlanningLine
                    // Undo is refused while the edit history is busy, and only a warning is
                    // logged.
                    if (routePlanningLine.editHistory().isBusy()) {
                        log().warn("Cannot undo, line is not ready")
                    } else {
                        dismissPopups()
                        routePlanningLine.editHistory().undo()
                        routePlanningLine.refresh()
                        // This runs after refresh, so the history records the refreshed segmented
                        // line.
                        routePlanningLine.editHistory().record(routePlanningLine.segmentedLine)
                        ampli.useMeasurementTool(
                            UseMeasurementTool.RouteEditingTool.UNDO,
                            UseMeasurementTool.Trigger.BUTTON
                        )
                    }
                }
            }
            1 -> {
                planningFragment.owner().close()
            }
            2 -> {
                planningFragment.binding?.apply {
                    // Toggle the units panel and keep it above the header
                    unitsLayout.setVisibility(if (unitsLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE)
                    unitsLayout.bringToFront()
                    // The header's elevation is zeroed so that elevation does not draw it over the
                    // units panel just brought to front.
                    headerLayout.elevation = 0F
                }
            }
            else -> {
                planningFragment.dismissPopups()
            }
        }
    }
}
