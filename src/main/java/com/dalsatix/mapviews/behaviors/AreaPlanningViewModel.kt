/*
 * Holds the state for drawing an area on the map: a StateFlow carrying validity, area, perimeter
 * and the selected feature, plus a separate UI flow whose endPlanning flag marks the end of
 * planning. Collaborators are pulled from the application component in init, so every lateinit
 * field is set at construction. Callbacks from the drawing line pass through this class: feature
 * clicks set the selection, line changes recompute the stats from areaPlanningLine's coordinates,
 * and added points log one of three analytics events. SaveAreaContinuation reads areaRecord,
 * waypoints and the DAO from here when an area is saved.
 */
package com.dalsatix.mapviews.behaviors

import androidx.lifecycle.ViewModel
import com.amplitude.ampli.DrawAreaSegment
import com.amplitude.ampli.InsertAreaMidpoint
import com.amplitude.ampli.InsertAreaPoint
import com.amplitude.ampli.ampli
import com.google.android.material.snackbar.Snackbar
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.dalsatix.MapApplication
import com.dalsatix.locations.Waypoint
import app.compass.CustomGpsProvider
import concurrency.AppDispatchers
import app.data.LocationsDao
import app.data.RouteSegmenter
import app.data.Track
import app.di.AppComponent
import diagnostics.NetworkOperatorProvider
import geo.GeoUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.linedraw.WaypointFeature
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.util3.GeometryUtils
import app.util3.LogSetup

class AreaPlanningViewModel : ViewModel(), TileUtil {
    var startPoint: Point? = null
    var dirty = false
    var areaRecord: Track? = null
    /**
     * Snackbar currently shown, if any; onLineUpdated dismisses it and clears the reference on
     * every line change.
     */
    var job: Snackbar? = null

    private val stateFlow = MutableStateFlow(AreaPlanningViewState(false, null, null, null))
    val state: StateFlow<AreaPlanningViewState> = stateFlow.asStateFlow()

    private val uiStateFlow = MutableStateFlow(ViewEvents(false, null, false))
    val uiState: StateFlow<ViewEvents> = uiStateFlow.asStateFlow()

    /**
     * Waypoints known before saving; SaveAreaContinuation flags any whose rowId is no longer on
     * the area line.
     */
    val waypoints: ArrayList<Waypoint> = arrayListOf()

    lateinit var app: MapApplication
    lateinit var areaPlanningLine: AreaPlanningLine
    lateinit var globalMobilePropertyGroup: NetworkOperatorProvider
    lateinit var planningRepository: CustomGpsProvider
    lateinit var locationsProviderUtils: LocationsDao
    lateinit var waypointsProvider: RouteSegmenter
    lateinit var mainDispatcher: CoroutineDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * True only for a record with a non-negative trackId: a null record maps to -1 and gives
     * false, while trackId 0 gives true.
     */
    val hasArea: Boolean
        get() = (areaRecord?.trackId ?: -1L) >= 0L

    init {
        // The cast throws ClassCastException if the application component is of another type.
        val component = MapApplication.getAppComponent() as AppComponent
        app = component.mapApplicationProvider.get()
        areaPlanningLine = component.areaPlanningLine()
        globalMobilePropertyGroup = component.globalMobilePropertyGroupProvider.get()
        planningRepository = component.planningRepositoryProvider.get()
        locationsProviderUtils = component.locationsProviderUtilsProvider.get()
        waypointsProvider = component.routeSegmenterProvider.get()
        mainDispatcher = AppDispatchers.main()
        ioDispatcher = AppDispatchers.io()
    }

    fun updateSelectedItem(w: WaypointFeature?) {
        stateFlow.update {
            it.copy(
                selectedFeature = w
            )
        }
    }

    fun updateAreaStats() {
        // Validity is checked once, outside update; update may rerun its lambda when another
        // writer races, so the area and perimeter inside are recomputed on each attempt.
        val isValid = GeometryUtils.isValidPolygon(areaPlanningLine.getCoordinates())

        stateFlow.update {
            val areaPoints = areaPlanningLine.getCoordinates()
            // The coordinates form the single outer ring of a polygon; a null or empty list gives
            // 0.0 instead of building an empty polygon.
            val area: Double =
                if (areaPoints != null && areaPoints.isNotEmpty()) {
                    GeoUtils.area(Polygon.fromLngLats(listOf(areaPoints)))
                } else {
                    0.0
                }
            val perimeterPoints = areaPlanningLine.getCoordinates()
            // Perimeter is the length of that same ring, again 0.0 when there are no points.
            val perimeter: Double =
                if (perimeterPoints != null && perimeterPoints.isNotEmpty()) {
                    GeoUtils.length(Polygon.fromLngLats(listOf(perimeterPoints)))
                } else {
                    0.0
                }
            it.copy(
                isValid = isValid,
                area = area,
                perimeter = perimeter
            )
        }
    }

    override fun onItemRemoved() {
    }

    override fun onFeatureClicked(w: WaypointFeature) {
        updateSelectedItem(w)
    }

    /**
     * Logs exactly one event per added point: drawCommand wins when both flags are true,
     * undoCommand alone logs drawAreaSegment, and neither logs insertAreaPoint. The first argument
     * is true when no saved area record exists. valueOf throws IllegalArgumentException if the
     * drawing mode's analyticsName matches no constant.
     */
    override fun onPointAdded(drawCommand: Boolean, undoCommand: Boolean) {
        if (drawCommand) {
            ampli.insertAreaMidpoint(
                !hasArea,
                InsertAreaMidpoint.RoutingMode.POINT_TO_POINT,
                globalMobilePropertyGroup.getMeasurementUnits(),
                globalMobilePropertyGroup.isMetered(),
                InsertAreaMidpoint.DrawingMode.valueOf(areaPlanningLine.drawingMode.analyticsName),
                InsertAreaMidpoint.EventSource.AREA_PLANNING_BEHAVIOR,
                globalMobilePropertyGroup.trackRecordingController.isRecording(),
                globalMobilePropertyGroup.networkMonitor.isConnected(),
            )
        } else if (undoCommand) {
            ampli.drawAreaSegment(
                !hasArea,
                DrawAreaSegment.RoutingMode.POINT_TO_POINT,
                globalMobilePropertyGroup.getMeasurementUnits(),
                globalMobilePropertyGroup.isMetered(),
                DrawAreaSegment.DrawingMode.valueOf(areaPlanningLine.drawingMode.analyticsName),
                DrawAreaSegment.EventSource.AREA_PLANNING_BEHAVIOR,
                globalMobilePropertyGroup.trackRecordingController.isRecording(),
                globalMobilePropertyGroup.networkMonitor.isConnected(),
            )
        } else {
            ampli.insertAreaPoint(
                !hasArea,
                InsertAreaPoint.RoutingMode.POINT_TO_POINT,
                globalMobilePropertyGroup.getMeasurementUnits(),
                globalMobilePropertyGroup.isMetered(),
                InsertAreaPoint.DrawingMode.valueOf(areaPlanningLine.drawingMode.analyticsName),
                InsertAreaPoint.EventSource.AREA_PLANNING_BEHAVIOR,
                globalMobilePropertyGroup.trackRecordingController.isRecording(),
                globalMobilePropertyGroup.networkMonitor.isConnected(),
            )
        }
    }

    override fun onFeatureLongClicked(w: WaypointFeature) {
        updateSelectedItem(w)
    }

    override fun onLineUpdated() {
        updateAreaStats()
        job?.dismiss()
        job = null
    }

    /**
     * Sets endPlanning in the UI flow first, then tells the line to complete planning.
     */
    fun enableSaving() {
        logger.info("Enabling saving of plan")
        uiStateFlow.update {
            it.copy(
                endPlanning = true
            )
        }
        areaPlanningLine.completePlanning()
    }

    companion object {
        /**
         * Shared logger, also used by SaveAreaContinuation.
         */
        val logger: Logger

        init {
            LogSetup.isDebug
            logger = LoggerFactory.getLogger(AreaPlanningViewModel::class.java)
        }
    }
}
