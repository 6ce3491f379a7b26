// Stand-in for the Mapbox Maps SDK v10 annotation plugin (not served here): annotation managers keep their annotations and listeners as plain state; nothing is drawn.
package com.mapbox.maps.plugin.annotation

import com.google.gson.JsonElement
import com.mapbox.geojson.Geometry
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.Plugin

abstract class Annotation<T : Geometry>(val id: Long, open var geometry: T) {
    var isDraggable: Boolean = false
    var isSelected: Boolean = false
    private var data: JsonElement? = null
    fun getData(): JsonElement? = data
    fun setData(data: JsonElement?) { this.data = data }
}

interface AnnotationOptions<G : Geometry, T : Annotation<G>> {
    fun build(id: Long, annotationManager: AnnotationManager<G, T, *, *, *, *, *>): T
}

interface OnAnnotationClickListener<T : Annotation<*>> { fun onAnnotationClick(annotation: T): Boolean }
interface OnAnnotationLongClickListener<T : Annotation<*>> { fun onAnnotationLongClick(annotation: T): Boolean }
interface OnAnnotationDragListener<T : Annotation<*>> {
    fun onAnnotationDragStarted(annotation: Annotation<*>)
    fun onAnnotationDrag(annotation: Annotation<*>)
    fun onAnnotationDragFinished(annotation: Annotation<*>)
}
interface OnAnnotationInteractionListener<T : Annotation<*>> {
    fun onSelectAnnotation(annotation: T)
    fun onDeselectAnnotation(annotation: T)
}

class AnnotationConfig @JvmOverloads constructor(val belowLayerId: String? = null, val layerId: String? = null, val sourceId: String? = null, val annotationSourceOptions: Any? = null)

interface AnnotationManager<G : Geometry, T : Annotation<G>, S : AnnotationOptions<G, T>, D : OnAnnotationDragListener<T>,
        U : OnAnnotationClickListener<T>, V : OnAnnotationLongClickListener<T>, I : OnAnnotationInteractionListener<T>> {
    val annotations: List<T>
    val dragListeners: MutableList<D>
    val clickListeners: MutableList<U>
    val longClickListeners: MutableList<V>
    val interactionListener: MutableList<I>
    fun create(option: S): T
    fun create(options: List<S>): List<T>
    fun update(annotation: T)
    fun update(annotations: List<T>)
    fun delete(annotation: T)
    fun delete(annotations: List<T>)
    fun deleteAll()
    fun addClickListener(u: U): Boolean
    fun removeClickListener(u: U): Boolean
    fun addDragListener(d: D): Boolean
    fun removeDragListener(d: D): Boolean
    fun addLongClickListener(v: V): Boolean
    fun removeLongClickListener(v: V): Boolean
    fun addInteractionListener(i: I): Boolean
    fun removeInteractionListener(i: I): Boolean
    /**
     * onDestroy does nothing in this stub, unlike the Mapbox SDK, where destroying a manager
     * removes its layer and source from the map's style.
     */
    fun onDestroy() {}
}

/** Keeps the annotations in creation order with ids from one counter; layer-wide settings are plain properties of the subclasses. */
abstract class AnnotationManagerImpl<G : Geometry, T : Annotation<G>, S : AnnotationOptions<G, T>, D : OnAnnotationDragListener<T>,
        U : OnAnnotationClickListener<T>, V : OnAnnotationLongClickListener<T>, I : OnAnnotationInteractionListener<T>>(
    val mapView: MapView?, val annotationConfig: AnnotationConfig?,
) : AnnotationManager<G, T, S, D, U, V, I> {
    private val byId = LinkedHashMap<Long, T>()
    private var nextId = 0L
    override val annotations: List<T> get() = byId.values.toList()
    override val dragListeners = ArrayList<D>()
    override val clickListeners = ArrayList<U>()
    override val longClickListeners = ArrayList<V>()
    override val interactionListener = ArrayList<I>()
    val layerId: String? get() = annotationConfig?.layerId
    val sourceId: String? get() = annotationConfig?.sourceId

    /**
     * Only stores the annotation under the next counter value; unlike the Mapbox SDK, nothing is
     * added to a style source, so it is never drawn.
     */
    override fun create(option: S): T = option.build(nextId++, this).also { byId[it.id] = it }
    override fun create(options: List<S>): List<T> = options.map { create(it) }
    /**
     * Only replaces the stored object; the Mapbox SDK also pushes the annotation's changed
     * properties to the map.
     */
    override fun update(annotation: T) { if (byId.containsKey(annotation.id)) byId[annotation.id] = annotation }
    override fun update(annotations: List<T>) = annotations.forEach { update(it) }
    override fun delete(annotation: T) { byId.remove(annotation.id) }
    override fun delete(annotations: List<T>) = annotations.forEach { delete(it) }
    override fun deleteAll() = byId.clear()
    /**
     * Listeners are only kept in lists; this stub handles no gestures, so no click, long-click,
     * drag or interaction listener is ever called, unlike the Mapbox SDK, which calls them on taps
     * and drags on the map.
     */
    override fun addClickListener(u: U) = clickListeners.add(u)
    override fun removeClickListener(u: U) = clickListeners.remove(u)
    override fun addDragListener(d: D) = dragListeners.add(d)
    override fun removeDragListener(d: D) = dragListeners.remove(d)
    override fun addLongClickListener(v: V) = longClickListeners.add(v)
    override fun removeLongClickListener(v: V) = longClickListeners.remove(v)
    override fun addInteractionListener(i: I) = interactionListener.add(i)
    override fun removeInteractionListener(i: I) = interactionListener.remove(i)
}

interface AnnotationPlugin : MapPlugin {
    fun createAnnotationManager(type: AnnotationType, annotationConfig: AnnotationConfig?): AnnotationManager<*, *, *, *, *, *, *>
    fun removeAnnotationManager(annotationManager: AnnotationManager<*, *, *, *, *, *, *>)
    fun getAnnotationManagers(): List<AnnotationManager<*, *, *, *, *, *, *>>
}

enum class AnnotationType { PointAnnotation, PolylineAnnotation, PolygonAnnotation, CircleAnnotation }

class AnnotationPluginImpl(private val view: MapView) : AnnotationPlugin {
    private val managers = ArrayList<AnnotationManager<*, *, *, *, *, *, *>>()
    override fun createAnnotationManager(type: AnnotationType, annotationConfig: AnnotationConfig?): AnnotationManager<*, *, *, *, *, *, *> =
        when (type) {
            AnnotationType.PointAnnotation -> com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager(view, annotationConfig)
            AnnotationType.PolylineAnnotation -> com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager(view, annotationConfig)
            AnnotationType.PolygonAnnotation -> com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager(view, annotationConfig)
            AnnotationType.CircleAnnotation -> com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager(view, annotationConfig)
        }.also { managers.add(it) }
    override fun removeAnnotationManager(annotationManager: AnnotationManager<*, *, *, *, *, *, *>) { annotationManager.onDestroy(); managers.remove(annotationManager) }
    override fun getAnnotationManagers(): List<AnnotationManager<*, *, *, *, *, *, *>> = managers
    override fun cleanup() = managers.clear()
}

val MapView.annotations: AnnotationPlugin get() = getPlugin<AnnotationPlugin>(Plugin.MAPBOX_ANNOTATION_PLUGIN_ID)!!
@JvmName("annotationPlugin") fun MapView.getAnnotations(): AnnotationPlugin = annotations
