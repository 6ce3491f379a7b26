/*
 * Declares drag start, move and finish callbacks for polygon annotation options, as separate
 * methods without extending the generic drag listener.
 */
package com.dalsatix.mapbox.annotations.interfaces

import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationOptions

interface CustomOnPolygonAnnotationDragListener {
    fun onAnnotationDrag(annotation: CustomPolygonAnnotationOptions)

    fun onAnnotationDragFinished(annotation: CustomPolygonAnnotationOptions)

    fun onAnnotationDragStarted(annotation: CustomPolygonAnnotationOptions)
}
