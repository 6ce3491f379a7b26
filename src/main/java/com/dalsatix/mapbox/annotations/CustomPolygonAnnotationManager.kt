/*
 * Applies the same wrapper pattern as the point manager to polygons, but handles only drags. It
 * registers itself as the wrapped manager's drag listener and maps each native PolygonAnnotation
 * back to its CustomPolygonAnnotationOptions through annotationMap. Drag events then go to its own
 * listeners and to the base class's listeners. Only the geometry and the draggable flag are kept
 * in sync.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.generated.OnPolygonAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPolygonAnnotationDragListener

class CustomPolygonAnnotationManager(
    manager: PolygonAnnotationManager?,
) :
    CustomAnnotationManager<
        CustomPolygonAnnotationOptions,
        PolygonAnnotation,
        PolygonAnnotationOptions,
        PolygonAnnotationManager>(manager),
    OnPolygonAnnotationDragListener {
    private var dragListeners: ArrayList<CustomOnPolygonAnnotationDragListener> = ArrayList()

    fun addDragListener(onPolygonAnnotationDragListener: CustomOnPolygonAnnotationDragListener) {
        this.dragListeners.add(onPolygonAnnotationDragListener)
    }

    fun removeDragListener(onPolygonAnnotationDragListener: CustomOnPolygonAnnotationDragListener) {
        this.dragListeners.remove(onPolygonAnnotationDragListener)
    }

    /**
     * Without this registration none of the drag callbacks below would fire. It happens before the
     * base class handles the manager.
     */
    override fun applyToAnnotationManager(annotationManager: PolygonAnnotationManager) {
        annotationManager.addDragListener(this)
        super.applyToAnnotationManager(annotationManager)
    }

    /**
     * Only these two fields are copied. Nothing else on the native polygon changes.
     */
    override fun applyToMapBox(
        annotation: PolygonAnnotation,
        customAnnotation: CustomPolygonAnnotationOptions,
    ) {
        annotation.geometry = customAnnotation.geometry
        annotation.isDraggable = customAnnotation.isDraggable
    }

    override fun constructCustomAnnotation(options: PolygonAnnotationOptions):
        CustomPolygonAnnotationOptions {
        return CustomPolygonAnnotationOptions(options)
    }

    /**
     * Ignores other annotation types and polygons this manager does not map. The moved geometry is
     * stored in the wrapper before notifying, so listeners see the polygon's new shape. This
     * manager's own listeners run first, then annotationDragListeners.
     */
    override fun onAnnotationDrag(annotation: Annotation<*>) {
        if (annotation !is PolygonAnnotation) return
        val customAnnotation = annotationMap[annotation] ?: return
        customAnnotation.geometry = annotation.geometry
        for (listener in dragListeners) {
            listener.onAnnotationDrag(customAnnotation)
        }
        annotationDragListeners.forEach { it.onAnnotationDrag(customAnnotation) }
    }

    /**
     * Geometry is not copied here. The wrapper keeps what the last onAnnotationDrag call wrote.
     */
    override fun onAnnotationDragFinished(annotation: Annotation<*>) {
        if (annotation !is PolygonAnnotation) return
        val customAnnotation = annotationMap[annotation] ?: return
        for (listener in dragListeners) {
            listener.onAnnotationDragFinished(customAnnotation)
        }
        annotationDragListeners.forEach { it.onAnnotationDragFinished(customAnnotation) }
    }

    /**
     * Same lookup and order as onAnnotationDrag, without a geometry update.
     */
    override fun onAnnotationDragStarted(annotation: Annotation<*>) {
        if (annotation !is PolygonAnnotation) return
        val customAnnotation = annotationMap[annotation] ?: return
        for (listener in dragListeners) {
            listener.onAnnotationDragStarted(customAnnotation)
        }
        annotationDragListeners.forEach { it.onAnnotationDragStarted(customAnnotation) }
    }
}
