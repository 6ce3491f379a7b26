package annotation

import app.annotations.AnnotationGroup
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

class PolylineAnnotationController(
    manager: PolylineAnnotationManager,
    private val config: AnnotationConfig
) :
    AnnotationGroup<PolylineAnnotationController, PolylineAnnotationManager, PolylineAnnotation, PolylineAnnotationOptions, PolylineCustomAnnotation>(
        manager
    ) {

    /**
     * Copies the stored state onto the rendered line; a null pattern is copied as null.
     */
    override fun updateAnnotation(
        annotationInstance: PolylineAnnotation,
        customAnnotation: PolylineCustomAnnotation
    ) {
        annotationInstance.geometry = customAnnotation.geometry
        annotationInstance.isDraggable = customAnnotation.draggable
        annotationInstance.linePattern = customAnnotation.linePattern
    }

    override fun createAnnotation(options: PolylineAnnotationOptions): PolylineCustomAnnotation =
        PolylineCustomAnnotation(options).also {
            // Throws if the options carry no geometry. geometry is lateinit on the custom
            // annotation, so it has to be set here before anything reads it.
            it.geometry = options.geometry!!
            it.draggable = options.draggable
            it.linePattern = options.linePattern
        }
}
