/*
 * Passes the feature behind a tapped pending point of a segmented line to that line's listener.
 */
package app.linedraw

import app.map.listener.PointClickCallback
import app.mapmenu.LoggerFactory2
import annotation.PointCustomAnnotation

class AnnotationSelector(private val segmentedLine: SegmentedLine) : PointClickCallback {
  private val logger by lazy { LoggerFactory2.logger<AnnotationSelector>() }

  override fun handleAnnotation(pointAnnotation: PointCustomAnnotation): Boolean {
    with(segmentedLine) {
      val index = pendingPointAnnotations.indexOf(pointAnnotation)
      if (index < 0) {
        logger.warn("Unrecognized annotation")
        return false
      }
      // Point i maps to feature i*2, so point 2 gives feature 4. A missing listener, or any result
      // other than true, counts as unhandled.
      return lineListener?.f(features[index * 2] as SegmentedLineFeature) == true
    }
  }
}
