/*
 * Runs the map's measuring tool: a planning line is drawn through routePlanningLine, its total
 * length is shown in the overlay in a user-chosen unit, and tapping or dragging a point opens an
 * arc menu with an edit action and, when a GPS fix exists, the distance and bearing from the user.
 * Setup runs as inflateOverlay creating the binding, setupControls wiring buttons, unit and undo
 * observer, attachTouchListener adding map listeners, and onMapStyleLoaded attaching the line.
 * stopShoveTracking undoes these registrations and logs session analytics, and onDestroy releases
 * the line. overlayBinding, selectedFeature and arcMenu are shared by these callbacks and read
 * null-safely, so a missing overlay turns UI updates into no-ops.
 */
package com.dalsatix.mapviews.behaviors

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import com.capricorn.ArcMenu
import app.bottomsheet.RoutePlanner
import app.bottomsheet.ViewBehavior
import com.amplitude.ampli.CancelMeasurement
import com.amplitude.ampli.InsertMeasurementMidpoint
import com.amplitude.ampli.InsertMeasurementPoint
import com.amplitude.ampli.ViewedMeasureBehavior
import com.amplitude.ampli.ampli
import com.google.android.material.textview.MaterialTextView
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import androidx.databinding.DataBindingUtil
import app.databinding.UnitsBarBinding
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.gps.CustomGpsProvider
import app.lazy.LazyFactory
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import androidx.core.graphics.Insets
import app.util3.AmpliEventSource
import app.util3.DistanceUnit
import app.util3.GeometryUtils
import app.util3.NetworkMonitor
import app.util3.UnitFormat
import app.util3.UnitFormatter

class MeasureBehavior(
    mapView: MapView,
    val ampliEventSource: AmpliEventSource,
    val applicationContext: Context,
    val conversionUtils: UnitFormatter,
    val routePlanningLine: RoutePlanningLine,
    networkMonitor: NetworkMonitor,
    val gpsProvider: CustomGpsProvider,
) : BaseMapBehavior(mapView),
    RouteSourceProvider,
    OnCameraChangeListener,
    ResettableListener,
    PlanningLineListener,
    View.OnLayoutChangeListener {
    /**
     * Set in inflateOverlay and cleared at the end of stopShoveTracking.
     */
    var overlayBinding: UnitsBarBinding? = null
    /**
     * Created with the overlay; onInsetsChanged passes it the top, right and bottom insets only.
     */
    var insetsHandler: OverlayInsetsHelper? = null
    /**
     * Set together with arcMenu in showArcMenu and cleared together in clearArcMenu.
     */
    var selectedFeature: SegmentedLinePointFeature? = null
    var arcMenu: ArcMenu? = null
    /**
     * Starts at 0.0, so the first camera change with a nonzero zoom triggers a refresh.
     */
    var lastZoom: Double = 0.0
    /**
     * Created in setupControls, registered on canUndo in onMapStyleLoaded, removed in
     * stopShoveTracking.
     */
    var routeObserver: EnabledStateObserver? = null
    /**
     * Used as the start of the initial features when no line exists yet.
     */
    var anchorPoint: Point? = null
    private val mapClickListener = OnMapClickListener { false }
    val loggerLazy = LazyFactory.create { LoggerFactory.getLogger(MeasureBehavior::class.java) }
    /**
     * Default until setupControls reads the saved unit.
     */
    var distanceUnit = DistanceUnit.METRIC_AUTO

    override fun getSecondaryId(): Int? {
        return R.string.unsaved_edits_measure_behavior
    }

    override fun onInsetsChanged(currentInsets: Insets) {
        insetsHandler?.let {
            it.applyInsets(
                currentInsets.top,
                currentInsets.right,
                currentInsets.bottom,
            )
        }
    }

    override fun inflateOverlay(inflater: LayoutInflater) {
        if (topOverlay == null) {
            getLogger().error("null controlContainer in inflateOverlay")
            return
        }
        // Clears earlier contents so a repeated inflation does not stack a second overlay.
        topOverlay!!.removeAllViews()

        val binding = DataBindingUtil.inflate<UnitsBarBinding>(inflater, R.layout.measure_overlay, topOverlay!!, true)
        // The layout listener lets onLayoutChange re-place the arc menu when the overlay moves.
        overlayView = (binding.root as ViewGroup).apply {
            addOnLayoutChangeListener(this@MeasureBehavior)
            layoutTransition = LayoutTransition()
            insetsHandler = OverlayInsetsHelper(this)
        }
        overlayBinding = binding
    }

    /**
     * super runs first. Only ACTION_DOWN hides the units list and the arc menu. ACTION_UP lets the
     * next tap's edit push its undo state again: a tap's append locks the push for the updates it
     * sets off, as the route and area planners' map touches unlock it.
     */
    override fun onTouchDismiss(event: MotionEvent) {
        super.onTouchDismiss(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            overlayBinding?.unitsLayout?.visibility = View.GONE
            clearArcMenu()
        }
        if (event.action == MotionEvent.ACTION_UP) {
            routePlanningLine.setPreventUndoStackPush(false)
        }
    }

    override fun onStart() {
        super.onStart()
        analyticsController.trackScreen("Measure Behavior")
        // Before setupControls has run, the distance shown uses the default unit; without a
        // binding it does nothing.
        updateDistanceLabel()
    }

    override fun setupControls() {
        super.setupControls()
        // Without an inflated overlay no controls, unit or observer are set up.
        val binding = overlayBinding ?: return
        val mainActivity = getMainActivity()
        if (mainActivity == null) {
            getLogger().error("mainActivity is null, setControls returns early")
            return
        }
        routeObserver = EnabledStateObserver(binding, 1)
        mainActivity.attachMapboxCompass(binding.compassContainer)
        binding.mapMenuFab.setOnClickListener(
            ActivityClickListener(
                mainActivity,
                1,
            ),
        )
        binding.unitsFab.setOnClickListener(MeasureActionListener(this, 0))
        binding.undoFab.setOnClickListener(MeasureActionListener(this, 2))

        // A missing saved value falls to the else branches: METRIC_AUTO under metric,
        // IMPERIAL_AUTO otherwise, and that name is then written back.
        val unit = settingsController.getString(settingsKeys.measureUnitKey, null)
        // a saved unit of the other measuring system maps to the closest unit of the current one
        distanceUnit = if (conversionUtils.settingsController.isMetricUnits()) {
            when (unit) {
                "METRIC_AUTO" -> DistanceUnit.METRIC_AUTO
                "KILOMETERS_AUTO" -> DistanceUnit.KILOMETERS_AUTO
                "IMPERIAL_AUTO", "FEET_AUTO" -> DistanceUnit.METRIC_AUTO
                "MILES_AUTO" -> DistanceUnit.KILOMETERS_AUTO
                "YARDS_AUTO" -> DistanceUnit.METRIC_AUTO
                else -> DistanceUnit.METRIC_AUTO
            }
        } else {
            // Imperial side: "KILOMETERS_AUTO" becomes MILES_AUTO, "METRIC_AUTO" becomes
            // IMPERIAL_AUTO and "YARDS_AUTO" is kept.
            when (unit) {
                "METRIC_AUTO" -> DistanceUnit.IMPERIAL_AUTO
                "KILOMETERS_AUTO" -> DistanceUnit.MILES_AUTO
                "IMPERIAL_AUTO", "FEET_AUTO" -> DistanceUnit.IMPERIAL_AUTO
                "MILES_AUTO" -> DistanceUnit.MILES_AUTO
                "YARDS_AUTO" -> DistanceUnit.YARDS_AUTO
                else -> DistanceUnit.IMPERIAL_AUTO
            }
        }

        // Writes back the normalized name, so the stored value always belongs to the current
        // system. For example, a saved "MILES_AUTO" under metric is stored again as
        // "KILOMETERS_AUTO".
        settingsController.putString(
            settingsKeys.measureUnitKey,
            distanceUnit.name,
        )

        overlayBinding?.apply {
            val radioForUnit = unitsRadioGroup
            // The same metric flag picks the radio buttons, so the buttons offered match the units
            // distanceUnit can hold.
            val unitLayout = if (conversionUtils.settingsController.isMetricUnits()) {
                R.layout.measure_overlay_metric_units
            } else {
                R.layout.measure_overlay_imperial_units
            }
            MapApplication.getInstance().mainActivity.layoutInflater.inflate(
                unitLayout,
                radioForUnit,
            )
            // The saved unit is checked before the listener is attached, so this initial check
            // does not reach UnitSelectionListener.
            radioForUnit.findViewById<RadioButton>(distanceUnit.radioId)?.isChecked = true
            radioForUnit.setOnCheckedChangeListener(UnitSelectionListener(this@MeasureBehavior))
        }

        showNuxPopup(
            binding.nuxAnchor,
            R.string.measure_tool_nux_title,
            R.string.measure_tool_nux_message,
            settingsKeys.measureNuxKey,
        )
    }

    override fun getRoutePlanner(): RoutePlanner {
        return ViewBehavior(
            getAppString(R.string.measure_distance),
            MeasureActionListener(this, 1),
        )
    }

    override fun attachTouchListener() {
        super.attachTouchListener()
        withMap { map -> map.mapboxMap.addOnMapClickListener(mapClickListener) }
        // Both listeners added here are removed in stopShoveTracking.
        mapboxMap.addOnCameraChangeListener(this)
    }

    /**
     * Tapping a point opens its arc menu; the true result reports the tap as handled.
     */
    override fun onPointClicked(feature: SegmentedLinePointFeature): Boolean {
        showArcMenu(feature)
        return true
    }

    /**
     * Dragging a point also reopens its arc menu, so the menu follows the point's new place.
     */
    override fun onPointDragged(feature: SegmentedLinePointFeature): Boolean {
        showArcMenu(feature)
        return true
    }

    override fun onPointAdded(
        atMidpoint: Boolean,
        wasAddingPointAtMarker: Boolean,
    ) {
        // atMidpoint picks the event: inserting between two points logs the midpoint event, which
        // also carries the "map" category.
        if (atMidpoint) {
            ampli.insertMeasurementMidpoint(
                carrier = globalMobilePropertyGroup.carrier,
                category = "map",
                cellular = globalMobilePropertyGroup.isCellular,
                eventSource = InsertMeasurementMidpoint.EventSource.MEASURE_BEHAVIOR,
                inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
                online = globalMobilePropertyGroup.isOnline,
            )
        } else {
            ampli.insertMeasurementPoint(
                carrier = globalMobilePropertyGroup.carrier,
                cellular = globalMobilePropertyGroup.isCellular,
                eventSource = InsertMeasurementPoint.EventSource.MEASURE_BEHAVIOR,
                inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
                online = globalMobilePropertyGroup.isOnline,
            )
        }
    }

    override fun onMapStyleLoaded(style: Style) {
        routePlanningLine.planningLineListener = this
        // A line is only created when none exists, so an existing line survives a style reload
        // unchanged.
        if (routePlanningLine.segmentedLine == null) {
            routePlanningLine.attachLine(routePlanningLine.createInitialFeatures(anchorPoint))
            routePlanningLine.applyRoutingMode(RoutingMode.POINT_TO_POINT, false)
        }
        // routeObserver is null when setupControls returned early, and then nothing observes
        // canUndo.
        routeObserver?.let { routePlanningLine.canUndo.observe(this, it) }

        throw MapBehavior.UseMainMapBehavior()
    }

    override fun isGestureEnabled(): Boolean = true

    /**
     * Tears down in reverse of setup: touch, undo observer, camera and click listeners, layout
     * listener and compass go first, then the session is logged.
     */
    override fun stopShoveTracking() {
        mapView.setOnTouchListener(null)
        routeObserver?.let { routePlanningLine.canUndo.removeObserver(it) }
        mapboxMap.removeOnCameraChangeListener(this)
        withMap { map -> map.mapboxMap.removeOnMapClickListener(mapClickListener) }

        overlayView?.removeOnLayoutChangeListener(this)

        getMainActivity()?.detachMapboxCompass()
        // Without a start time the duration is 0; started at 1000 ms and stopped at 4500 ms it is
        // 3500.
        val elapsedTime = shoveStartTime?.let { startTime ->
            System.currentTimeMillis() - startTime.toLong()
        } ?: 0L
        // ampliEventSource's string must equal a ViewedMeasureBehavior.EventSource constant name,
        // or valueOf throws IllegalArgumentException.
        ampli.viewedMeasureBehavior(
            rotation = getBearing() ?: 0.0,
            sessionDurationMs = elapsedTime.toInt(),
            sources = mapContextPropertyGroup.sources,
            zoom = getZoom() ?: 0.0,
            carrier = globalMobilePropertyGroup.carrier,
            cellular = globalMobilePropertyGroup.isCellular,
            eventSource = ViewedMeasureBehavior.EventSource
                .valueOf(ampliEventSource.toString()),
            inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
            online = globalMobilePropertyGroup.isOnline,
            overlays = mapContextPropertyGroup.overlays,
            terrain = mapContextPropertyGroup.terrain,
            tilt = getPitch(),
        )

        super.stopShoveTracking()
        // Nulled last, so later label updates and touch dismissals do nothing.
        overlayBinding = null
    }

    override fun onCameraChanged(eventData: CameraChangedEventData) {
        // When zoom is unknown, lastZoom is left unchanged.
        val currentZoom = getZoom() ?: return
        // Only zoom changes refresh the line: moving from 12.0 to 12.0 by panning skips it, while
        // 12.0 to 12.5 refreshes.
        if (lastZoom != currentZoom) {
            routePlanningLine.refresh()
        }
        lastZoom = currentZoom
    }

    // re-places the arc menu of the selected feature when the overlay's bounds change
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val feature = selectedFeature
        // Requiring changed bounds keeps layout passes that leave the overlay in place from
        // rebuilding the menu.
        if (feature != null &&
            (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)
        ) {
            showArcMenu(feature)
        }
    }

    override fun release() {}

    override fun onResume() = throw MapBehavior.UseMainMapBehavior()

    override fun onStyleLoaded(style: Style) = throw MapBehavior.UseMainMapBehavior()

    override fun onStyleChanged(style: Style) = throw MapBehavior.UseMainMapBehavior()

    override fun onBehaviorActivated() = throw MapBehavior.UseMainMapBehavior()

    override fun onBehaviorReady() = throw MapBehavior.UseMainMapBehavior()

    override fun onLineUpdated() {
        // Each line update redraws the total distance.
        updateDistanceLabel()
    }

    override fun onLineUpdating() {
    }

    /**
     * Leaving the screen counts as cancelling: the cancel event is logged, the tool is closed and
     * the map menu reopened.
     */
    override fun onPause() {
        ampli.cancelMeasurement(
            carrier = globalMobilePropertyGroup.carrier,
            cellular = globalMobilePropertyGroup.isCellular,
            eventSource = CancelMeasurement.EventSource.MEASURE_BEHAVIOR,
            inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
            online = globalMobilePropertyGroup.isOnline,
        )
        ampli.closeMeasureTool()

        getMainActivity()?.openMapFragmentMenu()
    }

    override fun isTerrainEnabled() = false

    fun onDestroyMap() {
    }

    override fun onDestroy() {
        // The listener is detached first, so callbacks made during release() no longer reach this
        // behavior.
        routePlanningLine.planningLineListener = null
        routePlanningLine.release()
        super.onDestroy()
    }

    override fun onSaveState(state: Bundle) {
        // Line state is saved by routePlanningLine.
        routePlanningLine.saveLineState()
    }

    fun getLogger(): Logger {
        // The logger is created on first call.
        return loggerLazy.value as Logger
    }

    fun getMainActivity(): MainActivity? {
        // applicationContext must be the MapApplication instance; an activity that is finishing is
        // treated as absent.
        val mainActivity = (applicationContext as MapApplication).mainActivity
        if (mainActivity == null || mainActivity.isFinishing) {
            getLogger().error("mainActivity is null in Routing Behavior")
            return null
        } else {
            return mainActivity
        }
    }

    fun clearArcMenu() {
        // Clears the selection even when no menu is shown.
        selectedFeature = null
        arcMenu?.let {
            topOverlay?.removeView(it)
            arcMenu = null
        }
    }

    /**
     * Shows at most one arc menu: any earlier one is removed first, and the new one is laid out at
     * the feature's marker with children sized to the default marker width.
     */
    fun showArcMenu(feature: SegmentedLinePointFeature) {
        val mainActivity = getMainActivity() ?: return
        clearArcMenu()
        selectedFeature = feature
        arcMenu = ArcMenu(mainActivity).apply {
            layoutParams = createMarkerLayoutParams(feature)
            arcLayout.childSize = (MapBehavior.defaultMarkerWidth.value as Number).toInt()
        }
        val inflater = LayoutInflater.from(mainActivity)

        val deleteItem =
            inflater.inflate(R.layout.routing_waypoint_pencil, arcMenu, false) as ImageView
        arcMenu!!.addItem(
            deleteItem,
            RouteMenuClickListener(0, this, feature),
        )

        // The distance item appears only when the GPS provider has a location.
        gpsProvider.location?.let {
            val distanceItem =
                inflater.inflate(
                    R.layout.route_maker_distance_away_item,
                    arcMenu,
                    false,
                ) as ViewGroup
            distanceItem.setBackgroundResource(R.drawable.route_maker_menu_item_background)
            arcMenu!!.addItem(
                distanceItem,
                MeasureActionListener(this, 3),
            )
            // Straight-line distance from the feature to the current location, in meters.
            val distanceFrom = TurfMeasurement.distance(
                feature.geometry as Point,
                GeometryUtils.toPoint(it),
                "meters",
            )
            distanceItem.findViewById<MaterialTextView>(R.id.line1)
                ?.text = UnitFormat.formatDistance(distanceFrom, true, 1, false)
            distanceItem.findViewById<MaterialTextView>(R.id.line1)?.append(",")

            // set the bearing
            distanceItem.findViewById<MaterialTextView>(R.id.line2)?.text =
                UnitFormat.formatBearing(it.bearingTo(GeometryUtils.toLocation(feature.geometry as Point)).toDouble())

            // "From me"
            distanceItem.findViewById<MaterialTextView>(R.id.line3)
                ?.setText(R.string.from_me)
        }
        topOverlay?.addView(arcMenu)
        arcMenu!!.arcLayout.expand()
    }

    /**
     * Formats routePlanningLine's total distance in the chosen unit; without a binding it does
     * nothing.
     */
    fun updateDistanceLabel() {
        val distance = routePlanningLine.totalDistance
        overlayBinding?.distanceField?.text =
            conversionUtils.formatWithUnit(true, distance, distanceUnit)
    }
}
