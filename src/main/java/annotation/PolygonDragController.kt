/*
 * Keeps polygon annotations in step with their stored details and, once registered as the polygon
 * manager's drag listener, moves each behavior's download box along with the dragged polygon. A
 * drag runs through three callbacks in order. Drag start saves, per behavior, an anchor and the
 * projected outer ring, then clears its handles. Each drag event shifts those saved points by the
 * anchor's offset and posts the result. Drag finish restores the handles and clears the saved
 * state. The behaviors list must be assigned before the first drag event.
 */
package annotation

import com.mapbox.maps.MercatorCoordinate
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.OnPolygonAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior
import com.dalsatix.mapviews.behaviors.DownloadBoxDragListener

/**
 * This is an annotation controller "drag adapter" that passes polygon drag
 * events on to the map behaviors.
 */
class PolygonDragController(annotationManager: AnnotationManager<*, *, *, *, *, *, *>?) :
    AnnotationGroup(annotationManager), OnPolygonAnnotationDragListener {

    /**
     * Copies the stored polygon and draggable flag onto the live annotation; the casts throw
     * ClassCastException if the annotation or details are not the polygon types.
     */
    override fun updateAnnotation(target: Annotation<*>, deet: AbstractBaseDetails) {
        val annotationInstance = target as PolygonAnnotation
        val customAnnotation = deet as PolygonCustomAnnotation
        annotationInstance.geometry = customAnnotation.polygon
        annotationInstance.isDraggable = customAnnotation.draggable
    }

    /**
     * Builds the details object from the options and seeds it with their geometry; the non-null
     * assertion throws if the options carry no geometry.
     */
    override fun createCustomAnnotation(o: AnnotationOptions<*, *>): AbstractBaseDetails {
        val options = o as PolygonAnnotationOptions
        return PolygonCustomAnnotation(options).also {
            it.polygon = options.geometry!!
            it.draggable = options.getDraggable()
        }
    }

    /**
     * The manager must be a PolygonAnnotationManager. This controller registers itself for drag
     * events before the base class attaches the manager.
     */
    override fun attachManager(manager: AnnotationManager<*, *, *, *, *, *, *>) {
        (manager as PolygonAnnotationManager).addDragListener(this)
        super.attachManager(manager)
    }

    /**
     * Every drag callback iterates this list, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behaviors: ArrayList<DownloadBoxDragListener>

    /**
     * Storing the dragged geometry in the details keeps a later updateAnnotation from snapping the
     * polygon back to its old shape.
     */
    override fun onAnnotationDrag(annotation: Annotation<*>) {
        (annotation as? PolygonAnnotation)?.let {
            (detailsByAnnotation[it] as PolygonCustomAnnotation?)?.let { customAnnotations ->
                customAnnotations.polygon = it.geometry

                for (b in behaviors) {
                    val beh = b.owner
                    val zoom = beh.mapboxMap.cameraState.zoom
                    // The anchor is the ring's first corner, projected as at drag start. Behaviors
                    // with no anchor saved at drag start are skipped.
                    val currentCenter = beh.mapboxMap.project(it.geometry.coordinates()[0][0], zoom)
                    val currentCenterX = currentCenter.x
                    val anchor = b.anchor ?: continue
                    // The offset is measured in projected coordinates at the current zoom. For
                    // example, an anchor at (100, 200) with the corner now at (130, 180) gives dx
                    // = 30 and dy = -20. Every start point moves by that same amount.
                    val dx = (currentCenterX - anchor.x)
                    val dy = (currentCenter.y - anchor.y)
                    b.startPoints?.let { startPoints ->
                        val new = startPoints
                            .map { p -> MercatorCoordinate(p.x + dx, p.y + dy) }
                            .map { c -> beh.mapboxMap.unproject(c, zoom) }

                        // The shifted points are unprojected at the same zoom, so the box keeps
                        // its projected shape while moving.
                        beh.viewModel.value.downloadBoxPoints.postValue(new)
                    }
                    // This step is reached only for behaviors that have an anchor, since
                    // anchorless ones were skipped above.
                    DownloadMapBehavior.updateFillPolygon(beh)
                }
            }
        }
    }

    /**
     * Ends the drag for each behavior that saved an anchor. Clearing anchor and startPoints makes
     * later drag events skip that behavior until a new drag starts.
     */
    override fun onAnnotationDragFinished(annotation: Annotation<*>) {
        (annotation as? PolygonAnnotation)?.let {
            (detailsByAnnotation[it] as PolygonCustomAnnotation?)?.let {
                for (b in behaviors) {
                    val beh = b.owner
                    // Only behaviors that began a polygon drag (an anchor was saved) have their
                    // handles restored, and the drag state is cleared afterwards.
                    if (b.anchor != null) {
                        beh.setPitchBoxPoints(null)
                        DownloadMapBehavior.updateOutlinePolygon(beh)
                        b.anchor = null
                        b.startPoints = null
                    }
                }
            }
        }
    }

    override fun onAnnotationDragStarted(annotation: Annotation<*>) {
        (annotation as? PolygonAnnotation)?.let {
            (detailsByAnnotation[it] as PolygonCustomAnnotation?)?.let {
                for (b in behaviors) {
                    val beh = b.owner
                    // A behavior that is already dragging gets no anchor, so the drag and finish
                    // callbacks ignore it for this gesture.
                    if (beh.isDragging) {
                        continue
                    }
                    val zoom = beh.mapboxMap.cameraState.zoom

                    // The first corner of the outer ring is the reference point whose movement
                    // drives the offset in onAnnotationDrag.
                    b.anchor = beh.mapboxMap.project(it.polygon.coordinates()[0][0], zoom)
                    // Every vertex of the outer ring is projected at the zoom in effect when the
                    // drag starts.
                    b.startPoints = it.polygon.coordinates()[0].map { p ->
                        beh.mapboxMap.project(p, zoom)
                    }

                    // Handles are removed while the polygon moves and are rebuilt by
                    // setPitchBoxPoints when the drag finishes.
                    beh.circleAnnotations.clear()
                    beh.dragHandleAnnotations.clear()

                    // deleteAll removes the handle annotations from the map, and the clears above
                    // empty the behavior's own lists of them.
                    beh.circleAnnotationManager?.deleteAll()
                    beh.dragHandleManager?.deleteAll()
                }
            }
        }
    }
}
