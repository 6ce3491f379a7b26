/*
 * Owns custom annotation managers of four kinds and binds them to whichever MapView is set. Each
 * create method makes a custom manager, backed by a Mapbox manager only when a view is already
 * set, and records it in the list for its kind. Setting mapView later walks every list and gives
 * each custom manager a fresh Mapbox manager from the new view, which recreates its annotations,
 * while removeAnnotationManager reverses a create for one manager. Managers created before any
 * view is set keep their annotations and show them once a view arrives.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager

class CustomAnnotationPlugin {
    var mapView: MapView? = null
        set(value) {
            // Setting the same view again is ignored, so annotations are not recreated a second
            // time on one view.
            if (field == value) return
            // A null view detaches the bound Mapbox managers from the old view and rebinds nothing;
            // managers keep their previous Mapbox manager reference.
            if (value == null) field?.let { old ->
                val oldPlugin = old.annotations
                (pointAnnotationManagers + polygonAnnotationManagers + polylineAnnotationManagers + circleAnnotationManagers)
                    .forEach { m -> m.mapboxAnnotationManager?.let { oldPlugin.removeAnnotationManager(it) } }
            }
            // Each custom manager gets a new Mapbox manager from this view, and
            // applyToAnnotationManager then recreates its annotations from their stored options.
            value?.let {
                val annotationPlugin = it.annotations
                pointAnnotationManagers.forEach { pam ->
                    val mapboxPAM = annotationPlugin.createPointAnnotationManager()
                    pam.applyToAnnotationManager(mapboxPAM)
                }
                polygonAnnotationManagers.forEach { pam ->
                    val mapboxPAM = annotationPlugin.createPolygonAnnotationManager()
                    pam.applyToAnnotationManager(mapboxPAM)
                }
                polylineAnnotationManagers.forEach { pam ->
                    val mapboxPAM = annotationPlugin.createPolylineAnnotationManager(pam.config)
                    pam.applyToAnnotationManager(mapboxPAM)
                }
                circleAnnotationManagers.forEach { cam ->
                    val mapboxCAM = annotationPlugin.createCircleAnnotationManager()
                    cam.applyToAnnotationManager(mapboxCAM)
                }
            }
            // The field is set only after binding, so during the calls above mapView still returns
            // the old view.
            field = value
        }

    /**
     * Manager lists owned by this plugin; a custom manager not in them is not rebound when the
     * view changes.
     */
    private val pointAnnotationManagers = arrayListOf<CustomPointAnnotationManager>()
    private val polygonAnnotationManagers = arrayListOf<CustomPolygonAnnotationManager>()
    private val polylineAnnotationManagers = arrayListOf<CustomPolylineAnnotationManager>()
    private val circleAnnotationManagers = arrayListOf<CustomCircleAnnotationManager>()

    fun createCircleAnnotationManager(): CustomCircleAnnotationManager {
        val annotationPlugin = mapView?.annotations
        // With no view yet, mapboxCAM is null and the custom manager starts unbound, storing
        // annotations until a view is set.
        val mapboxCAM = annotationPlugin?.createCircleAnnotationManager()
        val customCAM = CustomCircleAnnotationManager(mapboxCAM)
        circleAnnotationManagers.add(customCAM)
        return customCAM
    }

    fun createPointAnnotationManager(): CustomPointAnnotationManager {
        val annotationPlugin = mapView?.annotations
        val mapboxPAM = annotationPlugin?.createPointAnnotationManager()
        val customPAM = CustomPointAnnotationManager(mapboxPAM)
        pointAnnotationManagers.add(customPAM)
        return customPAM
    }

    fun createPolygonAnnotationManager(): CustomPolygonAnnotationManager {
        val annotationPlugin = mapView?.annotations
        val mapboxPAM = annotationPlugin?.createPolygonAnnotationManager()
        val customPAM = CustomPolygonAnnotationManager(mapboxPAM)
        polygonAnnotationManagers.add(customPAM)
        return customPAM
    }

    fun createPolylineAnnotationManager(config: AnnotationConfig?): CustomPolylineAnnotationManager {
        val annotationPlugin = mapView?.annotations
        // The same config goes to both the Mapbox manager and the custom one, which keeps it for
        // later rebinding.
        val mapboxPAM = annotationPlugin?.createPolylineAnnotationManager(config)
        val customPAM = CustomPolylineAnnotationManager(mapboxPAM, config)
        polylineAnnotationManagers.add(customPAM)
        return customPAM
    }

    fun removeAnnotationManager(circleAnnotationManager: CustomCircleAnnotationManager) {
        circleAnnotationManager.mapboxAnnotationManager?.let {
            // The Mapbox manager is removed from the current view only, and the custom manager
            // keeps its own list of annotations.
            mapView?.annotations?.removeAnnotationManager(it)
        }
        circleAnnotationManagers.remove(circleAnnotationManager)
    }

    fun removeAnnotationManager(pointAnnotationManager: CustomPointAnnotationManager) {
        pointAnnotationManager.mapboxAnnotationManager?.let {
            mapView?.annotations?.removeAnnotationManager(it)
        }
        pointAnnotationManagers.remove(pointAnnotationManager)
    }

    fun removeAnnotationManager(polygonAnnotationManager: CustomPolygonAnnotationManager) {
        polygonAnnotationManager.mapboxAnnotationManager?.let {
            mapView?.annotations?.removeAnnotationManager(it)
        }
        polygonAnnotationManagers.remove(polygonAnnotationManager)
    }

    fun removeAnnotationManager(polylineAnnotationManager: CustomPolylineAnnotationManager) {
        polylineAnnotationManager.mapboxAnnotationManager?.let {
            mapView?.annotations?.removeAnnotationManager(it)
        }
        polylineAnnotationManagers.remove(polylineAnnotationManager)
    }
}
