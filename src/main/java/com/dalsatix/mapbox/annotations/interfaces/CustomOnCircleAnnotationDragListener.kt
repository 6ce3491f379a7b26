/*
 * Declares drag start, move and finish callbacks for circle annotation options, as separate
 * methods without extending the generic drag listener.
 */
package com.dalsatix.mapbox.annotations.interfaces

import com.dalsatix.mapbox.annotations.CustomCircleAnnotationOptions

interface CustomOnCircleAnnotationDragListener {
    fun onAnnotationDrag(annotation: CustomCircleAnnotationOptions)

    fun onAnnotationDragFinished(annotation: CustomCircleAnnotationOptions)

    fun onAnnotationDragStarted(annotation: CustomCircleAnnotationOptions)
}
