/*
 * Map behavior that shows an elevation chart for one element's line geometry and ties the chart to
 * the map. Construction injects dependencies from the app component and turns the element's
 * LineString or MultiLineString into a single line plus its bounds. Once shown, the overlay is
 * inflated. setupControls gives the chart the line, the map scale and the main map behavior's
 * shared highlighted and draggable point LiveData, while map clicks and pan ends push points and
 * scale into the chart. onMapStyleLoaded suspends map interactions and highlights the element;
 * stopShoveTracking undoes all of that and logs an analytics event with the viewing time.
 */
package com.dalsatix.mapviews.behaviors

import android.view.LayoutInflater
import android.view.ViewGroup
import com.amplitude.ampli.ViewedElevationChartBehavior
import com.amplitude.ampli.ampli
import com.google.firebase.messaging.q_2
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.widget.charts.ElevationChart
import injection.AppComponentImpl
import injection.DefaultTouchCallback
import layout.ViewInsets
import app.linedraw.MapInteractionController
import measurement.BoundsCalculator
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.bottomsheet.RoutePlanner
import app.bottomsheet.ViewBehavior
import app.sections.ViewUtils
import app.util3.AmpliEventSource
import app.waypoint.util.IconUtils

class ElevationProfileBehavior(mapView: MapView, private val elementModel: ElementModel) :
    MapBehavior(
        mapView
    ),
    RouteSourceProvider, OnMapClickListener, OnMoveListener {
    private var viewInsetsHelper: q_2? = null
    private var elevationChart: ElevationChart? = null
    /**
     * Set in injectDependencies, which the first init block runs, so it is ready before any
     * lifecycle call; onMapStyleLoaded suspends interactions through it and stopShoveTracking
     * resumes them.
     */
    private lateinit var mapInteractionController: MapInteractionController

    private val ampliEventSource = AmpliEventSource.ELEMENT_PAGE_FRAGMENT

    private val logger: Logger by lazy { LoggerFactory.getLogger(ElevationProfileBehavior::class.java) }
    /**
     * Runs before the geometry block below, as Kotlin runs property initializers and init blocks
     * in declaration order; setMapView repeats it.
     */
    init {
        injectDependencies()
    }

    private val lineString: LineString
    private val bounds: CoordinateBounds

    init {
        // Only LineString and MultiLineString are accepted; a MultiLineString is merged into one
        // line by IconUtils, and any other geometry, or null, makes construction throw
        // IllegalArgumentException.
        lineString = when (val geometry = elementModel.geometry) {
            is LineString -> geometry
            is MultiLineString -> IconUtils.toLineString(geometry)
            else -> throw IllegalArgumentException("Invalid geometry type.")
        }
        val points = ArrayList<Point>().apply { addAll(lineString.coordinates()) }
        val coords: DoubleArray = BoundsCalculator.bbox(points)
        // bbox returns four numbers read as two lng/lat pairs: the first pair becomes the
        // southwest corner and the second the northeast corner of the bounds.
        bounds = CoordinateBounds(
            Point.fromLngLat(
                coords[0],
                coords[1]
            ),
            Point.fromLngLat(coords[2], coords[3])
        )
    }

    /**
     * The bottom inset equals the chart's visible height, so camera padding keeps content above
     * the chart; the other sides stay zero.
     */
    override fun getBaseInsets(): EdgeInsets {
        val bottomPadding: Double = getVisibleHeight<ElevationChart>(elevationChart)
        return EdgeInsets(0.0, 0.0, bottomPadding, 0.0)
    }

    override fun setupMenu(currentInsets: ViewInsets) {
        viewInsetsHelper?.let { q_2.b(it, currentInsets.left, currentInsets.right, currentInsets.bottom) }
        // The chart takes the left, right and bottom insets as padding and keeps its own top
        // padding.
        overlayView?.findViewById<ElevationChart>(R.id.elevation_chart)
            ?.let { it.setPadding(currentInsets.left, it.paddingTop, currentInsets.right, currentInsets.bottom) }
    }

    override fun inflateOverlay(inflater: LayoutInflater) {
        val overlayContainer = topOverlay

        if (overlayContainer != null) {
            overlayContainer.removeAllViews()
            // Inflated with attachToRoot false and added by hand after earlier children are
            // removed, so the container holds only this overlay.
            val overlay =
                inflater.inflate(R.layout.elevation_chart_overlay, overlayContainer, false) as ViewGroup
            overlayView = overlay
            overlayContainer.addView(overlay)
            viewInsetsHelper = q_2(overlay)
        } else {
            // Without a container, overlayView and viewInsetsHelper are left as they were.
            logger.error("null controlContainer in inflateOverlay")
        }
    }

    override fun onShow() {
        super.onShow()
        // Records the screen view, then asks the main map behavior, if present, to highlight the
        // element under the ELEVATION_CHART source, which stopShoveTracking later removes under
        // the same source.
        getScreenTracker().trackScreen("Elevation Profile Behavior")
        (getMapContext().mainActivity.getMainMapBehavior())?.highlightElement(elementModel, ElementHighlightSource.ELEVATION_CHART)
    }

    override fun onStyleLoaded(style: Style) {
        // Every call throws UseMainMapBehavior; this behavior reacts to a loaded style in
        // onMapStyleLoaded instead.
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun setupControls() {
        super.setupControls()
        overlayView?.let { con ->
            getMapContext().mainActivity.setCompassContainer(con.findViewById<ViewGroup>(R.id.mapbox_compass_container))
            // The chart is wired only if the layout contains it, and the LiveData links are set
            // only when a main map behavior exists.
            elevationChart = (con.findViewById<ElevationChart?>(R.id.elevation_chart))?.also {
                it.setLineString(lineString)
                // Scale is taken at the camera center's latitude because meters per pixel varies
                // with latitude; onMoveEnd refreshes it after each pan.
                it.setMetersPerPixel(mapboxMap.getMetersPerPixelAtLatitude(mapboxMap.cameraState.center.latitude()))
                // The chart and the main map behavior hold the same highlighted and draggable
                // point LiveData objects; stopShoveTracking clears and detaches them.
                getMapContext().mainActivity.getMainMapBehavior()?.let { mainMapBehavior ->
                    it.setHighlightedPointLiveData(mainMapBehavior.highlightedPointLiveData)
                    it.setDraggablePointLiveData(mainMapBehavior.draggablePointLiveData)
                }
            }
        }
    }

    override fun onStyleChanged(style: Style) {
        // Same as onStyleLoaded: throws on every call.
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun getRoutePlanner(): RoutePlanner {
        return ViewBehavior(getString(R.string.elevation_profile), BehaviorCallback(this, 1))
    }

    override fun attachTouchListener() {
        super.attachTouchListener()
        addTouchHandler(TouchHandlerAdapter(DefaultTouchCallback(13), 0.toByte()))
        // Registered here and removed in stopShoveTracking, so clicks and pans reach onMapClick
        // and onMoveEnd only while this behavior is active.
        mapboxMap.addOnMapClickListener(this)
        mapboxMap.addOnMoveListener(this)
    }

    override fun onBehaviorReady() {
        // Throws UseMainMapBehavior on every call as well.
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun onResume() {
        // Each call adds a new CameraInsetsLayoutListener bound to this behavior to the overlay.
        overlayView?.addOnLayoutChangeListener(CameraInsetsLayoutListener(this))
    }

    override fun onMapStyleLoaded(style: Style) {
        (getMapContext().mainActivity.getMainMapBehavior())?.highlightElement(elementModel, ElementHighlightSource.ELEVATION_CHART)
        // Interactions stay suspended until stopShoveTracking calls resumeInteractions; the
        // highlight is reapplied here because the style has just loaded.
        mapInteractionController.suspendInteractions()
    }

    override fun isTerrainEnabled() = false

    override fun stopShoveTracking() {
        mapboxMap.removeOnMoveListener(this)
        mapboxMap.removeOnMapClickListener(this)
        // The highlight is removed only when both osmId and elementType are known.
        elementModel.osmId?.let { osmId ->
            elementModel.elementType?.let { elementType ->
                getMapContext().mainActivity.getMainMapBehavior()
                    ?.removeElementHighlight(osmId, elementType, ElementHighlightSource.ELEVATION_CHART)
            }
        }
        elevationChart?.apply {
            // Values are nulled before detaching, so the LiveData shared with the main map
            // behavior no longer carries this chart's points.
            highlightedPointLiveData?.value = null
            setHighlightedPointLiveData(null)
            draggablePointLiveData?.value = null
            setDraggablePointLiveData(null)
        }
        // The overlay, compass container and map interactions are put back as they were before
        // this behavior.
        topOverlay?.removeAllViews()
        getMapContext().mainActivity.restoreCompassContainer()
        mapInteractionController.resumeInteractions()
        val startTime = shoveStartTime
        // Viewing time in ms, or 0 when no start time was recorded; for example, start 1000 and
        // now 4500 give 3500.
        val duration = if (startTime != null) (System.currentTimeMillis() - startTime.toLong()) else 0L
        // Missing values fall back to an empty id, zoom 0.0 and pitch 0.0; enum names are mapped
        // with valueOf, which throws IllegalArgumentException if a name has no matching constant.
        ampli.viewedElevationChartBehavior(
            elementModel.osmId?.toString() ?: "",
            ViewedElevationChartBehavior.ObjectType.valueOf(elementModel.objectType().name),
            getZoom() ?: 0.0,
            duration.toInt(),
            getMapContextPropertyGroup().getOverlayIds(),
            getPitch() ?: 0.0,
            getGlobalMobilePropertyGroup().getBaseLayerName(),
            getGlobalMobilePropertyGroup().isOffline(),
            ViewedElevationChartBehavior.EventSource.valueOf(
                ampliEventSource.toString()
            ),
            getGlobalMobilePropertyGroup().account.isSubscribed(),
            null,
            getGlobalMobilePropertyGroup().display.isTerrain3dEnabled(),
            getMapContextPropertyGroup().getOverlayNames(),
            elevationChart?.getScaleDurationMs()?.toInt(),
            elevationChart?.getScrubDurationMs()?.toInt(),
            getMapContextPropertyGroup().isTrackRecording(),
            getPadding()
        )
        // Called last, after shoveStartTime has been read for the duration.
        super.stopShoveTracking()
    }

    override fun onMapClick(point: Point): Boolean {
        // Passes the tapped point and 8 dp converted to pixels to the chart; returning false
        // leaves the click unconsumed for other listeners.
        elevationChart?.highlightPoint(point, ViewUtils.dpToPx(8))
        return false
    }

    override fun onMove(detector: MoveGestureDetector): Boolean {
        // Returning false lets the map keep panning normally.
        return false
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
        elevationChart?.setMetersPerPixel(
            mapboxMap.getMetersPerPixelAtLatitude(mapboxMap.cameraState.center.latitude())
        )
    }

    override fun setMapView(mapView: MapView) {
        super.setMapView(mapView)
        // Dependencies are injected again whenever the map view is replaced.
        injectDependencies()
    }

    override fun isGestureEnabled() = true

    fun injectDependencies() {
        // The cast to AppComponentImpl throws ClassCastException for any other component type;
        // most fields come from the singleton component, while mapSourceManager and
        // mapInteractionController come from the app component itself.
        val component = MapApplication.getComponent() as AppComponentImpl
        val singletonComponent = component.singletonComponent
        analyticsController = singletonComponent.analyticsControllerProvider.get()
        app = singletonComponent.mapApplicationProvider.get()
        networkStatus = singletonComponent.networkStatusProvider.get()
        mapSourceInfo = singletonComponent.mapSourceInfoProvider.get()
        mapSourceRepository = singletonComponent.mapSourceRepositoryProvider.get()
        mapSourceManager = component.mapSourceManagerProvider.get()
        mapStyleController = singletonComponent.mapStyleControllerProvider.get()
        preferenceKeys = singletonComponent.preferenceKeysProvider.get()
        subscriptionManager = singletonComponent.subscriptionManagerProvider.get()
        terrainManager = singletonComponent.terrainManagerProvider.get()
        settingsController = singletonComponent.settingsControllerProvider.get()
        mapInteractionController = component.mapInteractionControllerProvider.get()
    }


}
