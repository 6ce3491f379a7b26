/*
 * Adapts the Mapbox polyline annotation manager to the generic CustomAnnotationManager. It wraps
 * each Mapbox options object in a CustomPolylineAnnotationOptions, and applyToMapBox copies the
 * edited fields back onto a live annotation.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

class CustomPolylineAnnotationManager(
    manager: PolylineAnnotationManager?,
    val config: AnnotationConfig?,
) :
    CustomAnnotationManager<
        CustomPolylineAnnotationOptions,
        PolylineAnnotation,
        PolylineAnnotationOptions,
        PolylineAnnotationManager,
        >(manager) {
    /**
     * Holds its own reference, initialised from the constructor argument; reassigning it later
     * does not change the value already handed to the base constructor.
     */
    var manager: PolylineAnnotationManager? = manager

    override fun constructCustomAnnotation(options: PolylineAnnotationOptions): CustomPolylineAnnotationOptions {
        return CustomPolylineAnnotationOptions(options)
    }

    /**
     * Copies only geometry, draggability and line pattern. Any other polyline property on the
     * annotation keeps its current value.
     */
    override fun applyToMapBox(annotation: PolylineAnnotation, customAnnotation: CustomPolylineAnnotationOptions) {
        annotation.geometry = customAnnotation.geometry
        annotation.isDraggable = customAnnotation.isDraggable
        annotation.linePattern = customAnnotation.linePattern
    }
}
