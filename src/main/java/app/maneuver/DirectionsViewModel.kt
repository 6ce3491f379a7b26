/*
 * Turns turn-by-turn routing state into display text for a directions screen. The init block first
 * pulls its dependencies from the application's graph and registers itself on the routing
 * controller. It then builds its text values from the controller's observables, using
 * DirectionsUpdater modes and a maneuver picked in two ManeuverSelector steps. Unit and AM/PM
 * labels are written into three mutable string holders as a side effect of those updates. The
 * controller's initialize() runs last, after every derived value has been created.
 */
package app.maneuver

import androidx.lifecycle.c1_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.l1_2
import app.di.AppComponent
import app.extensions.combine
import app.mapping.IndexedMapper
import routing.JacksonConfig
import app.support.SettingsController
import app.support.SettingsKeys
import app.util3.UnitFormatter
import com.dalsatix.MapApplication
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionManeuver
import app.chat.i0_2
import java.text.SimpleDateFormat
import java.util.Locale
import vq.y_2

class DirectionsViewModel : l1_2() {
    private val maneuverList = ArrayList<TrackDirectionManeuver>()
    private val maneuversLiveData = l0_2<List<TrackDirectionManeuver>>(
        emptyList()
    )
    private val distanceLiveData = l0_2<List<TrackDirectionData>?>(
        emptyList()
    )


    /**
     * DirectionsUpdater mode 4 writes the elevation unit label here, not an instruction.
     */
    val mutableInstruction = l0_2<String>("")
    private val instruction = mutableInstruction
    /**
     * DirectionsUpdater mode 2 fills this with the unit label that goes with labelLiveText.
     */
    val mutableDistance = l0_2<String>("")
    private val distance = mutableDistance
    /**
     * DirectionsUpdater mode 3 fills this with the AM/PM marker that goes with timeLiveText.
     */
    val mutableTime = l0_2<String>("")
    private val time = mutableTime
    lateinit var app: MapApplication

    val pendingUpdates = ArrayList<Any>()

    var isRerouting = false

    var directionData: TrackDirectionData? = null
    lateinit var conversionUtils: UnitFormatter
    lateinit var routingController: TurnByTurnController
    lateinit var tripRepository: SettingsController
    lateinit var maneuverRepository: SettingsKeys
    lateinit var locationProvider: y_2

    private val locationLiveData: l0_2<*>
    private val speedLiveData: l0_2<*>

    val titleText: i0_2<*>
    val subtitleText: i0_2<*>
    val distanceLiveText: i0_2<*>
    val labelLiveText: i0_2<*>
    val timeLiveText: i0_2<*>
    val altitudeLiveText: i0_2<*>

    /**
     * Dependencies are taken from the application's component in this init block.
     */
    init {
        // routingController must be assigned before locationLiveData, speedLiveData and the
        // derived texts below read from it.
        val graph = MapApplication.getInstance().dependencies as AppComponent
        app = graph.application.get()
        conversionUtils = graph.unitFormatter.get()
        routingController = graph.turnByTurnController.get()
        tripRepository = graph.settingsController.get()
        maneuverRepository = graph.settingsKeys.get()
        locationProvider = JacksonConfig.ioDispatcher()

        locationLiveData = routingController.location
        speedLiveData = routingController.speed
        routingController.directionsViewModel = this

        c1_2.h(
            routingController.turnByTurnProgress,
            DirectionsUpdater(this, 0)
        )
        // The first step shows the start maneuver while the route is not running, and otherwise
        // the current maneuver or the default one. The second step overrides that result with the
        // rerouting maneuver whenever isRerouting is true. For example, running=true with
        // rerouting=true gives the rerouting maneuver.
        val maneuverObservable = routingController.currentManeuver
            .combine(routingController.isRunning,
                ManeuverSelector(this, 0))
            .combine(
                routingController.isRerouting,
                ManeuverSelector(this, 1)
            )

        titleText = c1_2.h(maneuverObservable, IndexedMapper(12))
        subtitleText = c1_2.h(maneuverObservable, IndexedMapper(13))
        // Mode 1 ignores the distance to the maneuver while the route is not running and shows the
        // route distance instead.
        distanceLiveText = c1_2.h(
            routingController.distanceToManeuver,
            DirectionsUpdater(this, 1)
        )
        labelLiveText = c1_2.h(
            routingController.distanceFromNextStart,
            DirectionsUpdater(this, 2)
        )
        // The remaining seconds are truncated and added to the current time. For example, 14:00
        // plus 900.7 seconds gives "02:15", and "PM" is published to mutableTime.
        timeLiveText = c1_2.h(
            routingController.sentenceNextDuration,
            DirectionsUpdater(this, 3)
        )
        altitudeLiveText = c1_2.h(
            routingController.location,
            DirectionsUpdater(this, 4)
        )
        // Initialize
        routingController.initialize()
    }

    companion object {
        /**
         * Uses a 12-hour clock with no marker, so it is meant to be read together with amPmFormat.
         */
        @JvmField
        val timeFormat = SimpleDateFormat("hh:mm", Locale.US)

        @JvmField
        val amPmFormat = SimpleDateFormat("aa", Locale.US)

    }
}
