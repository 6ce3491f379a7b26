/*
 * Keeps circle annotations in step with their per-circle details. Options are turned into a
 * CircleCustomAnnotation, details are copied back onto the circle, and each drag step writes the
 * circle's new position into its details.
 */
package annotation

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.OnCircleAnnotationDragListener

/**
 * Circles whose details follow their drags. (The download box handle drags are handled by
 * com.dalsatix.mapviews.behaviors.SegmentRef on the current annotation plugin.)
 */
class CircleAnnotationGroup(impl: AnnotationManager<*, *, *, *, *, *, *>?): AnnotationGroup(impl), OnCircleAnnotationDragListener {
    /**
     * Only geometry and the draggable flag are copied; options of any other type fail the cast
     * with ClassCastException.
     */
    override fun createCustomAnnotation(o: AnnotationOptions<*, *>): AbstractBaseDetails {
        val details = CircleCustomAnnotation(o as CircleAnnotationOptions)
        details.point = o.geometry

        details.draggable = o.getDraggable()
        return details
    }

    /**
     * A null point leaves the circle's geometry as it is, while draggable is always written.
     */
    override fun updateAnnotation(target: Annotation<*>, deet: AbstractBaseDetails) {
        val circle = target as CircleAnnotation
        val details = deet as CircleCustomAnnotation
        details.point?.let { circle.geometry = it }
        circle.isDraggable = details.draggable
    }

    /**
     * The group registers itself as a drag listener before the base attach, so drags on the new
     * manager reach onAnnotationDrag.
     */
    override fun attachManager(manager: AnnotationManager<*, *, *, *, *, *, *>) {
        val circleManager = manager as CircleAnnotationManager
        circleManager.addDragListener(this)
        super.attachManager(circleManager)
    }

    /**
     * Other annotation types, and circles with no details entry, are ignored; otherwise the
     * details follow the live geometry, so a later updateAnnotation does not move the circle back.
     */
    override fun onAnnotationDrag(target: Annotation<*>) {
        if (target is CircleAnnotation) {
            val details = detailsByAnnotation[target] as CircleCustomAnnotation? ?: return
            details.point = target.geometry
        }
    }

    /**
     * Nothing is needed at start or finish, because each drag step already stores the position.
     */
    override fun onAnnotationDragFinished(target: Annotation<*>) {
    }

    override fun onAnnotationDragStarted(target: Annotation<*>) {
    }
}
