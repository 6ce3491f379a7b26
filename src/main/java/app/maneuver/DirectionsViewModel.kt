package app.maneuver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.di.AppComponent
import com.dalsatix.util.combineWith
import app.mapping.IndexedMapper
import routing.JacksonConfig
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import app.util3.UnitFormatter
import com.dalsatix.MapApplication
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionManeuver
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher

class DirectionsViewModel : ViewModel() {
    private val maneuverList = ArrayList<TrackDirectionManeuver>()
    val maneuversLiveData = MutableLiveData<List<TrackDirectionManeuver>>(
        emptyList()
    )
    private val distanceLiveData = MutableLiveData<List<TrackDirectionData>?>(
        emptyList()
    )


    /**
     * Public so DirectionsUpdater can publish unit and AM/PM labels alongside the values it
     * returns.
     */
    val mutableInstruction = MutableLiveData<String>("")
    private val instruction = mutableInstruction
    val mutableDistance = MutableLiveData<String>("")
    private val distance = mutableDistance
    val mutableTime = MutableLiveData<String>("")
    private val time = mutableTime
    lateinit var app: MapApplication

    val pendingUpdates = ArrayList<Any>()

    var isRerouting = false

    var directionData: TrackDirectionData? = null
    lateinit var conversionUtils: UnitFormatter
    lateinit var routingController: TurnByTurnController
    lateinit var tripRepository: SettingsController
    lateinit var maneuverRepository: SettingsKeys
    lateinit var locationProvider: CoroutineDispatcher

    private val locationLiveData: MutableLiveData<*>
    private val speedLiveData: MutableLiveData<*>

    val titleText: LiveData<*>
    val subtitleText: LiveData<*>
    val distanceLiveText: LiveData<*>
    val labelLiveText: LiveData<*>
    val timeLiveText: LiveData<*>
    val altitudeLiveText: LiveData<*>

    /**
     * Dependencies are taken from the application's component in this init block.
     */
    init {
        // Throws ClassCastException if the application's dependencies are not an AppComponent.
        val graph = MapApplication.getInstance().dependencies as AppComponent
        app = graph.application.get()
        conversionUtils = graph.unitFormatter.get()
        routingController = graph.turnByTurnController.get()
        tripRepository = graph.settingsController.get()
        maneuverRepository = graph.settingsKeys.get()
        locationProvider = JacksonConfig.ioDispatcher()

        locationLiveData = routingController.location
        speedLiveData = routingController.speed
        // The controller gets this instance before any derived text is built on its values.
        routingController.directionsViewModel = this

        routingController.turnByTurnProgress.map(DirectionsUpdater(this, 0))
        // Rerouting is combined last, so it overrides both the running check and the current
        // maneuver.
        val maneuverObservable = routingController.currentManeuver
            .combineWith(routingController.isRunning,
                ManeuverSelector(this, 0))
            .combineWith(
                routingController.isRerouting,
                ManeuverSelector(this, 1)
            )

        // Title and subtitle read the same combined maneuver, so they always describe one
        // maneuver.
        titleText = maneuverObservable.map(IndexedMapper(12))
        subtitleText = maneuverObservable.map(IndexedMapper(13))
        distanceLiveText = routingController.distanceToManeuver.map(DirectionsUpdater(this, 1))
        labelLiveText = routingController.distanceFromNextStart.map(DirectionsUpdater(this, 2))
        timeLiveText = routingController.sentenceNextDuration.map(DirectionsUpdater(this, 3))
        altitudeLiveText = routingController.location.map(DirectionsUpdater(this, 4))
        // Initialize
        routingController.initialize()
    }

    companion object {
        /**
         * Locale.US fixes the digits and AM/PM letters regardless of device locale; hh is 12-hour,
         * 01 to 12.
         */
        @JvmField
        val timeFormat = SimpleDateFormat("hh:mm", Locale.US)

        /**
         * Shared by every DirectionsUpdater for the AM/PM label.
         */
        @JvmField
        val amPmFormat = SimpleDateFormat("aa", Locale.US)

    }
}
