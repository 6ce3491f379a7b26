/*
 * Moves the download-box polygon on the map while it is dragged. When a drag starts with the
 * behavior disabled, it records the behavior's drag start coordinate, projects the polygon's first
 * ring into Mercator space at the current zoom, and removes the handles. Each drag event shifts
 * those saved points by the offset, unprojects them back, publishes them to the view model's box
 * points and redraws the box. When the drag finishes, the handles are rebuilt only if they were
 * removed.
 */
package unnamed

import com.mapbox.maps.MercatorCoordinate
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPolygonAnnotationDragListener
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior

class DownloadBoxDragListener(private val behavior: DownloadMapBehavior) : CustomOnPolygonAnnotationDragListener {
    private var lastCoordinate: MercatorCoordinate? = null
    private var initialPoints: ArrayList<MercatorCoordinate>? = null

    override fun onAnnotationDrag(annotation: CustomPolygonAnnotationOptions) {
        // lastCoordinate stays null until a drag starts with the behavior disabled, so until then
        // drag events do nothing.
        val lastCoord = lastCoordinate ?: return
        val dragStart = behavior.dragStartCoordinate ?: return
        // The offset is the behavior's current drag start coordinate minus the one recorded at
        // start; for example, 0.42 minus 0.40 gives deltaX 0.02, which is added to every saved
        // point.
        val deltaX = dragStart.x - lastCoord.x
        val deltaY = dragStart.y - lastCoord.y
        val map = behavior.mapView.mapboxMap
        val zoom = map.cameraState.zoom

        val liveData = behavior.saveAndDownloadViewModel.downloadBoxPoints
        val basePoints = initialPoints
        // If no points were saved, translated is null and the live data is set to null.
        val translated = basePoints?.let { points ->
            points.map { MercatorCoordinate(it.x + deltaX, it.y + deltaY) }.map {
                map.unproject(it, zoom)
            }
        }?.toCollection(ArrayList())
        liveData.value = translated
        behavior.updateDownloadBox()
    }

    override fun onAnnotationDragStarted(annotation: CustomPolygonAnnotationOptions) {
        if (!behavior.isEnabled) {
            val map = behavior.mapView.mapboxMap
            val zoom = map.cameraState.zoom
            lastCoordinate = behavior.dragStartCoordinate
            // Only ring 0 is kept, converted to Mercator coordinates at the zoom in effect when
            // the drag starts.
            initialPoints = annotation.geometry.coordinates()[0].mapTo(ArrayList()) { map.project(it, zoom) }
            behavior.removeHandles()
        }
    }

    override fun onAnnotationDragFinished(annotation: CustomPolygonAnnotationOptions) {
        // The flag is cleared after the handles are rebuilt, so a later finish without a removal
        // changes nothing.
        if (behavior.handlesRemoved) {
            behavior.createHandles()
            behavior.updateDragBox()
            behavior.handlesRemoved = false
        }
    }
}
