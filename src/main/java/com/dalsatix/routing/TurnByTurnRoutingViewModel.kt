package com.dalsatix.routing

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.dalsatix.MapApplication
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.locations.Waypoint
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.combineWith
import com.mapbox.geojson.Point
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import unnamed.ManeuverResolver
import unnamed.TurnByTurnLabelFormatter

/**
 * The turn by turn overlay's texts and the route lines, taken from the routing controller's live
 * state.
 */
@HiltViewModel
class TurnByTurnRoutingViewModel @Inject constructor() : ViewModel() {

    companion object {
        val arrivalTimeFormatter = SimpleDateFormat("h:mm", Locale.getDefault())
        val arrivalAmPmFormatter = SimpleDateFormat("a", Locale.getDefault())
    }

    @Inject lateinit var app: MapApplication
    @Inject lateinit var conversionUtils: ConversionUtils
    @Inject lateinit var routingController: TurnByTurnRoutingController
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var settingsKeys: SettingsKeys

    init {
        // Fills the lateinit fields above when the view model is built outside Hilt's factory.
        MapApplication.getInstance().applicationComponent.inject(this)
    }

    /** The trip being followed; set by beginRouting. */
    lateinit var tripData: TrackDirectionData

    /** Written by ArrivalTimeFunction together with each arrival time. */
    val arrivalAmPm = MutableLiveData<String>()

    /** Waypoints dropped while routing, shown as markers on the routing map. */
    val createdWaypoints = MutableLiveData<List<Waypoint>?>()

    val currentLocation: LiveData<Location?>
        get() = routingController.currentLocation

    val currentManeuverIndex: LiveData<Int?>
        get() = routingController.currentManeuverIndex

    /** Where a dropped waypoint goes: the current routing location. */
    val waypoint: Location
        get() = requireNotNull(routingController.currentLocation.value) { "No location while routing" }

    /** Every shape point of the trip, leg after leg. */
    val routingLinePoints: List<Point>
        get() = tripData.trip.legs.flatMap { it.shapePoints.asList() }

    /** The shape points of the current maneuver, on the current leg. */
    val currentManeuverLinePoints: LiveData<List<Point>?> by lazy {
        routingController.currentManeuver.map { maneuver ->
            val shapePoints = routingController.currentLeg.value?.shapePoints
            if (maneuver == null || shapePoints == null) {
                null
            } else {
                val start = maneuver.begin_shape_index.coerceIn(0, shapePoints.size)
                val end = (maneuver.end_shape_index + 1).coerceIn(start, shapePoints.size)
                shapePoints.asList().subList(start, end)
            }
        }
    }

    /** The next maneuver; off the route the way back to it, at the end the arrival. */
    private val shownManeuver: LiveData<TrackDirectionManeuver?> by lazy {
        routingController.nextManeuver
            .combineWith(routingController.isOnRoute, ManeuverResolver(this, 0))
            .combineWith(routingController.reachedFinalDestination, ManeuverResolver(this, 1))
    }

    val maneuverText: LiveData<String> by lazy {
        shownManeuver.map { next ->
            next?.let { ManeuverViewModel(conversionUtils, it, it).streetText() } ?: ""
        }
    }

    val maneuverIcon: LiveData<Int> by lazy {
        shownManeuver.map { next ->
            next?.let { ManeuverViewModel(conversionUtils, it, it).getIcon() } ?: 0
        }
    }

    /** Written by the leg distance's TurnByTurnLabelFormatter together with each leg distance. */
    val legDistanceUnits = MutableLiveData<String>()

    /** Written by the altitude's TurnByTurnLabelFormatter together with each altitude. */
    val elevationUnits = MutableLiveData<String>()

    val maneuverDistanceText: LiveData<String> by lazy {
        routingController.distanceToNextManeuverMeters.map { TurnByTurnLabelFormatter(this, 1)(it) as String }
    }

    val legDistanceText: LiveData<String> by lazy {
        routingController.remainingDistanceOnLeg.map { TurnByTurnLabelFormatter(this, 2)(it) as String }
    }

    val legDistanceUnitsText: LiveData<String>
        get() = legDistanceUnits

    val altitudeText: LiveData<String> by lazy {
        routingController.currentLocation.map { TurnByTurnLabelFormatter(this, 3)(it) as String }
    }

    val altitudeUnitsText: LiveData<String>
        get() = elevationUnits

    val arrivalTimeText: LiveData<String> by lazy {
        routingController.totalRemainingTime.map(ArrivalTimeFunction(this))
    }

    val arrivalTimeAmPm: LiveData<String>
        get() = arrivalAmPm

    fun beginRouting(directionData: TrackDirectionData) {
        tripData = directionData
        routingController.beginRouting(directionData)
    }

    fun endRouting() {
        routingController.endRouting()
    }
}
