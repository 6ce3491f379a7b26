/*
 * Maps polyline options to stored details and copies those details back onto live polyline
 * annotations, covering geometry, draggable flag and line pattern. Inherited base-class logic
 * decides when each method runs.
 */
package annotation

import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

class PolylineAnnotationController(
    manager: PolylineAnnotationManager?,
    val config: AnnotationConfig?
) :
    AnnotationGroup(manager) {

    /**
     * The casts require a PolylineAnnotation and PolylineCustomAnnotation, or a ClassCastException
     * is thrown. A null pattern in the details is written through as well.
     */
    override fun updateAnnotation(target: Annotation<*>, deet: AbstractBaseDetails) {
        val annotationInstance = target as PolylineAnnotation
        val customAnnotation = deet as PolylineCustomAnnotation
        annotationInstance.geometry = customAnnotation.geometry
        annotationInstance.isDraggable = customAnnotation.draggable
        annotationInstance.linePattern = customAnnotation.linePattern
    }

    /**
     * The non-null assertion throws if the options have no geometry. The draggable flag and line
     * pattern are copied as they stand.
     */
    override fun createCustomAnnotation(o: AnnotationOptions<*, *>): AbstractBaseDetails {
        val options = o as PolylineAnnotationOptions
        return PolylineCustomAnnotation(options).also {
            it.geometry = options.geometry!!
            it.draggable = options.getDraggable()
            it.linePattern = options.linePattern
        }
    }
}
