/*
 * Routes drag events on point annotations to the segmented line that owns the dragged point. Drag
 * start searches the manager's lines for one whose visible or hidden control points contain the
 * annotation and stores it in activeLine. Drag, finish, pause and resume then act only on that
 * line, and finish clears it. Each drag and finish event goes to the line's drag handler before
 * the manager reruns updates for that line.
 */
package unnamed

import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomPausableOnPointAnnotationDragListener
import com.dalsatix.mapbox.interaction.SegmentedLine
import com.dalsatix.mapbox.interaction.SegmentedLineManager

class SegmentedLineDragListener(
    private val segmentedLineManager: SegmentedLineManager,
) : CustomPausableOnPointAnnotationDragListener {
    /**
     * Null between drags or when the dragged point belongs to no line; drag events arriving then
     * are ignored.
     */
    internal var activeLine: SegmentedLine? = null

    override fun onAnnotationDrag(annotation: CustomPointAnnotationOptions) {
        val pointAnnotation = annotation
        val activeLine = activeLine ?: return
        activeLine.dragHandler.onAnnotationDrag(pointAnnotation)
        segmentedLineManager.runUpdates(activeLine)
    }

    override fun onAnnotationDragFinished(annotation: CustomPointAnnotationOptions) {
        val pointAnnotation = annotation
        val activeLine = activeLine ?: return
        // Cleared before forwarding, so the drag ends here even if the handler or the update
        // throws.
        this.activeLine = null
        activeLine.dragHandler.onAnnotationDragFinished(pointAnnotation)
        segmentedLineManager.runUpdates(activeLine)
    }

    override fun onAnnotationDragStarted(annotation: CustomPointAnnotationOptions) {
        val pointAnnotation = annotation
        // If several lines hold the point, the first match in segmentedLines wins.
        val line = segmentedLineManager.segmentedLines.find {
            it.controlPointList.contains(pointAnnotation) ||
                it.hiddenControlPointList.contains(pointAnnotation)
        }
        line?.let { segmentedLine ->
            segmentedLine.dragHandler
            segmentedLineManager.runUpdates(segmentedLine)
        }
        activeLine = line
    }

    override fun pauseDrag() {
        activeLine?.dragHandler?.pauseDrag()
    }

    override fun resumeDrag() {
        activeLine?.dragHandler?.resumeDrag()
    }
}
