package annotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions

/**
 * Keeps the details of its annotations apart from any Mapbox manager, so that
 * AnnotationController.setMapView can hand the group a manager on another map view and the
 * annotations are drawn there again. Subclasses turn options into details and copy details onto
 * the drawn annotations.
 */
abstract class AnnotationGroup(manager: AnnotationManager<*, *, *, *, *, *, *>?) {
    var manager: AnnotationManager<*, *, *, *, *, *, *>? = null
        private set

    /** Details in creation order. */
    val details = ArrayList<AbstractBaseDetails>()
    val detailsByAnnotation = HashMap<Annotation<*>, AbstractBaseDetails>()
    private val annotationsByDetails = HashMap<AbstractBaseDetails, Annotation<*>>()

    init {
        manager?.let { attachManager(it) }
    }

    abstract fun createCustomAnnotation(o: AnnotationOptions<*, *>): AbstractBaseDetails

    abstract fun updateAnnotation(target: Annotation<*>, deet: AbstractBaseDetails)

    /**
     * Moves the group to [manager]: every annotation is created again there from its details.
     * Overrides register their listeners on the manager before calling this.
     */
    open fun attachManager(manager: AnnotationManager<*, *, *, *, *, *, *>) {
        this.manager = manager
        detailsByAnnotation.clear()
        annotationsByDetails.clear()
        details.forEach { draw(manager, it) }
    }

    fun create(options: AnnotationOptions<*, *>): AbstractBaseDetails {
        val deet = createCustomAnnotation(options)
        details.add(deet)
        manager?.let { draw(it, deet) }
        return deet
    }

    fun update(deet: AbstractBaseDetails) {
        val annotation = annotationsByDetails[deet] ?: return
        updateAnnotation(annotation, deet)
        manager?.let { typed(it).update(annotation as Annotation<Geometry>) }
    }

    fun refreshAnnotations(list: List<AbstractBaseDetails>) {
        list.forEach { update(it) }
    }

    fun delete(deet: AbstractBaseDetails) {
        details.remove(deet)
        val annotation = annotationsByDetails.remove(deet) ?: return
        detailsByAnnotation.remove(annotation)
        manager?.let { typed(it).delete(annotation as Annotation<Geometry>) }
    }

    fun deleteAll() {
        details.clear()
        detailsByAnnotation.clear()
        annotationsByDetails.clear()
        manager?.deleteAll()
    }

    private fun draw(manager: AnnotationManager<*, *, *, *, *, *, *>, deet: AbstractBaseDetails) {
        val annotation =
            typed(manager).create(deet.options as AnnotationOptions<Geometry, Annotation<Geometry>>)
        detailsByAnnotation[annotation] = deet
        annotationsByDetails[deet] = annotation
        updateAnnotation(annotation, deet)
        typed(manager).update(annotation)
    }

    /** Each group only ever holds the manager type that matches its own options. */
    private fun typed(manager: AnnotationManager<*, *, *, *, *, *, *>) =
        manager as AnnotationManager<Geometry, Annotation<Geometry>, AnnotationOptions<Geometry, Annotation<Geometry>>, *, *, *, *>
}
