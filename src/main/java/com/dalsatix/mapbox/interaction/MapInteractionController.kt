/*
 * Turns map taps into either element details or a disambiguation drawer, and manages point
 * annotations for the tap indicator, the elevation profile scrub marker and a draggable point.
 * handleMapClick builds a small screen box around the tapped point. queryLayersInOrder then
 * queries the handlers' layers one at a time, with each query's callback starting the next, and
 * finally passes everything found to handleFeatures. Handlers are asked in registration order, and
 * the combined layer ID list is cached until a handler is added or removed. setupAnnotations
 * creates the annotation manager that every annotation here needs and starts observing the scrub
 * point; destroyAnnotations undoes both. Drag callbacks from that manager publish the dragged
 * point to live data and move a finished annotation back to the origin annotation's position.
 */
package com.dalsatix.mapbox.interaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.dalsatix.di.ActivityDefaultCoroutineScope
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin
import com.dalsatix.mapbox.annotations.CustomPointAnnotationManager
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationDragListener
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.LogUtil
import dagger.hilt.android.scopes.ActivityScoped
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ly.iterative.itly.OpenDisambiguationDrawer
import org.slf4j.LoggerFactory

/**
 * Keeps the registered [MapInteractionHandler]s and handles taps on their map layers, showing a
 * tap indicator at the tapped point.
 */
@ActivityScoped
class MapInteractionController
/**
 * Activity scoped, so each activity component holds one controller with its own handlers and
 * annotations.
 */
@Inject
constructor(
    internal val app: MapApplication,
    private val customAnnotationPlugin: CustomAnnotationPlugin,
    internal val globalMobilePropertyGroup: GlobalMobilePropertyGroup,
    private val analyticsController: AnalyticsController,
    @ActivityDefaultCoroutineScope private val activityDefaultCoroutineScope: CoroutineScope,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CustomOnPointAnnotationDragListener {

    private val logger by lazy { LoggerFactory.getLogger(MapInteractionController::class.java) }

    // The annotation currently drawn as the tap indicator, or as the scrub marker that takes its
    // place.
    private var tapIndicatorAnnotation: CustomPointAnnotationOptions? = null
    // Kept by destroyAnnotations so that setupAnnotations can redraw the indicator with a new
    // manager; cleared only by hideTapIndicator.
    var tapIndicatorCoordinate: Point? = null
    private val tapIndicatorIcon =
        UIUtils.getBitmapForDrawable(
            R.drawable.ic_touchmarker
        )

    // Loaded once at construction, like the tap indicator icon.
    internal val scrubIcon =
        UIUtils.getBitmapForDrawable(
            R.drawable.ic_scrubmarker
        )

    // Every scrub point change first removes the current indicator, so a null point just clears
    // the map. A non-null point takes the tap indicator's slot, so later showTapIndicator or
    // hideTapIndicator calls replace or remove the scrub marker.
    private val scrubPointObserver = Observer<Point?> { newScrubPoint ->
        hideTapIndicator()
        // Without an annotation manager the create call is skipped, but the coordinate is still
        // recorded.
        if (newScrubPoint != null) {
            tapIndicatorCoordinate = newScrubPoint
            tapIndicatorAnnotation =
                annotationManager
                    ?.create(
                        PointAnnotationOptions()
                            .withPoint(newScrubPoint)
                            .withIconImage(scrubIcon)
                            .withIconAnchor(IconAnchor.CENTER)
                    )
        }
    }

    // Only drags of this annotation are published to draggedPointLiveData.
    internal var dragAnnotation: CustomPointAnnotationOptions? = null
    // When set, its geometry is where a dragged annotation is put back once the drag finishes.
    internal var dragOriginAnnotation: CustomPointAnnotationOptions? = null
    // Null until setupAnnotations runs and again after destroyAnnotations; every create, update
    // and delete here is skipped while it is null.
    internal var annotationManager: CustomPointAnnotationManager? = null

    /**
     * Cached layer IDs of all registered handlers, reset when the registered handlers change.
     */
    private var cachedLayerIds: List<String>? = null

    // True from the first drag move of dragAnnotation until any drag finishes.
    internal var isDragging = false

    /**
     * If annotation dragging is active, this is the live data object that is holding the current
     * dragged point.
     */
    private var draggedPointLiveData: MutableLiveData<Point>? = null

    /**
     * The registered handlers in registration order. The first handler that can handle a feature
     * is the one used for it.
     */
    internal val interactionHandlers = CopyOnWriteArrayList<MapInteractionHandler>()

    /**
     * Queries the rendered features around the tapped [point] on each layer of [layerIdsInOrder] in
     * turn, tagging them with their layer ID, and handles all of them once every layer is queried.
     */
    private fun queryLayersInOrder(
        layerIdsInOrder: Queue<String>,
        point: Point,
        eventSource: OpenDisambiguationDrawer.EventSource?,
        touchQueryBox: ScreenBox,
        accumulatedFeaturesAtPoint: List<Feature>
    ) {
        // poll returns null once the queue is empty, which ends the chain and moves on to
        // handling.
        val layerId = layerIdsInOrder.poll()
        if (layerId != null) {
            // Each query runs asynchronously, and the next layer is queried only from this
            // callback, so features accumulate in the order of the layer ID list.
            app.mainActivity
                .mapView
                .mapboxMap
                .queryRenderedFeatures(
                    RenderedQueryGeometry(touchQueryBox),
                    RenderedQueryOptions(listOf(layerId), null)
                ) { expected ->
                    val layerFeatures =
                        expected.value.orEmpty().map { queriedFeature ->
                            queriedFeature.feature.also {
                                // Tagging the layer ID here lets handleFeatures deduplicate
                                // features per layer later.
                                it.addStringProperty(PROPERTY_LAYER_ID, layerId)
                            }
                        }
                    // The list passed on is a new one, accumulatedFeaturesAtPoint plus this
                    // layer's features; a failed query contributes nothing because value is then
                    // null.
                    queryLayersInOrder(
                        layerIdsInOrder,
                        point,
                        eventSource,
                        touchQueryBox,
                        accumulatedFeaturesAtPoint + layerFeatures
                    )
                }
        } else {
            // Only the final handling is guarded; an exception is logged and reported through
            // LogUtil.crashLibrary instead of propagating out of the query callback.
            try {
                handleFeatures(accumulatedFeaturesAtPoint, point, eventSource)
            } catch (e: Exception) {
                logger.warn("Exception while handling feature selection on layer ${layerId}", e)
                LogUtil.crashLibrary(e)
            }
        }
    }

    // Chooses between showing details for a single high-priority feature and showing a drawer
    // listing all handled features at the tap.
    private fun handleFeatures(
        accumulatedFeaturesAtPoint: List<Feature>,
        point: Point,
        eventSource: OpenDisambiguationDrawer.EventSource?
    ) {
        // Filled while filtering, keeping the order of the accumulated features.
        val highPriorityFeaturesAtPoint = mutableListOf<Feature>()
        // Keep the features that some handler can handle; the first such handler names the feature.
        val orderedFeaturesAtPoint =
            accumulatedFeaturesAtPoint.filter { feature ->
                var handlingType = MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
                // Iterating the CopyOnWriteArrayList walks a snapshot taken at the start of the
                // loop, so handlers registered meanwhile are not asked for this feature.
                for (handler in interactionHandlers) {
                    val result = handler.canHandleFeature(feature)
                    if (result != MapInteractionHandler.FeatureHandlingType.NOT_HANDLED) {
                        handlingType = result
                        feature.addStringProperty(
                            PROPERTY_FEATURE_NAME,
                            handler.getFeatureName(feature)
                        )
                        break
                    }
                }
                // The when yields the filter's keep flag; NOT_HANDLED features are dropped.
                when (handlingType) {
                    MapInteractionHandler.FeatureHandlingType.HANDLED -> {
                        true
                    }
                    MapInteractionHandler.FeatureHandlingType.HANDLED_HIGH_PRIORITY -> {
                        highPriorityFeaturesAtPoint.add(feature)
                        true
                    }
                    // Because filter is inline, this return leaves handleFeatures entirely: the
                    // first cluster feature expands the cluster, and no tap indicator, details or
                    // drawer are shown.
                    MapInteractionHandler.FeatureHandlingType.HANDLED_AS_CLUSTER -> {
                        app.mainActivity.ensureMainMapReady { mainMapBehavior ->
                            mainMapBehavior.expandCluster(feature)
                        }
                        return
                    }
                    else -> false
                }
            }
        // High priority features are unique by layer ID and feature name, and at most one sponsor
        // feature is kept.
        val uniquesAtPoint = hashSetOf<String>()
        // HashSet.add returns false for a key already seen, so only the first feature per key
        // stays; for example, two features from layer "a" both named "X" give key "a_X" twice, and
        // the second is dropped.
        val filteredList =
            highPriorityFeaturesAtPoint.filter { feature ->
                val key =
                    "${feature.getStringProperty(PROPERTY_LAYER_ID)}_${feature.getStringProperty(
                        PROPERTY_FEATURE_NAME
                    )}"
                uniquesAtPoint.add(key)
            }
        val featuresAtPoint: MutableList<Feature> = mutableListOf()
        // A sponsor feature is added only if no sponsor feature is in the list yet; features
        // without a sponsor property are always added.
        filteredList.forEach { feature ->
            if (feature.hasProperty("sponsor")) {
                if (featuresAtPoint.none { newFeature -> newFeature.hasProperty("sponsor") }) {
                    featuresAtPoint.add(feature)
                }
            } else {
                featuresAtPoint.add(feature)
            }
        }
        // The indicator is shown for both outcomes, but not when a cluster was expanded or no
        // layers were queried.
        showTapIndicator(point)
        // Exactly one high-priority feature opens details; zero or several fall through to the
        // drawer.
        if (featuresAtPoint.size == 1) {
            val feature = featuresAtPoint.first()
            // Conversion happens on the IO dispatcher inside getElementModelForFeature, and the UI
            // call switches back to the main dispatcher.
            activityDefaultCoroutineScope.launch {
                val elementModel = getElementModelForFeature(feature)
                withContext(mainDispatcher) {
                    app.mainActivity.showElementDetails(elementModel, point)
                }
            }
        } else {
            // Features are unique by base layer ID (the part before "__") and feature name
            val uniqueLayerFeatures = hashSetOf<String>()
            // substringBefore returns the whole ID when there is no "__". For example, "trails__1"
            // and "trails__2" with the same name "Oak" both give "trails_Oak", so only the first
            // is listed.
            val uniqueFeaturesAtPoint =
                orderedFeaturesAtPoint.filter { feature ->
                    uniqueLayerFeatures.add(
                        "${feature.getStringProperty(PROPERTY_LAYER_ID).substringBefore("__")}_${feature.getStringProperty(
                            PROPERTY_FEATURE_NAME
                        )}"
                    )
                }
            // Features that convert to null are left out of the drawer, so the drawer may list
            // fewer entries than uniqueFeaturesAtPoint.
            activityDefaultCoroutineScope.launch {
                val elementModels =
                    uniqueFeaturesAtPoint.mapNotNull { feature -> getElementModelForFeature(feature) }
                withContext(mainDispatcher) {
                    app.mainActivity.showDisambiguationDrawer(elementModels, point, eventSource)
                }
            }
        }
    }

    // Conversion runs on the IO dispatcher (convertFeature in FeatureModelConverter: waypoints and
    // tracks become their element models). The result is null when no handler gives a model.
    private suspend fun getElementModelForFeature(feature: Feature): ElementModel? =
        withContext(ioDispatcher) { convertFeature(feature) }

    // Tears down what setupAnnotations set up. tapIndicatorCoordinate survives so that the
    // indicator can be restored.
    fun destroyAnnotations() {
        // Without a main map behavior, the scrub observer stays registered and
        // draggedPointLiveData is kept.
        app.mainActivity.getMainMapBehavior()?.let { mmb ->
            mmb.scrubbedElevationProfilePoint.removeObserver(scrubPointObserver)
            draggedPointLiveData = null
        }
        try {
            tapIndicatorAnnotation = null
            dragOriginAnnotation = null
            // Removing the manager from the plugin takes its annotations off the map along with
            // it.
            annotationManager?.let { customAnnotationPlugin.removeAnnotationManager(it) }
            annotationManager = null
        } catch (e: Exception) {
            logger.warn("Exception while destroying annotations", e)
        }
    }

    // Recomputed lazily after registerHandler or unregisterHandler clears the cache. Shared layer
    // IDs appear once, at the position of the first handler that lists them.
    fun getInteractionLayerIds(): List<String>? {
        if (cachedLayerIds == null) {
            cachedLayerIds =
                interactionHandlers
                    .flatMap { interactionHandler -> interactionHandler.interactionLayerIds }
                    .distinct()
                    .toMutableList()
        }
        return cachedLayerIds
    }

    /**
     * Queries the interaction layers around the tapped [point] and handles the features found
     * there.
     */
    @Synchronized
    fun handleMapClick(
        point: Point,
        eventSource: OpenDisambiguationDrawer.EventSource,
    ) {
        // @Synchronized holds the lock only while this call starts the query chain; the remaining
        // layers are queried later in callbacks.
        val pixel = app.mainActivity.mapView.mapboxMap.pixelForCoordinate(point)

        // The value 5 is converted to pixels by UIUtils.getPixelValue and used as the half-width
        // of the query box.
        val touchTargetSize =
            UIUtils.getPixelValue(
                5
            )
        // A square centered on the tap pixel; for example, pixel (100, 200) with a half-width of
        // 10 gives corners (90, 190) and (110, 210).
        val touchQueryBox =
            ScreenBox(
                ScreenCoordinate(
                    pixel.x - touchTargetSize,
                    pixel.y - touchTargetSize
                ),
                ScreenCoordinate(
                    pixel.x + touchTargetSize,
                    pixel.y + touchTargetSize
                )
            )

        val layerIds = getInteractionLayerIds()
        // With no interaction layers, the tap is ignored and no indicator is shown.
        if (layerIds.isNullOrEmpty()) return

        getInteractionLayerIds()?.takeIf { it.isNotEmpty() }?.let {
            // This is the list of features at the given point only
            val accumulatedFeaturesAtPoint = mutableListOf<Feature>()
            // A LinkedList copy is consumed by poll, so the cached layer list is left intact.
            queryLayersInOrder(
                LinkedList(it),
                point,
                eventSource,
                touchQueryBox,
                accumulatedFeaturesAtPoint
            )
        }
    }

    /**
     * Hides the tap indicator.
     */
    fun hideTapIndicator() {
        // The coordinate is cleared even when no manager exists to delete the annotation.
        tapIndicatorCoordinate = null
        tapIndicatorAnnotation?.let { annotationManager?.delete(it) }
    }

    /**
     * Registers a handler whose layers are queried when the map is tapped.
     */
    fun registerHandler(handler: MapInteractionHandler) {
        // The cache is cleared so that the next getInteractionLayerIds call includes the new
        // handler's layers.
        cachedLayerIds = null
        interactionHandlers += handler
    }

    fun setupAnnotations() {
        // release old annotations
        destroyAnnotations()

        // Assumes destroyAnnotations above has released any previous manager, so only one manager
        // is registered with the plugin at a time.
        annotationManager =
            customAnnotationPlugin.createPointAnnotationManager().apply {
                // Both flags let the indicator icons draw even where they collide with other
                // symbols.
                iconIgnorePlacement = true
                iconAllowOverlap = true
                // This controller receives drag events for every annotation created through this
                // manager.
                addDragListener(this@MapInteractionController)
            }

        // re-create the previous tap indicator annotation with the new manager
        tapIndicatorCoordinate?.let { showTapIndicator(it) }

        // observeForever has no lifecycle owner, so only the removeObserver call in
        // destroyAnnotations stops these updates.
        app.mainActivity.getMainMapBehavior()?.let { mmb ->
            mmb.scrubbedElevationProfilePoint.observeForever(scrubPointObserver)

            draggedPointLiveData = mmb.draggableElevationProfilePoint
        }
    }

    /**
     * Shows the tap indicator at [touchCoordinates], replacing any previous one.
     */
    fun showTapIndicator(touchCoordinates: Point) {
        // Hiding first deletes the previous annotation, so at most one indicator is drawn by this
        // controller.
        hideTapIndicator()
        tapIndicatorCoordinate = touchCoordinates
        tapIndicatorAnnotation =
            annotationManager
                ?.create(
                    PointAnnotationOptions()
                        .withPoint(touchCoordinates)
                        .withIconImage(tapIndicatorIcon)
                        .withIconAnchor(IconAnchor.CENTER)
                )
    }

    fun unregisterHandler(handler: MapInteractionHandler) {
        // Clears the cache so that the removed handler's layers are no longer queried.
        cachedLayerIds = null
        interactionHandlers.remove(handler)
    }

    // Property keys written onto queried features: the layer ID during querying and the
    // handler-given name during handling.
    companion object {
        const val PROPERTY_LAYER_ID = "MapInteractionController::layerId"
        const val PROPERTY_FEATURE_NAME = "MapInteractionController::name"
    }

    // Nothing happens when a drag starts; isDragging is set on the first drag move instead.
    override fun onAnnotationDragStarted(annotation: CustomPointAnnotationOptions) {
    }

    override fun onAnnotationDrag(annotation: CustomPointAnnotationOptions) {
        // Drags of any other annotation created by this manager are ignored here.
        if (annotation == dragAnnotation) {
            isDragging = true
            draggedPointLiveData?.value = annotation.geometry
        }
    }

    // Every annotation that finishes a drag is moved back to dragOriginAnnotation's geometry when
    // that is set; otherwise it stays where it was dropped.
    override fun onAnnotationDragFinished(annotation: CustomPointAnnotationOptions) {
        dragOriginAnnotation?.let {
            annotation.geometry = it.geometry
            annotationManager?.update(annotation)
        }
        isDragging = false
    }
}
