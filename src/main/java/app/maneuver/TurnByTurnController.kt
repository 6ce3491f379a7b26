/*
 * Tracks a user's progress along a multi-leg directions trip and publishes the results through
 * LiveData for observers. startRouting or updateRouting loads a trip, clears progress with
 * resetState, seeds a first location, and starts or reuses the bound routing service; stopRouting
 * unbinds it and reports totals to analytics. Each GPS fix arrives through onLocationChanged. It
 * updates distance and average speed, moves the leg and shape-point cursor, picks the current and
 * next maneuver, measures off-route distance, and recomputes remaining distance and time for the
 * maneuver, the leg and the trip. The leg and shape indices are shared mutable state read by every
 * step, so trip must be set before resetState, and the leg must be set before the maneuver index.
 */
package app.maneuver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.res.Resources
import android.location.Location
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import app.compass.CustomGpsProvider
import app.compass.LocationCallback
import app.geo.DistanceUtils
import app.math.MathUtils
import app.util3.GeoUtils
import app.util3.GeometryUtils
import app.util3.UnitFormatter
import com.amplitude.ampli.ampli
import com.mapbox.geojson.Point
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionLeg
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.directions.TrackDirectionTrip
import com.dalsatix.routing.TurnByTurnRoutingService
import platform.AnalyticsController

class TurnByTurnController(
    val context: Context,
    val analyticsController: AnalyticsController,
    val conversionUtils: UnitFormatter,
    val customGpsProvider: CustomGpsProvider,
    val resources: Resources,
    sharedPreferences: SharedPreferences
) : LocationCallback {
    /**
     * Stores the service taken from the binder once binding completes. onServiceDisconnected does
     * nothing, so routingService keeps its reference until stopRouting clears it.
     */
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            routingService = (iBinder as TurnByTurnRoutingService.LocalBinder).service
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }
    /**
     * Set only by startRouting; stopRouting uses it to decide whether to also clear the service's
     * main handler queue.
     */
    var foregroundRouting = false
    var routingService: TurnByTurnRoutingService? = null
    /**
     * Records whether bindService succeeded, so stopRouting unbinds only a connection that was
     * actually made.
     */
    private var serviceBound = false
    val preferences: SharedPreferences = sharedPreferences
    /**
     * Keeps startRouting from starting twice and stopRouting from acting when idle; updateRouting
     * also restarts while active if the trip changes.
     */
    var routingActive = false
    var routingStartTime = 0L
    var trip: TrackDirectionTrip? = null
    var directionData: TrackDirectionData? = null
    /**
     * Leg and maneuver indices of the maneuver after the current one, or (-1, -1) when there is
     * none. It drives activeManeuver and pairLeg, and decides how many maneuvers the leg and trip
     * totals add.
     */
    var legAndManeuverIndex: Pair<Int, Int> = Pair(-1, -1)
    /**
     * Cursor into the trip: legIndex selects the leg, and shapeIndex selects the shape point in
     * that leg the user is heading toward. Change legIndex only through setCurrentLeg so
     * currentLeg stays in step.
     */
    var legIndex = 0
    var shapeIndex = 0
    /**
     * Running sum of Location.distanceTo results in metres. resetState does not clear it, and
     * stopRouting reports it rounded.
     */
    var distanceTraveled = 0f
    var routeViewModel: DirectionsViewModel? = null
    /**
     * Each ...Out property below refers to the same MutableLiveData object as the property before
     * it, so both names reach the same observers.
     */
    val averageSpeed: MutableLiveData<Double> = MutableLiveData(0.0)
    val averageSpeedOut: MutableLiveData<Double> = averageSpeed
    val destinationReached: MutableLiveData<Boolean> = MutableLiveData(false)
    val destinationReachedOut: MutableLiveData<Boolean> = destinationReached
    val offRouteDistance: MutableLiveData<Double> = MutableLiveData(0.0)
    val offRouteDistanceOut: MutableLiveData<Double> = offRouteDistance
    val onRoute: MutableLiveData<Boolean> = MutableLiveData(true)
    val onRouteOut: MutableLiveData<Boolean> = onRoute
    val location: MutableLiveData<Location?> = MutableLiveData(null as Location?)
    val locationOut: MutableLiveData<Location?> = location
    val currentLeg: MutableLiveData<TrackDirectionLeg?> = MutableLiveData()
    val currentLegOut: MutableLiveData<TrackDirectionLeg?> = currentLeg
    val currentManeuver: MutableLiveData<TrackDirectionManeuver?> = MutableLiveData()
    val currentManeuverOut: MutableLiveData<TrackDirectionManeuver?> = currentManeuver
    val activeManeuver: MutableLiveData<TrackDirectionManeuver?> = MutableLiveData()
    val activeManeuverOut: MutableLiveData<TrackDirectionManeuver?> = activeManeuver
    val pairLeg: MutableLiveData<TrackDirectionLeg?> = MutableLiveData()
    val remainingDistance: MutableLiveData<Double?> = MutableLiveData()
    val remainingDistanceOut: MutableLiveData<Double?> = remainingDistance
    val remainingTime: MutableLiveData<Double?> = MutableLiveData()
    val remainingTimeOut: MutableLiveData<Double?> = remainingTime
    val legTime: MutableLiveData<Double?> = MutableLiveData()
    val legTimeOut: MutableLiveData<Double?> = legTime
    val legDistance: MutableLiveData<Double?> = MutableLiveData()
    val legDistanceOut: MutableLiveData<Double?> = legDistance
    val legTotalTime: MutableLiveData<Double?> = MutableLiveData()
    val legTotalTimeOut: MutableLiveData<Double?> = legTotalTime
    val legTotalDistance: MutableLiveData<Double?> = MutableLiveData()
    val legTotalDistanceOut: MutableLiveData<Double?> = legTotalDistance
    val maneuverIndex: MutableLiveData<Int> = MutableLiveData(-1)
    val maneuverIndexOut: MutableLiveData<Int> = maneuverIndex

    // fallback speed (m/s) while no average speed has been measured
    val speedEstimate get() = averageSpeedOut.value?.takeIf { it != 0.0 } ?: 6.705583572387695

    /**
     * Returns how far the current location is from the segment ending at the given leg and shape
     * point, less the fix's accuracy. A fuzzy fix therefore counts as closer, and the result can
     * be negative. The segment starts at the previous coordinate, which may be in the previous
     * leg; with none, it collapses to the target point. Returns null when there is no trip, no
     * location, or an index is out of range.
     */
    fun getDistanceToCoordinate(leg: Int, shape: Int): Double? {
        return trip?.let {
            val targetCoord = it.coordinatesForLegAndCoordIndices(leg, shape) ?: return null

            // if an earlier coordinate is available, compute distance to segment
            val earlierCoord = it.previousLegCoordinate(leg, shape)
            val segmentStart = if (earlierCoord != null) {
                it.coordinatesForLegAndCoordIndices(earlierCoord.first, earlierCoord.second) ?: return null
            } else {
                targetCoord
            }

            location.value?.let { loc ->
                GeoUtils.distanceToSegment(
                    GeometryUtils.toPoint(loc),
                    segmentStart,
                    targetCoord
                ) - loc.accuracy
            }
        }
    }

    /**
     * Begins a session once; later calls while active only set foregroundRouting. The trip is
     * stored before resetState because resetState reloads leg 0 from it. The first shape point of
     * leg 0 serves as a synthetic fix, so progress, totals and the begin-routing event all start
     * from the route's start. If the trip has no such point, nothing further happens, not even
     * storing directionData or starting the service.
     */
    fun startRouting(directionData: TrackDirectionData) {
        foregroundRouting = true
        if (!routingActive) {
            routingActive = true
            routingStartTime = System.currentTimeMillis()
            trip = directionData.trip
            resetState()
            trip?.legs?.getOrNull(0)?.shapePoints?.getOrNull(0)
                ?.let { loc ->
                    GeometryUtils.toLocation(loc).apply {
                        // location.value is set before onLocationChanged, so distanceTo compares
                        // the point with itself and distanceTraveled grows by 0.
                        time = System.currentTimeMillis()
                        location.value = this
                        updateRouteProgress()
                        onLocationChanged(this)
                    }
                    this.directionData = directionData
                    // Reads the totals just computed by onLocationChanged; the trip distance is
                    // rounded to a whole number first.
                    ampli.turnByTurnBeginRouting(
                        directionData.costingMode,
                        legTotalTimeOut.value ?: 0.0,
                        legTotalDistanceOut.value?.let { MathUtils.roundToInt(it).toDouble() } ?: 0.0,
                        directionData.routingType
                    )
                    // also returns the service itself, so the elvis branch starts a new service
                    // only when none is bound yet.
                    routingService?.also {
                        TurnByTurnRoutingService.pushInitialLocation(it, directionData)
                    } ?: startRoutingService()
                }
        }
    }

    /**
     * Restarts tracking when idle or when the given trip differs from the stored one, compared
     * with equals; otherwise it does nothing. The last known GPS fix, when there is one, plays the
     * part of startRouting's synthetic start point. An existing service is stopped if location
     * permission is gone, and otherwise registered as a GPS listener; with no service, one is
     * started.
     */
    fun updateRouting(directionData: TrackDirectionData) {
        val lastLocation = customGpsProvider.lastLocation
        if (!routingActive || trip != directionData.trip) {
            routingActive = true
            trip = directionData.trip
            resetState()
            lastLocation?.also {
                location.value = it
                updateRouteProgress()
                onLocationChanged(it)
            }

            routingService?.also {
                if (!it.locationPermissionManager.hasLocationPermission()) {
                    it.stopSelf()
                } else {
                    with(it) {
                        customGpsProvider.addListener(this)
                    }
                }
            } ?: startRoutingService()
            // Runs only when routing (re)starts, and restarts the elapsed-time clock.
            ampli.turnByTurnBeginRouting(
                directionData.costingMode,
                legTotalTimeOut.value ?: 0.0,
                legTotalDistanceOut.value?.let { MathUtils.roundToInt(it).toDouble() } ?: 0.0,
                directionData.routingType
            )
            routingStartTime = System.currentTimeMillis()
        }
    }

    /**
     * Starts the routing service in the foreground with the routing action, then binds to it.
     * BIND_AUTO_CREATE creates the service if needed, and routingService is filled in later,
     * asynchronously, by onServiceConnected.
     */
    fun startRoutingService() {
        Intent(context, TurnByTurnRoutingService::class.java).apply {
            action = "action_routing"
        }.also { intent ->
            analyticsController.logMessage("startForegroundService from TurnByTurnRoutingController.tryBindRoutingService")
            context.startForegroundService(intent)
            serviceBound = context.bindService(
                intent,
                serviceConnection,
                Context.BIND_IMPORTANT or Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * Ends an active session and does nothing otherwise. Both branches unregister the service from
     * the GPS provider and stop it; a foreground session also drops every pending message on the
     * service's main handler. The end event then gets the trip distance rounded (the text "null"
     * when unknown), distanceTraveled rounded, and whole seconds since routingStartTime, e.g.
     * 125900 ms gives 125.
     */
    fun stopRouting() {
        if (!routingActive) return
        routingActive = false
        if (foregroundRouting) {
            routingService?.also {
                with(it) {
                    mainHandler.removeCallbacksAndMessages(null)
                    customGpsProvider.removeListener(this)
                    stopSelf()
                }
            }
        } else {
            routingService?.also {
                with(it) {
                    customGpsProvider.removeListener(this)
                    stopSelf()
                }
            }
        }
        if (serviceBound) {
            context.unbindService(serviceConnection)
            serviceBound = false
            routingService = null
        }
        val elapsedSeconds = (System.currentTimeMillis() - routingStartTime) / 1000
        ampli.turnByTurnEndRouting(
            legTotalDistanceOut.value?.let { MathUtils.roundToInt(it) }.toString(),
            MathUtils.roundFloat(distanceTraveled)
                .toString(),
            elapsedSeconds.toString()
        )
    }

    /**
     * Builds the closing maneuver, with zero time and length, whose instruction and single-entry
     * instruction list are both the destination-reached string.
     */
    fun createDestinationManeuver(): TrackDirectionManeuver {
        val instruction = resources.getString(R.string.turn_by_turn_destination_reached)
        return TrackDirectionManeuver(
            "car",
            "drive",
            null,
            null,
            null,
            instruction,
            0,
            4,
            0.0,
            false,
            arrayOf(instruction),
            0.0,
            0,
            null
        )
    }

    /**
     * Builds a maneuver telling the user to return to the route. The non-null assertion holds
     * because offRouteDistance starts at 0.0 and is only ever set to numbers. Example: an
     * off-route distance of 500 gives a length of 0.5 and a time of 500 / speedEstimate seconds.
     */
    fun createProceedManeuver(): TrackDirectionManeuver {
        // Off-route distance is in metres. The maneuver length is given in kilometres and its time
        // as metres divided by the speed estimate.
        val distanceToRoute = offRouteDistanceOut.value!!
        val timeToRoute = distanceToRoute / speedEstimate
        val instruction = resources.getString(R.string.turn_by_turn_proceed_to_route)
        return TrackDirectionManeuver(
            "car",
            "drive",
            null,
            null,
            null,
            instruction,
            0,
            1,
            timeToRoute,
            false,
            arrayOf(instruction),
            distanceToRoute / 1000.0,
            0,
            null
        )
    }

    /**
     * Clears per-session progress, and the trip must already be set. currentLeg is nulled and then
     * reloaded by setCurrentLeg(0). setManeuverIndex(-1) and the (-1, -1) pair clear
     * currentManeuver, activeManeuver and pairLeg, because getOrNull(-1) is null. onRoute becomes
     * true through setOffRouteDistance(0.0) unless the off-route preference is 0 or less.
     */
    fun resetState() {
        averageSpeed.value = 0.0
        setOffRouteDistance(0.0)
        location.value = null
        currentManeuver.value = null
        currentLeg.value = null
        setCurrentLeg(0)
        shapeIndex = 0
        setManeuverIndex(-1)
        setLegAndManeuverIndices(Pair(-1, -1))
        destinationReached.value = false
    }

    /**
     * Snaps the cursor to the trip coordinate nearest the current location, then advances it to
     * the following coordinate so shapeIndex names the point ahead. When no following coordinate
     * is returned, the cursor stays on the nearest one. Does nothing after arrival, with no
     * location, or with no trip.
     */
    fun updateRouteProgress() {
        if (destinationReached.value != true) {
            location.value?.takeIf {
                trip != null
            }?.let {
                trip?.nearestLegCoordinate(
                    Point.fromLngLat(
                        it.longitude,
                        it.latitude
                    )
                )?.also { result ->
                    val legIndex = result.legIndex
                    val shapeIndex = result.shapeIndex
                    trip?.nextLegCoordinate(legIndex, shapeIndex)?.also { nextPair ->
                        setCurrentLeg(nextPair.first)
                        this.shapeIndex = nextPair.second
                    } ?: run {
                        setCurrentLeg(legIndex)
                        this.shapeIndex = shapeIndex
                    }
                }
            }
        }
    }

    /**
     * Keeps legIndex and currentLeg in step; an index outside the trip still sets legIndex but
     * leaves currentLeg null.
     */
    fun setCurrentLeg(int: Int) {
        legIndex = int
        trip?.legs?.getOrNull(int).also {
            currentLeg.value = it
        }
    }

    /**
     * pairLeg and activeManeuver describe the upcoming maneuver; a pair of (-1, -1), or any
     * out-of-range index, sets them to null.
     */
    fun setLegAndManeuverIndices(
        pair: Pair<Int, Int>
    ) {
        legAndManeuverIndex = pair
        trip?.legs?.getOrNull(pair.first).also { leg ->
            pairLeg.value =
                leg

            activeManeuver.value = leg?.maneuvers?.getOrNull(pair.second)
        }
    }

    /**
     * Runs the whole progress update for one fix in a fixed order, with each later step reading
     * what the earlier ones set. The order is: distance and speed, arrival skip-ahead, cursor
     * advance, maneuver choice, off-route check, then remaining distance and time for the
     * maneuver, leg and trip.
     */
    override fun onLocationChanged(location: Location) {
        val distanceTo = location.distanceTo(this.location.value ?: location)
        distanceTraveled += distanceTo
        this.location.value = location
        val speed = location.speed.toDouble()
        // Speeds outside 0.2 to 400 are ignored. The first accepted speed seeds the average, and
        // later ones blend in at 1%; e.g. an average of 10 and a reading of 20 gives 9.9 + 0.2 =
        // 10.1.
        if (speed in 0.2..400.0) {
            averageSpeed.value?.also {
                averageSpeed.value = if (it != 0.0) it * 0.99 + speed * 0.01 else speed
            }
        }
        if (destinationReached.value != true) {
            val distance = getDistanceToCoordinate(legIndex, shapeIndex)
            // If the point ahead is not within the arrival distance, or its distance is unknown,
            // the rest of the route from the cursor on is scanned. Each point within the arrival
            // distance moves the cursor there, so the last one found wins. Example: cursor at
            // point 3 of leg 0, location close to points 7 and 8 of that leg, so the cursor ends
            // at point 8.
            if (distance == null || !(distance < preferences.getFloat("turnByTurnRouting.arrivalDistance", 10f))) {
                trip?.legs?.let { legs ->
                    (legIndex until legs.size).forEach { legIndex ->
                        val leg = legs[legIndex]
                        val startIndex = if (legIndex == this.legIndex) shapeIndex else 0
                        (startIndex until leg.shapePoints!!.size)
                            .forEach { shapeIndex ->
                                getDistanceToCoordinate(legIndex, shapeIndex)?.let {
                                    if (it < preferences.getFloat(
                                            "turnByTurnRouting.arrivalDistance",
                                            10f
                                        )
                                    ) {
                                        setCurrentLeg(legIndex)
                                        this.shapeIndex = shapeIndex
                                    }
                                }
                            }
                    }
                }
            }
        }
        if (destinationReached.value != true) {
            // Advances the cursor past every point the user is within arrival distance plus fix
            // accuracy of, rolling into point 0 of the next leg after a leg's last point. Example:
            // a leg of 5 points with the cursor close to point 4 moves to the next leg at 0.
            // Reaching the last point of the last leg sets destinationReached and stops.
            while (true) {

                val currentLocation = this.location.value ?: break
                val currentLeg = currentLegOut.value ?: break
                val shapePoints = currentLeg.shapePoints ?: break
                val distanceToCurrentPoint = DistanceUtils.distance(
                    GeometryUtils.toPoint(currentLocation),
                    shapePoints[shapeIndex],
                    "meters"
                )
                if (!(distanceToCurrentPoint < preferences.getFloat(
                        "turnByTurnRouting.arrivalDistance", 10f
                    ) + currentLocation.accuracy)
                ) {
                    break
                }
                if (shapeIndex < (currentLegOut.value?.shapePoints?.size
                        ?: 0) - 1
                ) {
                    shapeIndex++
                } else {
                    if (legIndex < (trip?.legs?.size
                            ?: 0) - 1
                    ) {
                        setCurrentLeg(legIndex + 1)
                        shapeIndex = 0
                    } else {
                        destinationReached.value = true
                        break
                    }
                }
            }
        }
        // On arrival, the maneuver index becomes that of the last leg's final maneuver, looked up
        // in the current leg, and the upcoming pair is cleared.
        if (destinationReachedOut.value!!) {
            trip?.legs?.lastOrNull()?.let { leg ->
                setManeuverIndex(leg.maneuvers!!.size - 1)
                setLegAndManeuverIndices(Pair(-1, -1))
            }
        } else {
            // The maneuver is looked up for the point behind the cursor, clamped to 0, because
            // shapeIndex names the point ahead. The upcoming pair is the next maneuver in this
            // leg, or maneuver 0 of the next leg after this leg's last one; e.g. index 2 of 3
            // maneuvers gives (legIndex + 1, 0).
            val maneuver =
                currentLegOut.value?.getManeuverForCoord((shapeIndex - 1).coerceAtLeast(0))
            val index = maneuver?.let { currentLegOut.value?.maneuvers?.indexOf(it) }
            if (maneuver != null && index != null) {
                setManeuverIndex(index)
                (
                    if (index + 1 < (currentLegOut.value?.maneuvers?.size ?: 0)) legIndex to index + 1
                    else (legIndex + 1) to 0
                ).also { setLegAndManeuverIndices(it) }
            } else {
                // With no maneuver found, both the current and the upcoming maneuver are cleared.
                setManeuverIndex(-1)
                setLegAndManeuverIndices(Pair(-1, -1))
            }
        }

        // The off-route distance comes from the nearest segment of the whole trip, not just the
        // cursor's leg. It is left unchanged when there is no location or no segment.
        val distance = this.location.value?.let { location ->
            trip?.nearestLegSegment(
                Point.fromLngLat(
                    location.longitude,
                    location.latitude
                )
            )?.distance
        }
        distance?.also {
            setOffRouteDistance(it)
        }
        // Remaining distance for the current maneuver, in the user's distance unit: segments from
        // the cursor point up to the maneuver's end point, plus the gap from the location to the
        // cursor point. Throws if the leg has no shape points.
        currentManeuver.value?.let { currentManeuver ->
            currentLeg.value?.let { currentLeg ->
                val length =
                    shapeIndex.until(currentManeuver.end_shape_index)
                        .sumOf { index ->
                            DistanceUtils.distance(
                                currentLeg.shapePoints!![index],
                                currentLeg.shapePoints!![index + 1],
                                conversionUtils.getDistanceUnitName()
                            )
                        }
                        .plus(
                            this.location.value?.let { location ->
                                DistanceUtils.distance(
                                    currentLeg.shapePoints!![shapeIndex],
                                    GeometryUtils.toPoint(location),
                                    conversionUtils.getDistanceUnitName()
                                )
                            } ?: 0.0
                        )

                // distance units are kilometres or miles; convert to metres
                remainingDistance.value =
                    if (conversionUtils.settingsController.isMetric()) length * 1000 else length * 1609.344
                // When both time and length are known, the maneuver's time per unit length scales
                // the remaining length, e.g. 120 over 2 with 0.5 left gives 30. Otherwise the
                // remaining metres are divided by speedEstimate.
                if (currentManeuver.time != null && currentManeuver.length != null) {
                    remainingTime.value = currentManeuver.time!! / currentManeuver.length!! * length
                } else {
                    remainingTime.value = remainingDistance.value!! / speedEstimate
                }
            }
        }
        // Leg remainder: maneuvers of this leg from the upcoming index onward are summed,
        // converted to metres, and added to the current maneuver's remainder. Example: lengths [1,
        // 2, 3] with pair (legIndex, 1) give 5, i.e. 5000 metres in metric. If the upcoming
        // maneuver is in another leg, drop removes every maneuver and only the current remainder
        // counts. With no upcoming maneuver, both values are 0.
        currentLeg.value?.also { leg ->
            if (legAndManeuverIndex.second == -1) {
                legDistance.value = 0.0
                legTime.value = 0.0
            } else {
                var length = 0.0
                var time = 0.0
                leg.maneuvers!!.drop(if (legAndManeuverIndex.first == legIndex) legAndManeuverIndex.second else leg.maneuvers!!.size)
                    .forEach { maneuver ->
                        length += maneuver.length ?: 0.0
                        time += maneuver.time ?: 0.0
                    }
                length = if (conversionUtils.settingsController.isMetric()) length * 1000 else length * 1609.344
                length += remainingDistance.value ?: 0.0
                time += remainingTime.value ?: 0.0
                legDistance.value = length

                // When no maneuver carries a time, the time comes from distance over
                // speedEstimate.
                if (time > 0.0) {
                    legTime.value = time

                } else {
                    legTime.value = length / speedEstimate
                }
            }
        }
        // Trip remainder: the same sum as the leg remainder, plus the length and time of every
        // maneuver in later legs, skipping null values.
        currentLeg.value?.also { leg ->
            if (legAndManeuverIndex.second == -1) {
                legTotalDistance.value = 0.0
                legTotalTime.value = 0.0
            } else {
                var length = 0.0
                var time = 0.0
                leg.maneuvers!!.drop(if (legAndManeuverIndex.first == legIndex) legAndManeuverIndex.second else leg.maneuvers!!.size)
                    .forEach { maneuver ->
                        length += maneuver.length ?: 0.0
                        time += maneuver.time ?: 0.0
                    }
                val legCount = trip?.legs?.size ?: 0
                if (legIndex + 1 < legCount) {
                    val legSubList = trip?.legs
                    legSubList
                        ?.sliceArray(legIndex + 1 until legCount)
                        ?.forEach { leg ->
                            length += leg.maneuvers!!
                                .mapNotNull { it.length }
                                .sumOf { it }
                            time += leg.maneuvers!!
                                .mapNotNull { it.time }
                                .sumOf { it }
                        }
                }
                length = if (conversionUtils.settingsController.isMetric()) length * 1000 else length * 1609.344
                length += remainingDistance.value ?: 0.0
                time += remainingTime.value ?: 0.0
                legTotalDistance.value = length

                if (time > 0.0) {
                    legTotalTime.value = time

                } else {
                    legTotalTime.value = length / speedEstimate
                }
            }

        }
        // Publishes the current maneuver's shape points, taken from the view model's routing
        // controller, to the view model's list. copyOfRange excludes its end index, hence
        // end_shape_index + 1.
        routeViewModel?.also { DirectionsViewModel ->
            DirectionsViewModel.getRoutingController().currentLegOut.value?.also { leg ->
                DirectionsViewModel.getRoutingController().currentManeuverOut.value?.also { maneuver ->
                    DirectionsViewModel.maneuversLiveData.value = leg.shapePoints!!.copyOfRange(
                        maneuver.begin_shape_index,
                        maneuver.end_shape_index + 1
                    )
                        .toMutableList()
                }
            }
        }
    }

    /**
     * onRoute is true only while the distance is strictly below the off-route preference, which
     * defaults to 100.
     */
    fun setOffRouteDistance(distance: Double) {
        offRouteDistance.value = distance
        onRoute.value = true.takeIf {
            distance < preferences.getFloat(
                "turnByTurnRouting.offRouteMeters",
                100f
            )
        } ?: false
    }

    /**
     * Looks the maneuver up in the current leg, so setCurrentLeg must come first. An out-of-range
     * index such as -1 clears currentManeuver but is still published as maneuverIndex.
     */
    fun setManeuverIndex(index: Int) {
        val maneuver = currentLegOut.value?.maneuvers?.getOrNull(index)
        currentManeuver.value = maneuver
        maneuverIndex.value = index
    }

    companion object {
        @JvmStatic
        fun createInitialManeuver(): TrackDirectionManeuver {
            return TrackDirectionManeuver(
                "car",
                "drive",
                null,
                null,
                null,
                null,
                0,
                0,
                0.0,
                false,
                null,
                0.0,
                0,
                null
            )
        }
    }

    /**
     * Estimates the seconds spent on the current maneuver. It sums segment distances from the
     * maneuver's first point up to the cursor, subtracts the gap from the location to the cursor
     * point, converts to metres and divides by speedEstimate. Returns 0 when there is no current
     * maneuver or leg.
     */
    fun getTimeSinceManeuverStart(): Double {
        val distance = currentManeuver.value?.let { maneuver ->
            currentLeg.value?.let { leg ->

                maneuver.begin_shape_index.until(shapeIndex)
                    .map {
                        DistanceUtils.distance(
                            leg.shapePoints!![it],
                            leg.shapePoints!![it + 1],
                            conversionUtils.getDistanceUnitName()
                        )
                    }.sum()
                    .minus(
                        this.location.value?.let { location ->
                            DistanceUtils.distance(
                                leg.shapePoints!![shapeIndex],
                                GeometryUtils.toPoint(location),
                                conversionUtils.getDistanceUnitName()
                            )
                        } ?: 0.0
                    )
                    .times(
                        if (conversionUtils.settingsController.isMetric()) 1000.0 else 1609.344
                    )
            }
        } ?: 0.0

        return distance / speedEstimate
    }
}
