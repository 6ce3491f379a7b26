/*
 * Specializes the generic manager for circles: it copies each wrapper's point and draggable flag
 * onto Mapbox circles and listens for drags on every Mapbox manager it is bound to. Drag events
 * are resolved back to wrappers through annotationMap. During a drag the wrapper's geometry is
 * updated first, so listeners and later rebinds see the new position. Circle listeners are told
 * before the generic ones from the base class.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.OnCircleAnnotationDragListener
import com.dalsatix.mapbox.annotations.interfaces.CustomOnCircleAnnotationDragListener

class CustomCircleAnnotationManager(manager: CircleAnnotationManager?) : CustomAnnotationManager<
        CustomCircleAnnotationOptions,
        CircleAnnotation,
        CircleAnnotationOptions,
        CircleAnnotationManager>(manager), OnCircleAnnotationDragListener {

    /**
     * Holds only the manager passed at construction; rebinding changes mapboxAnnotationManager,
     * not this field.
     */
    var manager: CircleAnnotationManager? = manager

    private val circleDragListeners = arrayListOf<CustomOnCircleAnnotationDragListener>()

    fun addDragListener(onCircleAnnotationDragListener: CustomOnCircleAnnotationDragListener) {
        circleDragListeners.add(onCircleAnnotationDragListener)
    }

    override fun applyToAnnotationManager(annotationManager: CircleAnnotationManager) {
        // Registered before the base call recreates annotations, so events from the new manager
        // reach this object.
        annotationManager.addDragListener(this)
        super.applyToAnnotationManager(annotationManager)
    }

    override fun applyToMapBox(annotation: CircleAnnotation, customAnnotation: CustomCircleAnnotationOptions) {
        // A null geometry leaves the Mapbox annotation's own geometry in place.
        customAnnotation.geometry?.let {
            annotation.geometry = it
        }
        annotation.isDraggable = customAnnotation.isDraggable
    }

    override fun constructCustomAnnotation(options: CircleAnnotationOptions): CustomCircleAnnotationOptions {
        return CustomCircleAnnotationOptions(options)
    }

    override fun onAnnotationDrag(annotation: Annotation<*>) {
        // Events for annotations that are not circles, or that are missing from annotationMap, are
        // ignored.
        if (annotation !is CircleAnnotation) return
        val customAnnotation = annotationMap[annotation] ?: return
        // Writes the dragged position back into the wrapper, so a later update or rebind does not
        // move the circle back to its old point.
        customAnnotation.geometry = annotation.geometry
        circleDragListeners.forEach {
            it.onAnnotationDrag(customAnnotation)
        }
        annotationDragListeners.forEach { it.onAnnotationDrag(customAnnotation) }
    }

    override fun onAnnotationDragFinished(annotation: Annotation<*>) {
        if (annotation !is CircleAnnotation) return
        val customAnnotation = annotationMap[annotation] ?: return
        circleDragListeners.forEach {
            it.onAnnotationDragFinished(customAnnotation)
        }
        annotationDragListeners.forEach { it.onAnnotationDragFinished(customAnnotation) }
    }

    override fun onAnnotationDragStarted(annotation: Annotation<*>) {
        if (annotation !is CircleAnnotation) return
        val customAnnotation = annotationMap[annotation] ?: return
        circleDragListeners.forEach {
            it.onAnnotationDragStarted(customAnnotation)
        }
        annotationDragListeners.forEach { it.onAnnotationDragStarted(customAnnotation) }
    }

    fun removeDragListener(onCircleAnnotationDragListener: CustomOnCircleAnnotationDragListener) {
        circleDragListeners.remove(onCircleAnnotationDragListener)
    }

}
