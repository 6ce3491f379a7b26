/*
 * A generic drag callback contract, typed by the custom options class passed at start, move and
 * finish.
 */
package com.dalsatix.mapbox.annotations.interfaces

import com.dalsatix.mapbox.annotations.CustomAnnotationOptions

interface CustomAnnotationDragListener<T : CustomAnnotationOptions<*>> {
    fun onAnnotationDrag(annotation: T)

    fun onAnnotationDragFinished(annotation: T)

    fun onAnnotationDragStarted(annotation: T)
}
