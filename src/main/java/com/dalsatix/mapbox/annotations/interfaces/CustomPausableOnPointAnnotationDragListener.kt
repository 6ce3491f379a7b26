/*
 * Extends the point drag listener with methods to pause and resume dragging.
 */
package com.dalsatix.mapbox.annotations.interfaces

interface CustomPausableOnPointAnnotationDragListener : CustomOnPointAnnotationDragListener {
    fun pauseDrag()
    fun resumeDrag()
}
