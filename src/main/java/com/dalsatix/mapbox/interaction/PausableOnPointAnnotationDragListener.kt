package com.dalsatix.mapbox.interaction

import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener

/**
 * A [OnPointAnnotationDragListener] whose dragging can be paused and resumed.
 */
interface PausableOnPointAnnotationDragListener : OnPointAnnotationDragListener {
    /**
     * Drag events are ignored until resumeDrag is called.
     */
    fun pauseDrag()

    fun resumeDrag()
}
