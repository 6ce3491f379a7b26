package annotation

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.OnCircleAnnotationDragListener
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior
import com.dalsatix.mapviews.behaviors.SegmentRef

/**
 * Circles act as drag handles for each SegmentRef owner; dragging one reshapes that owner's bounds
 * box and its fill.
 */
class CircleAnnotationGroup(impl: AnnotationManager<*, *, *, *, *, *, *>?): AnnotationGroup(impl), OnCircleAnnotationDragListener {
    /**
     * Assigned by AnnotationController.createCircleGroup; reading it before then throws.
     */
    lateinit var dragBehaviors: ArrayList<SegmentRef>
    override fun createCustomAnnotation(o: AnnotationOptions<*, *>): AbstractBaseDetails {
        // Only geometry and draggable are copied into the details.
        val details = PointAnnotation2(o as CircleAnnotationOptions)
        details.point = o.geometry

        details.draggable = o.getDraggable()
        return details
    }

    override fun updateAnnotation(target: Annotation<*>, deet: AbstractBaseDetails) {
        val circle = target as CircleAnnotation
        val details = deet as PointAnnotation2
        // A null point leaves the circle's current geometry in place.
        details.point?.let { circle.geometry = it }
        circle.isDraggable = details.draggable
    }

    override fun attachManager(manager: AnnotationManager<*, *, *, *, *, *, *>) {
        val circleManager = manager as CircleAnnotationManager
        // The drag listener is registered before the base class attaches the manager.
        circleManager.addDragListener(this)
        super.attachManager(circleManager)
    }

    override fun onAnnotationDrag(target: Annotation<*>) {
        if (target is CircleAnnotation) {
            // Circles without details are ignored.
            val details = detailsByAnnotation[target] as PointAnnotation2? ?: return
            val deet = details.also {
                target.geometry.let { geo ->
                    it.point = geo
                }
            }
            for (be: SegmentRef in dragBehaviors) {
                val owner = be.owner
                val handles = owner.dragHandleAnnotations
                // An empty handle list skips this owner only; later owners are still checked.
                if (handles.isEmpty()) {
                    owner.logger.value.warn("cannot drag with an empty handles box")
                    continue
                }
                // only the first handle matching the dragged annotation is handled
                run matching@{
                    handles.forEachIndexed { index, handle ->
                        if (deet === handle as PointAnnotation2) {
                            val newPoint = deet.point
                            if (newPoint != null) {
                                val viewModel = owner.viewModel.value

                                // The box is a closed ring of five points, with the last repeating
                                // the first; indexes 0 to 3 are the corners.
                                val boundsData = viewModel.boundsPointsView
                                (boundsData.value as List<Point>?)?.apply {
                                    if (index < 0 || index >= this.size) {
                                        viewModel.logger.warn("Invalid index in updatePoint ${index}")
                                        return@apply
                                    }
                                    val newBox = this.toMutableList()
                                    newBox[index] = newPoint
                                    // The two corners beside the dragged one: index 0 gives 3 and
                                    // 1, and index 3 gives 2 and 0, since (index + 5) % 4 equals
                                    // (index + 1) % 4.
                                    val oneIndex = (index + 3) % 4
                                    val twoIndex = (index + 5) % 4
                                    // A null result leaves that neighbouring corner unchanged.
                                    val one = viewModel.getCornerPoint(newPoint, index, oneIndex)
                                    one?.let {
                                        newBox[oneIndex] = one
                                    }
                                    val two = viewModel.getCornerPoint(newPoint, index, twoIndex)
                                    two?.let {
                                        newBox[twoIndex] = two
                                    }
                                    // The ring is closed again after the edits because corner 0
                                    // may have moved.
                                    newBox[4] = newBox[0]
                                    boundsData.value = newBox
                                }
                            }

                            // Fill and circles are redrawn even when the point was null or the
                            // index was rejected.
                            DownloadMapBehavior.updateFillPolygon(owner)
                            val handles = owner.circleAnnotations
                            val currentBox = owner.viewModel.value.boundsPoints.value
                            var i = 0
                            currentBox?.let {
                                for (h in handles) {
                                    val handleAnnotation = h as PointAnnotation2
                                    // Handles beyond the end of the live data keep their old
                                    // position.
                                    if (i < it.size) {
                                        handleAnnotation.point = it[i]
                                    }else {
                                        owner.logger.value.warn("updateCircles live data does not have index ${i}")
                                    }
                                    i++
                                }
                                owner.circleAnnotationManager?.refreshAnnotations(handles)
                            } ?: owner.logger.value.error("nothing in the download box to draw")
                            // Marks this owner as moved so that drag finish redraws its handles
                            // once.
                            be.flag = true

                            // Only the first matching handle per owner is handled.
                            return@matching
                        }
                    }
                }
            }
        }
    }

    override fun onAnnotationDragFinished(target: Annotation<*>) {
        if (target is CircleAnnotation) {
            val details = detailsByAnnotation.get(target) as PointAnnotation2? ?: return

            for (be: SegmentRef in dragBehaviors) {
                val owner = be.owner
                // The outline is redrawn for every owner, whether or not it moved.
                DownloadMapBehavior.updateOutlinePolygon(owner)
                if (be.flag) {
                    // The flag is cleared first, so a finish with no drag before it skips the
                    // handle update.
                    be.flag = false
                    val handlePoints = owner.dragHandleAnnotations
                    val manager = owner.dragHandleManager
                    if (manager == null || handlePoints.isEmpty()) {
                        owner.logger.value.warn("cannot update handles with null box or manager")
                    } else {
                        owner.viewModel.value.boundsPoints.value?.let {
                            handlePoints.forEachIndexed {i, h ->
                                val handleAnnotation = h as PointAnnotation2
                                if (i < it.size) {
                                    handleAnnotation.point = it[i]
                                }else {
                                    owner.viewModel.value.logger.warn("updateHandles: index ${i} is out of bounds")
                                }
                            }
                            manager?.refreshAnnotations(handlePoints)

                        }
                    }
                    // Handles are set from handlePoints again here whenever it has a value, even
                    // when the manager is null or there are no handles.
                    val currentBox = owner.viewModel.value.boundsPoints.value
                    currentBox?.let {
                        for (i in handlePoints.indices) {
                            val h = handlePoints[i]
                            val handleAnnotation = h as PointAnnotation2
                            if (i < it.size) {
                                handleAnnotation.point = it[i]
                            }else {
                                owner.logger.value.warn("updateHandles live data does not have index ${i}")
                            }
                        }
                        manager?.refreshAnnotations(handlePoints)
                    } ?: owner.logger.value.error("cannot update handles, nothing in the download box to draw")
                }
                // Every owner leaves the dragging state, matching drag start.
                owner.isDragging = false
            }
        }
    }

    override fun onAnnotationDragStarted(target: Annotation<*>) {
        if (target is CircleAnnotation) {
            val details = detailsByAnnotation.get(target) as PointAnnotation2? ?: return
            for (be: SegmentRef in dragBehaviors) {
                // All owners enter the dragging state, not only the owner of the dragged handle.
                be.owner.isDragging = true
            }
        }
    }
}
