/*
 * Drives the map while the user picks an area to download. It puts an overlay with tile-count and
 * size labels into the control container. When the style loads it creates three annotation
 * managers, which hold the visible corner handles, the invisible draggable hit circles and the box
 * polygons. The box corners come from the view model's downloadBoxPoints. The companion helpers
 * redraw the fill as the whole world with the box cut out, and the outline as the box alone. A map
 * download data provider is started on the first style change. hasStyleSetup and annotationsAdded
 * keep its onStart and onStop calls paired across hide, resume and pause. onPause removes the
 * observers, managers and annotations, then sends an analytics event.
 */
package com.dalsatix.mapviews.behaviors

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amplitude.ampli.ViewedDownloadMapBehavior
import com.amplitude.ampli.ampli
import com.google.android.material.textview.MaterialTextView
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.gestures.gestures
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import app.ui2.BooleanCallback
import app.util3.AmpliEventSource
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin
import com.dalsatix.mapbox.annotations.CustomCircleAnnotationManager
import com.dalsatix.mapbox.annotations.CustomCircleAnnotationOptions
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationManager
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnCircleAnnotationDragListener
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPolygonAnnotationDragListener
import androidx.databinding.DataBindingUtil
import app.databinding.TileSizeBinding
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import com.dalsatix.threading.ThreadPoolExecutors
import androidx.core.graphics.Insets
import app.bottomsheet.ViewBehavior
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * mapViewDoNotUse goes straight to MapBehavior. ampliEventSource is read only in onPause, where
 * its toString picks the analytics event source.
 */
class DownloadMapBehavior(
    mapViewDoNotUse: MapView,
    private val ampliEventSource: AmpliEventSource,
) : MapBehavior(mapViewDoNotUse), RouteSourceProvider {
    /**
     * Must be set before onMapStyleLoaded, which creates all three annotation managers from it,
     * and before onPause removes them.
     */
    lateinit var customAnnotationPlugin: CustomAnnotationPlugin
    internal var polygonAnnotationManager: CustomPolygonAnnotationManager? = null
    var circleAnnotationManager: CustomCircleAnnotationManager? = null
    /**
     * Visible corner handles. setPitchBoxPoints appends to this list and onPause clears it.
     */
    val circleAnnotations = arrayListOf<CustomCircleAnnotationOptions>()
    /**
     * Holds the invisible draggable hit circles, one per corner, created next to each visible
     * handle.
     */
    var dragHandleManager: CustomCircleAnnotationManager? = null
    val dragHandleAnnotations = arrayListOf<CustomCircleAnnotationOptions>()
    /**
     * True once onStyleChanged has started the data provider. onPause resets it only when the map
     * has a style.
     */
    private var hasStyleSetup = false
    /**
     * Tracks whether the provider is currently started, so onStart and onStop are not called twice
     * in a row.
     */
    var annotationsAdded = false
    var flagOne = false
    var flagTwo = false
    /**
     * The companion update functions do nothing while these are null. onPause sets both back to
     * null.
     */
    var fillAnnotation: CustomPolygonAnnotationOptions? = null
    var outlineAnnotation: CustomPolygonAnnotationOptions? = null
    /**
     * A closed ring, with its first and last points equal, that spans the full longitude and
     * latitude range. updateFillPolygon uses it as the outer ring.
     */
    internal val worldRing =
        listOf(
            Point.fromLngLat(-180.0, 90.0),
            Point.fromLngLat(180.0, 90.0),
            Point.fromLngLat(180.0, -90.0),
            Point.fromLngLat(-180.0, -90.0),
            Point.fromLngLat(-180.0, 90.0),
        )

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so injection happens
     * here, before the fields below are built.
     */
    init {
        injectDependencies()
    }

    /**
     * Divides the dimension's pixel value by the screen density, then adds 0.5 and truncates to
     * round to the nearest whole number. For example, 27 at density 2.0 gives 13.5 + 0.5 = 14.
     */
    private val handleRadiusPx = run {
        val res = MapApplication.instance.baseContext.resources
        (res.getDimension(R.dimen.map_download_handle_radius) / res.displayMetrics.density + 0.5f).toInt()
    }
    /**
     * Truncated after scaling. A handle radius of 14 gives 19.6, which becomes 19.
     */
    private val hitRadiusPx = (handleRadiusPx * 1.4f).toInt()
    val viewModel: Lazy<SaveAndDownloadViewModel> = lazy { LazyViewModelSupplier(this, 0).invoke() as SaveAndDownloadViewModel }
    /** Ids of the enabled download rows last pushed to the data provider (RoutePlanningObserver). */
    var selectedIds: Set<Long> = LinkedHashSet()
    /**
     * Returned by getBottomSheetId as the bottom sheet's navigation graph.
     */
    private val navGraphId = R.navigation.save_and_download_nav_graph
    /**
     * removeDragListener in onPause reads this field whenever polygonAnnotationManager is
     * non-null. If it was never assigned by then, reading it throws.
     */
    lateinit var fillDragListener: CustomOnPolygonAnnotationDragListener
    /**
     * Read in onPause whenever dragHandleManager is non-null, so it must be assigned by then.
     */
    lateinit var handleDragListener: CustomOnCircleAnnotationDragListener
    val logger: Lazy<Logger> = lazy { LoggerFactory.getLogger(DownloadMapBehavior::class.java) }
    /** Set while one of the download box handles is being dragged (dragHandleManager). */
    var isDragging: Boolean = false
    /**
     * Both labels are taken from the binding in setupControls and stay null if the overlay was not
     * inflated.
     */
    var titleText: MaterialTextView? = null
    var subtitleText: MaterialTextView? = null
    internal lateinit var mapDownloadDataProvider: MapDownloadDataProvider
    lateinit var threadPoolExecutors: ThreadPoolExecutors
    lateinit var valhallaMapTileDownloader: ValhallaMapTileDownloader
    lateinit var mapDownloadCreationUtils: MapDownloadCreationUtils
    /**
     * These three are paired, in this order, with overallTiles, overallSize and
     * sourceRowInfoLiveData, both in setupControls and in onPause's index loop.
     */
    private val firstObserver = RoutePlanningObserver(this, 0)
    private val secondObserver = RoutePlanningObserver(this, 1)
    private val thirdObserver = RoutePlanningObserver(this, 2)
    // Drawer offset changes move the camera padding, which getOverlayEdgeInsets reads from the
    // sheet (as WaypointMarkingBehavior's sheet listener does).
    private val lifecycleListener = BooleanCallback { recenterCamera(false) }
    /**
     * Null until inflateOverlay runs. getOverlayEdgeInsets then counts the top bar as 0.
     */
    private var binding: TileSizeBinding? = null
    private var insetsHandler: OverlayInsetsHelper? = null
    /**
     * Top inset is the visible toolbar height plus the bottom edge of the overlay's top bar
     * barrier. Left and bottom insets come from the bottom sheet's visible width and height. Any
     * missing part counts as 0.
     */
    override fun getOverlayEdgeInsets(): EdgeInsets {
        val d = app.mainActivity
        var i = MapBehavior.getVisibleHeight(d.mainToolbar)
        val drawVal = binding?.topBarBarrier?.bottom ?: 0
        i += drawVal
        val f = getBottomSheetFragment()?.getVisibleOffsets()
        val d1: Double = f?.width?.toDouble() ?: 0.0
        val d2: Double = f?.height?.toDouble() ?: 0.0
        // EdgeInsets takes top, left, bottom, right. So the sheet's width pads the left and its
        // height pads the bottom, and the right stays 0. A toolbar of 56 plus a barrier bottom of
        // 120 gives a top of 176.
        val `val` = EdgeInsets(i.toDouble(), d1, d2, 0.0)
        return `val`
    }

    /**
     * Does nothing until inflateOverlay has created insetsHandler.
     */
    override fun onInsetsChanged(currentInsets: Insets) {
        val handler = insetsHandler
        if (handler != null) {
            // Only the left, right and bottom insets are forwarded. The top inset is not passed.
            handler.applyInsets(
                currentInsets.left,
                currentInsets.right,
                currentInsets.bottom
            )
        }
    }

    override fun inflateOverlay(inflater: LayoutInflater) {
        // Copied to a local so the null check allows a smart cast.
        val controlContainer = controlContainer
        if (controlContainer == null) {
            logger.value.error("null controlContainer in inflateOverlay")
            return
        }
        // Clearing first keeps repeated inflations from stacking overlays in the container.
        controlContainer.removeAllViews()
        // Because attachToParent is true, the inflated root is already inside controlContainer.
        val binding = DataBindingUtil.inflate<TileSizeBinding>(inflater, R.layout.map_download, controlContainer, true)
        val root = binding.root as ViewGroup
        insetsHandler = OverlayInsetsHelper(root)
        overlayView = root
        this.binding = binding
    }

    override fun onBehaviorReady() {
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun onHide() {
        // Stops the provider only if onResume or onStyleChanged started it.
        if (annotationsAdded) {
            mapDownloadDataProvider.onStop(mapboxMap.getStyle())
            annotationsAdded = false
        }
        // Pairs with the addOffsetListener call in onResume.
        getBottomSheetFragment()?.removeOffsetListener(lifecycleListener)
        super.onHide()
    }

    override fun onResume() {
        super.onResume()
        analyticsController.leaveBreadcrumb("Download Map Behavior")
        // Restarts the provider after onHide stopped it, but only after the first style change has
        // set it up.
        if (hasStyleSetup) {
            if (!annotationsAdded) {
                mapDownloadDataProvider.onStart(mapboxMap.getStyle())
                annotationsAdded = true
            }
        }
        // Added on each resume and removed on each hide, so the listener is registered at most
        // once while visible.
        getBottomSheetFragment()?.addOffsetListener(lifecycleListener)
    }

    override fun onStyleLoaded(style: Style) {
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun setupControls() {
        super.setupControls()

        titleText = binding?.tileCountLabel
        subtitleText = binding?.sizeLabel

        // The title bar (getRoutePlanner) reaches the main toolbar through MapFragment.setToolbarState.

        viewModel.value.overallTiles.observe(this, firstObserver)
        viewModel.value.overallSize.observe(this, secondObserver)
        viewModel.value.sourceRowInfoLiveData.observe(this, thirdObserver)
    }

    override fun onStyleChanged(style: Style) {
        // The first style change creates the provider if needed, starts it with the new style and
        // marks both flags. Later calls skip this block, and every call ends by throwing.
        if (!hasStyleSetup) {
            if (!mapDownloadDataProvider.isCreated) mapDownloadDataProvider.onCreate()
            mapDownloadDataProvider.onStart(style)
            hasStyleSetup = true
            annotationsAdded = true
        }
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun getBottomSheetId(): Int? {
        return this.navGraphId
    }

    override fun getRoutePlanner(): ViewBehavior {
        // Back leaves the area selection for the main map behavior, as the measure tool's back does.
        return ViewBehavior(
            getAppString(R.string.select_area_to_download),
            View.OnClickListener { app.mainActivity.mapFragment.showMainMapBehavior() }
        )
    }

    override fun attachTouchListener() {
        super.attachTouchListener()

        mapView.gestures.setGesturesManager(mapGesturesManager, true, true)

        // As the measure tool does: map clicks are left unconsumed, so other click listeners still
        // receive them.
        mapboxMap.addOnMapClickListener { false }
    }

    override fun onMapStyleLoaded(style: Style) {
        // Each manager is created only when missing, so repeated style loads reuse them. onPause
        // sets them to null, so the next load builds fresh ones.
        if (dragHandleManager == null) {
            dragHandleManager = customAnnotationPlugin.createCircleAnnotationManager()
        }
        if (polygonAnnotationManager == null) {
            polygonAnnotationManager = customAnnotationPlugin.createPolygonAnnotationManager()
        }
        if (circleAnnotationManager == null) {
            circleAnnotationManager = customAnnotationPlugin.createCircleAnnotationManager()
        }

        // Collapses the sheet only when its drawer is not showing. If there is no sheet, a warning
        // is logged.
        getBottomSheetFragment()?.let { drawer ->
            if (!drawer.isDrawerShowing()) {
                drawer.collapse()
            }
        } ?: logger.value.warn("drawer is null in behavior")
        // Posting defers the action to the view's message queue, so it runs after this callback
        // returns. Nothing is posted when controlContainer is null.
        controlContainer?.post(DeferredAction(this, 0))
    }

    override fun isTerrainEnabled(): Boolean {
        return false
    }

    override fun onPause() {
        //Close the open drawer.
        app.mainActivity.hideMapMenuDrawer()
        controlContainer?.removeAllViews()

        // remove listeners on fields
        val fields =
            arrayOf(
                viewModel.value.overallTiles,
                viewModel.value.overallSize,
                viewModel.value.sourceRowInfoLiveData,
            )
        val observers = arrayOf(firstObserver, secondObserver, thirdObserver)

        // Pairs fields and observers by index, so the two arrays must keep the same order.
        for (i in fields.indices) {
            fields[i].removeObserver(observers[i])
        }

        // With no style loaded, the provider is not stopped and hasStyleSetup stays true.
        val mapStyle = mapboxMap.getStyle()

        if (mapStyle != null) {
            if (hasStyleSetup) {
                mapDownloadDataProvider.onStop(mapStyle)
                annotationsAdded = false
            }
            hasStyleSetup = false
        }

        fillAnnotation = null
        outlineAnnotation = null

        // circle & poly managers are created during onMapStyleLoaded.
        // Their drag listeners are removed first, then the managers themselves.
        if (polygonAnnotationManager != null) {
            polygonAnnotationManager!!.removeDragListener(fillDragListener)

            customAnnotationPlugin.removeAnnotationManager(polygonAnnotationManager!!)
        }
        polygonAnnotationManager = null

        circleAnnotations.clear()

        if (circleAnnotationManager != null) {
            customAnnotationPlugin.removeAnnotationManager(circleAnnotationManager!!)
        }
        circleAnnotationManager = null

        dragHandleAnnotations.clear()

        if (dragHandleManager != null) {
            dragHandleManager?.removeDragListener(handleDragListener)

            customAnnotationPlugin.removeAnnotationManager(dragHandleManager!!)
        }
        dragHandleManager = null

        // Milliseconds since the last camera move, or 0 when there has been none.
        val i = lastCameraMoveTime?.let {
            System.currentTimeMillis() - it.toLong()
        } ?: 0L

        //Analytics.
        ampli.viewedDownloadMapBehavior(
            getBearing() ?: 0.0,
            i.toInt(),
            mapContextPropertyGroup.sources,
            getZoom() ?: 0.0,
            globalMobilePropertyGroup.carrier,
            globalMobilePropertyGroup.isCellular,
            ViewedDownloadMapBehavior.EventSource.valueOf(ampliEventSource.toString()),
            globalMobilePropertyGroup.isRecording,
            null,
            globalMobilePropertyGroup.isOnline,
            mapContextPropertyGroup.overlays,
            mapContextPropertyGroup.terrain,
            getPitch(),
        )

        // Called last, after all of this behavior's teardown.
        super.onPause()
    }

    /**
     * Re-injects dependencies, then mirrors the enabled layers' source keys into the provider. A
     * null layer list leaves the provider unchanged.
     */
    override fun updateMapView(mapView: MapView) {
        super.updateMapView(mapView)

        injectDependencies()

        val list = viewModel.value.sourceRowInfoLiveData.value
        if (list == null) {
            //Do nothing.
        } else {
            //Rebuild the set of active downloads in the dataProvider.
            val activeLayers =
                list.filter { it.enabled }
                    .map { it.source.sourceKey }
            // Converting to a set drops duplicate source keys before they reach the provider.
            val mapLayers = activeLayers.toSet()

            // For example, rows A (enabled, key k1), B (disabled, key k2) and C (enabled, key k1)
            // give the set {k1}.
            mapDownloadDataProvider.setHighlightedSourceKeys(mapLayers)
            mapDownloadDataProvider.invalidate()
        }
    }

    override fun isGestureEnabled(): Boolean {
        return true
    }

    private fun injectDependencies() {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    /**
     * Uses box, or falls back to the view model's points when box is null. Only indexes 0 to 3 are
     * read, so fewer than four points throws. Each corner gets a visible handle and an invisible
     * draggable hit circle.
     */
    fun setPitchBoxPoints(box: List<Point>?) {

        val downloadBoxPoints = box ?: viewModel.value.downloadBoxPoints.value

        if (downloadBoxPoints != null) {
            //Set the drag handles.
            for (i in 0 until 4) {
                if (circleAnnotationManager != null) {
                    val mgr = circleAnnotationManager!!

                    circleAnnotations.add(
                        mgr.create(
                            CircleAnnotationOptions()
                                .withCircleColor(Color.WHITE)
                                .withCircleOpacity(0.66)
                                .withCircleRadius(handleRadiusPx.toDouble())
                                .withCircleStrokeColor(Color.parseColor("#333333"))
                                .withCircleStrokeOpacity(0.33)
                                .withCircleStrokeWidth(handleRadiusPx.toDouble() * 0.1f)
                                .withPoint(downloadBoxPoints[i])
                        ),
                    )
                }

                val dragMgr = dragHandleManager
                val result = if (dragMgr != null) {
                    dragMgr.create(
                        CircleAnnotationOptions()
                            .withCircleOpacity(0.0) // invisible hit area
                            .withCircleRadius(hitRadiusPx * 1.5)
                            .withDraggable(true)
                            .withPoint(downloadBoxPoints[i])
                    ).also {
                        dragHandleAnnotations.add(it)
                    }
                } else null

                // Returns at the first corner where no hit circle could be made. Handles already
                // created for earlier corners stay in place.
                if (result == null) {
                    logger.value.error("downloadBoxPoints is null in view model")
                    return
                } else {
                    if (circleAnnotationManager != null) {
                        // Pushes the whole visible-handle list to the manager again after each
                        // corner.
                        circleAnnotationManager?.update(circleAnnotations)
                    }
                }
            }
        } else {
            logger.value.error("downloadBoxPoints is null in view model")
        }
    }

    /**
     * Both helpers redraw from the view model's current box. They return without change when their
     * annotation or the box is null.
     */
    companion object {
        @JvmStatic
        fun updateFillPolygon(behavior: DownloadMapBehavior) {
            val fill = behavior.fillAnnotation ?: return
            val pitchBoxPoints = behavior.viewModel.value.downloadBoxPoints.value ?: return
            // In a GeoJSON polygon the first ring is the outer boundary and later rings are holes.
            // The fill therefore covers everything outside the box.
            val world = Polygon.fromLngLats(
                listOf(behavior.worldRing, pitchBoxPoints),
            )
            fill.geometry = world
            behavior.polygonAnnotationManager?.update(fill)
        }

        @JvmStatic
        fun updateOutlinePolygon(behavior: DownloadMapBehavior) {
            val annotation = behavior.outlineAnnotation ?: return
            val pitchBoxPoints = behavior.viewModel.value.downloadBoxPoints.value ?: return
            // A single ring, so the outline traces just the box.
            val outline = Polygon.fromLngLats(
                listOf(pitchBoxPoints),
            )
            annotation.geometry = outline
            behavior.polygonAnnotationManager?.update(annotation)
        }
    }
}
