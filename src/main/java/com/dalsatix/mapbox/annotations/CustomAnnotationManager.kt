/*
 * Keeps a list of wrapper annotation objects beside their Mapbox counterparts, so wrappers can
 * exist before any Mapbox manager is bound and can be recreated on a new one. The two maps link
 * each Mapbox annotation to its wrapper and back, and create, delete and update keep them in step
 * with the list. Subclasses supply applyToMapBox, which copies wrapper state onto a Mapbox
 * annotation, and constructCustomAnnotation, which builds a wrapper from options.
 * applyToAnnotationManager rebinds everything, so it must run whenever the Mapbox manager changes.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomAnnotationDragListener

abstract class CustomAnnotationManager<C : CustomAnnotationOptions<O>, A : Annotation<*>, O : AnnotationOptions<*, A>, T : AnnotationManager<*, A, O, *, *, *, *>>(
    manager: T?
) {
    /**
     * Holds every wrapper, whether or not it has a Mapbox annotation, and is kept across
     * rebinding.
     */
    var customAnnotations = mutableListOf<C>()
    /**
     * Lookup from Mapbox annotation to wrapper, used by subclasses to resolve drag events back to
     * wrappers.
     */
    var annotationMap = mutableMapOf<A, C>()
    var annotationMapRev = mutableMapOf<C, A>()
    var mapboxAnnotationManager: T? = manager
    /** Told of drags by the subclasses, after their own listeners. */
    protected val annotationDragListeners = arrayListOf<CustomAnnotationDragListener<C>>()

    init {
        manager?.let {
            applyToAnnotationManager(it)
        }
    }

    fun addDragListener(onPointAnnotationDragListener: CustomAnnotationDragListener<C>) {
        annotationDragListeners.add(onPointAnnotationDragListener)
    }

    /**
     * Drops the old mappings and recreates each wrapper from its stored options, then pushes
     * current wrapper state through applyToMapBox and update, so changes made while unbound, such
     * as a dragged geometry, reach the new annotation.
     */
    open fun applyToAnnotationManager(annotationManager: T) {
        mapboxAnnotationManager = annotationManager
        annotationMap.clear()
        annotationMapRev.clear()

        customAnnotations.forEach {
            val annotation = annotationManager.create(it.options)
            applyToMapBox(annotation, it)
            annotationMap[annotation] = it
            annotationMapRev[it] = annotation
            annotationManager.update(annotation)
        }
    }

    abstract fun applyToMapBox(annotation: A, customAnnotation: C)

    abstract fun constructCustomAnnotation(options: O): C

    fun create(options: O): C {
        // With no Mapbox manager bound, the wrapper is still added to the list but gets no map
        // entries, and it appears once applyToAnnotationManager runs.
        val mapboxAnnotation = mapboxAnnotationManager?.create(options)
        val customAnnotation = constructCustomAnnotation(options)
        customAnnotations.add(customAnnotation)
        mapboxAnnotation?.let {
            annotationMap[it] = customAnnotation
            annotationMapRev[customAnnotation] = it
        }
        return customAnnotation
    }

    fun create(options: List<O>): List<C> {
        return options.map {
            create(it)
        }
    }

    fun delete(annotation: C) {
        mapboxAnnotationManager?.let {
            // A wrapper with no Mapbox annotation skips the Mapbox delete but is still dropped
            // from the list below.
            val mapboxAnnotation = annotationMapRev[annotation] ?: return@let
            it.delete(mapboxAnnotation)
            annotationMap.remove(mapboxAnnotation)
            annotationMapRev.remove(annotation)
        }
        customAnnotations.remove(annotation)
    }

    fun delete(annotations: List<C>) {
        mapboxAnnotationManager?.let { manager ->
            val mapboxAnnotationsToDelete = mutableListOf<A>()
            annotations.forEach { annotation ->
                val mapboxAnnotation = annotationMapRev[annotation]
                mapboxAnnotation?.let {
                    mapboxAnnotationsToDelete.add(mapboxAnnotation)
                }
            }
            // One batch delete covers all mapped annotations; unmapped ones are simply left out of
            // it.
            manager.delete(mapboxAnnotationsToDelete)
        }
        // Map entries are cleared outside the manager check, so this also runs while unbound.
        annotations.map { outerAnnotation ->
            annotationMapRev[outerAnnotation]?.let {
                annotationMap.remove(it)
                annotationMapRev.remove(outerAnnotation)
            }
        }
        customAnnotations.removeAll(annotations)
    }

    fun deleteAll() {
        delete(customAnnotations)
    }

    fun removeDragListener(onPointAnnotationDragListener: CustomAnnotationDragListener<C>) {
        annotationDragListeners.remove(onPointAnnotationDragListener)
    }

    /**
     * Does nothing when unbound or when the wrapper is unmapped; its state then waits for the next
     * applyToAnnotationManager.
     */
    fun update(annotation: C) {
        mapboxAnnotationManager?.let {
            val mapboxAnnotation = annotationMapRev[annotation] ?: return@let
            applyToMapBox(mapboxAnnotation, annotation)
            it.update(mapboxAnnotation)
        }
    }

    fun update(annotations: List<C>) {
        mapboxAnnotationManager?.let { manager ->
            val mapboxAnnotationsToUpdate = mutableListOf<A>()
            annotations.forEach { annotation ->
                val mapboxAnnotation = annotationMapRev[annotation] ?: return@forEach

                applyToMapBox(mapboxAnnotation, annotation)
                mapboxAnnotationsToUpdate.add(mapboxAnnotation)
            }
            manager.update(mapboxAnnotationsToUpdate)
        }
    }
}
