package com.dalsatix.services.carservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.services.di.CarAppServiceScope
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger

@CarAppServiceScope
class RouteLoader @Inject constructor() {

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    @AppIoCoroutineScope
    lateinit var ioCoroutineScope: CoroutineScope

    @Inject
    lateinit var customGpsProvider: CustomGpsProvider

    @Volatile
    var loadStarted: Boolean = false

    private val closestRoutesData: MutableLiveData<List<TrackDistance>> = MutableLiveData()
    val closestRoutes: LiveData<List<TrackDistance>> = closestRoutesData

    fun loadClosestRoutes() {
        // Only the first call starts a load. Nothing here clears the flag, so later calls return
        // without reloading.
        if (loadStarted) {
            return
        }

        loadStarted = true

        // The load runs in the injected IO scope, so this call returns before any routes are
        // loaded.
        ioCoroutineScope.launch {
            loadRoutes()
        }
    }

    /**
     * Posts every saved route (a track whose type makes Track.isRoute true), nearest first. Each
     * distance is in kilometers from the current fix to the route's closest point, as in
     * searchTracks, and Double.MAX_VALUE when there is no fix or it cannot be measured.
     */
    private fun loadRoutes() {
        val routes = mutableListOf<TrackDistance>()
        locationsProviderUtils.getTracksCursor("ttype in ('route', 'KnownRoute')", 0)?.use { cursor ->
            while (cursor.moveToNext()) {
                val route = Track(cursor)
                // Routes with neither geometry nor a start point are skipped.
                if (route.geometry == null && route.getStart() == null) {
                    continue
                }
                val distance = customGpsProvider.location?.let { l ->
                    val point = Point.fromLngLat(l.longitude, l.latitude)
                    try {
                        val line = Feature.fromJson(GeometryUtil.makeFeature(route.getCoordinates()))
                        GeometryUtil.getClosestPoint(point, line)?.let { p -> TurfMeasurement.distance(point, p) }
                    } catch (ignore: Exception) {
                        Double.MAX_VALUE
                    }
                } ?: Double.MAX_VALUE
                routes.add(TrackDistance(route, distance))
            }
        }
        closestRoutesData.postValue(routes.sortedWith(RouteDistanceComparator()))
    }

    companion object {
        val logger: Logger = LogUtil.getLogger(RouteLoader::class.java)
    }
}
