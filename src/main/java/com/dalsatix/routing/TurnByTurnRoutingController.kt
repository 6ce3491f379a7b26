/*
 * Tracks progress along a multi-leg trip from location updates and publishes the results as
 * LiveData: current leg and maneuver, next maneuver, distances, times, off-route state and
 * arrival. A run begins with beginRouting or beginAutoRouting. Each one resets state, seeds a
 * location, and starts and binds TurnByTurnRoutingService; endRouting unbinds it. Every
 * setLocation call first moves a leg and shape-point cursor forward. It then derives the current
 * and next maneuver, recomputes remaining distance and time, and finally notifies the listener.
 * MutableLiveData.setValue must run on the main thread, so these calls must too.
 */
package com.dalsatix.routing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.res.Resources
import android.location.Location
import android.os.IBinder
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.maneuver.RoutingBinder
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionLeg
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.directions.TrackDirectionTrip
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.gps.LocationListener
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.GeometryUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.SwitchRunnable
import unnamed.TrackDirectionEvent

@Singleton
class TurnByTurnRoutingController
@Inject
constructor(
    @ApplicationContext private val context: Context,
    private val analyticsController: AnalyticsController,
    private val conversionUtils: ConversionUtils,
    private val customGpsProvider: CustomGpsProvider,
    private val resources: Resources,
    private val sharedPreferences: SharedPreferences
) : LocationListener {
    // updateRouting is called once, at the end of each setLocation, after every LiveData value has
    // been updated.
    interface TurnByTurnRoutingListener {
        fun updateRouting()
    }

    private val _averageSpeed = MutableLiveData(0.0)
    val averageSpeed: LiveData<Double?> = _averageSpeed
    private val _reachedFinalDestination = MutableLiveData(false)
    val reachedFinalDestination: LiveData<Boolean?> = _reachedFinalDestination
    private val _distanceOffRoute = MutableLiveData(0.0)
    val distanceOffRoute: LiveData<Double?> = _distanceOffRoute
    private val _onRoute = MutableLiveData(true)
    val isOnRoute: LiveData<Boolean?> = _onRoute
    private val _currentLocation = MutableLiveData<Location?>(null)
    val currentLocation: LiveData<Location?> = _currentLocation
    private val _currentLeg = MutableLiveData<TrackDirectionLeg?>()
    val currentLeg: LiveData<TrackDirectionLeg?> = _currentLeg
    private val _currentManeuver = MutableLiveData<TrackDirectionManeuver?>()
    val currentManeuver: LiveData<TrackDirectionManeuver?> = _currentManeuver
    // The maneuver before the current one on the current leg; null at a leg's first maneuver.
    private val _previousManeuver = MutableLiveData<TrackDirectionManeuver?>()
    val previousManeuver: LiveData<TrackDirectionManeuver?> = _previousManeuver
    private val _nextManeuver = MutableLiveData<TrackDirectionManeuver?>()
    val nextManeuver: LiveData<TrackDirectionManeuver?> = _nextManeuver
    private val _nextManeuverLeg = MutableLiveData<TrackDirectionLeg?>()
    val nextManeuverLeg: LiveData<TrackDirectionLeg?> = _nextManeuverLeg
    private val _distanceToNextManeuverMeters = MutableLiveData<Double?>()
    val distanceToNextManeuverMeters: LiveData<Double?> = _distanceToNextManeuverMeters
    private val _timeToNextManeuverSeconds = MutableLiveData<Double?>()
    val timeToNextManeuverSeconds: LiveData<Double?> = _timeToNextManeuverSeconds
    private val _totalRemainingTimeOnLeg = MutableLiveData<Double?>()
    val totalRemainingTimeOnLeg: LiveData<Double?> = _totalRemainingTimeOnLeg
    private val _remainingDistanceOnLeg = MutableLiveData<Double?>()
    val remainingDistanceOnLeg: LiveData<Double?> = _remainingDistanceOnLeg
    private val _totalRemainingTime = MutableLiveData<Double?>()
    val totalRemainingTime: LiveData<Double?> = _totalRemainingTime
    private val _totalRemainingDistance = MutableLiveData<Double?>()
    val totalRemainingDistance: LiveData<Double?> = _totalRemainingDistance
    // A value of -1 means no current maneuver, as after reset or when no maneuver matches the
    // cursor.
    private val _currentManeuverIndex = MutableLiveData(-1)
    val currentManeuverIndex: LiveData<Int?> = _currentManeuverIndex
    // Holds the (leg index, maneuver index) of the next maneuver, or (-1, -1) when there is none.
    // The remaining-distance sums in setLocation start from this pair.
    private var legAndManeuverIndices: Pair<Int, Int> = Pair(-1, -1)

    // Holds metres accumulated between successive locations in setLocation. reset does not clear
    // it.
    internal var distanceTraveled = 0f
    private var currentLegIndex = 0
    // Index, within the current leg's shapePoints, of the next shape point not yet reached.
    private var currentCoordinateIndex = 0

    fun emptyManeuver(): TrackDirectionManeuver {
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

    // When true, setLocation may jump the cursor ahead to any later shape point within arrival
    // distance, including one on a later leg.
    var allowCoordinateSkipping = true

    private fun snapToNearestCoordinate() {
        // Snapping needs a location and a trip, and is skipped once the destination has been
        // reached.
        if ((_reachedFinalDestination.value == true) || _currentLocation.value == null || trip == null) {
            return
        }
        Point.fromLngLat(_currentLocation.value!!.longitude, _currentLocation.value!!.latitude).also {
            val (newLeg, newCoord) =
                trip!!.nearestLegCoordinate(it) ?: return
            // The cursor moves to the point after the nearest one, which may be the first point of
            // the next leg.
            trip?.nextLegCoordinate(newLeg, newCoord)?.also { (nextLeg, nextCoord) ->
                setCurrentLegIndex(nextLeg)
                currentCoordinateIndex = nextCoord
            } ?: run {
                // no following coordinate, so stay on the nearest one
                setCurrentLegIndex(newLeg)
                currentCoordinateIndex = newCoord
            }
        }
    }

    // Measures the current location against the given shape point and the point before it,
    // possibly on the previous leg, using GeoMath.distance, then subtracts the location's
    // accuracy. The result can be negative when the accuracy exceeds the distance. A point with no
    // predecessor is measured against itself. The result is null when there is no location, or
    // when either coordinate lookup fails.
    private fun distanceToLegCoordinate(legIndex: Int, coordIndex: Int): Double? {
        val coord = trip?.coordinatesForLegAndCoordIndices(legIndex, coordIndex) ?: return null
        trip?.previousLegCoordinate(legIndex, coordIndex)?.also { (prevLegIndex, prevCoordIndex) ->
            val prevCoord = trip?.coordinatesForLegAndCoordIndices(prevLegIndex, prevCoordIndex) ?: return null
            _currentLocation.value?.also {
                return GeoMath.distance(
                    GeometryUtil.pointFromLocation(it),
                    prevCoord,
                    coord
                ) - it.accuracy
            }
        }
        _currentLocation.value?.also {
            return GeoMath.distance(GeometryUtil.pointFromLocation(it), coord, coord) - it.accuracy
        }
        return null
    }

    // Starts routing from the first shape point of the trip instead of the device location
    fun beginAutoRouting(directionData: TrackDirectionData) {
        // This is set before the routing guard, so calling it during a run only changes which end
        // call endRouting makes.
        isAutoRouting = true
        if (routing) {
            return
        }
        routing = true
        routingStartTime = System.currentTimeMillis()
        trip = directionData.trip
        // reset clears the location, so the synthetic one below must be set afterwards.
        reset()
        trip?.legs?.getOrNull(0)?.shapePoints?.getOrNull(0)?.let {
            it.let {
                val location = GeometryUtil.locationFromPoint(it)
                location.time = System.currentTimeMillis()
                // The location is stored before snapping because snapToNearestCoordinate reads it.
                // setLocation then finds the same location already stored, so distanceTraveled
                // grows by zero.
                _currentLocation.value = location
                snapToNearestCoordinate()
                setLocation(location)
            }
        } ?: return
        autoRoutingDirectionData = directionData
        analyticsController.track(TrackDirectionEvent(directionData, this, 0))

        // Without a service, it is started in the foreground and bound, and onServiceConnected
        // forwards the auto-routing start once binding completes. An existing service receives the
        // call directly.
        if (service == null) {
            Intent(context, TurnByTurnRoutingService::class.java)
                .also { intent ->
                    intent.action = "action_routing"
                    ContextCompat.startForegroundService(context, intent)
                    bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
                }
        } else {
            service?.beginAutoRouting(directionData)
        }
    }

    @VisibleForTesting
    fun beginRouting(directionData: TrackDirectionData, location: Location?, startAtNearestCoordinate: Boolean = false) {
        // A call for the trip already being routed, compared with equals, does nothing. A
        // different trip restarts from a full reset.
        if (routing && trip == directionData.trip) {
            return
        }
        routing = true
        isAutoRouting = false
        trip = directionData.trip
        reset()
        // With a null location, the cursor stays at the first point of the first leg and LiveData
        // keeps its reset values until the first setLocation.
        location?.also {
            _currentLocation.value = it
            if (startAtNearestCoordinate) {
                snapToNearestCoordinate()
            }
            setLocation(it)
        }

        if (service == null) {
            Intent(context, TurnByTurnRoutingService::class.java)
                .also { intent ->
                    intent.action = "action_routing"
                    ContextCompat.startForegroundService(context, intent)
                    bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
                }
        } else {
            service?.beginRouting()
        }
    }

    fun beginRouting(directionData: TrackDirectionData, startAtNearestCoordinate: Boolean = false) {
        // Returning here means a repeated call neither logs an event nor moves routingStartTime.
        if (routing && trip == directionData.trip) return
        beginRouting(directionData, customGpsProvider.location, startAtNearestCoordinate)
        analyticsController.track(TrackDirectionEvent(directionData, this, 1))
        routingStartTime = System.currentTimeMillis()
    }

    private fun averageSpeedOrDefault(): Double {
        // A zero or null average, as right after reset, falls back to the constant, so the
        // divisions that use it never divide by zero.
        return averageSpeed.value?.takeIf { it != 0.0 } ?: 6.705583572387695  // assume 15 mph
    }

    private fun setCurrentLegIndex(index: Int) {
        currentLegIndex = index
        _currentLeg.value = trip?.legs?.getOrNull(index)
    }

    // The pair addresses the next maneuver. An out-of-range leg or maneuver index, such as -1 or a
    // leg past the last, sets both values to null.
    private fun setCurrentLegAndManeuver(pair: Pair<Int, Int>) {
        legAndManeuverIndices = pair
        _nextManeuverLeg.value = trip?.legs?.getOrNull(pair.first)
        _nextManeuver.value = _nextManeuverLeg.value?.maneuvers?.getOrNull(pair.second)
    }

    fun endRouting() {
        if (!routing) {
            return
        }
        routing = false
        if (isAutoRouting) {
            service?.endAutoRouting()
        } else {
            service?.endRouting()
        }
        // Unbinding happens only when bindService reported success. Clearing service makes the
        // next begin call start and bind a new one.
        if (bound) {
            context.unbindService(serviceConnection)
            bound = false
            service = null
        }
        analyticsController.track(SwitchRunnable(this, 16))
    }

    // An index of -1 sets both current and previous to null, and an index of 0 sets only previous
    // to null.
    private fun setCurrentManeuverIndex(index: Int) {
        _currentManeuver.value = _currentLeg.value?.maneuvers?.getOrNull(index)
        _previousManeuver.value = _currentLeg.value?.maneuvers?.getOrNull(index - 1)
        _currentManeuverIndex.value = index
    }

    fun finalDestinationManeuver(): TrackDirectionManeuver {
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

    private fun setDistanceOffRoute(distance: Double) {
        _distanceOffRoute.value = distance
        // The user counts as on route only while strictly below the preference, which defaults to
        // 100. Exactly 100 counts as off route.
        _onRoute.value = distance < sharedPreferences.getFloat("turnByTurnRouting.offRouteMeters", 100f)
    }

    fun proceedToRouteManeuver(): TrackDirectionManeuver {
        // distanceOffRoute starts at 0.0 and only receives non-null values, so the assertion
        // holds. For example, 500 m at the fallback speed gives about 74.6 s.
        val distance = distanceOffRoute.value!!
        val time = distance / averageSpeedOrDefault()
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
            time,
            false,
            arrayOf(instruction),
            distance / 1000, // meters to km
            0,
            null
        )
    }

    // Puts the cursor at leg 0, point 0, and both maneuver indices at -1. It leaves trip, the
    // routing flags, distanceTraveled and the distance and time LiveData unchanged.
    fun reset() {
        _averageSpeed.value = 0.0
        setDistanceOffRoute(0.0)
        _currentLocation.value = null
        _currentManeuver.value = null
        _currentLeg.value = null
        setCurrentLegIndex(0)
        currentCoordinateIndex = 0
        setCurrentManeuverIndex(-1)
        setCurrentLegAndManeuver(Pair(-1, -1))
        _reachedFinalDestination.value = false
    }

    // Binding completes asynchronously, so onServiceConnected replays whichever start call was
    // made while service was still null.
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
            // The binder must be the service's RoutingBinder; any other binder throws here.
            val turnByTurnRoutingService = (binder as RoutingBinder).service
            service = turnByTurnRoutingService
            if (routing) {
                // Without saved auto-routing data, it falls back to a plain beginRouting.
                if (isAutoRouting && autoRoutingDirectionData != null) {
                    service?.beginAutoRouting(autoRoutingDirectionData!!)
                } else {
                    service?.beginRouting()
                }
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            // Only service is cleared here, so bound stays true and endRouting still unbinds.
            service = null
        }
    }

    // Set only after beginAutoRouting found a starting point. beginRouting does not clear it.
    var autoRoutingDirectionData: TrackDirectionData? = null
    private var service: TurnByTurnRoutingService? = null
    private var bound = false
    var isAutoRouting = false
    private var trip: TrackDirectionTrip? = null
    var listener: TurnByTurnRoutingListener? = null
    private var routing = false
    internal var routingStartTime: Long = 0

    override fun setLocation(location: Location) {
        _currentLocation.value?.also {
            distanceTraveled += location.distanceTo(it)
        }
        _currentLocation.value = location

        // update average speed
        if (location.speed >= 0.2 && location.speed <= 400) {
            _averageSpeed.value?.let { avgSpeed ->
                _averageSpeed.value = if (avgSpeed == 0.0) {
                    location.speed.toDouble()
                } else {
                    avgSpeed * 0.99 + (location.speed * 0.01)
                }
            }
        }

        val atDest = _reachedFinalDestination.value == true
        if (allowCoordinateSkipping && !atDest) {
            // when the current coordinate is out of reach, skip ahead to the furthest coordinate within arrival distance
            val distanceToCurrentCoord = distanceToLegCoordinate(currentLegIndex, currentCoordinateIndex)
            if (distanceToCurrentCoord == null ||
                !(distanceToCurrentCoord < sharedPreferences.getFloat("turnByTurnRouting.arrivalDistance", 10f))
            ) {
                // allow updating both leg and coordinate index simultaneously
                trip?.legs?.also { legs ->
                    for (legIndex in currentLegIndex until legs.size) {
                        val leg = legs[legIndex]
                        val coordinateStart = if (legIndex == currentLegIndex) currentCoordinateIndex else 0
                        // The scan covers every remaining point of every remaining leg and never
                        // stops early. Each match overwrites the last one, so the cursor ends at
                        // the last in-range point in route order.
                        for (coordIndex in coordinateStart until leg.shapePoints.size) {
                            val distanceToCoord = distanceToLegCoordinate(legIndex, coordIndex)
                            if (distanceToCoord != null && distanceToCoord < sharedPreferences.getFloat("turnByTurnRouting.arrivalDistance", 10f)) {
                                setCurrentLegIndex(legIndex)
                                currentCoordinateIndex = coordIndex
                            }
                        }
                    }
                }
            }
        }

        // advance coordinates until we reach the last coordinate, at which point we've reached dest
        if (_reachedFinalDestination.value != true) {
            // A point counts as reached within the arrival distance plus the location's accuracy.
            // For example, with the default of 10 and an accuracy of 15, the threshold is 25 m.
            // Several points can be passed in one update.
            while (_currentLocation.value != null &&
                _currentLeg.value != null &&
                _currentLeg.value?.shapePoints != null &&
                TurfMeasurement.distance(
                    GeometryUtil.pointFromLocation(_currentLocation.value!!),
                    _currentLeg.value!!.shapePoints!![currentCoordinateIndex],
                    "meters"
                ) < sharedPreferences.getFloat("turnByTurnRouting.arrivalDistance", 10f) + _currentLocation.value!!.accuracy
            ) {
                if (currentCoordinateIndex < (_currentLeg.value?.shapePoints?.size ?: 0) - 1) {
                    currentCoordinateIndex++
                } else if (currentLegIndex < (trip?.legs?.size ?: 0) - 1) {
                    setCurrentLegIndex(currentLegIndex + 1)
                    currentCoordinateIndex = 0
                } else {
                    _reachedFinalDestination.value = true
                    break
                }
            }
        }

        // at the destination, show the last maneuver of the last leg
        if (reachedFinalDestination.value!!) {
            trip?.legs?.also { legs ->
                val lastLeg = legs.last()
                setCurrentManeuverIndex(lastLeg.maneuvers.size - 1)
                setCurrentLegAndManeuver(Pair(-1, -1))
            }
        } else {
            // The maneuver is looked up for the last reached point, which is one before the
            // cursor: a cursor of 7 looks up point 6, and a cursor of 0 looks up point 0.
            val coordinateToGetManeuver = (currentCoordinateIndex - 1).coerceAtLeast(0)
            val currentManeuver = _currentLeg.value?.getManeuverForCoord(coordinateToGetManeuver)
            val currentManeuverIndex = _currentLeg.value?.maneuvers?.indexOf(currentManeuver)
            if (currentManeuver != null && currentManeuverIndex != null) {
                setCurrentManeuverIndex(currentManeuverIndex)
                // The next maneuver is the following one on this leg or, at the leg's last
                // maneuver, the first maneuver of the next leg. It becomes null when there is no
                // next leg.
                if (currentManeuverIndex + 1 < (_currentLeg.value?.maneuvers?.size ?: 0)) {
                    setCurrentLegAndManeuver(Pair(currentLegIndex, currentManeuverIndex + 1))
                } else {
                    setCurrentLegAndManeuver(Pair(currentLegIndex + 1, 0))
                }
            } else {
                setCurrentManeuverIndex(-1)
                setCurrentLegAndManeuver(Pair(-1, -1))
            }
        }

        (
            _currentLocation.value?.let {
                // The third element of the nearest segment is taken as the off-route distance.
                // When it is null, the previous value stays.
                trip?.nearestLegSegment(Point.fromLngLat(it.longitude, it.latitude))?.third
            }
            )?.also {
            setDistanceOffRoute(it)
        }

        // find distance to next maneuver
        _currentManeuver.value?.also { currentManeuver ->
            _currentLeg.value?.also { currentLeg ->
                var distance = 0.0
                // Adds the shape segments from the cursor to the maneuver's end_shape_index, then
                // adds the distance from the location to the cursor point. For example, a cursor
                // of 3 and an end index of 5 add segments 3–4 and 4–5. end_shape_index must be
                // non-null here.
                for (coordIdx in currentCoordinateIndex until currentManeuver.end_shape_index!!) {
                    distance += TurfMeasurement.distance(
                        currentLeg.shapePoints!![coordIdx],
                        currentLeg.shapePoints!![coordIdx + 1],
                        conversionUtils.distanceUnits
                    )
                }
                _currentLocation.value?.also {
                    distance += TurfMeasurement.distance(currentLeg.shapePoints!![currentCoordinateIndex], GeometryUtil.pointFromLocation(it), conversionUtils.distanceUnits)
                }
                // The conversion reads kilometres when isMetric and miles otherwise, so
                // distanceUnits must agree with isMetric.
                val distanceMeters = RoutingUtils.convertDistanceToMeters(distance, conversionUtils.isMetric)
                _distanceToNextManeuverMeters.value = distanceMeters

                // if we have a maneuver time available, use that to calculate time relative to distance from
                // end of maneuver. Otherwise, just use distance/speed
                val time: Double
                if (currentManeuver.time != null && currentManeuver.length != null) {
                    // Scales the maneuver's time by the share of its length still ahead. For
                    // example, 60 s over a length of 1.0 with 0.25 left gives 15 s. The length
                    // must be non-zero.
                    time = currentManeuver.time!! / currentManeuver.length!! * distance
                } else {
                    time = distanceMeters / averageSpeedOrDefault()
                }
                _timeToNextManeuverSeconds.value = time
            }
        }

        // find distance and time remaining on leg
        _currentLeg.value?.also { currentLeg ->
            val (nextLegIndex, maneuverIndex) = legAndManeuverIndices
            // -1 means there is no next maneuver, as at the destination or with no current
            // maneuver, so nothing remains on the leg.
            if (maneuverIndex == -1) {
                _remainingDistanceOnLeg.value = 0.0
                _totalRemainingTimeOnLeg.value = 0.0
            } else {
                var distanceRemaining = 0.0
                var timeRemaining = 0.0
                // When the next maneuver is on this leg, maneuvers from it to the leg's end are
                // summed: with 6 maneuvers and the next at 4, indices 4 and 5. When it is on the
                // next leg, the range is empty and only the distance to the next maneuver counts.
                for (i in (if (nextLegIndex == currentLegIndex) maneuverIndex else currentLeg.maneuvers.size) until currentLeg.maneuvers.size) {
                    distanceRemaining += currentLeg.maneuvers[i].length ?: 0.0
                    timeRemaining += currentLeg.maneuvers[i].time ?: 0.0
                }
                distanceRemaining = RoutingUtils.convertDistanceToMeters(distanceRemaining, conversionUtils.isMetric)
                val reqDistance = (_distanceToNextManeuverMeters.value ?: 0.0) + distanceRemaining
                val reqTime = ((_timeToNextManeuverSeconds.value ?: 0.0) + timeRemaining)
                _remainingDistanceOnLeg.value = reqDistance
                // Without any time data, the remaining time falls back to distance divided by
                // average speed.
                if (reqTime > 0.0) {
                    _totalRemainingTimeOnLeg.value = reqTime
                } else {
                    _totalRemainingTimeOnLeg.value = reqDistance / averageSpeedOrDefault()
                }
            }
        }

        // find distance and time remaining for route
        _currentLeg.value?.also { currentLeg ->
            val (nextLegIndex, maneuverIndex) = legAndManeuverIndices
            if (maneuverIndex == -1) {
                _totalRemainingDistance.value = 0.0
                _totalRemainingTime.value = 0.0
            } else {
                var distanceRemaining = 0.0
                var timeRemaining = 0.0
                for (i in (if (nextLegIndex == currentLegIndex) maneuverIndex else currentLeg.maneuvers.size) until currentLeg.maneuvers.size) {
                    distanceRemaining += currentLeg.maneuvers[i].length ?: 0.0
                    timeRemaining += currentLeg.maneuvers[i].time ?: 0.0
                }
                // Every maneuver on the legs after the current one is added to the sums for this
                // leg.
                val legStart = currentLegIndex + 1
                val legCount = trip?.legs?.size ?: 0
                if (legStart < legCount) {
                    trip?.legs?.sliceArray(legStart until legCount)?.also { remainingLegs ->
                        for (leg in remainingLegs) {
                            distanceRemaining += leg.maneuvers.mapNotNull { it.length }.sum()
                            timeRemaining += leg.maneuvers.mapNotNull { it.time }.sum()
                        }
                    }
                }
                distanceRemaining = RoutingUtils.convertDistanceToMeters(distanceRemaining, conversionUtils.isMetric)
                val reqDistance = (_distanceToNextManeuverMeters.value ?: 0.0) + distanceRemaining
                val reqTime = ((_timeToNextManeuverSeconds.value ?: 0.0) + timeRemaining)
                _totalRemainingDistance.value = reqDistance
                if (reqTime > 0.0) {
                    _totalRemainingTime.value = reqTime
                } else {
                    _totalRemainingTime.value = reqDistance / averageSpeedOrDefault()
                }
            }
        }

        listener?.updateRouting()
    }

    // Sums the shape segments from the maneuver's begin_shape_index up to the cursor, minus the
    // distance from the location to the cursor point, and divides by the average speed. For
    // example, a begin index of 2 and a cursor of 4 add segments 2–3 and 3–4. The result is 0 when
    // there is no current maneuver or leg.
    fun timeFromStartOfCurrentManeuver(): Double {
        var distance = 0.0
        _currentManeuver.value?.also { maneuver ->
            _currentLeg.value?.also { leg ->
                for (coordIdx in maneuver.begin_shape_index until currentCoordinateIndex) {
                    distance += TurfMeasurement.distance(
                        leg.shapePoints!![coordIdx],
                        leg.shapePoints!![coordIdx + 1],
                        conversionUtils.distanceUnits
                    )
                }
                _currentLocation.value?.also {
                    distance -= TurfMeasurement.distance(leg.shapePoints!![currentCoordinateIndex], GeometryUtil.pointFromLocation(it), conversionUtils.distanceUnits)
                }
                distance = RoutingUtils.convertDistanceToMeters(distance, conversionUtils.isMetric)
            }
        }

        return distance / averageSpeedOrDefault()
    }
}
