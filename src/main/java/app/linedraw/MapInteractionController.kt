/*
 * Turns a map tap into feature selection. onMapClick builds a small screen box around the tapped
 * point, and queryLayers asks the map for rendered features in that box one handler layer at a
 * time, starting each query from the previous query's callback. When no layers remain,
 * resolveFeatures lets the registered handlers claim and name each feature, then opens either one
 * feature's details or a disambiguation drawer. enable creates the annotation group that draws the
 * tap indicator and subscribes to map state changes, which clear the indicator.
 */
package app.linedraw

import analytics.GlobalMobilePropertyGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import annotation.AnnotationController
import annotation.PointAnnotationGroup
import annotation.PointCustomAnnotation

import com.amplitude.ampli.OpenDisambiguationDrawer
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.map.listener.AnnotationClickListener

import logging.logThrowable

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import app.sections.ViewUtils

class MapInteractionController(
	private val app: MapApplication,
	private val customAnnotationPlugin: AnnotationController,
	private val globalMobilePropertyGroup: GlobalMobilePropertyGroup,
	private val activityDefaultCoroutineScope: CoroutineScope,
	private val mainDispatcher: CoroutineDispatcher,
	private val ioDispatcher: CoroutineDispatcher
) :
	AnnotationClickListener {
	/**
	 * Last tapped coordinate; it is kept when no annotation group exists yet, so enable can draw
	 * the indicator later.
	 */
	private var touchPoint: Point? = null
	private var tapIndicator: PointCustomAnnotation? = null
	private var selectedAnnotation: PointCustomAnnotation? = null
	private var draggedAnnotation: PointCustomAnnotation? = null
	/**
	 * Created by enable and removed by clearAnnotations; while it is null, indicator and drag
	 * updates are skipped by the null-safe calls.
	 */
	private var annotationManager: PointAnnotationGroup? = null
	/**
	 * Bound to the map behaviour's secondary state in enable; it receives the selected
	 * annotation's geometry during a drag.
	 */
	var selectedLiveData: MutableLiveData<Geometry?>? = null
	var dragging: Boolean = false

	private val logger: Logger by lazy { LoggerFactory.getLogger(MapInteractionController::class.java) }

	private val handlers: CopyOnWriteArrayList<InteractionHandler> = CopyOnWriteArrayList()

	private val tapIndicatorIcon = ViewUtils.loadBitmap(R.drawable.ic_touchmarker, null)
	private val scrubMarkerIcon = ViewUtils.loadBitmap(R.drawable.ic_scrubmarker, null)

	/**
	 * Registered with observeForever, so it stays active until clearAnnotations removes it.
	 */
	private val selectionObserver = Observer<Any?> { clearTapIndicator() }

	/**
	 * Layer ids of all registered handlers, rebuilt after a handler is added.
	 */
	private var cachedLayers: ArrayList<String>? = null

	/**
	 * Takes one id from the head of the queue; the query callback tags each feature with that
	 * layer id and recurses, so queries run one after another. Example: the queue [a, b] queries
	 * a, then b, then resolves the features of both. Exceptions from resolveFeatures are logged
	 * here.
	 */
	fun queryLayers(layerIds: LinkedList<String>,
		touchCoordinates: Point,
		eventSource: OpenDisambiguationDrawer.EventSource,
		movePoint: ScreenBox,
		accumulatedFeatures: ArrayList<Feature>) {
		val id = layerIds.poll()
		if (id == null) {
			try {
				resolveFeatures(accumulatedFeatures, touchCoordinates, eventSource)
			} catch (t: Exception) {
				logger.warn("Exception while handling feature selection on layer $id", t)
				logThrowable(t)
			}
		} else {
			// Query one layer at a time and continue with the remaining layers once it is done
			val options = RenderedQueryOptions(listOf(id), null)
			app.mainActivity.mapView.getMapboxMap().queryRenderedFeatures(
				RenderedQueryGeometry(movePoint),
				options
			) { expected ->
				expected.value?.forEach { queried ->
					val feature = queried.feature
					feature.addStringProperty("MapInteractionController::layerId", id)
					accumulatedFeatures.add(feature)
				}
				queryLayers(layerIds, touchCoordinates, eventSource, movePoint, accumulatedFeatures)
			}
		}
	}


	override fun onAnnotationDrag(annotation: PointCustomAnnotation) {
		if (annotation == this.selectedAnnotation) {
			this.dragging = true
			selectedLiveData?.value = annotation.geometry
		}
	}

	override fun onAnnotationDragStarted(annotation: PointCustomAnnotation) {
	}


	/**
	 * touchPoint survives this call, so a later enable redraws the last tap.
	 */
	fun clearAnnotations() {
		val state = app.mainActivity.getMapBehavior()
		if (state != null) {
			// remove previous if any
			state.primaryStateLiveData.removeObserver(selectionObserver)
			selectedLiveData = null
		}
		try {
			tapIndicator = null
			draggedAnnotation = null
			this.annotationManager?.let {
				customAnnotationPlugin.removePointGroup(it)
			}
			this.annotationManager = null
		} catch (t: Exception) {
			logger.warn("Exception while destroying annotations", t)
		}
	}

	/**
	 * Built on first access from the distinct ids of all handlers in registration order, then
	 * cached until addHandler resets it; an empty result is cached too.
	 */
	val interactionLayers: List<String>?
		get() {
			if (cachedLayers == null) {
				val ids = ArrayList<String>()
				for (handler in handlers) {
					ids.addAll(handler.layerIds().toList())
				}
				cachedLayers = ArrayList(ids.distinct())
				return cachedLayers
			} else {
				return cachedLayers
			}
		}

	/**
	 * Features with resolved attributes go into both lists, features with unresolved attributes
	 * only into the drawer list, and unclaimed features are dropped. A feature whose candidates
	 * are exhausted ends the call at once and opens its details, skipping the remaining features
	 * and the tap indicator.
	 */
	fun resolveFeatures(features: ArrayList<Feature>,
		touchCoordinates: Point,
		eventSource: OpenDisambiguationDrawer.EventSource) {
		val resolvableFeatures = ArrayList<Feature>()
		val unresolvableFeatures = ArrayList<Feature>()

		// The first handler that handles a feature names it
		for (f in features) {
			var result = InteractionResult.NOT_HANDLED
			for (handler in handlers) {
				result = handler.handleFeature(f)
				if (result != InteractionResult.NOT_HANDLED) {
					f.addStringProperty(
						"MapInteractionController::name",
						handler.getFeatureName(f)
					)
					break
				}
			}
			when (result) {
				InteractionResult.NOT_HANDLED -> {}
				InteractionResult.HANDLED_UNRESOLVED_ATTRIBUTES -> unresolvableFeatures.add(
					f
				)

				InteractionResult.HANDLED_RESOLVED_ATTRIBUTES -> {
					unresolvableFeatures.add(f)
					resolvableFeatures.add(f)
				}

				InteractionResult.HANDLED_CANDIDATES_EXHAUSTED -> {
					app.mainActivity.post {
						app.mainActivity.showFeatureDetails(f, null)
					}
					return
				}
			}
		}

		// Features on the same layer and with the same name should only be added to the map and touchpoint search once
		val uniqueFeatures: MutableSet<String> = HashSet<String>()
		// Example: two features tagged with layer x and name Pier give the same key x_Pier, so
		// only the first is kept.
		val ur: MutableList<Feature> = ArrayList<Feature>()
		for (f in resolvableFeatures) {
			if (uniqueFeatures.add(
					f.getStringProperty("MapInteractionController::layerId") +
						"_" +
						f.getStringProperty("MapInteractionController::name")
				)
			) {
				ur.add(f)
			}
		}
		// Keep only the first sponsored feature
		var nonSponsored: List<Feature> = emptyList()
		// Example: [A sponsored, B, C sponsored] becomes [A, B].
		for (feature in ur) {
			if (feature.hasProperty("sponsor")) {
				if (nonSponsored.none { it.hasProperty("sponsor") }) {
					nonSponsored = nonSponsored + feature
				}
			} else {
				nonSponsored = nonSponsored + feature
			}
		}
		val filteredResolvableFeatures: List<Feature> = nonSponsored

		showTapIndicator(touchCoordinates)
		// Zero or several distinct resolvable features open the drawer instead.
		if (filteredResolvableFeatures.size == 1) {
			val f = filteredResolvableFeatures.first()
			activityDefaultCoroutineScope.launch {
				app.mainActivity.showFeatureDetails(f, touchCoordinates)
			}
		} else {
			// Example: features on layers trails__1 and trails__2 that are both named Ridge share
			// the key trails_Ridge and appear once.
			val idSet = mutableSetOf<String?>()
			val twe = unresolvableFeatures.filter {
				idSet.add(
					it.getStringProperty("MapInteractionController::layerId")
						.substringBefore("__") +
					"_" +
					it.getStringProperty("MapInteractionController::name")
				)
			}
			activityDefaultCoroutineScope.launch {
				app.mainActivity.showDisambiguationDrawer(twe, eventSource, touchCoordinates)
			}
		}
	}


	override fun onAnnotationDragFinished(annotation: PointCustomAnnotation) {
		// Move the dropped annotation to the position of the dragged annotation
		draggedAnnotation?.let { dragged ->
			annotation.geometry = dragged.geometry
			annotationManager?.updateAnnotation(annotation)
		}
		dragging = false
	}

	/**
	 * Copies the layers into a fresh queue because queryLayers empties the queue it is given.
	 */
	fun onMapClick(point: Point, eventSource: OpenDisambiguationDrawer.EventSource) {
		synchronized(this) {
			val mb = app.mainActivity.mapView.getMapboxMap()
			val screenPoint = mb.pixelForCoordinate(point)

			// Capture nearby features within a padded box around the touch point
			val padding: Int = ViewUtils.dpToPx(PADDING)

			// Example: if the padding is 15 px, a tap at (100, 200) queries the box from (85, 185)
			// to (115, 215).
			val movePoint = screenPoint.let { ScreenBox(
				ScreenCoordinate(it.x - padding, it.y - padding),
				ScreenCoordinate( it.x + padding, it.y + padding)
			) }

			// Query all layers of the registered handlers
			val layers = if (interactionLayers.isNullOrEmpty()) {
				logger.warn("No interaction layers found in MapInteractionController, map click dropped")
				return
			} else {
				interactionLayers?.takeIf { it.isNotEmpty() }
			}

			layers?.let {
				queryLayers(
					LinkedList<String>(it),
					point,
					eventSource,
					movePoint,
					ArrayList<Feature>()
				)
			}
		}
	}

	fun clearTapIndicator() {
		touchPoint = null
		tapIndicator?.apply {
			annotationManager?.deleteAnnotation(this)
		}
	}


	fun addHandler(handler: InteractionHandler) {
		cachedLayers = null
		this.handlers.add(handler)
	}

	fun removeHandler(handler: InteractionHandler) {
		this.handlers.remove(handler)
	}

	/**
	 * clearAnnotations runs first so that the earlier group and observer are removed before new
	 * ones are made.
	 */
	fun enable() {
		clearAnnotations()
		annotationManager = customAnnotationPlugin.createPointGroup().apply {
			this.enableIconIgnorePlacement()
			this.enableIconAllowOverlap()
			this.addDragListener(this@MapInteractionController)
		}
		// display tapIndicator specified before enabling
		if (touchPoint != null) {
			showTapIndicator(touchPoint!!)
		}
		val state = app.mainActivity.getMapBehavior()
		if (state != null) {
			state.primaryStateLiveData.observeForever(selectionObserver)
			selectedLiveData = state.secondaryStateLiveData
		}
	}

	/**
	 * The point is stored before drawing, so enable can show it later if no group exists yet.
	 */
	fun showTapIndicator(touchCoordinates: Point) {
		clearTapIndicator()
		touchPoint = touchCoordinates
		tapIndicator = annotationManager?.createCustomAnnotation(
			PointAnnotationOptions()
				.withPoint(touchCoordinates)
				.withIconImage(tapIndicatorIcon)
				.withIconAnchor(IconAnchor.CENTER)
		)
	}

	companion object {
		private val PADDING = 5
	}
}
