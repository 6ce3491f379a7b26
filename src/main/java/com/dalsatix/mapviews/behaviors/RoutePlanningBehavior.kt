/*
 * Lets the user draw and edit a planned route on the map. It inflates a routing overlay, creates a
 * RoutePlanningLine once the map style loads, and listens to that line for updates, point taps and
 * elevation changes to refresh the distance, the ascent text and the elevation chart. The chosen
 * activity and the snap-to-road toggle decide the RoutingMode applied to the line, and each change
 * stores the previous settings in the line's undo state. Saving turns the line into a Track, or
 * into a single waypoint, off the main thread and then opens the save screen. attachTouchListener
 * registers the map listeners that stopShoveTracking removes again. Several lifecycle and style
 * callbacks throw UseMainMapBehavior after doing their own work.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.util.showDefaultToast
import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf

import com.dalsatix.activities.activitiesmenu.ActivitiesController
import activity.ActivityType
import activity.SelectionListener
import com.capricorn.ArcMenu
import com.amplitude.ampli.CancelRouteEdit
import com.amplitude.ampli.DrawRouteSegment
import com.amplitude.ampli.InsertRouteMidpoint
import com.amplitude.ampli.InsertRoutePoint
import com.amplitude.ampli.SaveRoute
import com.amplitude.ampli.SetRoutingMode
import com.amplitude.ampli.ViewedRoutePlanningBehavior
import com.amplitude.ampli.UseRouteEditingTool
import com.amplitude.ampli.ampli
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.locations.Waypoint
import androidx.databinding.DataBindingUtil
import app.databinding.RoutingActivityBindingBase
import app.photo.DialogClickListener
import unnamed.TouchListener
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.elevations.MissingElevationLookupController
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfConstants
import com.mapbox.geojson.LineString
import com.dalsatix.stats.TripStatisticsBuilder
import com.dalsatix.util.GeometryUtil
import kotlin.math.abs
import java.util.Locale
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider
import com.dalsatix.tutorials.RouteTutorialController
import com.dalsatix.mapbox.interaction.DrawingMode
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import app.bottomsheet.EditBehavior
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackWaypointSegmenter
import com.dalsatix.uiUtil.UIUtils
import app.util3.AmpliEventSource
import app.util3.GeometryUtils
import com.dalsatix.util.HttpUtils
import app.util3.UnitFormat
import com.dalsatix.util.ConversionUtils
import com.dalsatix.MapApplication
import com.dalsatix.di.ActivityDefaultCoroutineScope
import com.dalsatix.di.ActivityMainCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.weldatia.ValhallaJni

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RoutePlanningBehavior(
    mapView: MapView,
    val ampliEventSource: AmpliEventSource
) : MapBehavior(mapView), RouteSourceProvider, RoutePlanningLineListener, OnCameraChangeListener, ResettableListener,
    View.OnLayoutChangeListener, OnMapClickListener, OnMoveListener, SelectionListener {

    internal val logger: Logger by lazy {
        LoggerFactory.getLogger(RoutePlanningBehavior::class.java)
    }
    private var arcMenu: ArcMenu? = null
    /**
     * True only when a track is set and its id is zero or more. For example, id 12 gives true,
     * while id -1 or no track gives false. The toolbar title and the hide/unhide calls on the main
     * behavior's route depend on this.
     */
    private val isEditingTrack get() = editingTrack?.getId()?.let { it >= 0 } ?: false
    private var snackbar: Snackbar? = null
    internal var routePlanningLine: RoutePlanningLine? = null
    private var startPoint: Point? = null
    internal var routeObserver: EnabledObserver? = null
    private var statsObserver: EnabledObserver? = null
    /**
     * The last zoom seen by onCameraChanged. A line refresh is triggered only when the zoom
     * differs from this value.
     */
    private var lastZoom = 0.0
    internal var routingActivity: String? = null
    internal var snapToRoad = true
    internal var binding: RoutingActivityBindingBase? = null
    private var insetsHelper: OverlayInsetsHelper? = null
    private var pendingTrack: Track? = null
    internal var editingTrack: Track? = null
    internal var routingMode = RoutingMode.POINT_TO_POINT
    /**
     * The point whose arc menu is open. onLayoutChange rebuilds the menu for it when the overlay
     * moves, and removeEditMenu clears it.
     */
    private var pendingFeature: SegmentedLinePointFeature? = null
    /** Receives the result of the save-point dialog; cleared once the result arrives. */
    internal var pendingWaypointEdit: RoutePlanningCallbacks? = null
    internal var drawingMode = DrawingMode.NONE
    /**
     * The waypoints that came with the loaded track. When saving, any of them whose id is no
     * longer among the line's waypoints is deleted.
     */
    val waypoints = ArrayList<Waypoint>()
    private val tapRadius by lazy { app.mainActivity.resources.getDimensionPixelSize(R.dimen.waypoint_radius) }

    @Inject
    lateinit var activitiesController: ActivitiesController
    @Inject
    lateinit var conversionUtils: ConversionUtils
    @Inject
    lateinit var elevationLookup: ElevationLookup
    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils
    @Inject
    lateinit var missingElevationLookupController: MissingElevationLookupController
    @Inject
    lateinit var routePlanningLineProvider: Provider<RoutePlanningLine>
    @Inject
    lateinit var httpUtils: HttpUtils
    @Inject
    lateinit var gpsProvider: CustomGpsProvider
    @Inject
    lateinit var trackDirectionDownloader: TrackDirectionDownloader
    @Inject
    lateinit var offlineRoutingZoneDataProvider: OfflineRoutingZoneDataProvider
    @Inject
    lateinit var valhallaJniProvider: Lazy<ValhallaJni>
    @Inject
    lateinit var offlineRoutingFeature: OfflineRoutingFeature
    @Inject
    lateinit var routeTutorialController: RouteTutorialController
    @Inject
    lateinit var trackWaypointSegmenter: TrackWaypointSegmenter
    @Inject
    @ActivityDefaultCoroutineScope
    lateinit var activityDefaultCoroutineScope: CoroutineScope
    @Inject
    @ActivityMainCoroutineScope
    lateinit var activityMainCoroutineScope: CoroutineScope
    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    init {
        // Fills every @Inject field. The lateinit fields above may be read only after this has
        // run.
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    override fun getSecondaryId(): Int? = R.string.unsaved_edits_route_planning_behavior

    /**
     * The track id is written only while a track is being edited. The activity may be null, and
     * the snap flag is always written.
     */
    override fun onSaveState(bundle: Bundle) {
        editingTrack?.let { bundle.putLong(KEY_EDITING_TRACK_ID, it.getId()) }
        bundle.putString(KEY_ROUTING_ACTIVITY, routingActivity)
        bundle.putBoolean(KEY_ROUTING_SNAP, snapToRoad)
    }

    /**
     * The track is looked up again by its id, and the main behavior's copy of it is hidden while
     * it is edited here.
     */
    override fun onRestoreState(bundle: Bundle) {
        if (bundle.containsKey(KEY_EDITING_TRACK_ID)) {
            editingTrack = locationsProviderUtils.getTrack(bundle.getLong(KEY_EDITING_TRACK_ID))
            val mainMapBehavior = app.mainActivity.getMainMapBehavior()
            if (mainMapBehavior != null && isEditingTrack) {
                editingTrack?.let { mainMapBehavior.hideRoute(it) }
            }
        }
        val activity = bundle.getString(KEY_ROUTING_ACTIVITY)
        // A missing snap key counts as snap on. The routing activity is restored only when one was
        // saved; with force false, a value that differs from the current one is pushed onto the
        // line's undo state.
        val snap = bundle.getBoolean(KEY_ROUTING_SNAP, true)
        activity?.let { setRoutingActivity(snap, false, it) }
        routePlanningLine?.refresh()
    }

    override fun inflateOverlay(inflater: LayoutInflater) {
        controlContainer?.let { overlay ->
            overlay.removeAllViews()

            // Replaces anything already in controlContainer. The layout-change listener lets
            // onLayoutChange move an open point menu, and LayoutTransition animates views
            // appearing and disappearing in the overlay.
            val binding = DataBindingUtil.inflate<RoutingActivityBindingBase>(inflater, R.layout.route_maker_overlay, overlay, true)
            val overlayView = (binding.root as ViewGroup).also {
                it.addOnLayoutChangeListener(this)
                it.layoutTransition = LayoutTransition()
            }
            insetsHelper = OverlayInsetsHelper(overlayView)
            this.overlayView = overlayView
            this.binding = binding
        } ?: run {
            logger.error("null controlContainer in inflateOverlay")
        }
    }

    /**
     * Leaving the behavior goes through clearRoute, so unsaved edits bring up the clear-route
     * dialog instead of being dropped silently.
     */
    override fun onPause() = clearRoute()

    override fun onDestroy() {
        // The line is released before the base class tears down, and the reference is cleared so
        // that later calls see no line.
        routePlanningLine?.release()
        routePlanningLine = null
        super.onDestroy()
    }

    override fun onInsetsChanged(currentInsets: Insets) {
        // Only the left, right and bottom insets reach the overlay helper. The chart changes only
        // its horizontal padding and keeps its top and bottom padding.
        insetsHelper?.also {
            it.applyInsets(currentInsets.left, currentInsets.right, currentInsets.bottom)
        }
        overlayView?.findViewById<ViewGroup?>(R.id.elevation_chart)?.also {
            it.setPadding(currentInsets.left, it.paddingTop, currentInsets.right, it.paddingBottom)
        }
    }

    override fun onTouchDismiss(event: MotionEvent) {
        super.onTouchDismiss(event)
        // Any new touch outside the menu closes an open point menu; other actions are ignored.
        if (event.action == MotionEvent.ACTION_DOWN) {
            removeEditMenu()
        }
    }

    override fun onHide() {
        // Zones are stopped only when this behavior is paused, offline routing is on and the
        // provider is running. Otherwise they stay until stopShoveTracking.
        if (paused && offlineRoutingFeature.isEnabled() && offlineRoutingZoneDataProvider.isStarted) {
            offlineRoutingZoneDataProvider.onStop(mapboxMap.getStyle())
        }
        binding?.elevationChart?.resetChartData()
        super.onHide()
    }

    override fun onShow() {
        super.onShow()
        analyticsController.trackScreen("Route Planning Behavior")
        // Stats and distance are recomputed on every show, so values from a hidden period are
        // brought up to date.
        updateRouteStats()
        updateTotalDistance()
        // Zones are shown again once the provider exists and is stopped; the provider itself draws
        // them only while offline routing is enabled and the device is offline (or forced).
        if (offlineRoutingZoneDataProvider.isCreated && !offlineRoutingZoneDataProvider.isStarted) {
            offlineRoutingZoneDataProvider.onStart(mapboxMap.getStyle())
        }
    }

    fun hideChart() {
        binding?.elevationChart?.resetChartData()
    }

    override fun isTerrainEnabled(): Boolean = false

    override fun isGestureEnabled(): Boolean = true

    override fun setupControls() {
        super.setupControls()
        // Until inflateOverlay has made a binding, only the base setup runs and no buttons are
        // wired.
        val binding = binding ?: return
        val snapToRoadButton = binding.routingSnapButton
        val routingActivityButton = binding.routingActivityButton
        routingActivityButton.visibility = View.VISIBLE
        snapToRoadButton.visibility = View.VISIBLE
        // routeObserver later follows the line's canUndo and statsObserver its canRedo. Both are
        // attached in onMapStyleLoaded and removed in stopShoveTracking.
        routeObserver = EnabledObserver(binding, 0)
        statsObserver = EnabledObserver(binding, 1)
        // The stats and the elevation chart sit in the overlay's own bottom bar (route_maker_overlay),
        // so no separate bottom panel is handed to the activity.
        binding.mapMenuFab.setOnClickListener(RoutePlanningClickListener(this, 3))
        routingActivityButton.setOnClickListener(RoutePlanningClickListener(this, 4))
        snapToRoadButton.setOnClickListener(RoutePlanningClickListener(this, 5))
        binding.toolsFab.setOnClickListener(RoutePlanningClickListener(this, 6))
        binding.undoFab.setOnClickListener(RoutePlanningClickListener(this, 0))
        binding.redoFab.setOnClickListener(RoutePlanningClickListener(this, 1))
        binding.drawingModeFab.also {
            it.visibility = View.VISIBLE
            it.setOnClickListener(RoutePlanningClickListener(this, 7))
        }
        // Once the activities are loaded, the saved (or first) activity becomes the routing activity.
        activitiesController.initializeActivities { LazyViewModelSupplier(this, 2).invoke() }
        // Selections in the activities menu arrive at onSelected until stopShoveTracking clears
        // this listener.
        activitiesController.selectionListener = this
    }

    override fun onMapStyleLoaded(style: Style) {
        // The line is created only once per behavior. Its listener, routing mode and opaque
        // routing settings are set when it is created, so the first undo push in
        // setRoutingActivity has current values to build on.
        if (routePlanningLine == null) {
            routePlanningLine = routePlanningLineProvider.get()?.also {
                it.planningLineListener = this
                it.applyRoutingMode(routingMode, false)
                it.attachLine(it.createInitialFeatures(startPoint))
                it.opaqueState.putString(LINE_KEY_ROUTING_ACTIVITY, routingActivity)
                it.opaqueState.putBoolean(LINE_KEY_ROUTING_SNAP, snapToRoad)
            }
        }

        // A track that loadTrack received before the line existed is loaded now, exactly once.
        pendingTrack?.let {
            loadTrack(it)
            pendingTrack = null
        }

        routePlanningLine?.also { routePlanningLine ->
            routeObserver?.let { routePlanningLine.canUndo.observeForever(it) }
            statsObserver?.let { routePlanningLine.canRedo.observeForever(it) }
        }
        // This runs before the throw below, so all setup above is already done when control passes
        // to the main map behavior.
        updateRouteStats()
        // Style handling is left to the main map behavior
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun onStyleLoaded(style: Style) {
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun onStyleChanged(style: Style) {
        // The zone provider is created and started only the first time a style arrives; later
        // style changes skip this.
        if (!offlineRoutingZoneDataProvider.isCreated) {
            offlineRoutingZoneDataProvider.onCreate()
            offlineRoutingZoneDataProvider.onStart(style)
        }
        throw MapBehavior.UseMainMapBehavior()
    }

    /**
     * Route tutorial, past the drawer-tap step: the map zooms to the tutorial's end point and the
     * tap-map-end prompt shows in the main map's tutorial frame.
     */
    fun continueRouteTutorial() {
        withMap { main ->
            main.zoomToRouteTutorialEnd()
            // Nothing is shown if the main map's overlay root or its tutorial frame cannot be
            // found.
            main.mapOverlayRoot?.findViewById<FrameLayout>(R.id.tutorialFrame)?.let { frame ->
                routeTutorialController.showTapMapEndPrompt(mapView, frame)
            }
        }
    }

    fun loadTrack(track: Track?) {
        // This returns without effect when there is no track or the overlay has not been inflated.
        // Without a line, the track waits in pendingTrack for onMapStyleLoaded.
        track ?: return
        overlayView ?: return
        if (null == routePlanningLine) {
            pendingTrack = track
            return
        }

        editingTrack = track
        // editingTrack is set just above, so the toolbar title shows the edit variant for a saved
        // track.
        app.mainActivity.mapFragment.setToolbarState(getRoutePlanner())

        val mainMapBehavior = app.mainActivity.getMainMapBehavior()
        if (mainMapBehavior != null && isEditingTrack) {
            editingTrack?.let { mainMapBehavior.hideRoute(it) }
        }

        // An empty or missing first activity leaves the current routing activity as it is. Snap
        // comes from the track: any mode other than POINT_TO_POINT turns snapping on. Nothing is
        // persisted or forced.
        val activity = track.activity.firstOrNull()?.takeIf { it.isNotEmpty() }
        activity?.let { updateRoutingActivity(it, track.getRoutingMode() != RoutingMode.POINT_TO_POINT, false, false) }

        // The track is split at its waypoints. The line receives the segments, and this behavior's
        // waypoint list is replaced by the track's waypoints for use at save time.
        val segments = trackWaypointSegmenter.calculateTrackWaypointSegmentData(track)
        routePlanningLine?.loadRoute(segments)
        this.waypoints.also {
            it.clear()
            it.addAll(segments.waypoints)
        }

        // Center on track
        routePlanningLine?.computeBounds()?.let { coordinateBounds ->
            val cameraOptions = mapboxMap.cameraForCoordinateBounds(
                coordinateBounds,
                MapBehavior.DEFAULT_EDGE_INSETS,
                0.0,
                0.0
            )
            // The return keeps the camera on the fitted bounds. The first-coordinate fallback
            // below is used only when the line yields no bounds.
            moveCamera(cameraOptions, false)
            return
        }
        routePlanningLine?.coordinates?.firstOrNull()?.let { coordinate ->
            val cameraOptions = cameraOptionsBuilder
                .center(coordinate)
                .build()
            moveCamera(cameraOptions, false)
        }
    }

    override fun release() {
        // Releasing only refreshes the stats text and chart from the current line.
        updateRouteStats()
    }

    /**
     * The title depends on isEditingTrack, so it reads edit for a saved track and create
     * otherwise.
     */
    override fun getRoutePlanner() = EditBehavior(
        getAppString(if (isEditingTrack) R.string.edit_route else R.string.create_route),
        RoutePlanningClickListener(this, 8),
        RoutePlanningClickListener(this, 9),
        null
    )

    override fun onResume() {
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun onBehaviorActivated() {
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun onBehaviorReady() {
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun stopShoveTracking() {
        // The chart is reset and the hint snackbar dismissed before the listeners are removed, so
        // nothing planning-related stays on screen after leaving.
        resetElevationChart()
        snackbar?.dismiss()
        snackbar = null
        mapView.setOnTouchListener(null)

        routePlanningLine?.also { routePlanningLine ->
            // The line stops reporting to this behavior, as MeasureBehavior detaches its listener.
            routePlanningLine.planningLineListener = null
            routeObserver?.let { routePlanningLine.canUndo.removeObserver(it) }
            statsObserver?.let { routePlanningLine.canRedo.removeObserver(it) }
        }

        mapboxMap.apply {
            removeOnMoveListener(this@RoutePlanningBehavior)
            removeOnMapClickListener(this@RoutePlanningBehavior)
            removeOnCameraChangeListener(this@RoutePlanningBehavior)
        }

        // hide zones
        if (offlineRoutingZoneDataProvider.isStarted) {
            offlineRoutingZoneDataProvider.onStop(mapboxMap.getStyle())
        }

        overlayView?.removeOnLayoutChangeListener(this)

        // This mirrors attachTouchListener, which hides the edited track on the main behavior.
        if (isEditingTrack) withMap { it.unhideRoute() }

        // Milliseconds since shoveStartTime, or 0 when no start time was recorded.
        val activeDuration = shoveStartTime?.let { System.currentTimeMillis() - it.toLong() } ?: 0L

        // ampliEventSource's text must match an EventSource constant name, because valueOf throws
        // IllegalArgumentException for any other name. The chart durations are read here, before
        // binding is cleared at the end of this method.
        ampli.viewedRoutePlanningBehavior(
            getBearing() ?: 0.0,
            activeDuration.toInt(),
            mapContextPropertyGroup.sources,
            getZoom() ?: 0.0,
            globalMobilePropertyGroup.carrier,
            globalMobilePropertyGroup.isCellular,
            ViewedRoutePlanningBehavior.EventSource.valueOf(ampliEventSource.toString()),
            globalMobilePropertyGroup.isRecording,
            null,
            globalMobilePropertyGroup.isOnline,
            mapContextPropertyGroup.overlays,
            binding?.elevationChart?.scaleDurationMs?.toInt(),
            binding?.elevationChart?.scrubDurationMs?.toInt(),
            mapContextPropertyGroup.terrain,
            getPitch()
        )

        activitiesController.selectionListener = null
        super.stopShoveTracking()
        // binding is cleared after the base class has stopped, so the base call and the analytics
        // above can still reach the overlay views.
        binding = null
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {
    }

    override fun onMove(detector: MoveGestureDetector): Boolean {
        // Returning false does not consume the gesture, so the map keeps panning normally.
        return false
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
        binding?.elevationChart?.also {
            // metersPerPixel is taken at the camera center's latitude once a pan ends. Zoom
            // changes alone do not update it here.
            it.metersPerPixel = mapboxMap.getMetersPerPixelAtLatitude(mapboxMap.cameraState.center.latitude())
        }
    }

    override fun onCameraChanged(eventData: CameraChangedEventData) {
        // The line is redrawn only when the zoom actually differs from the last seen value.
        // lastZoom starts at 0.0, so the first camera event at any other zoom triggers it.
        getZoom()?.let { zoom ->
            if (routePlanningLine != null && lastZoom != zoom) {
                routePlanningLine?.refresh()
            }
            lastZoom = zoom
        }
    }

    override fun onLineUpdated() {
        // The first line update dismisses the start-point hint snackbar.
        snackbar?.dismiss()
        snackbar = null
        // The distance follows every line update. The chart and stats are reset once no route
        // points remain; they follow onElevationsChanged when legs are looked up, and a line that
        // needs no lookup (an undo or redo brings its legs back with their heights) at once.
        updateTotalDistance()
        routePlanningLine?.let {
            if (it.coordinates.isEmpty()) {
                binding?.elevationChart?.resetChartData()
                updateRouteStats()
            } else if (!it.hasActiveSegments()) {
                updateRouteStats()
            }
        }
    }

    override fun onLineUpdating() {
    }

    override fun onElevationsChanged() {
        updateRouteStats()
    }

    fun saveRoute(promptForZoom: Boolean) {
        // While segments are still being routed or looked up, a dialog asks before saving, and the
        // save does not go ahead from here.
        if (promptForZoom && routePlanningLine?.hasActiveSegments() == true) {
            val builder = MaterialAlertDialogBuilder(app.mainActivity)
            builder.setTitle(R.string.save_route_calculating_title)
            builder.setMessage(R.string.save_route_calculating_message)
            builder.setNegativeButton(R.string.cancel, DialogClickListener(4))
            builder.setPositiveButton(R.string.save, SaveDialogListener(this, 0))
            builder.show()
            return
        }

        // This is reported as a new route when no track is being edited. The mode and drawing-mode
        // names must match SaveRoute constants, because valueOf throws otherwise.
        ampli.saveRoute(
            editingTrack == null,
            SaveRoute.RoutingMode.valueOf(routingMode.toEnumConstantName()),
            globalMobilePropertyGroup.carrier,
            globalMobilePropertyGroup.isCellular,
            SaveRoute.DrawingMode.valueOf(drawingMode.toConstantName()),
            SaveRoute.EventSource.ROUTE_PLANNING_BEHAVIOR,
            globalMobilePropertyGroup.isRecording,
            globalMobilePropertyGroup.isOnline
        )
        routePlanningLine?.also { routePlanningLine ->
            activityDefaultCoroutineScope.launch {
                // Title lookup and saving run off the main thread. Every UI call inside
                // saveWithTitleSuggestions switches back to mainDispatcher.
                saveWithTitleSuggestions(routePlanningLine.titleSuggestions)
            }
            return
        }
        // This is reached only when no line exists; nothing is saved in that case.
        logger.error("RoutePlanningLine is not set.")
    }

    private suspend fun saveWithTitleSuggestions(titleSuggestions: ArrayList<String>) {
        // With no coordinates, the location of the line's first waypoint stands in, so a route
        // made only of a start point can still be saved.
        var points: List<Point>? = routePlanningLine?.coordinates
        if (points.isNullOrEmpty()) {
            val routeWaypoints = routePlanningLine?.waypoints
            if (routeWaypoints.isNullOrEmpty()) {
                logger.error("Nothing to save with title suggestions.")
                return
            }
            points = listOf(GeometryUtils.toPoint(routeWaypoints[0].location))
        }
        val locations = GeometryUtils.toLocations(points).toMutableList()
        // A single point is saved as a waypoint instead of a track
        val track = editingTrack ?: if (points.size > 1) Track.createRoute(locations) else null
        val bundle = bundleOf(
            "title suggestions" to titleSuggestions,
            "user saveable is new" to (editingTrack == null),
            "clear source info" to true
        )
        // The saved route keeps no edits to lose: leaving for the save screen asks nothing.
        routePlanningLine?.hasEdits = false
        if (track != null) {
            // An edited track gets its new locations and recomputed bounds and stats; a new track
            // only gets its creation time.
            if (editingTrack != null) {
                track.setLocations(locations)
                track.updateTrackBounds()
                track.updateTrackStats()
            } else {
                track.setCreateTime(System.currentTimeMillis())
            }
            track.setType("route")
            track.setEnabled(true)
            track.routingMode = routingMode.toString()
            routingActivity?.let {
                track.activity.clear()
                track.activity.add(it)
            }
            // The track is saved before its points are replaced, because bulkReplaceTrackPoints is
            // keyed by track.getId().
            track.save(true, true)

            locationsProviderUtils.bulkReplaceTrackPoints(locations, track.getId())
            // Bounds and stats are computed again once the stored points have been replaced.
            track.updateTrackBounds()
            track.updateTrackStats()

            val savedWaypointIds = ArrayList<Long>()
            // Each line waypoint takes its list position as its order and is tied to the saved
            // track. Its id is recorded so that the cleanup below keeps it.
            routePlanningLine?.waypoints?.forEachIndexed { index, waypoint ->
                savedWaypointIds.add(waypoint.id)
                waypoint.order = index
                waypoint.trackId = track.getId()
                waypoint.save(true, true)
            }
            // Waypoints loaded with the track that are no longer part of the route
            waypoints.filter { !savedWaypointIds.contains(it.id) }.forEach { waypoint ->
                logger.debug("Deleting waypoint {}", waypoint.id)
                waypoint.delete(true)
            }

            bundle.putString("user saveable item type", "ROUTE")
            bundle.putLong("user saveable item id", track.getId())
            bundle.putBoolean("peek drawer on open", true)
            // Navigation must run on the main thread, while this method runs on the default scope.
            withContext(mainDispatcher) {
                app.mainActivity.navigateToDestination(bundle, R.id.action_global_save_object, false)
            }
        } else {
            val routeWaypoints = routePlanningLine?.waypoints
            if (routeWaypoints == null) {
                logger.error("Route planning line does not have any waypoints.")
                return
            }
            // In the single-point case the first line waypoint is saved as a plain waypoint with
            // type 0.
            val waypoint = routeWaypoints[0]
            waypoint.type = 0
            // A null or empty name gets a default before saving, as the point dialog's save does.
            if (waypoint.name.isNullOrEmpty()) {
                waypoint.setDefaultName()
            }
            waypoint.save(true, true)

            bundle.putString("user saveable item type", "WAYPOINT")
            bundle.putLong("user saveable item id", waypoint.id)
            bundle.putBoolean("peek drawer on open", true)
            withContext(mainDispatcher) {
                app.mainActivity.navigateToDestination(bundle, R.id.action_global_save_object, false)
            }
        }
        // The drawer closes only after a save that reached navigation; the early returns above
        // leave it open.
        withContext(mainDispatcher) {
            closeActivityDrawer()
        }
    }

    override fun onPointAdded(showInsertModal: Boolean, showSnackbar: Boolean) {
        // The checks run in order, so showInsertModal wins even when showSnackbar is also true.
        // Only when neither flag is set is a plain point insertion reported.
        when {
            showInsertModal -> {
                ampli.insertRouteMidpoint(
                    editingTrack == null,
                    InsertRouteMidpoint.RoutingMode.valueOf(routingMode.toEnumConstantName()),
                    globalMobilePropertyGroup.carrier,
                    "map",
                    globalMobilePropertyGroup.isCellular,
                    InsertRouteMidpoint.DrawingMode.valueOf(drawingMode.toConstantName()),
                    InsertRouteMidpoint.EventSource.ROUTE_PLANNING_BEHAVIOR,
                    globalMobilePropertyGroup.isRecording,
                    globalMobilePropertyGroup.isOnline
                )
            }

            showSnackbar -> {
                ampli.drawRouteSegment(
                    editingTrack == null,
                    DrawRouteSegment.RoutingMode.POINT_TO_POINT,
                    globalMobilePropertyGroup.carrier,
                    globalMobilePropertyGroup.isCellular,
                    DrawRouteSegment.DrawingMode.valueOf(drawingMode.toConstantName()),
                    DrawRouteSegment.EventSource.ROUTE_PLANNING_BEHAVIOR,
                    globalMobilePropertyGroup.isRecording,
                    globalMobilePropertyGroup.isOnline
                )
            }

            else -> {
                ampli.insertRoutePoint(
                    editingTrack == null,
                    InsertRoutePoint.RoutingMode.valueOf(routingMode.toEnumConstantName()),
                    globalMobilePropertyGroup.carrier,
                    globalMobilePropertyGroup.isCellular,
                    InsertRoutePoint.DrawingMode.valueOf(drawingMode.toConstantName()),
                    InsertRoutePoint.EventSource.ROUTE_PLANNING_BEHAVIOR,
                    globalMobilePropertyGroup.isRecording,
                    globalMobilePropertyGroup.isOnline
                )
            }
        }
    }

    override fun onPointClicked(feature: SegmentedLinePointFeature): Boolean {
        // Returning true marks the tap as handled, so it is not also treated as a map tap.
        showEditMenu(feature)
        return true
    }

    override fun onPointDragged(feature: SegmentedLinePointFeature): Boolean {
        // After a drag the point's menu opens at its new position.
        showEditMenu(feature)
        return true
    }

    fun trackRouteEditingTool(tool: UseRouteEditingTool.RouteEditingTool) {
        // Every use from here is reported with the BUTTON trigger. isNew is true when no saved
        // track is being edited.
        ampli.useRouteEditingTool(
            tool,
            UseRouteEditingTool.RoutingMode.valueOf(routingMode.toEnumConstantName()),
            UseRouteEditingTool.Trigger.BUTTON,
            UseRouteEditingTool.DrawingMode.valueOf(drawingMode.toConstantName()),
            editingTrack == null,
        )
    }

    /**
     * Edits from the route tools wait until no segment of the line is being routed or looked up.
     */
    fun isLineReady(): Boolean = routePlanningLine?.hasActiveSegments() == false

    fun removeEditMenu() {
        // pendingFeature is cleared first, so onLayoutChange no longer rebuilds a menu once it has
        // been closed.
        pendingFeature = null
        arcMenu?.let { menu ->
            controlContainer?.removeView(menu)
            arcMenu = null
        }
    }

    fun onStartPointChanged(newStart: Point?) {
        startPoint = newStart
        // The hint shows only when the start point is cleared, and only once per install, because
        // the flag is stored before the snackbar is shown.
        if (newStart == null && !settingsController.getBoolean(settingsKeys.startPointHintShownKey, false)) {
            settingsController.putBoolean(settingsKeys.startPointHintShownKey, true)
            val snackbar = Snackbar.make(
                mapView,
                R.string.planning_snackbar_start_point_message,
                Snackbar.LENGTH_INDEFINITE
            )
            val snackbarView = snackbar.view
            val params = snackbarView.layoutParams as? FrameLayout.LayoutParams
            params?.apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                // The snackbar is placed at the top, below the status bar, with a 96-unit offset
                // converted to pixels.
                topMargin = UIUtils.getPixelValue(96) + app.mainActivity.statusBarHeight
            }
            snackbarView.layoutParams = params
            // The action has an empty handler; Snackbar's own action click is what dismisses it.
            snackbar.setAction(R.string.planning_snackbar_dismiss) { _: View? -> }
            snackbar.show()
            // It is kept so that a line update or stopShoveTracking can dismiss it.
            this.snackbar = snackbar
        }
    }

    fun setRoutingActivity(shouldSnapToRoad: Boolean, force: Boolean, activity: String) {
        // Only a real change, without force, is recorded for undo. For example, going from hiking
        // with snap on to biking with snap on writes hiking/true into opaqueState, pushes that
        // state, and then stores biking/true as the current state.
        if (!force && ((routingActivity != activity) || (snapToRoad != shouldSnapToRoad))) {
            routePlanningLine?.also {
                // Keep the previous routing settings with the undo state, then store the new ones
                it.opaqueState.putString(LINE_KEY_ROUTING_ACTIVITY, routingActivity)
                it.opaqueState.putBoolean(LINE_KEY_ROUTING_SNAP, snapToRoad)
                it.pushLineState()
                it.opaqueState = bundleOf(
                    LINE_KEY_ROUTING_ACTIVITY to activity,
                    LINE_KEY_ROUTING_SNAP to shouldSnapToRoad
                )
            } ?: logger.debug("No route planning line to store routing settings")
        }
        // When snapping is asked for but routing is unavailable, the activity is applied with snap
        // off and is not persisted. isRoutingAvailable has already shown its toast in that case.
        if (shouldSnapToRoad && !isRoutingAvailable()) {
            updateRoutingActivity(activity, false, false, force)
            return
        }
        updateRoutingActivity(activity, shouldSnapToRoad, true, force)
    }

    /**
     * The icon and snap toggle always reflect the arguments. The routing mode changes only when
     * the activity id is found. An unknown or null id leaves routingMode and the line unchanged,
     * and the icon falls back to the hiking drawable.
     */
    fun updateRoutingActivity(activity: String?, snap: Boolean, persist: Boolean, force: Boolean) {
        routingActivity = activity
        snapToRoad = snap
        binding?.routingActivityButton?.setImageResource(
            activity?.let { activitiesController.findActivityById(it) }?.iconResId ?: R.drawable.ic_hike_24px
        )
        binding?.routingSnapButton?.also { snapToggle ->
            if (snapToRoad) {
                snapToggle.setBackgroundResource(R.drawable.rounded_4dp_primary_color)
                snapToggle.imageTintList = ColorStateList.valueOf(
                    UIUtils.getThemedColor(R.attr.colorOnPrimary)
                )
            } else {
                snapToggle.background = null
                snapToggle.imageTintList = ColorStateList.valueOf(
                    UIUtils.getThemedColor(R.attr.colorOnBackground)
                )
            }
        }
        if (persist) {
            settingsController.putString(settingsKeys.routingActivityKey, activity)
            settingsController.putBoolean(settingsKeys.routingSnapKey, snap)
        }
        activity?.let { activitiesController.findActivityById(it) }?.also { activityType ->
            routingMode = if (snap) {
                when (activityType.category) {
                    "biking" -> RoutingMode.BICYCLE
                    "offroad" -> RoutingMode.CAR
                    else -> RoutingMode.PEDESTRIAN
                }
            } else {
                RoutingMode.POINT_TO_POINT
            }
            routePlanningLine?.applyRoutingMode(routingMode, force)
        }
    }

    fun showEditMenu(feature: SegmentedLinePointFeature) {
        // Any open menu is removed first, so at most one arc menu is ever in the container.
        removeEditMenu()
        pendingFeature = feature
        // The menu is positioned from the feature's marker layout parameters and sized from the
        // default marker width.
        val menuLayoutParams = createMarkerLayoutParams(feature)
        val childSize = MapBehavior.defaultMarkerWidth.value

        val arcMenuLayout = ArcMenu(app.mainActivity).also { arcMenu ->

            val childLayoutParams = ViewGroup.LayoutParams(childSize, childSize)
            arcMenu.arcLayout.setChildSize(childSize)

            arcMenu.addItem(
                ImageView(app.mainActivity).apply {
                    layoutParams = childLayoutParams
                    setImageResource(R.drawable.ic_pencil)
                    imageTintList =
                        ColorStateList.valueOf(UIUtils.getThemedColor(R.attr.colorOnBackground))
                    // The icon is centred, shrunk to 80% and shifted right by a tenth of the child
                    // size.
                    scaleType =
                        ImageView.ScaleType.CENTER
                    scaleX =
                        0.8f
                    scaleY =
                        0.8f
                    translationX =
                        childSize * 0.1f
                    setBackgroundResource(R.drawable.route_maker_menu_button_item_background)
                },
                RouteMenuClickListener(2, this, feature)
            )

            // The distance-and-bearing item is added only while a GPS fix is known; otherwise the
            // menu holds just the pencil item.
            gpsProvider.location?.also { location ->
                LayoutInflater.from(app.mainActivity)
                    .inflate(R.layout.route_maker_distance_away_item, arcMenu, false)
                    .also {
                        (it as? ViewGroup)?.apply {
                            setBackgroundResource(R.drawable.route_maker_menu_item_background)
                        }
                        arcMenu.addItem(it, RoutePlanningClickListener(this, 2))
                        it.findViewById<AppCompatTextView>(R.id.line1)?.apply {
                            // This is the straight-line distance in metres from the current fix to
                            // the tapped point, with a comma appended before the bearing line.
                            text = UnitFormat.formatDistance(
                                TurfMeasurement.distance(
                                    feature.geometry as Point,
                                    GeometryUtils.toPoint(location),
                                    "meters"
                                ),
                                true,
                                1,
                                false
                            )
                        }?.append(",")
                        it.findViewById<TextView>(R.id.line2)?.apply {
                            // The bearing runs from the current location to the point, not the
                            // other way round.
                            text = UnitFormat.formatBearing(
                                location.bearingTo(GeometryUtils.toLocation(feature.geometry as Point))
                                    .toDouble()
                            )
                        }
                        it.findViewById<AppCompatTextView>(R.id.line3)?.setText(R.string.from_me)
                    }
            }
            arcMenu.layoutParams = menuLayoutParams
        }
        arcMenu = arcMenuLayout
        controlContainer?.addView(arcMenuLayout)
        // The menu opens expanded as soon as it is added.
        arcMenuLayout.arcLayout.expand()
    }

    fun updateRouteStats() {
        routePlanningLine?.also { routePlanningLine ->
            activityDefaultCoroutineScope.launch {
                val statsText = elevationStatsText(routePlanningLine)
                withContext(mainDispatcher) {
                    binding?.ascentField?.text = statsText
                    // A line with elevations shows its profile on the chart, as its stats do.
                    if (statsText.isNotEmpty()) {
                        binding?.elevationChart?.apply {
                            visibility = View.VISIBLE
                            setLineString(LineString.fromLngLats(routePlanningLine.coordinates))
                        }
                    }
                }
            }
            return
        }
        // With no line, the ascent text is cleared at once and the chart is left as it is.
        binding?.ascentField?.text = ""
    }

    /**
     * Gain and loss along the line's coordinates as "gain (-loss)", the way the route behaviour's
     * elevation updaters compute and show them; empty while no point has an elevation. A loss
     * within 10 m of the gain is shown as equal to it.
     */
    private fun elevationStatsText(line: RoutePlanningLine): String {
        val locations = line.coordinates
        // Points without altitude, or with an altitude of exactly 0.0, count as having no
        // elevation. A line made only of such points gives an empty string.
        if (locations.none { it.hasAltitude() && it.altitude() != 0.0 }) return ""
        val length = TurfMeasurement.length(LineString.fromLngLats(locations), TurfConstants.UNIT_METERS)
        val builder = TripStatisticsBuilder(true, length / 0.00125, locations.size)
        locations.forEach { builder.addLocation(GeometryUtil.locationFromPoint(it)) }
        val gain = builder.statistics.totalElevationGain
        var loss = builder.statistics.totalElevationLoss
        // For example, a gain of 120 and a loss of 115 differ by 5, so the loss shows as 120. A
        // gain of 120 and a loss of 140 differ by 20 and both are kept. A NaN difference also
        // makes the loss equal the gain, because the > comparison is false.
        if (!(abs(gain - loss) > 10.0)) {
            loss = gain
        }
        // Locale.US fixes the pattern's formatting. The number formatting itself comes from
        // conversionUtils.
        return String.format(
            Locale.US,
            "%s (-%s)",
            conversionUtils.formatElevation(true, gain.toFloat()),
            conversionUtils.formatElevation(true, loss.toFloat())
        )
    }

    fun updateTotalDistance() {
        // When there is no line or no total distance, the previous text stays.
        routePlanningLine?.totalDistance?.also {
            binding?.distanceField?.text = conversionUtils.formatLength(true, it)
        }
    }

    override fun attachTouchListener() {
        super.attachTouchListener()
        // Touches of the map close the point menu (down) and let the next tap's edit push its undo
        // state again (up); a tap's append locks the push for the updates it sets off.
        mapView.setOnTouchListener(TouchListener(this, 6))
        // The main behavior's copy of the edited route is hidden while editing; stopShoveTracking
        // shows it again only when a track is being edited.
        withMap { map -> editingTrack?.let { map.hideRoute(it) } }
        // These three listeners are removed again in stopShoveTracking.
        mapboxMap.addOnCameraChangeListener(this)
        mapboxMap.addOnMapClickListener(this)
        mapboxMap.addOnMoveListener(this)
    }

    fun resetElevationChart() {
        binding?.elevationChart?.also {
            it.visibility = View.GONE
            // Each LiveData's value is cleared before the reference is dropped, so its observers
            // see null last.
            it.highlightedPointLiveData?.value = null
            it.highlightedPointLiveData = null
            it.draggablePointLiveData?.value = null
            it.draggablePointLiveData = null
            it.clearHighlight()
            // Drops the route data and its limit lines, so the next route data sets them fresh.
            it.resetChartData()
        }
    }

    fun clearRoute() {
        when {
            // Unsaved edits bring up a confirmation dialog and nothing is cleared yet. Without
            // edits, the cancel is reported and planning ends at once.
            routePlanningLine?.hasEdits == true -> MaterialAlertDialogBuilder(app.mainActivity).also {
                it.setTitle(R.string.clear_route_title)
                it.setMessage(R.string.clear_route_message)
                it.setNegativeButton(R.string.clear_route_negative, DialogClickListener(4))
                it.setPositiveButton(R.string.clear_route_positive, SaveDialogListener(this, 1))
                it.show()
            }

            else -> {
                trackCancelRouteEdit()
                closeActivityDrawer()
            }
        }
    }

    fun trackCancelRouteEdit() {
        ampli.cancelRouteEdit(
            editingTrack == null,
            CancelRouteEdit.RoutingMode.valueOf(routingMode.toEnumConstantName()),
            globalMobilePropertyGroup.carrier,
            globalMobilePropertyGroup.isCellular,
            CancelRouteEdit.DrawingMode.valueOf(drawingMode.toConstantName()),
            CancelRouteEdit.EventSource.ROUTE_PLANNING_BEHAVIOR,
            globalMobilePropertyGroup.isRecording,
            globalMobilePropertyGroup.isOnline
        )
    }

    fun isRoutingAvailable(): Boolean {
        // When online, routing is taken as available without checking any offline tiles.
        if (httpUtils.isOnline)
            return true
        // Without a network connection routing only works inside downloaded offline routing zones
        val center = mapboxMap.cameraState.center
        var isInOfflineZone = false
        // runBlocking holds the calling thread until the tile lookup returns. The camera centre is
        // passed as floats.
        runBlocking {
            isInOfflineZone = valhallaJniProvider.value.haveTilesWithCoord(center.latitude().toFloat(), center.longitude().toFloat())
        }
        if (!isInOfflineZone) {
            // The toast appears only when offline and outside every downloaded zone.
            app.mainActivity.showDefaultToast(R.string.disconnected_route_mode, false)
        }
        return isInOfflineZone
    }

    internal fun closeActivityDrawer() {
        // Leaves route planning for the main map behavior once the current step is done; when the map
        // pauses this behavior to show another one (onPause), it has left already. Planning ends here
        // (cleared, saved or refused), so that pause has no edits to ask about.
        routePlanningLine?.hasEdits = false
        val mapFragment = app.mainActivity?.mapFragment ?: return
        // The switch is posted so that it runs after the current work. The identity check skips it
        // if another behavior has taken over in the meantime.
        mapFragment.view?.post { if (mapFragment.currentBehavior === this) mapFragment.showMainMapBehavior() }
    }

    /**
     * The routing mode menu's choice: the line is rerouted with the mode, as updateRoutingActivity
     * applies an activity's mode.
     */
    fun setRoutingMode(mode: RoutingMode): Boolean {
        // The mode is set before the event, so the event reports the new mode. It is applied
        // without force, and the method always returns true.
        routingMode = mode
        routePlanningLine?.applyRoutingMode(mode, false)
        ampli.setRoutingMode(
            editingTrack == null,
            SetRoutingMode.RoutingMode.valueOf(routingMode.toEnumConstantName()),
            SetRoutingMode.DrawingMode.valueOf(drawingMode.toConstantName())
        )
        return true
    }

    override fun onSelected(activityType: ActivityType) {
        // Empty ids are ignored. The current snap setting is kept, and the event follows
        // setRoutingActivity so that it reports the mode derived from the new activity.
        activityType.id.takeIf { it.isNotEmpty() }?.also {
            setRoutingActivity(snapToRoad, false, it)
            ampli.setRoutingMode(
                editingTrack == null,
                SetRoutingMode.RoutingMode.valueOf(routingMode.toEnumConstantName()),
                SetRoutingMode.DrawingMode.valueOf(drawingMode.toConstantName())
            )
        }
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The menu is rebuilt only while a point menu is open and the overlay's bounds have
        // actually changed. showEditMenu clears pendingFeature and then sets it again for the same
        // feature.
        if (pendingFeature != null && (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)) {
            pendingFeature?.also { feature -> showEditMenu(feature) }
        }
    }

    override fun onMapClick(point: Point): Boolean {
        binding?.elevationChart?.also {
            // The tapped position is highlighted on the elevation chart. Returning false leaves
            // the click unconsumed for other map listeners.
            it.highlightPoint(point, null)
        }
        return false
    }

    companion object {
        /**
         * These three keys are for the behavior's saved-state Bundle in onSaveState and
         * onRestoreState.
         */
        private const val KEY_EDITING_TRACK_ID = "editing-track-id"
        private const val KEY_ROUTING_ACTIVITY = "routing-activity"
        private const val KEY_ROUTING_SNAP = "routing-snap"
        /**
         * These keys live inside the line's opaqueState, which travels with its undo states. They
         * are separate from the saved-state keys above.
         */
        private const val LINE_KEY_ROUTING_ACTIVITY = "routing_activity_key"
        private const val LINE_KEY_ROUTING_SNAP = "routing_snap_key"
    }
}
