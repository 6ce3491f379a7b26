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
import com.dalsatix.gps.CustomGpsProvider
import routing.JacksonConfig
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.TrackWaypointSegmenter
import com.dalsatix.locations.Track
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.util.GeometryUtil
import com.mapbox.turf.TurfConstants
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.util3.GeoUtils2
import app.util3.LogSetup

/**
 * Area planning state. Validity, area, perimeter and selection live in `state`, and the
 * end-of-planning flag lives in `uiState`.
 */
class AreaPlanningViewModel : ViewModel(), PlanningLineListener {
    var startPoint: Point? = null
    var dirty = false
    var areaRecord: Track? = null
    /**
     * Any snackbar shown here is dismissed and cleared on every line update.
     */
    var snackbar: Snackbar? = null

    private val stateFlow = MutableStateFlow(AreaPlanningViewState(false, null, null, null))
    val state: StateFlow<AreaPlanningViewState> = stateFlow.asStateFlow()

    private val uiStateFlow = MutableStateFlow(ViewEvents(false, null, false))
    val uiState: StateFlow<ViewEvents> = uiStateFlow.asStateFlow()

    val waypoints: ArrayList<Waypoint> = arrayListOf()

    lateinit var app: MapApplication
    lateinit var areaPlanningLine: AreaPlanningLine
    lateinit var globalMobilePropertyGroup: GlobalMobilePropertyGroup
    lateinit var gpsProvider: CustomGpsProvider
    lateinit var locationsProviderUtils: LocationsProviderUtils
    lateinit var trackWaypointSegmenter: TrackWaypointSegmenter
    lateinit var mainDispatcher: CoroutineDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * True only for a record whose trackId is 0 or more. A null record counts as -1, so the result
     * is false. Analytics events send !hasArea.
     */
    val hasArea: Boolean
        get() = (areaRecord?.getId() ?: -1L) >= 0L

    /**
     * Dependencies come from the app component at construction, so every lateinit below is set
     * before first use.
     */
    init {
        val component = MapApplication.instance.dependencies
        app = component.mapApplicationProvider.get() as MapApplication
        areaPlanningLine = component.areaPlanningLine()
        globalMobilePropertyGroup = component.globalMobilePropertyGroupProvider.get() as GlobalMobilePropertyGroup
        gpsProvider = component.customGpsProvider.get() as CustomGpsProvider
        locationsProviderUtils = component.locationsProviderUtilsProvider.get() as LocationsProviderUtils
        trackWaypointSegmenter = TrackWaypointSegmenter()
        mainDispatcher = JacksonConfig.mainDispatcher()
        ioDispatcher = JacksonConfig.ioDispatcher()
    }

    fun updateSelectedItem(w: SegmentedLinePointFeature?) {
        stateFlow.update {
            it.copy(
                selectedFeature = w
            )
        }
    }

    fun updateAreaStats() {
        // update may run its lambda more than once under contention. Coordinates are re-read
        // inside it, but isValid comes from this earlier read.
        val isValid = GeometryUtil.isValidPolygon(areaPlanningLine.getCoordinates())

        stateFlow.update {
            val areaPoints = areaPlanningLine.getCoordinates()
            // Null or empty coordinates give 0.0 instead of building a polygon from an empty ring.
            val area: Double =
                if (areaPoints != null && areaPoints.isNotEmpty()) {
                    TurfMeasurement.area(Polygon.fromLngLats(listOf(areaPoints)))
                } else {
                    0.0
                }
            val perimeterPoints = areaPlanningLine.getCoordinates()
            val perimeter: Double =
                if (perimeterPoints != null && perimeterPoints.isNotEmpty()) {
                    TurfMeasurement.length(Polygon.fromLngLats(listOf(perimeterPoints)), TurfConstants.UNIT_METERS)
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

    fun onItemRemoved() {
    }

    override fun onLineUpdating() {
    }

    override fun onPointClicked(w: SegmentedLinePointFeature): Boolean {
        updateSelectedItem(w)
        return true
    }

    /**
     * drawCommand takes precedence over undoCommand. Each branch sends a different event, and each
     * valueOf throws if the drawing mode's analyticsName names no constant.
     */
    override fun onPointAdded(drawCommand: Boolean, undoCommand: Boolean) {
        if (drawCommand) {
            ampli.insertAreaMidpoint(
                !hasArea,
                InsertAreaMidpoint.RoutingMode.POINT_TO_POINT,
                globalMobilePropertyGroup.carrier,
                globalMobilePropertyGroup.isCellular,
                InsertAreaMidpoint.DrawingMode.valueOf(areaPlanningLine.drawingMode.toConstantName()),
                InsertAreaMidpoint.EventSource.AREA_PLANNING_BEHAVIOR,
                globalMobilePropertyGroup.isRecording,
                globalMobilePropertyGroup.isOnline,
            )
        } else if (undoCommand) {
            ampli.drawAreaSegment(
                !hasArea,
                DrawAreaSegment.RoutingMode.POINT_TO_POINT,
                globalMobilePropertyGroup.carrier,
                globalMobilePropertyGroup.isCellular,
                DrawAreaSegment.DrawingMode.valueOf(areaPlanningLine.drawingMode.toConstantName()),
                DrawAreaSegment.EventSource.AREA_PLANNING_BEHAVIOR,
                globalMobilePropertyGroup.isRecording,
                globalMobilePropertyGroup.isOnline,
            )
        } else {
            ampli.insertAreaPoint(
                !hasArea,
                InsertAreaPoint.RoutingMode.POINT_TO_POINT,
                globalMobilePropertyGroup.carrier,
                globalMobilePropertyGroup.isCellular,
                InsertAreaPoint.DrawingMode.valueOf(areaPlanningLine.drawingMode.toConstantName()),
                InsertAreaPoint.EventSource.AREA_PLANNING_BEHAVIOR,
                globalMobilePropertyGroup.isRecording,
                globalMobilePropertyGroup.isOnline,
            )
        }
    }

    override fun onPointDragged(w: SegmentedLinePointFeature): Boolean {
        updateSelectedItem(w)
        return true
    }

    /**
     * Every line change recomputes the stats and dismisses the pending snackbar.
     */
    override fun onLineUpdated() {
        updateAreaStats()
        snackbar?.dismiss()
        snackbar = null
    }

    fun enableSaving() {
        logger.info("Enabling saving of plan")
        uiStateFlow.update {
            it.copy(
                endPlanning = true
            )
        }
        // endPlanning is set in uiState before the line completes planning.
        areaPlanningLine.completePlanning()
    }

    companion object {
        val logger: Logger

        init {
            // The value is discarded. Reading it makes sure LogSetup is initialized before the
            // logger is created.
            LogSetup.initialized
            logger = LoggerFactory.getLogger(AreaPlanningViewModel::class.java)
        }
    }
}
