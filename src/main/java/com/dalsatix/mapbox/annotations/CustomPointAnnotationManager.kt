/*
 * Wraps a PointAnnotationManager, which may be null, in the shared CustomAnnotationManager base.
 * It keeps layer-wide text and icon settings in its own fields, pushes each change straight to the
 * wrapped manager, and replays all of them in applyToAnnotationManager. That method also registers
 * this object as the manager's click and drag listener. The callbacks map each native
 * PointAnnotation back to its CustomPointAnnotationOptions through annotationMap and pass that
 * wrapper on to listeners. applyToMapBox copies per-annotation options onto the native annotation.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.maps.extension.style.layers.properties.generated.IconPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.TextPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.TextRotationAlignment
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationClickListener
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationDragListener

class CustomPointAnnotationManager(manager: PointAnnotationManager?) :
    CustomAnnotationManager<
        CustomPointAnnotationOptions,
        PointAnnotation,
        PointAnnotationOptions,
        PointAnnotationManager>(manager),
    OnPointAnnotationClickListener,
    OnPointAnnotationDragListener {
    /**
     * Each of these eight setters forwards the value, null included, to the wrapped manager when
     * one exists. It also stores the value so applyToAnnotationManager can replay it later.
     */
    var textRotationAlignment: TextRotationAlignment? = null
        set(value) {
            mapboxAnnotationManager?.let { annotationManager ->
                annotationManager.textRotationAlignment = value
            }
            field = value
        }
    var textPitchAlignment: TextPitchAlignment? = null
        set(value) {
            mapboxAnnotationManager?.let { annotationManager ->
                annotationManager.textPitchAlignment = value
            }
            field = value
        }
    var textIgnorePlacement: Boolean? = null
        set(value) {
            mapboxAnnotationManager?.let { annotationManager ->
                annotationManager.textIgnorePlacement = value
            }
            field = value
        }
    var textFont: List<String>? = null
        set(value) {
            mapboxAnnotationManager?.let { annotationManager ->
                annotationManager.textFont = value
            }
            field = value
        }
    var textAllowOverlap: Boolean? = null
        set(value) {
            mapboxAnnotationManager?.let { annotationManager ->
                annotationManager.textAllowOverlap = value
            }
            field = value
        }
    var iconPitchAlignment: IconPitchAlignment? = null
        set(value) {
            mapboxAnnotationManager?.let { annotationManager ->
                annotationManager.iconPitchAlignment = value
            }
            field = value
        }
    var iconIgnorePlacement: Boolean? = null
        set(value) {
            mapboxAnnotationManager?.let { annotationManager ->
                annotationManager.iconIgnorePlacement = value
            }
            field = value
        }
    var iconAllowOverlap: Boolean? = null
        set(value) {
            mapboxAnnotationManager?.let { annotationManager ->
                annotationManager.iconAllowOverlap = value
            }
            field = value
        }
    /**
     * These lists are walked in insertion order by the annotation callbacks below.
     */
    private var clickListeners: ArrayList<CustomOnPointAnnotationClickListener> = ArrayList()
    private var dragListeners: ArrayList<CustomOnPointAnnotationDragListener> = ArrayList()

    fun addClickListener(pointAnnotationClickListener: CustomOnPointAnnotationClickListener) {
        this.clickListeners.add(pointAnnotationClickListener)
    }

    fun addDragListener(onPointAnnotationDragListener: CustomOnPointAnnotationDragListener) {
        this.dragListeners.add(onPointAnnotationDragListener)
    }

    fun removeDragListener(onPointAnnotationDragListener: CustomOnPointAnnotationDragListener) {
        this.dragListeners.remove(onPointAnnotationDragListener)
    }

    /**
     * Every stored setting is written, so a setting still null overwrites whatever the manager
     * held.
     */
    override fun applyToAnnotationManager(annotationManager: PointAnnotationManager) {
        annotationManager.textRotationAlignment = textRotationAlignment
        annotationManager.textPitchAlignment = textPitchAlignment
        annotationManager.textIgnorePlacement = textIgnorePlacement
        annotationManager.textFont = textFont
        annotationManager.textAllowOverlap = textAllowOverlap
        annotationManager.iconPitchAlignment = iconPitchAlignment
        annotationManager.iconIgnorePlacement = iconIgnorePlacement
        annotationManager.iconAllowOverlap = iconAllowOverlap
        // Registering here is what makes onAnnotationClick and the three drag callbacks below run.
        // This happens before the base class handles the manager.
        annotationManager.addClickListener(this)
        annotationManager.addDragListener(this)
        super.applyToAnnotationManager(annotationManager)
    }

    /**
     * Fields that are null in the options still overwrite the annotation's values. The one
     * exception is the bitmap.
     */
    override fun applyToMapBox(
        annotation: PointAnnotation,
        customAnnotation: CustomPointAnnotationOptions,
    ) {
        annotation.geometry = customAnnotation.geometry
        annotation.iconAnchor = customAnnotation.iconAnchor
        annotation.iconImage = customAnnotation.iconImage
        annotation.iconOpacity = customAnnotation.iconOpacity
        annotation.iconSize = customAnnotation.iconSize
        annotation.isDraggable = customAnnotation.isDraggable
        annotation.textField = customAnnotation.textField
        annotation.textRotate = customAnnotation.textRotate
        // A null bitmap leaves any bitmap already on the annotation untouched instead of clearing
        // it.
        if (customAnnotation.iconImageBitmap != null) {
            annotation.iconImageBitmap = customAnnotation.iconImageBitmap
        }
    }

    /**
     * The wrapper's constructor requires the options to carry a point.
     */
    override fun constructCustomAnnotation(
        options: PointAnnotationOptions,
    ): CustomPointAnnotationOptions {
        return CustomPointAnnotationOptions(options)
    }

    /**
     * An annotation missing from annotationMap returns false without calling any listener.
     * Otherwise the first listener that returns true stops the loop and consumes the click.
     */
    override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
        annotationMap[annotation]?.let { customAnnotation ->
            for (listener in clickListeners) {
                if (listener.onAnnotationClick(customAnnotation)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Ignores non-point annotations and annotations this manager does not map. The dragged
     * geometry is written into the wrapper before anyone is notified, so every listener reads the
     * new position. This manager's own listeners run first, then the base class's
     * annotationDragListeners.
     */
    override fun onAnnotationDrag(annotation: Annotation<*>) {
        if (annotation !is PointAnnotation) return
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
        if (annotation !is PointAnnotation) return
        val customAnnotation = annotationMap[annotation] ?: return
        for (listener in dragListeners) {
            listener.onAnnotationDragFinished(customAnnotation)
        }
        annotationDragListeners.forEach { it.onAnnotationDragFinished(customAnnotation) }
    }

    /**
     * Same lookup and notification order as onAnnotationDrag, but without updating geometry.
     */
    override fun onAnnotationDragStarted(annotation: Annotation<*>) {
        if (annotation !is PointAnnotation) return
        val customAnnotation = annotationMap[annotation] ?: return
        for (listener in dragListeners) {
            listener.onAnnotationDragStarted(customAnnotation)
        }
        annotationDragListeners.forEach { it.onAnnotationDragStarted(customAnnotation) }
    }
}
