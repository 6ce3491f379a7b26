/*
 * Routes a point tap either to one segmented line or, through a manager, to whichever of its lines
 * owns the point. The constructor fixes which path is taken.
 */
package app.linedraw

import annotation.PointCustomAnnotation
import app.map.listener.PointClickCallback

class SelectionHandler : PointClickCallback {
  // 0 handles a single SegmentedLine, 1 handles a SegmentedLineManager
  private val mode: Int
  private val target: Any

  constructor(segmentedLine: SegmentedLine) {
    mode = 0
    target = segmentedLine
  }

  constructor(manager: SegmentedLineManager) {
    mode = 1
    target = manager
  }

  override fun handleAnnotation(pointAnnotation: PointCustomAnnotation): Boolean {
    return when (mode) {
      0 -> (target as SegmentedLine).handleAnnotation(pointAnnotation)
      else -> (target as SegmentedLineManager).handleAnnotation(pointAnnotation)
    }
  }

  /**
   * A pending point goes to the line's selectionHandler, while a committed point splits its
   * segment there and commits the split. In every case, even for an unknown point, points are
   * unstashed and control points rebuilt.
   */
  private fun SegmentedLine.handleAnnotation(pointAnnotation: PointCustomAnnotation): Boolean {
    val result = when {
      pendingPointAnnotations.contains(pointAnnotation) -> {
        selectionHandler.handleAnnotation(pointAnnotation)
      }
      pointAnnotations.contains(pointAnnotation) -> {
        with(vertexHandler) {
          splitSegmentAt(pointAnnotation)
          commitSplit(pointAnnotation)
        }
        true
      }
      else -> false
    }
    stashPointsExcept(null)
    createControlPoints()
    return result
  }

  private fun SegmentedLineManager.handleAnnotation(pointAnnotation: PointCustomAnnotation): Boolean {
    // The first line owning the point is made current through updateAnnotations, then its tap
    // listener decides the result. If no line owns it, false is returned.
    for (segmentedLine in segmentedLines) {
      if (segmentedLine.pendingPointAnnotations.contains(pointAnnotation) ||
        segmentedLine.pointAnnotations.contains(pointAnnotation)) {
        updateAnnotations(segmentedLine)
        return segmentedLine.annotationTapListener.handleAnnotation(pointAnnotation)
      }
    }
    return false
  }
}
