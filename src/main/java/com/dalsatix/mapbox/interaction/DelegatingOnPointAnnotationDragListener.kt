/*
 * Chooses which of a SegmentedLine's drag listeners handles a drag and forwards the gesture to it
 * through activeOnPointAnnotationDragListener. The choice is made on the first move, not at drag
 * start, which is ignored. A control point goes to the draw-point listener in freehand mode and to
 * the control-point listener otherwise; a hidden control point goes to the midpoint listener.
 * Finish calls the active listener, clears it and recreates the hidden control points. Pause and
 * resume reach the active listener only if it supports pausing.
 */
package com.dalsatix.mapbox.interaction

import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomPausableOnPointAnnotationDragListener
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class DelegatingOnPointAnnotationDragListener(
    private val segmentedLine: SegmentedLine
) : CustomPausableOnPointAnnotationDragListener {
    private val logger: Logger by lazy { LoggerFactory.getLogger(DelegatingOnPointAnnotationDragListener::class.java) }

    /**
     * Set on the first move of a gesture and cleared at finish, so a finish with no move before it
     * is ignored.
     */
    private var dragging = false

    override fun onAnnotationDragStarted(annotation: CustomPointAnnotationOptions) = Unit

    override fun onAnnotationDrag(annotation: CustomPointAnnotationOptions) {
        if (dragging.not()) {
            dragging = true
            segmentedLine.activeOnPointAnnotationDragListener = when (annotation) {
                in segmentedLine.controlPoints -> if (segmentedLine.drawingMode == DrawingMode.FREEHAND) {
                    segmentedLine.drawPointOnPointAnnotationDragListener
                } else {
                    segmentedLine.controlPointOnPointAnnotationDragListener
                }
                in segmentedLine.hiddenControlPoints -> segmentedLine.midPointOnPointAnnotationDragListener
                else -> return logger.error("Invalid annotation for this SegmentedLine")
            }
            segmentedLine.activeOnPointAnnotationDragListener?.onAnnotationDragStarted(annotation)
            // While the drag runs, every hidden control point except the dragged one is removed;
            // finish recreates them.
            segmentedLine.deleteHiddenControlPointsExcept(annotation)
        }
        segmentedLine.activeOnPointAnnotationDragListener?.onAnnotationDrag(annotation)
    }

    override fun onAnnotationDragFinished(annotation: CustomPointAnnotationOptions) {
        if (dragging) {
            segmentedLine.activeOnPointAnnotationDragListener?.let {
                it.onAnnotationDragFinished(annotation)
                segmentedLine.activeOnPointAnnotationDragListener = null
            }
            segmentedLine.createHiddenControlPoints()
            dragging = false
        }
    }

    override fun pauseDrag() {
        (segmentedLine.activeOnPointAnnotationDragListener as? CustomPausableOnPointAnnotationDragListener)?.pauseDrag()
    }

    override fun resumeDrag() {
        (segmentedLine.activeOnPointAnnotationDragListener as? CustomPausableOnPointAnnotationDragListener)?.resumeDrag()
    }
}
