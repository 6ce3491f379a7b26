/*
 * Drives the car navigation screen. The constructor takes a saved route id, a link or a target
 * point, loads or requests direction data, and returns to the main screen with a toast when
 * something is missing. For a saved route, observeRouteState tells NavigationManager that
 * navigation started. It then folds the routing controller's maneuver, distance, time and arrival
 * streams into one array value whose changes invalidate the screen. Each onGetTemplate call starts
 * or updates routing from trackDirectionData and lays out the inherited action strips.
 * endNavigation stops routing, detaches the forever observer, clears provider state and pushes the
 * main screen.
 */
package app.auto

import android.net.Uri
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.model.Distance
import androidx.car.app.model.Template
import androidx.car.app.navigation.NavigationManager
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.TravelEstimate
import androidx.car.app.navigation.model.Trip
import androidx.lifecycle.a0_2
import androidx.lifecycle.l0_2
import app.chat.ObservableValue
import app.car.CarAppSession
import app.car.CarMapScreen
import app.cache.RoutesProvider
import app.cache.TurnByTurnRouteDataProvider
import app.compass.CustomGpsProvider
import app.data.LocationsDao
import app.data.Track
import app.di.ProviderFactory
import app.livedata.mergeLiveData
import app.maneuver.TurnByTurnController
import app.maneuver.TurnByTurnNotifier
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.ui2.ArgumentDispatcher
import app.ui2.ConsumerCallbackDispatcher
import app.ui2.UriRouter
import app.util3.NetworkMonitor
import app.util3.UnitFormat
import app.util3.toPoint
import com.google.firebase.messaging.q_2
import com.mapbox.geojson.Point
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.mapviews.behaviors.RoutingHelpers
import platform.AnalyticsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone
import org.slf4j.LoggerFactory

// Android Auto screen that runs turn-by-turn navigation along a saved route, a resolved link or to a point
class TurnByTurnScreen(
    routeId: Long?,
    uri: Uri?,
    point: Point?,
    carContext: CarContext,
    analyticsController: AnalyticsController,
    val gpsProvider: CustomGpsProvider,
    mapboxSurfaceListener: CarMapScreen,
    locationsProviderUtils: LocationsDao,
    val routingController: TurnByTurnController,
    val notificationProvider: TurnByTurnNotifier,
    val turnByTurnRouteDataProvider: TurnByTurnRouteDataProvider,
    val routeDataProvider: RoutesProvider,
    val settingsController: SettingsStore,
    val settingsKeys: app.support2.PreferenceKeys,
    val querySearchLoader: q_2,
    val trackDirectionDownloader: TrackDirectionDownloader,
    linkResolver: UriRouter,
    val networkMonitor: NetworkMonitor,
    val mainScreenProvider: ProviderFactory,
    val session: CarAppSession,
    val mainCoroutineScope: CoroutineScope,
) : BaseMapScreen(carContext, mapboxSurfaceListener), a0_2 {
    companion object {
        val LOG = LoggerFactory.getLogger(TurnByTurnScreen::class.java)

        /**
         * Arrival is now plus the whole seconds. For example, 90.7 s is cut to 90, so arrival is
         * now + 90000 ms and the remaining time is 90 s. The remaining-time colour is always
         * green.
         */
        fun createTravelEstimate(
            seconds: Double,
            distance: Distance,
        ): TravelEstimate {
            val arrivalTime = Calendar.getInstance().timeInMillis + seconds.toLong() * 1000L
            val dateTime = DateTimeWithZone.create(arrivalTime, TimeZone.getDefault())

            return TravelEstimate.Builder(distance, dateTime)
                .setRemainingTimeSeconds(seconds.toLong())
                .setRemainingTimeColor(CarColor.GREEN)
                .build()
        }
    }

    val navigationManager = carContext.getCarService(NavigationManager::class.java)
    var track: Track? = null
    var trackDirectionData: TrackDirectionData? = null

    /**
     * observeRouteState replaces this with the merged stream. endNavigation removes routeObserver
     * from whichever value the field holds at that time.
     */
    var routeLiveData: l0_2<Array<Any?>?> = ObservableValue(1)
    /**
     * Attached with observeForever in observeRouteState and removed only in endNavigation.
     */
    val routeObserver = RouteObserver(this, carContext)

    val endAction =
        Action.Builder()
            .setTitle(carContext.resources.getString(R.string.turn_by_turn_end_button))
            .setOnClickListener(ScreenClickListener(this, 5))
            .build()

    /**
     * Kept as a field and reused on every onGetTemplate call, which overwrites its action strip
     * each time.
     */
    val navigationTemplateBuilder = NavigationTemplate.Builder()

    init {
        analyticsController.trackScreen("Android Auto Turn By Turn Screen")

        // Route along a saved route
        routeId?.let {
            // Set before the track lookup, so it stays set even when a check below fails.
            turnByTurnRouteDataProvider.routeId = it
            track = locationsProviderUtils.getTrackById(it)
            // Cases are checked in order and the first match wins. Each failure logs and pushes
            // the main screen.
            when {
                track == null -> {
                    LOG.error("Cannot route without a route")
                    mainCoroutineScope.launch { screenManager.push(mainScreenProvider.get() as Screen) }
                }

                // The also assigns trackDirectionData as a side effect of this check. The two
                // cases below and the else branch therefore read the freshly loaded data.
                locationsProviderUtils.getDirectionsForTrack(track!!).also { trackDirectionData = it } == null -> {
                    LOG.error("Cannot route without direction data")
                    mainCoroutineScope.launch { screenManager.push(mainScreenProvider.get() as Screen) }
                }

                trackDirectionData?.trip?.legs?.isEmpty() == true -> {
                    LOG.error("Cannot route without direction data")
                    mainCoroutineScope.launch { screenManager.push(mainScreenProvider.get() as Screen) }
                }

                trackDirectionData?.trip?.locations?.isEmpty() == true -> {
                    LOG.error("Cannot route without direction data")
                    mainCoroutineScope.launch { screenManager.push(mainScreenProvider.get() as Screen) }
                }

                else -> {
                    trackDirectionData?.routingType = "auto-route"
                    trackDirectionData?.costingMode = RoutingHelpers.routingModeToString(track?.routingMode)

                    track?.let {
                        // Tells the route provider to leave this track out and refresh its region.
                        // endNavigation clears the exclusion again.
                        routeDataProvider.excludedTrackId = it.trackId
                        routeDataProvider.invalidateRegion()
                    }

                    observeRouteState()

                    invalidate()
                }
            }
        }

        // Route to the destination
        uri?.let {
            // A link needs the network. Offline, the screen exits at once; online, it shows a
            // loading toast and resolves the link with a dispatcher that holds this screen.
            if (!networkMonitor.isConnected()) {
                showErrorAndExit(R.string.offline_search)
            } else {
                CarToast.makeText(carContext, R.string.loading, CarToast.LENGTH_LONG).show()
                linkResolver.handleUri(uri, ArgumentDispatcher(this, 2))
            }
        }

        // Route to the coordinates
        point?.let {
            // Directions are requested from the last GPS fix to the given point. With no fix, or a
            // fix that does not convert to a point, the screen exits with a location error.
            gpsProvider.lastLocation?.let { location ->
                location.toPoint()?.let { p ->
                    trackDirectionDownloader.getDirections(p, point, ConsumerCallbackDispatcher(this, 20))
                } ?: showErrorAndExit(R.string.location_error)
            } ?: showErrorAndExit(R.string.location_error)
        }

        when {
            // The three inputs are handled independently above, so this fires only when none was
            // given.
            routeId == null && uri == null && point == null -> {
                LOG.error("TurnByTurn started without a route or destination")
                showErrorAndExit(R.string.navigation_not_available)
            }
        }

        lifecycle.a(
            LifecycleCallbacks(0, this, mapboxSurfaceListener),
        )
    }

    fun observeRouteState() {
        // NavigationManager accepts updateTrip only after navigationStarted, so this call must
        // come first.
        navigationManager.navigationStarted()

        // Each merge copies the previous five-slot array and fills one slot: 0 the maneuver, 1 the
        // onRouteOut value, 2 the formatted remaining distance, 3 the remaining time, 4
        // destination reached. A null maneuver gives null at the first step, and that null passes
        // through every later step. A null remaining distance is formatted as 0.0.
        routeLiveData =
            routingController.activeManeuverOut
                .mergeLiveData(
                    routingController.onRouteOut,
                ) { maneuver, isRecalculating ->
                    maneuver?.let { arrayOf(it, isRecalculating, null, null, null) }
                }.mergeLiveData(
                    routingController.remainingDistanceOut,
                ) { maneuver: Array<Any?>?, remainingDistance ->
                    maneuver?.let { d ->
                        arrayOf(d[0], d[1], formatDistance(remainingDistance ?: 0.0), d[3], d[4])
                    }
                }.mergeLiveData(
                    routingController.remainingTimeOut,
                ) { maneuver: Array<Any?>?, remainingTime ->
                    maneuver?.let { d ->
                        arrayOf(d[0], d[1], d[2], remainingTime, d[4])
                    }
                }.mergeLiveData(
                    routingController.destinationReachedOut,
                ) { maneuver: Array<Any?>?, destinationReached ->
                    maneuver?.let { d ->
                        arrayOf(d[0], d[1], d[2], d[3], destinationReached)
                    }
                }

        // Rebuild the template whenever the route state changes
        routeLiveData.observe(this) { invalidate() }

        // This call takes no lifecycle owner, unlike observe above, which is why endNavigation has
        // to remove it.
        routeLiveData.observeForever(routeObserver)

        // If the remaining time is updated, change the travel estimate
        routingController.legTimeOut.mergeLiveData(
            routingController.legTotalDistanceOut,
        ) { remainingTime, remainingDistance ->
            remainingTime?.let { remainingSeconds ->
                remainingDistance?.let { remainingDistance ->
                    createTravelEstimate(remainingSeconds, Distance.create(remainingDistance, Distance.UNIT_KILOMETERS))
                }
            }
        }.observe(this) { travelEstimate ->
            travelEstimate?.let {
                // Runs only when both leg time and leg distance are non-null. The trip gets a
                // single depart step carrying the estimate, with the distance in kilometres.
                navigationManager.updateTrip(
                    Trip.Builder()
                        .setLoading(false)
                        .addStep(
                            Step.Builder()
                                .setManeuver(
                                    Maneuver.Builder(Maneuver.TYPE_DEPART).build(),
                                ).build(),
                            it,
                        ).build(),
                )
            }
        }
    }

    fun formatDistance(distance: Double): Distance {
        // Falls back to imperial when the setting is absent.
        val metric = settingsController.getBoolean(settingsKeys.metricHeightWeight.value, false)
        val meters = UnitFormat.convertDistance(distance)

        // 3.2808399 is feet per metre. The unit thresholds test distance and distanceFeet, not the
        // converted meters value.
        val distanceFeet = distance * 3.2808399
        return if (metric) {
            // Metric: below 500 gives rounded metres, otherwise kilometres. Imperial: below 1000
            // feet gives rounded feet, otherwise miles. For example, distance 305 is about 1000.7
            // feet, so it takes the miles branch.
            if (distance < 500) {
                Distance.create(UnitFormat.roundToStep(meters), Distance.UNIT_METERS)
            } else {
                Distance.create(meters, Distance.UNIT_KILOMETERS_P1)
            }
        } else {
            if (distanceFeet < 1000) {
                Distance.create(UnitFormat.roundToStep(meters), Distance.UNIT_FEET)
            } else {
                Distance.create(meters, Distance.UNIT_MILES_P1)
            }
        }
    }

    fun endNavigation() {
        // Routing stops and the host is told navigation ended before the observer is removed and
        // provider state is cleared.
        routingController.stopRouting()
        navigationManager.navigationEnded()
        routeLiveData.removeObserver(routeObserver)

        turnByTurnRouteDataProvider.routeId = null
        turnByTurnRouteDataProvider.routeDirectionData = null

        // The region is refreshed only when a track was excluded, which happens only on the
        // saved-route path in init.
        if (routeDataProvider.excludedTrackId != null) {
            routeDataProvider.excludedTrackId = null
            routeDataProvider.invalidateRegion()
        }

        mapboxSurfaceListener.pause()

        // Pushes a new main screen instead of popping this one, then the session drops its
        // reference to this screen.
        screenManager.push(mainScreenProvider.get() as Screen)
        session.currentNavigationScreen = null
    }

    fun showErrorAndExit(stringResId: Int) {
        // Also called from init. The push goes through mainCoroutineScope, as in the init failure
        // branches, while the toast is shown directly.
        mainCoroutineScope.launch { screenManager.push(mainScreenProvider.get() as Screen) }

        CarToast.makeText(carContext, stringResId, CarToast.LENGTH_LONG).show()
    }

    fun showNavigationUnavailable() {
        if (!networkMonitor.isConnected()) {
            showErrorAndExit(R.string.navigation_not_available_offline)
        } else {
            showErrorAndExit(R.string.navigation_not_available)
        }
    }

    override fun onGetTemplate(): Template {

        // Runs on every template request, including the ones the route observers trigger through
        // invalidate. The restartRouting setting picks startRouting over updateRouting. Without
        // direction data, it only shows a loading toast.
        trackDirectionData?.let {
            if (settingsController.getBoolean(settingsKeys.restartRouting.value, false)) {
                routingController.startRouting(it)
            } else {
                routingController.updateRouting(it)
            }
        } ?: run {
            CarToast.makeText(carContext, R.string.loading, CarToast.LENGTH_LONG).show()
        }

        // Must run before the locate and record builders are built below, so they carry current
        // icons.
        updateActionIcons()

        val actionStrip = ActionStrip.Builder()
        val mapActionStrip = ActionStrip.Builder()

        val carAppApiLevel = carContext.carAppApiLevel
        val end = endAction
        val zoomOut = zoomOutAction
        val zoomIn = zoomInAction
        val locate = locateActionBuilder

        // API level 2 and up get a separate map strip with pan, locate and zoom, leaving end,
        // settings, waypoint and record on the main strip. Older hosts get end, locate and zoom on
        // one strip, with no pan, settings, waypoint or record buttons.
        if (carAppApiLevel >= 2) {
            mapActionStrip
                .addAction(panAction)
                .addAction(locate.build())
                .addAction(zoomIn)
                .addAction(zoomOut)

            actionStrip
                .addAction(end)
                .addAction(settingsAction)
                .addAction(waypointAction)
                .addAction(recordActionBuilder.build())
        } else {
            actionStrip
                .addAction(end)
                .addAction(locate.build())
                .addAction(zoomIn)
                .addAction(zoomOut)
        }

        val thisNavigationTemplate = navigationTemplateBuilder.setActionStrip(actionStrip.build())

        if (carContext.carAppApiLevel >= 2) {
            thisNavigationTemplate.setMapActionStrip(mapActionStrip.build())
        }

        return thisNavigationTemplate.build()
    }
}
