package com.dalsatix.mapviews.behaviors

import android.view.View

class AreaPlanningClickListener(
    private val panel: AreaPlanningBehavior,
    private val line: AreaPlanningLine,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 undoes the last edit and any other mode redoes it. The drag is cancelled before
        // the change, and the line is redrawn after it.
        when (mode) {
            0 -> {
                panel.removeArcMenu()
                line.segmentedLineManager.prepareForUpdate()
                line.undoLineState()
                line.refresh()
            }
            else -> {
                panel.removeArcMenu()
                line.segmentedLineManager.prepareForUpdate()
                line.redoLineState()
                line.refresh()
            }
        }
    }
}
