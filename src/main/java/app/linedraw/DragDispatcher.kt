/*
 * Turns raw drag callbacks on a segmented line's point annotations into one drag session. The
 * first move picks a handler and stores it on the line, and later moves go to that handler. Drag
 * end hands off to it, clears it and rebuilds the control points.
 */
package app.linedraw

import annotation.PointCustomAnnotation
import app.map.listener.AnnotationDragListener
import app.mapmenu.LoggerFactory2

class DragDispatcher(private val segmentedLine: SegmentedLine) : AnnotationDragListener {
  private val logger by lazy { LoggerFactory2.logger<DragDispatcher>() }
  private var dragging = false

  override fun onFinish() {
    (segmentedLine.interactionHandler as? AnnotationDragListener)?.onFinish()
  }

  override fun onCancel() {
    (segmentedLine.interactionHandler as? AnnotationDragListener)?.onCancel()
  }

  override fun onDragStart(annotation: PointCustomAnnotation) {
    // No-op. We'll check if we should call beginDrag in onMove()
  }

  override fun onMove(annotation: PointCustomAnnotation) {
    beginDrag(annotation)
  }

  override fun onDragEnd(annotation: PointCustomAnnotation) {
    endDrag(annotation)
  }

  fun beginDrag(annotation: PointCustomAnnotation) {
    with(segmentedLine) {
      // Only the first move of a drag picks a handler and stashes the other points. Later moves go
      // straight to onMove.
      if (!dragging) {
        dragging = true
        with(segmentedLine) {
          // Pending points go to distanceLabelManager in freehand mode and to changeHandler
          // otherwise, while committed points go to vertexHandler. An unknown annotation returns
          // without starting or moving any handler.
          interactionHandler = when {
            pendingPointAnnotations.contains(annotation) -> {
              if (editState == DrawMode.FREEHAND) distanceLabelManager
              else changeHandler
            }
            pointAnnotations.contains(annotation) -> {
              vertexHandler
            }
            else -> {
              logger.error("Invalid annotation for this SegmentedLine")
              return
            }
          }
          interactionHandler?.onDragStart(annotation)
          stashPointsExcept(annotation)
        }
      }
      interactionHandler?.onMove(annotation)
    }
  }

  fun endDrag(annotation: PointCustomAnnotation) {
    // endDrag does nothing unless a drag began. Resetting the flag lets the next drag choose its
    // handler again.
    if (dragging) {
      segmentedLine.interactionHandler?.onDragEnd(annotation)
      segmentedLine.interactionHandler = null
      segmentedLine.createControlPoints()
      dragging = false
    }
  }
}
