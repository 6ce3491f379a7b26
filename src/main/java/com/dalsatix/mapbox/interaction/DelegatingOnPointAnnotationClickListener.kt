/*
 * Routes a tap on one of a SegmentedLine's point annotations. A control point goes to the line's
 * control-point click listener. A hidden control point is run through the midpoint drag listener's
 * start and finish, with no moves in between. Any other annotation is not handled. Hidden control
 * points are deleted and recreated after every tap, whether or not it was handled.
 */
package com.dalsatix.mapbox.interaction

import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationClickListener

internal class DelegatingOnPointAnnotationClickListener(
    private val segmentedLine: SegmentedLine
) : CustomOnPointAnnotationClickListener {
    override fun onAnnotationClick(pointAnnotation: CustomPointAnnotationOptions): Boolean {
        val handled = if (segmentedLine.controlPoints.contains(pointAnnotation)) {
            segmentedLine.controlPointOnPointAnnotationClickListener.onAnnotationClick(pointAnnotation)
        } else if (segmentedLine.hiddenControlPoints.contains(pointAnnotation)) {
            // Simulate a drag start and then end on the clicked point.
            segmentedLine.midPointOnPointAnnotationDragListener.apply {
                onAnnotationDragStarted(pointAnnotation)
                onAnnotationDragFinished(pointAnnotation)
            }
            true
        } else {
            false
        }

        // Recreate all the hidden control points.
        segmentedLine.deleteHiddenControlPointsExcept(null)
        segmentedLine.createHiddenControlPoints()
        return handled
    }
}
