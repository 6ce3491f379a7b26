/*
 * Runs the map's route-planning mode behind a subscription paywall. It inflates an overlay with an
 * elevation chart, a routing-mode field and action buttons. Map clicks, moves and camera changes
 * go to a shared RoutePlanningLine, and route updates from that line refresh the distance text and
 * elevation profile. Saving goes through saveRoute: it opens the route-builder drawer when a
 * subscription is needed, asks for confirmation while a route is still calculating, or copies
 * points, waypoints and title suggestions and stores them on the IO scope. Listeners are added in
 * attachTouchListener and onMapStyleLoaded and removed in stopShoveTracking. The editing track and
 * routing mode pass through a Bundle written by onRestoreState and read by onSaveState.
 */
package com.dalsatix.mapviews.behaviors

import android.animation.LayoutTransition
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import arcmenu.ArcMenuLayout
import com.amplitude.ampli.CancelRouteEdit
import com.amplitude.ampli.DrawRouteSegment
import com.amplitude.ampli.InsertRouteMidpoint
import com.amplitude.ampli.InsertRoutePoint
import com.amplitude.ampli.SaveRoute
import com.amplitude.ampli.SetRoutingMode
import com.amplitude.ampli.UseRouteEditingTool
import com.amplitude.ampli.ViewedRoutePlanningBehavior
import com.amplitude.ampli.ampli
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.messaging.q_2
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
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.LazyValueFactory
import com.dalsatix.widget.charts.ElevationChart
import app.data.LocationsDao
import app.data.RouteSegmenter
import app.data.Track
import app.databinding.ElevationPanelBinding
import elevation.ElevationLookupController
import app.jobs.SettingsHolder
import app.compass.CustomGpsProvider
import helpers.RouteSourceHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.linedraw.DrawMode
import app.linedraw.SegmentedLineFeature
import app.cache.OfflineRoutingZoneProvider
import org.slf4j.Logger
import app.maneuver.RouteBuilderPaywall
import app.bottomsheet.RoutePlanner
import tracks.TrackFactory
import app.photo.DialogClickListener
import app.util3.AmpliEventSource
import util.LocationUtils
import app.util3.NetworkMonitor
import app.util3.UnitFormat
import app.util3.UnitFormatter

/**
 * One instance is the camera, click, move, layout, routing and route-change listener at once.
 * Persistence and offline zone setup run on the IO scope, elevation lookups run on the default
 * scope, and view updates switch to mainDispatcher.
 */
class PaywallRoutePlanningBehavior(
    mapView: MapView,
    private val ampliEventSource: AmpliEventSource,
    private val applicationContext: Context,
    private val conversionUtils: UnitFormatter,
    private val locationsProviderUtils: LocationsDao,
    private val missingElevationLookupController: ElevationLookupController,
    private val routePlanningLine: RoutePlanningLine,
    private val networkMonitor: NetworkMonitor,
    private val gpsProvider: CustomGpsProvider,
    trackDirectionDownloader: TrackDirectionDownloader,
    private val offlineRoutingZoneDataProvider: OfflineRoutingZoneProvider,
    private val valhallaJniProvider: Lazy<*>,
    offlineRoutingFeature: SettingsHolder,
    private val trackWaypointSegmenter: RouteSegmenter,
    private val paywallRouteBuilderFeature: RouteBuilderPaywall,
    private val activityDefaultCoroutineScope: CoroutineScope,
    private val activityIoCoroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
) : BaseMapBehavior(mapView),
    RoutingListener, OnCameraChangeListener, RouteChangeListener, View.OnLayoutChangeListener, OnMapClickListener,
    OnMoveListener {

    companion object {

        /**
         * Sets the label text from a string resource and puts the icon at the start side, sized to
         * its intrinsic bounds; the zeros leave the top, end and bottom slots without a drawable.
         */
        fun setModeLabel(icon: Int, msg: Int, routingModeText: MaterialTextView) {
            routingModeText.text = routingModeText.context.getString(msg)
            routingModeText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }

        /**
         * Persists the planned route as a track and its waypoints, then opens the track details
         * and leaves route planning. Every early exit still calls awaitSaveRoute, so the map
         * behavior is reset even when nothing is written. It suspends and switches to the main
         * dispatcher only for the two activity calls at the end, so callers launch it on a
         * background scope.
         */
        suspend fun saveRouteWithSuggestions(
            behavior: PaywallRoutePlanningBehavior,
            titleSuggestions: ArrayList<String>,
            routePoints: List<Point>?,
            waypoints: List<Waypoint>?,
        ) {
            var points = routePoints
            // No points and no waypoints means there is nothing to store, so it logs and resets
            // without saving.
            if (points.isNullOrEmpty()) {
                if (waypoints.isNullOrEmpty()) {
                    behavior.getLogger().error("Nothing to save with title suggestions.")
                    behavior.awaitSaveRoute()
                    return
                }
                // Without route points, fall back to the first waypoint's position.
                points = listOf(LocationUtils.toPoint(waypoints.first().location))
            }
            // The mutable location list is used both to rebuild an edited track and to re-insert
            // the location rows below.
            val locations = LocationUtils.toLocations(points).toMutableList()
            // An existing editing track is always reused. A new track needs at least two points;
            // for example, a route made only of one waypoint falls back to a single point, fails
            // the size > 1 check, and returns without saving.
            val track: Track =
                behavior.editingTrack
                    ?: if (points.size > 1) {
                        TrackFactory.fromLocations(locations)
                    } else {
                        behavior.awaitSaveRoute()
                        return
                    }

            // The "user saveable is new" flag is taken before any save, so it reflects whether a
            // track was being edited when saving began.
            val trackSavedEventProperties = bundleOf(
                "title suggestions" to titleSuggestions,
                "user saveable is new" to (behavior.editingTrack == null),
                "clear source info" to true,
            )
            // An edited track gets its locations swapped for the new ones and its bounds and
            // statistics rebuilt; a new track built from the locations only needs a creation time.
            if (behavior.editingTrack != null) {
                track.setTrackLocations(locations)
                track.recalculateBounds()
                track.recalculateStatistics()
            } else {
                track.createdTime = System.currentTimeMillis()
            }
            // Both the type string and the isRoute flag mark the track as a route, and the routing
            // mode name is stored so a later edit can restore it through getRoutingMode.
            track.type = "route"
            track.isRoute = true
            track.routingModeName = behavior.routingMode.toString()
            track.save(true, true)

            val locationsProviderUtils = behavior.locationsProviderUtils
            // The stored location rows for the track id are deleted before inserting, so re-saving
            // an edited route replaces its points instead of appending to them.
            locationsProviderUtils.deleteLocations(track.id)
            locationsProviderUtils.insertLocations(track.id, locations)

            // Bounds and statistics are recalculated again after the location rows are rewritten.
            track.recalculateBounds()
            track.recalculateStatistics()

            // Each kept waypoint is renumbered by its position in the list and attached to the
            // saved track id.
            val keepWaypointIds = mutableListOf<Long>()
            waypoints?.forEachIndexed { index, waypoint ->
                keepWaypointIds.add(waypoint.id)
                waypoint.order = index
                waypoint.trackId = track.id
                waypoint.save(true, true)
            }
            // Waypoints this behavior held for the route that are not in the saved list are
            // deleted, so removed waypoints do not stay attached to the track.
            behavior.routeWaypoints
                .filter { !keepWaypointIds.contains(it.id) }.forEach {
                    behavior.getLogger().debug("deleting route waypoint ${it.id}, not in save list")
                    it.delete(true)
                }
            trackSavedEventProperties.putString("user saveable item type", "ROUTE")
            trackSavedEventProperties.putLong("user saveable item id", track.id)
            trackSavedEventProperties.putBoolean("peek drawer on open", true)

            // The details panel is shown first, and then the map behavior is reset in a separate
            // main-thread step.
            withContext(behavior.mainDispatcher) {
                behavior.getMainActivity()?.showTrackDetails(track, trackSavedEventProperties)
            }
            withContext(behavior.mainDispatcher) {
                behavior.getMainActivity()?.resetMapBehavior()
            }
        }
    }

    /**
     * Created lazily from a factory and cast to Logger in getLogger.
     */
    private val lazyLogger = lazy(LazyValueFactory(13))

    private var binding: ElevationPanelBinding? = null

    /**
     * Created in setupControls and registered on the route LiveData in onMapStyleLoaded; if
     * setupControls has not run, nothing is observed.
     */
    private var routeObserver: RouteStateObserver? = null
    /**
     * Passed to createSource when the route source is first built in onMapStyleLoaded.
     */
    private var lastCenter: Point? = null

    /**
     * Set to true when a saved Bundle is read in onSaveState.
     */
    private var stateRestored = false
    private var insetsHelper: q_2? = null

    /**
     * The track being edited, or null for a new route; analytics events report editingTrack ==
     * null as a new route.
     */
    private var editingTrack: Track? = null

    /* Context menu for waypoint markers */
    private var editingFeature: SegmentedLineFeature? = null
    private var arcMenu: ArcMenuLayout? = null

    /**
     * Checked when saving: any entry whose id is not among the saved waypoints is deleted.
     */
    val routeWaypoints = ArrayList<Waypoint>()

    /**
     * Despite the name, this holds the last zoom read in onCameraChanged, used to detect zoom
     * changes; it starts at 0.0.
     */
    private var lastMetersPerPixel = 0.0

    /**
     * Defaults to pedestrian. It is replaced from the editing track or the saved Bundle in
     * onSaveState, and by setRoutingMode.
     */
    private var routingMode: RoutingMode = RoutingMode.PEDESTRIAN

    /**
     * Only reported in analytics events here.
     */
    var drawingMode: DrawMode = DrawMode.NONE

    /**
     * Read as a Number and converted to Int as the search radius for highlightNearest in
     * onMapClick.
     */
    private val chartTouchRadius = lazy(LazyValueFactory(14))

    fun getLogger(): Logger {
        return lazyLogger.value as Logger
    }

    /**
     * Online, this only logs that routing is available. Offline, the current camera center is read
     * here on the calling thread and passed to the offline routing zone provider on the IO scope.
     */
    init {
        val logger = getLogger()
        logger.debug("routing enabled: ${paywallRouteBuilderFeature.isEnabled()}")
        if (networkMonitor.isConnected()) {
            getLogger().debug("Network available, creating routing session")
        } else {
            val center = mapboxMap.cameraState.center
            activityIoCoroutineScope.launch {
                offlineRoutingZoneDataProvider.setStartingZone(center)
            }
        }
    }

    /**
     * True only when the route builder paywall feature is on and the user has no active
     * subscription; saveRoute and getRoutePlanner both branch on this.
     */
    fun needsSubscription(): Boolean {
        return paywallRouteBuilderFeature.isEnabled() && !subscriptionController.hasActiveSubscription()
    }

    /**
     * The route counts as incomplete whenever the line's route state holds no value.
     */
    fun isRouteIncomplete(): Boolean {
        return !routePlanningLine.getRouteState()
            .isPresent()
    }

    fun trackCancelRouteEdit() {
        ampli.cancelRouteEdit(
            editingTrack == null,
            CancelRouteEdit.RoutingMode.valueOf(routingMode.ampliName()),
            getMapState().getProjection(),
            getMapState().isOffline(),
            CancelRouteEdit.DrawingMode.valueOf(drawingMode.ampliName()),
            CancelRouteEdit.EventSource.ROUTE_PLANNING_BEHAVIOR,
            getMapState().layerState.isEnabled(),
            getMapState().terrainState.isEnabled(),
        )
    }

    /**
     * Three outcomes: open the paywall drawer, show a confirmation dialog when continuing while
     * the line is still calculating, or log the save and persist. The dialog's positive button
     * goes through a listener bound to this behavior.
     */
    fun saveRoute(shouldContinueRecording: Boolean) {
        if (needsSubscription()) {
            openRouteBuilderDrawer(true)
            return
        }

        val mainActivity = getMainActivity()
        if (shouldContinueRecording && routePlanningLine.isCalculating() && mainActivity != null) {
            MaterialAlertDialogBuilder(mainActivity, 0).apply {
                setTitle(R.string.save_route_calculating_title)
                setMessage(R.string.save_route_calculating_message)
                setNegativeButton(R.string.cancel, DialogClickListener(3))
                setPositiveButton(R.string.save, RouteDialogClickListener(this@PaywallRoutePlanningBehavior, 0))
                show()
            }
            return
        }

        ampli.saveRoute(
            editingTrack == null,
            SaveRoute.RoutingMode.valueOf(routingMode.ampliName()),
            getMapState().getProjection(),
            getMapState().isOffline(),
            SaveRoute.DrawingMode.valueOf(drawingMode.ampliName()),
            SaveRoute.EventSource.ROUTE_PLANNING_BEHAVIOR,
            getMapState().layerState.isEnabled(),
            getMapState().terrainState.isEnabled(),
        )

        // Points, title suggestions and waypoints are read here on the calling thread, and only
        // these copies are passed to the background save.
        val points = routePlanningLine.getPoints()
        val routeTitleSuggestions = routePlanningLine.getTitleSuggestions()
        val waypoints = routePlanningLine.getWaypoints()
        activityIoCoroutineScope.launch {
            saveRouteWithSuggestions(this@PaywallRoutePlanningBehavior, routeTitleSuggestions, points, waypoints)
        }
    }

    /**
     * Returns the string resource for this behavior's unsaved-edits entry.
     */
    override fun getSecondaryId(): Int? {
        return R.string.unsaved_edits_route_planning_behavior
    }

    /**
     * Subscribers get no custom save icon (null); others get the lock drawable. The title reads
     * edit or create depending on hasEditingTrack.
     */
    override fun getRoutePlanner(): RoutePlanner {
        val hasSubscription = !needsSubscription()
        val saveButtonDrawableId = if (hasSubscription) {
            null as Int?
        } else {
            R.drawable.save_lock
        }
        val plannerName = getString(
            if (hasEditingTrack()) {
                R.string.edit_route
            } else {
                R.string.create_route
            },
        )
        return RoutePlanner(
            plannerName,
            RouteActionClickListener(this, 3),
            RouteActionClickListener(this, 4),
            saveButtonDrawableId,
        )
    }

    /**
     * Navigates the overlay panel's nav graph to the route builder drawer and passes whether a
     * track is being edited and whether the save button caused it. Nothing happens while
     * overlayPanel is null.
     */
    fun openRouteBuilderDrawer(saveButtonTapped: Boolean) {
        getLogger().debug("openRouteBuilderDrawer called")
        overlayPanel?.let {
            val routerController = it.findNavController()
            routerController.navigate(
                R.id.open_route_builder_drawer,
                bundleOf(
                    "is_editing" to hasEditingTrack(),
                    "save_button_tapped" to saveButtonTapped,
                ),
            )
        }
    }

    /**
     * Only one menu exists at a time: any previous menu is removed first, and the feature is
     * remembered so onLayoutChange can rebuild the menu at the new position. Returns at once when
     * no usable main activity exists.
     */
    fun showWaypointMenu(feature: SegmentedLineFeature) {
        val mainActivity = getMainActivity() ?: return
        removeWaypointMenu()

        editingFeature = feature
        arcMenu = ArcMenuLayout(mainActivity).apply {
            layoutParams = getLayoutParamsForFeature(feature)

            val mArcLayout = arcLayout
            mArcLayout.setChildSize(MARKER_SIZE)

            // Items are inflated with attachToRoot false, so addItem controls where they are
            // placed in the arc.
            val inflater = LayoutInflater.from(mainActivity)

            // add delete marker button
            val button = inflater.inflate(
                R.layout.routing_waypoint_pencil,
                this,
                false,
            ) as ImageView

            addItem(
                button,
                RouteMenuClickListener(1, this@PaywallRoutePlanningBehavior, feature),
            )

            // show distance from me
            val myPos: Location? = gpsProvider.location
            myPos?.let {
                val distanceAwayView = inflater.inflate(
                    R.layout.route_maker_distance_away_item,
                    this,
                    false,
                ) as ViewGroup
                distanceAwayView.setBackgroundResource(
                    R.drawable.route_maker_menu_item_background,
                )
                addItem(
                    distanceAwayView,
                    RouteActionClickListener(this@PaywallRoutePlanningBehavior, 2),
                )
                val t1 = distanceAwayView.findViewById<MaterialTextView>(R.id.line1)
                // Distance is measured in meters between the feature and the current position,
                // then formatted through UnitFormat. The bearing goes from the user's position to
                // the feature, so the item reads as distance and direction from me.
                t1?.text = UnitFormat.formatDistance(
                    TurfMeasurement.distance(
                        feature.geometry() as Point,
                        LocationUtils.toPoint(it),
                        "meters",
                    ),
                    true,
                    1,
                    false,
                )
                t1?.append(",")
                val t2 = distanceAwayView.findViewById<MaterialTextView>(R.id.line2)
                t2?.text = UnitFormat.formatBearing(
                    it.bearingTo(LocationUtils.toLocation(feature.geometry() as Point)),
                )
                val t3 = distanceAwayView.findViewById<MaterialTextView>(R.id.line3)
                t3?.setText(R.string.from_me)
            }
        }
        // The menu is added to the overlay panel and then expanded; if the panel is null, the menu
        // is created but never shown.
        overlayPanel?.addView(arcMenu)
        arcMenu?.arcLayout?.expand()
    }

    /**
     * Resets the main map behavior on the main dispatcher; used as the exit path after saving or
     * when there is nothing to save.
     */
    suspend fun awaitSaveRoute() {
        withContext(mainDispatcher) {
            getMainActivity()?.resetMapBehavior()
        }
    }

    fun trackRouteEditingTool(tool: UseRouteEditingTool.RouteEditingTool) {
        ampli.useRouteEditingTool(
            tool,
            routingMode.toAmpliRoutingMode(),
            UseRouteEditingTool.Trigger.BUTTON,
            drawingMode.toAmpliDrawingMode(),
            editingTrack == null,
        )
    }

    /**
     * Reports one of three events. A midpoint insert wins over everything else. Otherwise
     * resumeActiveRecording logs a drawn segment with the routing mode always reported as
     * point-to-point. In all other cases a plain point insert is logged with the current routing
     * mode.
     */
    override fun trackRouteInsert(
        isInsertMidPoint: Boolean,
        resumeActiveRecording: Boolean,
    ) {
        if (isInsertMidPoint) { // midpoint insert
            ampli.insertRouteMidpoint(
                editingTrack == null,
                InsertRouteMidpoint.RoutingMode.valueOf(routingMode.ampliName()),
                getMapState().getProjection(),
                "map",
                getMapState().isOffline(),
                InsertRouteMidpoint.DrawingMode.valueOf(drawingMode.ampliName()),
                InsertRouteMidpoint.EventSource.ROUTE_PLANNING_BEHAVIOR,
                getMapState().layerState.isEnabled(),
                getMapState().terrainState.isEnabled(),
            )
        } else if (resumeActiveRecording) {
            ampli.drawRouteSegment(
                editingTrack == null,
                DrawRouteSegment.RoutingMode.POINT_TO_POINT,
                getMapState().getProjection(),
                getMapState().isOffline(),
                DrawRouteSegment.DrawingMode.valueOf(drawingMode.ampliName()),
                DrawRouteSegment.EventSource.ROUTE_PLANNING_BEHAVIOR,
                getMapState().layerState.isEnabled(),
                getMapState().terrainState.isEnabled(),
            )
        } else {
            ampli.insertRoutePoint(
                editingTrack == null,
                InsertRoutePoint.RoutingMode.valueOf(routingMode.ampliName()),
                getMapState().getProjection(),
                getMapState().isOffline(),
                InsertRoutePoint.DrawingMode.valueOf(drawingMode.ampliName()),
                InsertRoutePoint.EventSource.ROUTE_PLANNING_BEHAVIOR,
                getMapState().layerState.isEnabled(),
                getMapState().terrainState.isEnabled(),
            )
        }
    }

    /**
     * Writes the line's total distance, formatted by the unit formatter, into the panel; it does
     * nothing before the binding exists or after it is cleared.
     */
    fun updateDistanceText() {
        val totalDistance = routePlanningLine.getTotalDistance()
        binding?.let {
            it.distanceText?.text = conversionUtils.formatDistance(true, totalDistance)
        }
    }

    /**
     * Replaces the overlay panel's content with the route-plan layout. The layout listener
     * registered here is removed in stopShoveTracking. Final setup runs in a posted runnable after
     * the view is attached, and only then are overlayView and binding stored.
     */
    override fun onBehaviorActivated(inflater: LayoutInflater) {
        if (overlayPanel == null) {
            getLogger().error("null controlContainer in inflateOverlay")
            return
        }
        overlayPanel!!.removeAllViews()
        val localBinding = DataBindingUtil.inflate<ElevationPanelBinding>(
            inflater,
            R.layout.route_plan_paywall_overlay,
            overlayPanel,
            true,
        )

        val overlay = localBinding.root as ViewGroup
        overlay.addOnLayoutChangeListener(this)
        // Add nice animation when changing size.
        overlay.layoutTransition = LayoutTransition()

        insetsHelper = q_2(overlay)
        overlay.post(OverlayPostRunnable(this, localBinding, 4))
        overlayView = overlay
        binding = localBinding
    }

    /**
     * Pausing takes the same path as a clear request, so unsaved edits prompt a dialog or the
     * behavior resets.
     */
    override fun onPause() {
        onClearRouteRequested()
    }

    /**
     * The listener is detached before the line is, so no route callbacks reach this behavior while
     * it is being destroyed.
     */
    override fun onBehaviorDestroyed() {
        routePlanningLine.listener = null
        routePlanningLine.detach()
        super.onBehaviorDestroyed()
    }

    /**
     * Any new touch on the map closes an open waypoint menu.
     */
    override fun onMapTouch(event: MotionEvent) {
        super.onMapTouch(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            removeWaypointMenu()
        }
    }

    /**
     * Forced offline mode is turned off only while this behavior is active; the chart is cleared
     * before the base class hides the behavior.
     */
    override fun onHide() {
        if (isActive && offlineRoutingZoneDataProvider.forcedOffline) {
            offlineRoutingZoneDataProvider.disableForcedOffline(mapboxMap.getStyle())
        }

        binding?.chart?.clearChart()
        super.onHide()
    }

    /**
     * Reads back what onRestoreState wrote. The editing track is loaded by id, selected on the
     * main map behavior, and its routing mode is applied. A stored "routing-mode" key is then
     * applied after that, so it overrides the track's mode. The line reloads at the end either
     * way.
     */
    override fun onSaveState(state: Bundle) {
        stateRestored = true
        if (state.containsKey("editing-track-id")) {
            editingTrack = locationsProviderUtils.getTrack(
                state.getLong("editing-track-id"),
            )
            val mainMapBehavior = getMainActivity()?.getMainMapBehavior()
            if (mainMapBehavior != null && hasEditingTrack()) {
                editingTrack?.let {
                    mainMapBehavior.selectTrack(it)
                    routingMode = it.getRoutingMode()
                    routePlanningLine.setRoutingMode(routingMode, false)
                }
            }
        }
        val routingModeKey = state.getString("routing-mode")
        if (routingModeKey != null) {
            routingMode = RoutingMode.fromKey(routingModeKey)
            getLogger().debug("set routingmode")
            routePlanningLine.setRoutingMode(routingMode, false)
        }
        routePlanningLine.reload()
    }

    /**
     * On show, the chart and distance text refresh from the current line. Offline zone layers are
     * added only when offline routing is enabled and not forced offline, which matches the removal
     * condition in stopShoveTracking.
     */
    override fun onShow() {
        super.onShow()

        getAnalytics().trackScreen("Route Planning Behavior")
        updateElevationChart()
        updateDistanceText()

        if (offlineRoutingZoneDataProvider.enabled && !offlineRoutingZoneDataProvider.forcedOffline) {
            offlineRoutingZoneDataProvider.addLayers(mapboxMap.getStyle())
        }
    }

    override fun onRouteCleared() {
        binding?.chart?.clearChart()
    }

    /**
     * Left, right and bottom insets go to the inset helper. The elevation chart gets only the
     * horizontal insets as padding and keeps its own top and bottom padding.
     */
    override fun setupMenu(currentInsets: Insets) {
        insetsHelper?.let {
            q_2.b(it, currentInsets.left, currentInsets.right, currentInsets.bottom)
        }
        overlayView?.let { overlay ->
            overlay.findViewById<ViewGroup>(R.id.elevation_chart)?.let {
                it.setPadding(
                    currentInsets.left,
                    it.paddingTop,
                    currentInsets.right,
                    it.paddingBottom,
                )
            }
        }
    }

    /**
     * Writes the keys that onSaveState reads. The track id is written only while a track is being
     * edited; the routing mode key is always written.
     */
    override fun onRestoreState(state: Bundle) {
        editingTrack?.let {
            state.putLong("editing-track-id", it.id)
        }
        state.putString("routing-mode", routingMode.key)
    }

    // Style handling is left to the main map behavior.
    override fun onStyleLoaded(style: Style) {
        throw MapBehavior.UseMainMapBehavior()
    }

    /**
     * Needs both the binding from onBehaviorActivated and a live main activity; if either is
     * missing it returns before creating routeObserver. The routing mode label is set immediately
     * from the current mode. The primary action button is made visible on every call.
     */
    override fun setupControls() {
        super.setupControls()
        val localBinding = binding ?: return
        val routingField = localBinding.routingField

        val mainActivity = getMainActivity()
        if (mainActivity == null) {
            getLogger().error("mainActivity is null, setControls returns early")
            return
        }

        routeObserver = RouteStateObserver(localBinding, 1)

        mainActivity.setMapControls(localBinding.controlContainer)
        localBinding.elevationButton.setOnClickListener(ActivityClickListener(mainActivity, 2))

        routingField.setOnClickListener(
            ActionClickListener(
                mainActivity,
                this,
                localBinding,
                2,
            ),
        )
        setRoutingMode(routingMode, routingField)

        localBinding.routingToolsButton.setOnClickListener(RouteMenuClickListener(5, mainActivity, this))
        localBinding.secondaryActionButton.setOnClickListener(RouteActionClickListener(this, 0))
        val button: FloatingActionButton = localBinding.primaryActionButton
        button.visibility = View.VISIBLE
        button.setOnClickListener(RouteActionClickListener(this, 1))

        // The empty Space view marks where the route planner introduction popup appears; the
        // settings key controls whether it is shown.
        val space: Space = localBinding.nuxAnchor
        showNuxPopup(
            space,
            R.string.route_planner_nux_title,
            R.string.route_planner_nux_message,
            settingsKeys.routePlannerNuxKey,
        )
    }

    /**
     * Offline zone sources and layers are set up once, guarded by the provider's initialized flag,
     * before the exception passes the style change on.
     */
    override fun onStyleChanged(style: Style) {
        if (!offlineRoutingZoneDataProvider.initialized) {
            offlineRoutingZoneDataProvider.initialize()
            offlineRoutingZoneDataProvider.addSources(style)
            offlineRoutingZoneDataProvider.addLayers(style)
        }
        throw MapBehavior.UseMainMapBehavior()
    }

    /**
     * The three map listeners added here are the same ones removed in stopShoveTracking.
     */
    override fun attachTouchListener() {
        super.attachTouchListener()
        addListener(
            ViewClickHandler(
                2,
                RouteSourceHelper(19),
            ),
        )
        mapboxMap.addOnCameraChangeListener(this)
        mapboxMap.addOnMapClickListener(this)
        mapboxMap.addOnMoveListener(this)
    }

    override fun onFeatureSelected(feature: SegmentedLineFeature) {
        showWaypointMenu(feature)
    }

    override fun onBehaviorReady() {
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun onMapIdle() {
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun onMapLoaded() {
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun onFeatureLongPress(feature: SegmentedLineFeature) {
        showWaypointMenu(feature)
    }

    /**
     * Sets this behavior as the line's listener. The route source is built only once, when the
     * line has none. The routing mode label is set when the binding exists, and route updates are
     * observed only if setupControls created routeObserver. The exception is thrown after this
     * setup.
     */
    override fun onMapStyleLoaded(style: Style) {
        getLogger().debug("Start onMapStyleLoaded")
        routePlanningLine.listener = this
        if (routePlanningLine.routeSource == null) {
            val preloadedSourceGeoJson = routePlanningLine.createSource(lastCenter)
            routePlanningLine.addSource(preloadedSourceGeoJson)
            routePlanningLine.setRoutingMode(routingMode, false)
        }
        val routingField = binding?.routingField
        if (routingField != null) {
            setRoutingMode(routingMode, routingField)
            getLogger().debug("routing mode = ${routingMode.name}")
        } else {
            getLogger().warn("binding is not ready to set routing mode")
        }
        routeObserver?.let { routePlanningLine.routeLiveData.observe(this, it) }

        updateElevationChart()
        throw MapBehavior.UseMainMapBehavior()
    }

    override fun isTerrainEnabled() = false

    /**
     * Tears down route planning: clears the chart and line, removes the observer and the three map
     * listeners, removes offline layers when they were added, and drops the layout listener. The
     * viewed-behavior event reads chart durations from the binding, so binding is set to null only
     * after it is sent.
     */
    override fun stopShoveTracking() {
        resetElevationChart()
        mapView.setOnTouchListener(null)
        routePlanningLine.clear()
        if (routeObserver != null) {
            routePlanningLine.routeLiveData.removeObserver(routeObserver!!)
        }
        mapboxMap.removeOnMoveListener(this)
        mapboxMap.removeOnMapClickListener(this)
        mapboxMap.removeOnCameraChangeListener(this)

        if (offlineRoutingZoneDataProvider.enabled && !offlineRoutingZoneDataProvider.forcedOffline) {
            val style = mapboxMap.getStyle()
            if (style != null) {
                offlineRoutingZoneDataProvider.removeLayers(style)
                offlineRoutingZoneDataProvider.reset()
            }
        }

        overlayView?.removeOnLayoutChangeListener(this)

        if (hasEditingTrack()) {
            addListener(ViewClickHandler(2, RouteSourceHelper(18)))
        }
        getMainActivity()?.removeMapControls()
        // Time in the feature is now minus shoveStartTime, or 0 when tracking never started; it is
        // reported as an Int.
        val timeInFeatureMs = shoveStartTime?.let {
            System.currentTimeMillis() - it.toLong()
        } ?: 0L

        ampli.viewedRoutePlanningBehavior(
            getZoom2() ?: 0.0,
            timeInFeatureMs.toInt(),
            getInteractionStats().getInteractions(),
            getPitch2() ?: 0.0,
            getMapState().getProjection(),
            getMapState().isOffline(),
            ViewedRoutePlanningBehavior.EventSource.valueOf(ampliEventSource.toString()),
            getMapState().layerState.isEnabled(),
            null,
            getMapState().terrainState.isEnabled(),
            getInteractionStats().getGestures(),
            binding?.chart?.scaleDurationMs?.toInt(),
            binding?.chart?.scrubDurationMs?.toInt(),
            getInteractionStats().wasInteracted(),
            getBearing2(),
        )
        super.stopShoveTracking()
        binding = null
    }

    /**
     * The line is recalculated only when the zoom differs from the last value seen. The first
     * event compares against 0.0, so it recalculates unless the zoom is exactly 0. A null zoom
     * skips the event and leaves the stored value unchanged.
     */
    override fun onCameraChanged(eventData: CameraChangedEventData) {
        val currentZoom = getZoom2() ?: return
        if (lastMetersPerPixel != currentZoom) {
            routePlanningLine.recalculate()
        }
        lastMetersPerPixel = currentZoom
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Rebuilding the menu on any bounds change keeps its layout params in line with the
        // feature after the overlay resizes.
        if (editingFeature != null &&
            (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)
        ) {
            // reset waypoint options menu when a layout change occurs
            showWaypointMenu(editingFeature!!)
        }
    }

    /**
     * Highlights the chart sample nearest the tapped point. Returns false so other click listeners
     * still get the click.
     */
    override fun onMapClick(point: Point): Boolean {
        if (binding != null && binding!!.chart != null) {
            binding!!.chart.highlightNearest(point, (chartTouchRadius.value as Number).toInt())
        }
        return false
    }

    override fun onMove(detector: MoveGestureDetector): Boolean {
        return false
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {
    }

    /**
     * When a pan ends, the chart's scale is updated to the meters per pixel at the new camera
     * center's latitude.
     */
    override fun onMoveEnd(detector: MoveGestureDetector) {
        binding?.let {
            val chart = it.chart ?: return
            val center = mapboxMap.cameraState.center
            val newScale = mapboxMap.getMetersPerPixelAtLatitude(center.latitude())
            chart.setMetersPerPixel(newScale)
        }
    }

    override fun release() {
        updateElevationChart()
    }

    override fun isGestureEnabled() = true

    /**
     * Refreshes the chart, distance and profile only once the router has no pending requests, so
     * results still in progress do not trigger a redraw.
     */
    override fun onRouteUpdated() {
        if (routePlanningLine.router.pendingRequests.isEmpty()) {
            binding?.chart?.clearChart()
            updateDistanceText()
            updateElevationChart()
        }
    }

    /**
     * The paywall drawer is popped first if it is on top of the back stack. Then, with no edits or
     * no usable activity, the cancel is logged and the behavior resets at once. Otherwise a dialog
     * asks before clearing, and its positive button uses a listener bound to this behavior.
     */
    fun onClearRouteRequested() {
        val mActivity = getMainActivity()
        overlayPanel?.let {
            val routerController = it.findNavController()
            val drawerNavDestination = routerController.currentBackStackEntry
            if (drawerNavDestination != null &&
                drawerNavDestination.destination.id == R.id.route_builder_paywall_drawer
            ) {
                routerController.popBackStack()
            }
        }
        if (!routePlanningLine.hasEdits || mActivity == null) {
            trackCancelRouteEdit()
            getMainActivity()?.resetMapBehavior()
        } else {
            MaterialAlertDialogBuilder(mActivity, 0).apply {
                setTitle(R.string.clear_route_title)
                setMessage(R.string.clear_route_message)
                setNegativeButton(R.string.clear_route_negative, DialogClickListener(3))
                setPositiveButton(R.string.clear_route_positive, RouteDialogClickListener(this@PaywallRoutePlanningBehavior, 1))
                show()
            }
        }
    }

    /**
     * The activity is found through the application object. Both a missing and a finishing
     * activity count as unavailable and are logged.
     */
    fun getMainActivity(): MainActivity? {
        val mainActivity = (applicationContext as MapApplication).mainActivity
        if (mainActivity == null || mainActivity.isFinishing) {
            getLogger().error("mainActivity is null in Routing Behavior")
            return null
        }
        return mainActivity
    }

    /**
     * Stores the mode before checking it, then updates the label. For a mode not in the three
     * branches, the label falls back to the pedestrian text and the method returns false without
     * updating the line or sending analytics. Known modes are pushed to the line, which
     * recalculates only if a calculation is in progress.
     */
    fun setRoutingMode(mode: RoutingMode, modeText: MaterialTextView): Boolean {
        routingMode = mode
        when (mode) {
            RoutingMode.PEDESTRIAN ->
                setModeLabel(R.drawable.routing_mode_hike, R.string.rb_snap_to_trail, modeText)

            RoutingMode.CAR -> setModeLabel(R.drawable.routing_mode_car, R.string.rb_snap_to_road, modeText)
            RoutingMode.POINT_TO_POINT ->
                setModeLabel(R.drawable.routing_mode_point_to_point, R.string.straight_line, modeText)

            else -> {
                getLogger().error("Unknown routing mode, setting default pedestrian")
                setModeLabel(R.drawable.routing_mode_hike, R.string.rb_snap_to_trail, modeText)
                return false
            }
        }

        routePlanningLine.setRoutingMode(mode, false)

        if (routePlanningLine.isCalculating()) {
            routePlanningLine.recalculate()
        }
        ampli.setRoutingMode(
            editingTrack == null,
            SetRoutingMode.RoutingMode.valueOf(routingMode.ampliName()),
            SetRoutingMode.DrawingMode.valueOf(drawingMode.ampliName()),
        )
        return true
    }

    /**
     * Points, tolerance and the isRouted flag are read before launching, so the lookup uses one
     * consistent snapshot of the line. The profile is computed on the default scope and applied on
     * the main dispatcher. If the binding was cleared in the meantime, the result is dropped.
     */
    fun updateElevationChart() {
        val points = routePlanningLine.getPoints()
        // The tolerance is the total distance multiplied by 0.00125. For example, 5,000 m gives
        // 6.25. A route with no distance gets 0.
        val displayedTolerance =
            if (routePlanningLine.getTotalDistance() > 0.0) {
                routePlanningLine.getTotalDistance() * 0.00125
            } else {
                0.0
            }
        val isRouted = routePlanningLine.isRouted()

        activityDefaultCoroutineScope.launch {
            val profile = missingElevationLookupController.getElevationProfile(points, displayedTolerance)
            withContext(mainDispatcher) {
                binding?.chart?.setProfile(profile, isRouted)
            }
        }
    }

    /**
     * Hides the chart and sets each highlight LiveData to null before detaching it, so current
     * observers see the cleared value. It then drops the chart data and resets its distance and
     * altitude bounds.
     */
    fun resetElevationChart() {
        val chart: ElevationChart = binding?.chart ?: return
        chart.visibility = View.GONE
        chart.highlightedPointLiveData?.value = null
        chart.highlightedPointLiveData = null
        chart.draggablePointLiveData?.value = null
        chart.draggablePointLiveData = null
        chart.clearHighlight()
        chart
            .apply {
                data = null
                swipeRefreshLayout = null
                maxDistance = Float.MAX_VALUE
                minAltitude = Float.MIN_VALUE
            }
    }

    /**
     * Clearing editingFeature first stops onLayoutChange from rebuilding the menu as it is
     * removed.
     */
    fun removeWaypointMenu() {
        editingFeature = null
        if (arcMenu != null) {
            overlayPanel?.removeView(arcMenu)
            arcMenu = null
        }
    }

    /**
     * A null track maps to -1, so only a loaded track with a non-negative id counts as being
     * edited.
     */
    fun hasEditingTrack(): Boolean {
        return (editingTrack?.id ?: -1L) >= 0L
    }
}
