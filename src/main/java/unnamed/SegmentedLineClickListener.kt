/*
 * Handles clicks on point annotations for either one segmented line or a whole manager, chosen by
 * type. For a line, a click on a visible control point goes to its point handler, while a click on
 * a hidden point is replayed as a drag start and finish; afterwards control points are hidden and
 * hidden points rebuilt. For a manager, the first line owning the point is updated and its index
 * handler decides the result.
 */
package unnamed

import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationClickListener
import com.dalsatix.mapbox.interaction.SegmentedLine
import com.dalsatix.mapbox.interaction.SegmentedLineManager

class SegmentedLineClickListener(
    val obj: Any,
    val type: Int
) : CustomOnPointAnnotationClickListener {
    override fun onAnnotationClick(pointAnnotation: CustomPointAnnotationOptions): Boolean {
        var handled = false
        when(type) {
            0 -> { // SegmentedLine click listener
                val line = obj as SegmentedLine
                if (line.controlPointList.contains(pointAnnotation)) {
                    handled = line.pointHandler.onAnnotationClick(pointAnnotation)
                } else if (line.hiddenControlPointList.contains(pointAnnotation)) {
                    line.hiddenPointDragHandler.onAnnotationDragStarted(pointAnnotation)
                    line.hiddenPointDragHandler.onAnnotationDragFinished(pointAnnotation)
                    handled = true
                }
                line.hideControlPointsExcept(null)
                line.createHiddenControlPoints()
            }
            else -> { // Manager click listener
                // Any type other than 0 takes this branch, so obj must then be a manager.
                val manager = obj as SegmentedLineManager
                var line : SegmentedLine? = null
                for (l in manager.segmentedLines) {
                    if (l.controlPointList.contains(pointAnnotation) || l.hiddenControlPointList.contains(pointAnnotation)) {
                        line = l
                        break
                    }
                }
                line?.let {
                    manager.runUpdates(it)
                    handled = it.indexHandler.onAnnotationClick(pointAnnotation)
                }
            }
        }
        return handled
    }
}
