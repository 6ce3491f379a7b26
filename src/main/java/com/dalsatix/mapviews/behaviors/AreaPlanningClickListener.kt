package com.dalsatix.mapviews.behaviors

import android.view.View

class AreaPlanningClickListener(
    private val panel: AreaPlanningBehavior,
    private val line: AreaPlanningLine,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 includes the segment and any other mode excludes it. The drag is cancelled before
        // the change, and the line is redrawn after it.
        when (mode) {
            0 -> {
                panel.removeArcMenu()
                line.lineEditor.cancelDrag()
                line.includeSegment()
                line.lineEditor.refreshSegmentedLine(line.segmentedLine)
            }
            else -> {
                panel.removeArcMenu()
                line.lineEditor.cancelDrag()
                line.excludeSegment()
                line.lineEditor.refreshSegmentedLine(line.segmentedLine)
            }
        }
    }
}
