/*
 * Owns the map view and one list per annotation kind (circle, point, polygon, polyline), and
 * builds each group with a manager taken from the current view's annotation plugin. Create calls
 * add the new group to its list. Remove calls take the group's manager off the current view's
 * plugin and then drop the group from the list. A group made while no view is set gets a null
 * manager but is still tracked, so a later setMapView is what gives it a working manager.
 */
package annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager

/**
 * Groups are kept across map view changes; setMapView gives tracked circle, point, polygon and
 * polyline groups new managers on the incoming view.
 */
class AnnotationController {
    /**
     * Set this through setMapView so that existing groups get managers on the new view; a plain
     * Kotlin assignment to this property rebinds nothing.
     */
    var mapView: MapView? = null
    /**
     * A group created here stays listed until its remove call, and setMapView gives every listed
     * group a new manager.
     */
    val pointGroups = ArrayList<PointAnnotationGroup>()
    val polygonGroups = ArrayList<PolygonDragController>()
    val polylineGroups = ArrayList<PolylineAnnotationController>()
    val circleGroups = ArrayList<CircleAnnotationGroup>()

    /**
     * With no view set, annotationManager is null; the group still joins circleGroups and receives
     * a manager on the next setMapView to a non-null view.
     */
    fun createCircleGroup(): CircleAnnotationGroup {
        val annotationManager: CircleAnnotationManager?
        mapView.let {
            val annotations = it?.annotations
            annotationManager = annotations?.createCircleAnnotationManager()
        }
        return CircleAnnotationGroup(annotationManager).also {
            circleGroups.add(it)
        }
    }

    /**
     * Point groups also get empty click and drag listener lists here; their callbacks read these
     * lateinit lists, so a point group built any other way needs them assigned before events
     * arrive.
     */
    fun createPointGroup(): PointAnnotationGroup {
        var annotationManager: PointAnnotationManager? = null
        mapView.let {
            val annotations = it?.annotations
            annotationManager = annotations?.createPointAnnotationManager()
        }
        return PointAnnotationGroup(annotationManager).also {
            it.clickListeners = ArrayList()
            it.dragListeners = ArrayList()
            pointGroups.add(it)
        }
    }

    /**
     * The group gets an empty behaviors list before it is tracked.
     */
    fun createPolygonGroup(): PolygonDragController {
        val annotationManager: PolygonAnnotationManager?
        mapView.let {
            val annotations = it?.annotations
            annotationManager = annotations?.createPolygonAnnotationManager()
        }
        return PolygonDragController(annotationManager).also {
            it.behaviors = ArrayList()
            polygonGroups.add(it)
        }
    }

    /**
     * The config is kept on the controller, so setMapView can build the replacement manager with
     * the same settings.
     */
    fun createPolylineGroup(style: AnnotationConfig?): PolylineAnnotationController {
        val plugin = mapView?.annotations
        val manager = plugin?.createPolylineAnnotationManager(style)
        return PolylineAnnotationController(manager, style).also {
            polylineGroups.add(it)
        }
    }

    /**
     * A group without a manager is only dropped from the list; a group that was never listed
     * leaves the list unchanged.
     */
    fun removeCircleGroup(circleAnnotationManager: CircleAnnotationGroup) {
        circleAnnotationManager.manager?.let {
            mapView?.annotations?.removeAnnotationManager(it)
        }
        circleGroups.remove(circleAnnotationManager)
    }

    fun removePointGroup(pointAnnotationManager: PointAnnotationGroup) {
        pointAnnotationManager.manager?.let {
            mapView?.annotations?.removeAnnotationManager(it)
        }
        pointGroups.remove(pointAnnotationManager)
    }

    fun removePolygonGroup(polygonAnnotationManager: PolygonDragController) {
        polygonAnnotationManager.manager?.let {
            mapView?.annotations?.removeAnnotationManager(it)
        }
        polygonGroups.remove(polygonAnnotationManager)
    }

    fun removePolylineGroup(polylineAnnotationManager: PolylineAnnotationController) {
        polylineAnnotationManager.manager?.let {
            mapView?.annotations?.removeAnnotationManager(it)
        }
        polylineGroups.remove(polylineAnnotationManager)
    }

    @JvmName("updateMapView")
    fun setMapView(m: MapView?) {
        // The same view, including null to null, changes nothing.
        if (mapView == m) {
            return
        }
        // A null view skips rebinding: groups keep their current managers and only the stored view
        // becomes null.
        m?.annotations?.let {
            circleGroups.forEach { group ->
                group.attachManager(it.createCircleAnnotationManager(null))
            }
            pointGroups.forEach { group ->
                group.attachManager(it.createPointAnnotationManager(null))
            }
            polygonGroups.forEach { group ->
                group.attachManager(it.createPolygonAnnotationManager(null))
            }
            // Polylines reuse the config stored on their controller; circle, point and polygon
            // managers get null.
            polylineGroups.forEach { group ->
                val style = group.config
                group.attachManager(it.createPolylineAnnotationManager(style))
            }
        }
        // The view is stored after rebinding, so later create and remove calls use the new view's
        // plugin.
        mapView = m

    }
}
