/*
 * Handles the undo or redo button for the area-planning line. Action 0 steps the line's state
 * back, and any other value steps it forward. The polygon drawing is then refreshed from the new
 * state.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View

class UndoRedoClickListener(
    private val behavior: AreaPlanningBehavior,
    private val areaPlanningLine: AreaPlanningLine,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The arc menu is closed before the line changes.
                behavior.removeArcMenu()
                // The manager is prepared before the state changes. The segmentedLine passed to
                // update is read after the undo, so the drawing matches the restored state.
                areaPlanningLine.polygonSegmentedLineManager.prepareForUpdate()
                areaPlanningLine.undoLineState()
                areaPlanningLine.polygonSegmentedLineManager.update(areaPlanningLine.segmentedLine)
            }
            else -> {
                behavior.removeArcMenu()
                areaPlanningLine.polygonSegmentedLineManager.prepareForUpdate()
                // Mirrors the undo branch in the same order, but moves forward through the line's
                // states instead.
                areaPlanningLine.redoLineState()
                areaPlanningLine.polygonSegmentedLineManager.update(areaPlanningLine.segmentedLine)
            }
        }
    }
}
