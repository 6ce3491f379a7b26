/*
 * Routes annotation touch events to the SegmentedLine that owns the touched annotation. A
 * selection finds that line among the owner's lines and stores it as activeLine. Drag, deselect
 * and clear events are then forwarded to that line's dragHandler, and the owner's annotations are
 * refreshed after a drag and after it finishes. A selection must come first, because every other
 * callback does nothing while activeLine is null.
 */
package app.linedraw

import annotation.PointCustomAnnotation
import app.map.listener.AnnotationDragListener

class SegmentedLineTouchHandler(
    private val owner: SegmentedLineManager
) : AnnotationDragListener {

    var activeLine: SegmentedLine? = null

    override fun onAnnotationDrag(
        annotation: PointCustomAnnotation) {
        activeLine?.also {
            it.dragHandler.beginDrag(annotation)
            owner.updateAnnotations(it)
        }
    }

    override fun onAnnotationSelected(
        annotation: PointCustomAnnotation) {
        var selectedLine: SegmentedLine? = null
        // Only each line's pending waypoint annotations and its control points are searched, so
        // midpoint and polyline annotations never select a line.
        for (segState in owner.segmentedLines) {
            // only waypoint and control point annotations
            if (segState.pendingPointAnnotations.contains(annotation) ||
                segState.pointAnnotations.contains(annotation)) {
                owner.updateAnnotations(segState)
                selectedLine = segState

                break
            }
        }
        // Stays null when no line owns the annotation, which turns later drag callbacks into
        // no-ops.
        activeLine = selectedLine
    }

    override fun onDeselect() {
        activeLine?.also {
            it.dragHandler.onFinish()
        }
    }

    override fun onAnnotationDragFinished(annotation: PointCustomAnnotation) {
        activeLine?.also {
            // Cleared before onDragEnded, so any further drag events are ignored until the next
            // selection.
            activeLine = null
            it.dragHandler.onDragEnded(annotation)
            owner.updateAnnotations(it)
        }
    }

    override fun onClear() {
        activeLine?.also {
            // Unlike a finished drag, activeLine is kept after a cancel or deselect.
            it.dragHandler.onCancel()
        }
    }
}
