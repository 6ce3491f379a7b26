/*
 * Runs turn-by-turn navigation on the car screen. Construction starts from whichever of a saved
 * route id, a link URI or a destination point is given, and each one given is handled in turn. A
 * route id loads the track and its directions at once. A URI, through a search handler, and a
 * point both download directions and pass them to startRouting on the main thread. startNavigation
 * tells the host that navigation began and joins the routing controller's live values into
 * guidance and travel-estimate updates that redraw the screen. endRouting and the destroy hook
 * tear the session down, and every failure path returns to a new main screen with a toast.
 */
package com.dalsatix.services.carservice.screen

import android.net.Uri

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.model.Distance
import androidx.car.app.model.Template
import androidx.car.app.navigation.NavigationManager
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.TravelEstimate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

import com.mapbox.geojson.Point
import com.dalsatix.R
import com.dalsatix.activities.GaiaLinkResolver
import com.dalsatix.activities.QuerySearchLoader
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.mapbox.dataproviders.RouteDataProvider
import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider
import com.dalsatix.mapviews.behaviors.RoutingMode
import com.dalsatix.routing.ManeuverInfo
import com.dalsatix.routing.TurnByTurnNotificationProvider
import com.dalsatix.routing.TurnByTurnRoutingController
import com.dalsatix.services.carservice.GaiaCarAppSession
import com.dalsatix.services.carservice.MapboxSurfaceListener
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.Connectivity
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.SingleLiveEvent
import com.dalsatix.util.UnitUtils
import com.dalsatix.util.combineWith

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.slf4j.Logger

import unnamed.TurnByTurnLambda
import unnamed.TurnByTurnSearchHandler

/**
 * The route id, URI and point come from the factory, and all the other parameters are injected.
 * Any mix of the three may be null.
 */
class TurnByTurnScreen @AssistedInject constructor(
    @Assisted routeId: Long?,
    @Assisted intentUri: Uri?,
    @Assisted point: Point?,
    carContext: CarContext,
    analyticsController: AnalyticsController,
    val gpsProvider: CustomGpsProvider,
    mapboxSurfaceListener: MapboxSurfaceListener,
    val locationsProviderUtils: LocationsProviderUtils,
    val routingController: TurnByTurnRoutingController,
    val notificationProvider: TurnByTurnNotificationProvider,
    val turnByTurnRouteDataProvider: TurnByTurnRouteDataProvider,
    val routeDataProvider: RouteDataProvider,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    val querySearchLoader: QuerySearchLoader,
    val trackDirectionDownloader: TrackDirectionDownloader,
    val linkResolver: GaiaLinkResolver,
    val httpUtils: HttpUtils,
    val mainScreenProvider: Provider<MainScreen>,
    val session: GaiaCarAppSession,
    @AppMainCoroutineScope private val mainCoroutineScope: CoroutineScope,
) : MapScreen(carContext, mapboxSurfaceListener), LifecycleObserver {
    /**
     * The host's navigation service. This screen reports navigationStarted and navigationEnded to
     * it.
     */
    internal val navigationManager: NavigationManager =
        carContext.getCarService(NavigationManager::class.java)

    /**
     * Starts as an empty event so that endRouting and destroy can call removeObserver even when
     * startNavigation never ran. startNavigation replaces it with the combined guidance source.
     */
    private var guidanceData: LiveData<*> = SingleLiveEvent<Unit>()
    /**
     * Sets the current step from the guidance; registered with observeForever so the combined
     * guidance sources stay active while the screen's lifecycle is stopped.
     */
    @Suppress("UNCHECKED_CAST")
    private val guidanceObserver = Observer<Any?> { RoutingInfoUpdater(this)(it as Pair<ManeuverInfo?, Boolean?>) }

    /**
     * Set only when construction is given a route id, and null for URI and point starts.
     */
    internal var track: Track? = null
    /**
     * Set from the route id or by startRouting. While it is non-null, onGetTemplate begins routing
     * with it.
     */
    private var directionData: TrackDirectionData? = null
    /**
     * A tap ends routing through endRouting.
     */
    private val endAction: Action = Action.Builder()
            .setTitle(carContext.resources.getString(R.string.turn_by_turn_end_button))
            .setOnClickListener(::endRouting).build()

    /**
     * Kept across onGetTemplate calls, each of which only sets the action strips on it before
     * building. It is internal, so other code in the module can also set it.
     */
    internal val templateBuilder = NavigationTemplate.Builder()

    init {
        analyticsController.track("Android Auto Turn By Turn Screen")
        if (routeId != null) {
            // The provider is given the route id before the checks below run.
            turnByTurnRouteDataProvider.routingTrackId = routeId
            track = locationsProviderUtils.getTrack(routeId)
            directionData = track?.let { locationsProviderUtils.getDirectionsForTrack(it) }
            when {
                track == null -> {
                    LOG.error("Cannot route without a route")
                    mainCoroutineScope.launch { screenManager.push(mainScreenProvider.get()) }
                }
                directionData == null -> {
                    LOG.error("Cannot route without direction data")
                    mainCoroutineScope.launch { screenManager.push(mainScreenProvider.get()) }
                }
                directionData?.trip?.legs?.isEmpty() == true -> {
                    LOG.error("Cannot route without direction data")
                    mainCoroutineScope.launch { screenManager.push(mainScreenProvider.get()) }
                }
                directionData?.trip?.locations?.isEmpty() == true -> {
                    LOG.error("Cannot route without direction data")
                    mainCoroutineScope.launch { screenManager.push(mainScreenProvider.get()) }
                }
                else -> {
                    // The directions are labeled as auto-routed, and their costing comes from the
                    // track's routing mode, before navigation starts.
                    directionData?.routingType = "auto-route"
                    directionData?.costingMode =
                        RoutingMode.toValhallaCosting(track?.getRoutingMode())
                    // The saved track stays hidden on the map until endRouting or destroy calls
                    // unhideTrack.
                    track?.let { routeDataProvider.hideTrack(it) }
                    startNavigation()
                    invalidate()
                }
            }
        }
        // A URI start goes back with an offline toast when there is no connection. Otherwise it
        // shows a loading toast and lets the resolver hand the link to a search handler built
        // around this screen.
        if (intentUri != null) {
            if (!Connectivity.isConnected(carContext)) {
                showToastAndReturn(R.string.offline_search)
            } else {
                CarToast.makeText(carContext, R.string.loading, CarToast.LENGTH_LONG).show()
                linkResolver.handleUri(
                    intentUri,
                    TurnByTurnSearchHandler(this, analyticsController)
                )
            }
        }
        if (point != null) {
            // The origin is the current GPS fix. A missing fix, or one that cannot be turned into
            // a point, goes back with the location error. Any download result other than Success
            // reaches startRouting as null, which shows navigation as not available.
            gpsProvider.location?.let {
                GeometryUtil.pointFromLocation(it)?.let {
                    trackDirectionDownloader.getDirections(it, point) { result ->
                        startRouting((result as? TrackDirectionDownloadResult.Success)?.trackDirectionData)
                    }
                } ?: run {
                    showToastAndReturn(R.string.location_error)
                }
            } ?: run {
                showToastAndReturn(R.string.location_error)
            }
        }
        // With nothing to route to, the screen goes straight back with a toast.
        if (routeId == null && intentUri == null && point == null) {
            LOG.error("TurnByTurn started without a route or destination")
            showToastAndReturn(R.string.navigation_not_available)
        }
        // Registering here lets destroy run on ON_DESTROY.
        lifecycle.addObserver(this)
    }

    /**
     * Called for a route-id start from init, or from startRouting once downloaded directions are
     * checked. Each call builds a new combined source and adds new observers to it.
     */
    fun startNavigation() {
        navigationManager.navigationStarted()

        // The maneuver (the way back while off the route), then its distance, then its time, then
        // the final-destination flag; the guidance observer makes the current step of them.
        val combinedData = routingController.nextManeuver
            .combineWith(routingController.isOnRoute, TurnByTurnLambda(this, 0))
            .combineWith(routingController.distanceToNextManeuverMeters, TurnByTurnLambda(this, 1))
            .combineWith(routingController.timeToNextManeuverSeconds) { maneuverInfo, timeToManeuverSeconds ->
                (maneuverInfo as ManeuverInfo?)?.copy(timeToManeuver = timeToManeuverSeconds)
            }
            .combineWith(routingController.reachedFinalDestination, TurnByTurnLambda(this, 2))
        // Only the latest combined source is kept, and endRouting and destroy remove the forever
        // observer from that one.
        guidanceData = combinedData
        // This observer is tied to the screen's lifecycle, so it redraws only while the screen is
        // active. The forever observer keeps the current step updated regardless.
        combinedData.observe(this) { invalidate() }
        combinedData.observeForever(guidanceObserver)

        // Remaining time and remaining distance are paired into a pair of seconds and meters for
        // the travel-estimate updater. This observer is also bound to the screen's lifecycle.
        routingController.totalRemainingTimeOnLeg
            .combineWith(routingController.totalRemainingDistance) { remainingSeconds, remainingMeters ->
                remainingSeconds to remainingMeters
            }
            .observe(this, Observer(TravelEstimateUpdater(this)))
    }

    private fun startRouting(directionData: TrackDirectionData?) {
        // The directions arrive on the download's thread; the screen and the host are told on
        // the main thread.
        mainCoroutineScope.launch {
            // The check is true when the directions, the trip or its locations are null, or when
            // the locations are empty. All of these show navigation as not available.
            if (directionData?.trip?.locations?.isEmpty() != false) {
                navNotAvailable()
            } else {
                // The qualified this sets the field, not the parameter of the same name.
                this@TurnByTurnScreen.directionData = directionData
                turnByTurnRouteDataProvider.trackDirectionData = directionData
                startNavigation()
                invalidate()
            }
        }
    }

    /**
     * Searches for the query near the current location and routes from the origin to the result's
     * location. A null result, or a result with no location, shows navigation as not available.
     */
    internal fun handleSearch(query: String, origin: Point) {
        querySearchLoader.runSearch(query, gpsProvider.location, object : QuerySearchLoader.QuerySearchListener {
            override fun onResult(searchResult: ElementModel?) {
                searchResult?.location?.let {
                    handlePoint(GeometryUtil.pointFromLocation(it), origin)
                } ?: run {
                    LOG.error("unable to complete search")
                    navNotAvailable()
                }
            }
        })
    }

    internal fun handlePoint(destination: Point, origin: Point) {
        // Any result other than Success becomes null directions, which startRouting turns into the
        // not-available toast.
        trackDirectionDownloader.getDirections(origin, destination) { result ->
            startRouting((result as? TrackDirectionDownloadResult.Success)?.trackDirectionData)
        }
    }

    /**
     * The offline message is chosen when there is no connection, and the general one otherwise.
     * Both go back to the main screen.
     */
    internal fun navNotAvailable() {
        if (!Connectivity.isConnected(carContext)) {
            showToastAndReturn(R.string.navigation_not_available_offline)
        } else {
            showToastAndReturn(R.string.navigation_not_available)
        }
    }

    /**
     * Converts meters to a car [Distance] in the user's units, rounding short distances.
     */
    internal fun distance(meters: Double): Distance {
        // With no stored setting, the default of false gives imperial units.
        val useMetric = settingsController.getBoolean(settingsKeys.KEY_METRIC_UNITS, false)
        var displayDistance = UnitUtils.getDistanceDouble(meters)
        val units: Int
        if (useMetric) {
            // In metric, anything under 500 m is rounded and shown in meters. For example, 320 m
            // shows in meters, and 800 m uses the one-decimal kilometer unit.
            if (meters < 500.0) {
                displayDistance = UnitUtils.roundedDistance(displayDistance).toDouble()
                units = Distance.UNIT_METERS
            } else {
                units = Distance.UNIT_KILOMETERS_P1
            }
        } else if (meters * 3.2808399 < 1000.0) {
            // shorter than 1000 feet
            displayDistance = UnitUtils.roundedDistance(displayDistance).toDouble()
            units = Distance.UNIT_FEET
        } else {
            // Imperial uses feet below 1000 feet. For example, 300 m is about 984 ft and shows in
            // feet, while 305 m is about 1001 ft and uses the one-decimal mile unit.
            units = Distance.UNIT_MILES_P1
        }
        return Distance.create(displayDistance, units)
    }

    internal fun travelEstimate(remainingSeconds: Double, remainingDistance: Distance): TravelEstimate {
        val now = Calendar.getInstance().timeInMillis
        // Fractional seconds are dropped. For example, 90.7 s becomes 90 s, so the arrival time is
        // now plus 90000 ms in the device's default time zone.
        val seconds = remainingSeconds.toLong()
        val arrival = DateTimeWithZone.create(1000L * seconds + now, TimeZone.getDefault())
        // The remaining time is always colored green.
        return TravelEstimate.Builder(remainingDistance, arrival)
            .setRemainingTimeSeconds(seconds)
            .setRemainingTimeColor(CarColor.GREEN)
            .build()
    }

    fun showToastAndReturn(resId: Int) {
        // Goes back by pushing a new main screen rather than popping this one. The push is posted,
        // so from init it lands after the caller has pushed this screen.
        mainCoroutineScope.launch { screenManager.push(mainScreenProvider.get()) }
        // The toast shows at once, while the push waits until it is run on the main scope.
        CarToast.makeText(carContext, resId, CarToast.LENGTH_LONG).show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Unlike endRouting, this does not clear the route data providers.
        guidanceData.removeObserver(guidanceObserver)
        // Tells the host navigation ended, shows the saved track again, refreshes the map's data
        // providers and ends routing in the controller.
        navigationManager.navigationEnded()
        routeDataProvider.unhideTrack()
        mapboxSurfaceListener.invalidateDataProviders()
        routingController.endRouting()
    }

    /**
     * Stops the controller and the host's navigation and detaches the guidance observer. It then
     * clears both route data providers, shows the saved track again and refreshes the map. Finally
     * it pushes a new main screen and drops the session's reference to this screen.
     */
    fun endRouting() {
        routingController.endRouting()
        navigationManager.navigationEnded()
        guidanceData.removeObserver(guidanceObserver)
        turnByTurnRouteDataProvider.routingTrackId = null
        turnByTurnRouteDataProvider.trackDirectionData = null
        routeDataProvider.unhideTrack()
        mapboxSurfaceListener.invalidateDataProviders()
        screenManager.push(mainScreenProvider.get())
        session.turnByTurnScreen = null
    }

    /**
     * While directions exist, every template request begins routing again, including the request
     * that follows each invalidate. Without directions, it shows a loading toast instead.
     */
    override fun onGetTemplate(): Template {
        if (directionData != null) {
            // The auto-drive setting, false by default, selects beginAutoRouting over
            // beginRouting.
            if (settingsController.getBoolean(settingsKeys.KEY_ANDROID_AUTO_SHOULD_AUTO_DRIVE, false)) {
                routingController.beginAutoRouting(directionData!!)
            } else {
                routingController.beginRouting(directionData!!, true)
            }
        } else {
            CarToast.makeText(carContext, R.string.loading, CarToast.LENGTH_LONG).show()
        }

        var actionStripBuilder: ActionStrip.Builder = ActionStrip.Builder()
        var mapStripBuilder: ActionStrip.Builder = ActionStrip.Builder()

        // Runs before the inherited actions below are read.
        setupIcons()

        // Hosts at API level 2 or higher get the map controls on a separate map strip, and the
        // end, settings, waypoint and recording actions on the main strip. Older hosts get end
        // plus locate and zoom on the one strip.
        if (carContext.carAppApiLevel >= 2) {
            mapStripBuilder.addAction(panAction)
                    .addAction(locateMe.build())
                    .addAction(zoomInAction)
                    .addAction(zoomOutAction)
            actionStripBuilder.addAction(endAction)
                    .addAction(settings)
                    .addAction(addWaypointAction)
                    .addAction(toggleRecordingAction.build())
        } else {
            actionStripBuilder.addAction(endAction)
                    .addAction(locateMe.build())
                    .addAction(zoomInAction)
                    .addAction(zoomOutAction)
        }

        val navTemplate = templateBuilder.setActionStrip(actionStripBuilder.build())

        // The map action strip is set only at API level 2 or higher.
        if (carContext.carAppApiLevel >= 2) {
            navTemplate.setMapActionStrip(mapStripBuilder.build())
        }

        return navTemplate.build()
    }

    companion object {
        val LOG: Logger = LogUtil.getLogger(TurnByTurnScreen::class.java)
    }

    @AssistedFactory
    interface Factory {
        fun create(
            routeId: Long? = null,
            intentUri: Uri? = null,
            point: Point? = null,
        ): TurnByTurnScreen
    }
}
