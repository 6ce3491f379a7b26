/*
 * Drives the turn-by-turn routing screen: it draws the route, the current maneuver and dropped
 * waypoints on the map, keeps the camera on the user's location, and runs the sliding details
 * drawer and steps list. The view model owns the routing state; the observers set up in
 * setEventListener turn its LiveData changes into camera moves, line updates and list refreshes.
 * Two flags, followingLocation and headingMode, together pick the camera pitch, zoom and bearing,
 * the locate icon and the location puck's rotation mode. Annotation managers are created in
 * setVectorOverlays and dropped in onUnloadStyle and stop, so every line and marker update goes
 * through null-checked managers and is redrawn when a style loads. endRouting removes the
 * observers, resets the camera and may ask to stop track recording before control returns to the
 * main behavior.
 */
package com.dalsatix.routing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Location
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.getCenter
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.gestures.setGesturesManager
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.TbtRoutingOverlayBinding
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin
import com.dalsatix.mapbox.annotations.CustomPointAnnotationManager
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationManager
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.mapviews.behaviors.MapBehavior
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.CollectionUtils
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.showDefaultToast
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope

/**
 * The direction data passed in is handed straight to viewModel.beginRouting during init; the
 * behavior keeps no other reference to it.
 */
@ActivityScoped
class TurnByTurnRoutingBehavior(mapView: MapView, directionData: TrackDirectionData) : MapBehavior(mapView),
    TextToSpeech.OnInitListener {
        
    companion object {
        private val LOGGER = LogUtil.getLogger(TurnByTurnRoutingBehavior::class.java)
        /**
         * Duration in ms of the settle animation after a drawer or steps card is released, and of
         * the steps collapse in selectManeuver.
         */
        const val DRAG_RELEASE_SETTLE_TIME = 150L
        const val STEPS_VIEW_TRANSITION_TIME = 250L
        /**
         * A press released sooner than this many ms after ACTION_DOWN counts as a tap in
         * handleDrag, which flips the card instead of settling by position.
         */
        const val TOUCH_DURATION_TAP_TOGGLE = 100L
        const val DEFAULT_BEARING = 0.0
        const val ROT_TRACKING_PITCH = 60.0
        /**
         * Pitch and zoom used while following with heading mode on; the LOC_ pair applies when
         * following without heading, the NOT_ pair when the camera is away from the user.
         */
        const val ROT_TRACKING_ZOOM = 17.2
        const val LOC_TRACKING_PITCH = 0.0
        const val LOC_TRACKING_ZOOM = 15.4
        const val NOT_TRACKING_PITCH = 0.0
        const val NOT_TRACKING_ZOOM = 15.4
        const val WAYPOINT_NOTIF_TIME_VISIBLE = 3000L
        /**
         * Subtracted from the zoom that exactly fits a maneuver's bounds, so the camera sits 2.7
         * zoom levels further out than the tight fit.
         */
        const val STEP_ZOOM_EXTRA = 2.7
        /**
         * After an explicit recenter, location updates arriving within this many ms still apply
         * pitch and zoom, so the tilt and zoom keep being set while the first move settles.
         */
        const val TILT_ZOOM_COOLDOWN_MS = 1500L
    }

    @AppMainCoroutineScope
    @Inject lateinit var appMainCoroutineScope: CoroutineScope
    @Inject lateinit var conversionUtils: ConversionUtils
    @Inject lateinit var customAnnotationPlugin: CustomAnnotationPlugin
    @Inject lateinit var locationPermissionManager: LocationPermissionManager
    @Inject lateinit var locationsProviderUtils: LocationsProviderUtils
    @Inject lateinit var locationProviderUtils: LocationsProviderUtils
    @Inject lateinit var mapStyleManager: MapStyleManager
    @Inject lateinit var mapStyleUtils: MapStyleUtils
    @Inject lateinit var myLocationDataProvider: MyLocationDataProvider
    @Inject lateinit var trackRecordingController: TrackRecordingController
    
    /**
     * Both annotation managers are null until setVectorOverlays runs and again after onUnloadStyle
     * or stop; every use checks for null first.
     */
    private var waypointAnnotationManager: CustomPointAnnotationManager? = null
    private var polylineAnnotationManager: CustomPolylineAnnotationManager? = null
    private lateinit var maneuverListAdapter: RoutingManeuverListAdapter

    /**
     * Created lazily on first access, which is the beginRouting call in init.
     */
    internal val viewModel: TurnByTurnRoutingViewModel by createViewModelLazy(TurnByTurnRoutingViewModel::class) { viewModelStore }
    
    /**
     * Handles returned by upsertPolyline; null means the line is not on the map yet and the next
     * upsert will create it instead of updating it.
     */
    private var routingLineOptions: CustomPolylineAnnotationOptions? = null
    private var currentManeuverLineOptions: CustomPolylineAnnotationOptions? = null
    private var textToSpeech: TextToSpeech? = null
    /**
     * True while the camera tracks the user; it is cleared by a map gesture through
     * breakLocationRunnable and by selectManeuver, and set again by every updateCamera call.
     */
    internal var followingLocation: Boolean = true
    /**
     * When following, chooses between the tilted, bearing-following view and the flat, north-up
     * view.
     */
    internal var headingMode: Boolean = true
    /**
     * The drawer's travel range runs from 0 (open) to the hidden drawer offset (closed); returning
     * true consumes every event so the MOVE and UP events of the same gesture reach handleDrag.
     */
    private val detailsDrawerTouchListener = View.OnTouchListener { _, event ->
        handleDrag(
            app.mainActivity.resources.getDimension(R.dimen.hidden_details_drawer_offset),
            event,
            bindings.detailsDrawer
        )
        true
    }
    /**
     * The steps card can slide down to its own height minus the hidden offset, so that many pixels
     * stay visible as a handle when collapsed.
     */
    private val stepsHandleTouchListener = View.OnTouchListener { _, event ->
        handleDrag(
            bindings.stepsView.height - app.mainActivity.resources.getDimension(R.dimen.hidden_steps_view_offset),
            event,
            bindings.stepsView
        )
        true
    }

    init {
        // Injection has to run before anything touches the lateinit fields, including the view
        // model calls below.
        MapApplication.mainActivitySubcomponent().inject(this)
        // The behavior is its own init listener; onInit ignores the status.
        textToSpeech = TextToSpeech(app.mainActivity, this)
        viewModel.beginRouting(directionData)
    }

    /**
     * Kept in step with the view model's createdWaypoints even when no marker manager exists, so
     * the default name count for the next waypoint stays correct.
     */
    private var waypoints = listOf<Waypoint>()
    private var waypointAnnotations: List<CustomPointAnnotationOptions> = emptyList()
    private var selectedManeuverOptions: CustomPolylineAnnotationOptions? = null
    private var maneuversExpanded = false

    private lateinit var bindings: TbtRoutingOverlayBinding
    
    /**
     * Not the raw touch-down Y but a virtual origin that also folds in the card's offset, so that
     * dragStartY - rawY reads directly as how far open the card is.
     */
    private var dragStartY: Float = 0f
    private var dragStartTime: Long = 0
    
    /**
     * Set once recording is started here or was already running; endRouting then offers to stop
     * it.
     */
    private var wasRecording = false
    private var stepsShown: Boolean = false
    /**
     * Time of the last explicit recenter; updateCamera compares against it with
     * TILT_ZOOM_COOLDOWN_MS.
     */
    private var lastTiltToggleTime: Long = 0

    override fun inflateOverlay() {
        // Clears whatever overlay the container held before so only the routing controls remain.
        controlContainer?.removeAllViews()
        
        bindings = TbtRoutingOverlayBinding.inflate(app.mainActivity.layoutInflater, controlContainer, true)
        // The lifecycle owner lets data-bound LiveData in the layout refresh with the activity.
        bindings.lifecycleOwner = app.mainActivity
        bindings.viewModel = viewModel
        bindings.behavior = this
        
        bindings.detailsDrawer.setOnTouchListener(detailsDrawerTouchListener)
        bindings.stepsHandle.setOnTouchListener(stepsHandleTouchListener)
        
        bindings.waypointFab.setOnClickListener {
            AlertDialog.Builder(app.mainActivity)
                .setTitle(R.string.tbt_begin_dropping_waypoint_title)
                .setMessage(R.string.tbt_begin_dropping_waypoint_message)
                .setPositiveButton(
                    R.string.tbt_begin_dropping_waypoint_yes_button
                ) { _, _ ->
                    val location = viewModel.waypoint
                    // The position is read from viewModel.waypoint when the user confirms, not
                    // when the button was tapped; the default name counts existing waypoints, so
                    // with two already dropped the new one gets 3.
                    addWaypointAndNavigate(
                        location.latitude,
                        location.longitude,
                        app.getString(R.string.tbt_waypoint_name_default, waypoints.size + 1)
                    )
                }
                .setNegativeButton(R.string.tbt_begin_dropping_waypoint_no_button, null)
                .create()
                .show()
            
            // Tracked as soon as the button is tapped; show() does not block, so this runs before
            // the user answers the dialog.
            analyticsController.track(AnalyticsController.ItlyEvent.TURN_BY_TURN_WAYPOINT_CHOSEN)
        }
        
        bindings.layersFab.setOnClickListener {
            analyticsController.track(AnalyticsController.ItlyEvent.TURN_BY_TURN_LAYERS_SELECTED)
            app.mainActivity.showMapMenu()
        }
        
        bindings.maneuverList.layoutManager = LinearLayoutManager(app.mainActivity)
        // The adapter reads trip data from the view model; the currentManeuverIndex observer below
        // refreshes all rows when the active step changes.
        maneuverListAdapter = RoutingManeuverListAdapter(
            this,
            conversionUtils,
            viewModel.tripData
        )
        bindings.maneuverList.adapter = maneuverListAdapter

        // Published as the overlay view once the bindings and listeners are ready.
        overlayView = bindings.root as ViewGroup
        app.mainActivity.setCompassEnabled(false)
    }
    
    override fun setEventListener() {
        super.setEventListener()
        // Each new location only moves the camera while following, and these updates pass false,
        // so pitch and zoom are left alone outside the cooldown window.
        viewModel.currentLocation.observe(app.mainActivity, Observer {
            it?.let {
                if (followingLocation) {
                    updateCamera(false)
                }
            }
        })
        
        viewModel.currentManeuverLinePoints.observe(app.mainActivity, Observer {
            updateCurrentManeuverLine()
        })
        
        viewModel.currentManeuverIndex.observe(app.mainActivity, Observer {
            maneuverListAdapter.notifyDataSetChanged()
        })
        
        // A null list is treated as empty; without a loaded style the markers are skipped until
        // the next change.
        viewModel.createdWaypoints.observe(app.mainActivity, Observer { createdWaypoints ->
            mapView.getMapboxMap().getStyle()?.let { style ->
                updateWaypointMarkers(createdWaypoints ?: listOf(), style)
            }
        })
        
        // Location updates start before the first camera move so the puck and camera get data
        // right away.
        myLocationDataProvider.startUpdating()
        updateRotationMode()
        if (followingLocation) {
            // The first placement passes true, which applies pitch and zoom and starts the tilt
            // cooldown.
            updateCamera(true)
        }
        updateLocateIcon()

        // Runs when the gestures manager breaks location tracking: the camera stops following, the
        // icon turns to the error tint and the rotation mode is recomputed.
        mapGesturesManager.breakLocationRunnable =
            Runnable {
                followingLocation = false
                updateLocateIcon()
                updateRotationMode()
            }
        // Installed after breakLocationRunnable is assigned so the manager holds the runnable from
        // its first gesture.
        mapView.getMapboxMap().setGesturesManager(mapGesturesManager, true, true)
    }

    private fun updateCurrentManeuverLine() {
        // Redraws the highlighted segment for the active maneuver; fewer than two points or a
        // missing manager leaves the handle null.
        currentManeuverLineOptions = upsertPolyline(
            currentManeuverLineOptions,
            mapStyleUtils.getTurnByTurnCurrentManeuverPolylineOptions(),
            viewModel.currentManeuverLinePoints.value
        )
    }

    private fun updateWaypointMarkers(newWaypoints: List<Waypoint>, style: Style) {
        waypoints = newWaypoints
        // waypoints is stored before this return, so the list stays current even when markers
        // cannot be drawn yet.
        val manager = waypointAnnotationManager ?: return
        // The previous markers are removed and the whole list is recreated, so each call fully
        // replaces what is shown.
        manager.delete(waypointAnnotations)
        val annotationOptions = ArrayList<PointAnnotationOptions>(newWaypoints.size)
        for (waypoint in newWaypoints) {
            // register the marker image once per style
            if (style.getStyleImage("tbt_waypoint_icon") == null) {
                val iconString = WaypointIcon.defaultIcon.toKey()
                var bitmap = if (!TextUtils.isEmpty(iconString)) {
                    mapStyleUtils.createPointAnnotationBitmap(iconString, false)
                } else {
                    null
                }
                if (bitmap == null) {
                    bitmap = mapStyleUtils.createPointAnnotationBitmap(WaypointIcon.defaultIcon.toKey(), false)
                }
                if (bitmap != null) {
                    style.addImage("tbt_waypoint_icon", bitmap)
                }
            }
            // Every marker points at the shared style image by its id, so the image must be
            // registered before the manager creates the annotations.
            annotationOptions.add(waypoint.toPointAnnotationOptions("tbt_waypoint_icon"))
        }
        // The returned annotations are kept so the next update can delete exactly these.
        waypointAnnotations = manager.create(annotationOptions)
    }

    /**
     * Three outcomes: no fine location permission shows a toast and nothing else; no recording
     * running asks whether to start one; recording already running just marks it.
     */
    fun beginRouting() {
        if (!locationPermissionManager.hasFinePermissions()) {
            app.showDefaultToast(
                R.string.location_permission_rationale,
                true
            )
        } else if (!trackRecordingController.isRecording) {
            AlertDialog.Builder(app.mainActivity)
                .setTitle(R.string.tbt_begin_recording_title)
                .setMessage(R.string.tbt_begin_recording_message)
                .setPositiveButton(
                    R.string.tbt_begin_recording_yes_button
                ) { _, _ ->
                    trackRecordingController.startRecording()
                    wasRecording = true
                }
                .setNegativeButton(R.string.tbt_begin_recording_no_button
                ) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        } else {
            wasRecording = true
        }
    }
    
    /**
     * Slides the next-maneuver street label's start margin from start to end while fading one
     * label out and the other in, all over STEPS_VIEW_TRANSITION_TIME.
     */
    private fun animateManeuverView(start: Int, end: Int, hiding: TextView, showing: TextView) {
        val maneuverAnimator = ValueAnimator.ofInt(start, end)
        maneuverAnimator.addUpdateListener {
            (bindings.nextManeuverStreet.layoutParams as ViewGroup.MarginLayoutParams).let {
                // The margin is rewritten on each animation frame, and the layout params are set
                // again so the new margin takes effect.
                it.marginStart = maneuverAnimator.animatedValue as Int
                bindings.nextManeuverStreet.layoutParams = it
            }
        }
        maneuverAnimator.duration = STEPS_VIEW_TRANSITION_TIME
        
        // The incoming label starts transparent and visible so its fade-in is seen from zero.
        showing.alpha = 0f
        showing.visibility = View.VISIBLE
        // Clearing the listener drops any end listener left on this view's animator from an
        // earlier run, which could otherwise set it back to GONE.
        showing.animate().alpha(1f).setDuration(STEPS_VIEW_TRANSITION_TIME).setListener(null)
        hiding.animate().alpha(0f).setDuration(STEPS_VIEW_TRANSITION_TIME).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The outgoing label leaves the layout only after its fade ends, so it does not
                // vanish mid-animation.
                hiding.visibility = View.GONE
            }
        })

        maneuverAnimator.start()
    }

    fun switchToMainBehavior() {
        val mapFragment = app.mainActivity.mapFragment
        val mainBehavior = mapFragment?.getMainBehavior()
        // Nothing happens if either the fragment or its main behavior is missing.
        if (mapFragment != null && mainBehavior != null) {
            mapFragment.setMapBehavior(mainBehavior)
        }
    }
    
    override fun setDataProviders(styleLoaded: Style?) {
        super.setDataProviders(styleLoaded)
        // onStart then onResume, the same order the lifecycle callbacks use.
        myLocationDataProvider.onStart(styleLoaded)
        myLocationDataProvider.onResume(styleLoaded)
    }
    
    override fun setGestures() {
        super.setGestures()
        // Pitch gestures are allowed only for premium subscribers.
        gesturesPlugin.pitchEnabled = subscriptionController.hasPremiumPrivileges
    }
    
    override fun setVectorOverlays(style: Style?) {
        super.setVectorOverlays(style)
        
        // The route lines go beneath the label layer chosen here, which also takes the location
        // provider's base layer into account.
        val beneathLayerId = MapStyleUtils.getBelowLabelLayerId(
            style,
            mapSourceController.getBottomOverlayLayer(),
            myLocationDataProvider.baseLayerId
        )
        // Managers are created before the upserts below; with a null manager upsertPolyline would
        // return null and nothing would be drawn.
        polylineAnnotationManager = customAnnotationPlugin.createPolylineAnnotationManager(AnnotationConfig(beneathLayerId))
        waypointAnnotationManager = customAnnotationPlugin.createPointAnnotationManager().also {
            it.iconAllowOverlap = true
            it.iconIgnorePlacement = true
        }

        // After a style reload the handles were cleared in onUnloadStyle, so these calls create
        // fresh lines from the view model's points.
        routingLineOptions = upsertPolyline(
            routingLineOptions,
            mapStyleUtils.getTurnByTurnPolylineOptions(),
            viewModel.routingLinePoints
        )
        
        currentManeuverLineOptions = upsertPolyline(
            currentManeuverLineOptions,
            mapStyleUtils.getTurnByTurnCurrentManeuverPolylineOptions(),
            viewModel.currentManeuverLinePoints.value
        )
        
        // add other layers so this map can match main map style and appearance
        val otherSources = ArrayList(mapSourceController.getVisibleSources())
        // If no source is visible, the default source is used so the routing map is never left
        // without a base map.
        if (otherSources.isEmpty()) {
            CollectionUtils.addIfNotNull(otherSources, mapSourceController.defaultMapSource)
        }
        mapStyleManager.applyStyleToMapControllable(
            mapView,
            otherSources,
            this.isPitched,
            app.mainActivity.mapFragment
        )
    }

    override fun setLayers() {
        // This behavior adds no layers of its own and signals that by throwing
        // MapBehavior.UseMainMapBehavior.
        throw MapBehavior.UseMainMapBehavior()
    }

    private fun updateCamera(zoomToLocation: Boolean) {
        // Pitch and zoom are applied on an explicit recenter, and also on plain location updates
        // within TILT_ZOOM_COOLDOWN_MS of it; e.g. an update 900 ms after the recenter still
        // applies them, one after 2000 ms does not.
        var animateZoom: Boolean = zoomToLocation
        if (zoomToLocation) {
            lastTiltToggleTime = System.currentTimeMillis()
        } else if ((System.currentTimeMillis() - lastTiltToggleTime) < TILT_ZOOM_COOLDOWN_MS) {
            animateZoom = true
        }

        useAltitudeOffset = headingMode
        // Any call, even from a location update, puts the camera back into following mode.
        followingLocation = true
        (viewModel.currentLocation.value as Location?)?.let { location ->
            var cameraBuilder = cameraOptionsBuilder.center(GeometryUtil.pointFromLocation(location))
            if (animateZoom) {
                cameraBuilder = cameraBuilder
                    .pitch(if (headingMode) ROT_TRACKING_PITCH else LOC_TRACKING_PITCH)
                    .zoom(if (headingMode) ROT_TRACKING_ZOOM else LOC_TRACKING_ZOOM)
            }
            // Bearing follows the location's bearing in heading mode; outside heading mode
            // north-up is set only when pitch and zoom are applied as well.
            if (animateZoom || headingMode) {
                cameraBuilder = cameraBuilder.bearing(
                    if (headingMode) {
                        location.bearing.toDouble()
                    } else DEFAULT_BEARING
                )
            }
            moveCamera(cameraBuilder.build(), true)
        }
        // Runs even without a current location so the icon still reflects the flags.
        updateLocateIcon()
    }
    
    private fun setFabsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        bindings.positionFab.visibility = visibility
        bindings.layersFab.visibility = visibility
        bindings.waypointFab.visibility = visibility
    }
    
    internal fun updateLocateIcon() {
        // Tinted with the normal foreground color while following, and with the error color
        // otherwise.
        var locateIconColor = UIUtils.getThemedColor(app.mainActivity, R.attr.colorOnBackground)

        val drawable = if (headingMode) {
            ResourcesCompat.getDrawable(
                app.resources,
                R.drawable.topbar_direction,
                null)
        } else {
            ResourcesCompat.getDrawable(
                app.resources,
                R.drawable.topbar_locate,
                null)
        }

        if (!followingLocation) {
            locateIconColor = UIUtils.getThemedColor(app.mainActivity, R.attr.colorError)
        }

        // If tinting fails, the error is logged and the drawable is still shown without the tint.
        try {
            drawable?.colorFilter = PorterDuffColorFilter(locateIconColor, PorterDuff.Mode.SRC_ATOP)
        } catch (ex: Exception) {
            LOGGER.error("error tinting image", ex)
        }
        
        if (drawable != null) {
            bindings.positionFab.setImageDrawable(drawable)
        }
    }

    /**
     * Creates the line on first use and afterwards updates its geometry in place, returning the
     * handle to keep; with no manager, null points or fewer than two points it returns null, e.g.
     * a one-point maneuver yields null.
     */
    private fun upsertPolyline(polylineOptions: CustomPolylineAnnotationOptions?, baseOptions: PolylineAnnotationOptions, points: List<Point>?): CustomPolylineAnnotationOptions? {
        if (polylineAnnotationManager != null && points != null) {
            if (points.count() >= 2) {
                return if (polylineOptions != null) {
                    polylineOptions.geometry = LineString.fromLngLats(points)
                    polylineAnnotationManager?.update(polylineOptions)
                    polylineOptions
                } else {
                    polylineAnnotationManager?.create(
                        baseOptions.withGeometry(
                            LineString.fromLngLats(
                                points
                            )
                        )
                    ) as CustomPolylineAnnotationOptions
                }
            }
        }
        return null
    }

    fun hideSteps() {
        stepsShown = false
        setFabsVisible(true)

        // The drawer comes back from fully hidden to the normal hidden offset, not to fully open.
        val detailsCollapsedPosition = app.mainActivity.resources.getDimension(R.dimen.fully_hidden_details_drawer_offset)
        val detailsResetPosition = app.mainActivity.resources.getDimension(R.dimen.hidden_details_drawer_offset)

        val stepsHidePosition = ObjectAnimator.ofFloat(
            bindings.stepsView,
            "translationY",
            bindings.stepsView.translationY,
            bindings.root.height.toFloat()
        ).apply {
            duration = STEPS_VIEW_TRANSITION_TIME
        }
        
        val detailsResetPositionAnim = ObjectAnimator.ofFloat(
            bindings.detailsDrawer,
            "translationY",
            detailsCollapsedPosition,
            detailsResetPosition
        ).apply {
            duration = STEPS_VIEW_TRANSITION_TIME
        }
        
        val hideStepsViewAnim = ObjectAnimator.ofInt(
            bindings.stepsView,
            "visibility",
            View.VISIBLE,
            View.GONE
        )

        AnimatorSet().apply {
            // The steps card slides down off the bottom first, then the drawer returns; the card
            // is set to GONE once its slide has finished.
            play(stepsHidePosition).before(detailsResetPositionAnim)
            play(hideStepsViewAnim).after(stepsHidePosition)
            start()
        }
        
        // Only reverses the label animation if showSteps expanded it, so repeated calls do not
        // animate twice.
        if (maneuversExpanded) {
            maneuversExpanded = false
            val startMargin = app.mainActivity.resources.getDimension(R.dimen.maneuver_container_collapsed_padding).toInt()
            val endMargin = app.mainActivity.resources.getDimension(R.dimen.maneuver_container_expanded_padding).toInt()
            animateManeuverView(startMargin, endMargin, bindings.nextMiniText, bindings.nextManeuverStreet)
        }

        // Removes the highlight drawn by selectManeuver, if one exists.
        polylineAnnotationManager?.let {
            selectedManeuverOptions?.let {
                polylineAnnotationManager?.delete(it)
                selectedManeuverOptions = null
            }
        }

        // Closing the steps always resumes following and reapplies pitch and zoom.
        updateCamera(true)
    }
    
    fun showSteps() {
        stepsShown = true
        analyticsController.track(AnalyticsController.ItlyEvent.TURN_BY_TURN_STEPS_VIEWED)
        
        setFabsVisible(false)

        val detailsCollapsedPosition = app.mainActivity.resources.getDimension(R.dimen.fully_hidden_details_drawer_offset)
        
        val detailsHidePosition = ObjectAnimator.ofFloat(
            bindings.detailsDrawer,
            "translationY",
            bindings.detailsDrawer.translationY,
            detailsCollapsedPosition
        ).apply {
            duration = STEPS_VIEW_TRANSITION_TIME
        }
        
        val stepsShowPosition = ObjectAnimator.ofFloat(
            bindings.stepsView,
            "translationY",
            bindings.root.height.toFloat(),
            0f
        ).apply {
            duration = STEPS_VIEW_TRANSITION_TIME
        }

        // The card is placed below the screen and made visible before the animation starts so it
        // does not show at its old position first.
        bindings.stepsView.translationY = bindings.root.height.toFloat()
        bindings.stepsView.visibility = View.VISIBLE
        AnimatorSet().apply {
            // The drawer hides completely before the steps card slides up from the bottom.
            play(detailsHidePosition).before(stepsShowPosition)
            start()
        }
        
        // maneuversExpanded guards the label animation so it runs only when the state actually
        // changes.
        if (!maneuversExpanded) {
            maneuversExpanded = true
            val endMargin = app.mainActivity.resources.getDimension(R.dimen.maneuver_container_collapsed_padding).toInt()
            val startMargin = app.mainActivity.resources.getDimension(R.dimen.maneuver_container_expanded_padding).toInt()
            animateManeuverView(startMargin, endMargin, bindings.nextManeuverStreet, bindings.nextMiniText)
        }
    }

    internal fun updateRotationMode() {
        // 0 is passed only when following in heading mode; every other combination passes 2.
        myLocationDataProvider.setRotationMode(if (followingLocation && headingMode) 0 else 2)
    }

    // Drags a card vertically between 0 and maxOffset; on release it settles at one end, a short tap toggles it.
    private fun handleDrag(maxOffset: Float, event: MotionEvent, view: MaterialCardView) {
        // dragDistance measures how open the card is: with maxOffset 200 and a card closed at 200,
        // moving the finger up 150 gives dragDistance 150 and translationY 50; starting from an
        // open card the distance begins at 200.
        val rawY = event.rawY
        if (event.action == MotionEvent.ACTION_DOWN) {
            dragStartY = rawY + maxOffset - view.translationY
            dragStartTime = System.currentTimeMillis()
            return
        }
        val dragDistance = dragStartY - rawY
        if (event.action == MotionEvent.ACTION_MOVE) {
            // The card is clamped to [0, maxOffset], so dragging past either end holds it there.
            view.translationY = (maxOffset - dragDistance).coerceAtLeast(0f).coerceAtMost(maxOffset)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            val tapped = System.currentTimeMillis() - dragStartTime < TOUCH_DURATION_TAP_TOGGLE
            // Less than half open settles closed unless it was a tap, and at least half open
            // settles open unless it was a tap; in the example above 150 ≥ 100 with no tap opens
            // the card, so a tap always flips the state the position would give.
            val openCard = if (dragDistance < maxOffset / 2) tapped else !tapped
            val target = if (openCard) 0f else maxOffset
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.translationY,
                target
            ).apply {
                duration = DRAG_RELEASE_SETTLE_TIME
                start()
            }
        }
    }

    override fun onBackPressed() {
        // With the steps list open, back only closes it; routing ends on the next back press.
        if (stepsShown) {
            hideSteps()
            return
        }
        super.onBackPressed()
        endRouting()
    }

    fun onLocationFabPressed() {
        // The mode toggles only when already following; when the camera had wandered off, the
        // first press just resumes following in the current mode.
        if (followingLocation) headingMode = !headingMode
        updateCamera(true)
        updateRotationMode()
    }

    fun selectManeuver(maneuver: TrackDirectionManeuver) {
        // Shape indices are used inclusively against the first leg's shape points to cut out this
        // maneuver's path and its bounding box.
        val startIndex = maneuver.begin_shape_index
        val endIndex = maneuver.end_shape_index

        // The bounds start inverted so the first point sets them; min/max then widen them to cover
        // every point.
        var maxLat = -90.0
        var minLat = 90.0
        var maxLng = -180.0
        var minLng = 180.0
        val maneuverPath: MutableList<Point> = mutableListOf()
        val linePath = viewModel.tripData.trip.legs.getOrNull(0)?.shapePoints
        linePath?.let {
            for (nodeIndex in startIndex..endIndex) {
                val node = it[nodeIndex]
                maneuverPath.add(node)
                minLat = min(node.latitude(), minLat)
                minLng = min(node.longitude(), minLng)
                maxLat = max(node.latitude(), maxLat)
                maxLng = max(node.longitude(), maxLng)
            }
        }

        val pathBounds = CoordinateBounds(
            Point.fromLngLat(minLng, minLat),
            Point.fromLngLat(maxLng, maxLat),
            false
        )

        // Fits the bounds into a square of the map's shorter side, e.g. 1080 for a 1080x1920 view,
        // then backs off STEP_ZOOM_EXTRA levels.
        val edge = min(mapView.width, mapView.height)
        val zoom = GeoMath.zoomForExtent(pathBounds, edge, edge) - STEP_ZOOM_EXTRA

        val latLngCenter = pathBounds.getCenter()
        // The camera moves away from the user: following stops, so location updates no longer pull
        // it back, and the icon and rotation mode are updated to match.
        useAltitudeOffset = false
        val cameraOptions = cameraOptionsBuilder
            .center(latLngCenter)
            .pitch(NOT_TRACKING_PITCH)
            .zoom(zoom)
            .bearing(DEFAULT_BEARING)
            .build()

        moveCamera(cameraOptions, true)
        followingLocation = false
        updateLocateIcon()
        updateRotationMode()

        // Draws or moves the highlight for the picked maneuver; hideSteps and onUnloadStyle clear
        // it.
        selectedManeuverOptions = upsertPolyline(
            selectedManeuverOptions,
            mapStyleUtils.getTurnByTurnSelectedManeuverPolylineOptions(),
            maneuverPath
        )

        // The steps card drops to its collapsed position, the same end the handle drag uses, so
        // the highlighted route is visible above it.
        val collapsePosition = app.mainActivity.resources
            .getDimension(R.dimen.hidden_steps_view_offset)
        
        ObjectAnimator.ofFloat(
            bindings.stepsView,
            "translationY",
            bindings.stepsView.translationY,
            bindings.stepsView.height - collapsePosition
        ).apply {
            duration = DRAG_RELEASE_SETTLE_TIME
            start()
        }
    }

    override fun start() {
        super.start()
        myLocationDataProvider.onCreate()
        // stop shuts down and nulls the speech engine, so it is recreated here on a restart.
        if (textToSpeech == null) textToSpeech = TextToSpeech(app.mainActivity, this)
    }
    
    override fun stop() {
        // The compass disabled in inflateOverlay is turned back on.
        app.mainActivity.setCompassEnabled(true)
        myLocationDataProvider.onStop(mapView.getMapboxMap().getStyle())
        myLocationDataProvider.onDestroy()
        textToSpeech?.shutdown()
        textToSpeech = null

        // Managers are removed from the plugin and the handles nulled, so a later
        // setVectorOverlays starts from scratch.
        polylineAnnotationManager?.let {
            customAnnotationPlugin.removeAnnotationManager(it)
        }
        waypointAnnotationManager?.let {
            customAnnotationPlugin.removeAnnotationManager(it)
        }
        waypointAnnotationManager = null
        polylineAnnotationManager = null
        routingLineOptions = null
        currentManeuverLineOptions = null

        // Cleanup above runs before the base class stops.
        super.stop()
    }

    override fun onPause() {
        // Location updates pause with the screen; onResume starts them again.
        myLocationDataProvider.stopUpdating()
        myLocationDataProvider.onPause(mapView.getMapboxMap().getStyle())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The provider is resumed only if it was started and is not already resumed, so a repeated
        // resume does not run twice.
        if (myLocationDataProvider.isStarted && !myLocationDataProvider.isResumed) {
            myLocationDataProvider.onResume(mapView.getMapboxMap().getStyle())
        }
        myLocationDataProvider.startUpdating()
        analyticsController.trackScreen("Turn By Turn Routing Behavior")
    }
    
    override fun onUnloadStyle(style: Style?) {
        super.onUnloadStyle(style)
        // Pause and stop run only for states the provider is actually in, in reverse of the start
        // order.
        if (myLocationDataProvider.isResumed) {
            myLocationDataProvider.onPause(style)
        }
        if (myLocationDataProvider.isStarted) {
            myLocationDataProvider.onStop(style)
        }
        polylineAnnotationManager?.let {
            customAnnotationPlugin.removeAnnotationManager(it)
        }
        waypointAnnotationManager?.let {
            customAnnotationPlugin.removeAnnotationManager(it)
        }
        polylineAnnotationManager = null
        waypointAnnotationManager = null
        routingLineOptions = null
        currentManeuverLineOptions = null
        // The selection highlight belonged to the unloaded style too, so its handle is dropped
        // along with the others.
        selectedManeuverOptions = null
    }
    
    override fun updateMapView(mapView: MapView) {
        super.updateMapView(mapView)
        // Injection runs again against the new map view so the injected members are refreshed.
        MapApplication.mainActivitySubcomponent().inject(this@TurnByTurnRoutingBehavior)
    }

    override fun shouldClearMainMapOverlaysBeforeShowing(): Boolean = true

    override fun shouldHideTabletSidebar(): Boolean = true

    override fun wantsFullscreenLayout(): Boolean = true

    // Routing takes the whole screen and its own map gestures.
    override fun isGestureEnabled(): Boolean = true

    /**
     * Terrain stays off while routing.
     */
    override fun isTerrainEnabled(): Boolean = false

    /**
     * Saves a waypoint dropped while routing and adds it to the markers on the routing map;
     * routing goes on as before.
     */
    private fun addWaypointAndNavigate(latitude: Double, longitude: Double, name: String) {
        val waypoint = Waypoint(Point.fromLngLat(longitude, latitude))
        waypoint.name = name
        // The waypoint is saved before it joins the list shown on the map.
        waypoint.save(true, true)
        // A new list is assigned rather than the old one changed, so the LiveData emits and its
        // observer redraws every marker.
        viewModel.createdWaypoints.value = (viewModel.createdWaypoints.value ?: listOf()) + waypoint
    }

    fun endRouting() {
        // Observers are removed first so nothing fired by viewModel.endRouting moves the camera or
        // redraws lines.
        viewModel.currentLocation.removeObservers(app.mainActivity)
        viewModel.currentManeuverLinePoints.removeObservers(app.mainActivity)
        viewModel.currentManeuverIndex.removeObservers(app.mainActivity)
        viewModel.createdWaypoints.removeObservers(app.mainActivity)
        viewModel.endRouting()
        val options = cameraOptionsBuilder
            .bearing(DEFAULT_BEARING)
            .pitch(NOT_TRACKING_PITCH)
            .zoom(16.0)
            .build()
        // A duration of 0 applies the north-up, flat, zoom-16 camera at once.
        animateCamera(options, 0L)
        
        // Either answer leaves routing; only the positive one also stops recording before
        // switching to the main behavior.
        if (wasRecording) {
            AlertDialog.Builder(app.mainActivity)
                .setTitle(R.string.tbt_stop_recording_title)
                .setMessage(R.string.tbt_stop_recording_message)
                .setPositiveButton(R.string.tbt_stop_recording_yes_button
                ) { _, _ ->
                    trackRecordingController.stopRecording("turnByTurn")
                    switchToMainBehavior()
                }
                .setNegativeButton(R.string.tbt_stop_recording_no_button
                ) { _, _ -> switchToMainBehavior() }
                .create()
                .show()
        } else {
            switchToMainBehavior()
        }
    }

    /**
     * Initialization status is ignored; nothing here waits on the speech engine being ready.
     */
    override fun onInit(status: Int) {}
    
}
