/*
 * Gets elevations for line strings, single locations, tracks and waypoints, and hands the
 * resulting points to an ElevationCallback. When online, each lookup posts a GeoJSON body through
 * httpUtils with an OnlineLookupResponseHandler. That handler checks the reply, reshapes the
 * points with a transform chosen per request, and then calls the callback. Offline, each method
 * behaves differently: a line string gets its own coordinates back, a location goes to a coroutine
 * on the IO scope, and a track is not looked up. isReasonable and the logger are shared with the
 * response handler.
 */
package com.dalsatix.mapUtil

import android.location.Location
import com.fasterxml.jackson.databind.JsonNode
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.locations.ElevationSource
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import unnamed.ElevationListIdentity
import unnamed.ElevationResponseHandler
import unnamed.LineStringPointsTransform
import unnamed.MultiCallbackDispatcher
import unnamed.preciseElevationCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ElevationLookup @Inject constructor(
    @AppIoCoroutineScope private val ioScope: CoroutineScope
) {

    companion object {
        /**
         * Also used by OnlineLookupResponseHandler for its error messages.
         */
        val logger = LogUtil.getLogger(ElevationLookup::class.java)

        // Whether an altitude lies within the expected range
        fun isReasonable(altitude: Double) : Boolean {
            // Both bounds are strict: -9999.0 is rejected, -9998.5 and 9999.9 pass. A NaN altitude
            // fails both comparisons.
            return altitude > -9999.0 && altitude < 10000.0
        }
    }

    /**
     * These are field-injected after construction, so reading one before injection throws
     * UninitializedPropertyAccessException. The response handler reaches app to run its callback
     * on the main thread.
     */
    @Inject lateinit var app: MapApplication
    @Inject lateinit var httpUtils: HttpUtils
    @Inject lateinit var locationsProviderUtils: LocationsProviderUtils
    @Inject lateinit var mapSourceController: MapSourceController
    @Inject lateinit var mapsProviderUtils: MapsProviderUtils
    @Inject lateinit var offlineElevationLookup: OfflineElevationLookup
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var settingsKeys: SettingsKeys

    /**
     * Offline, the callback runs at once on the calling thread, with the unchanged coordinates and
     * ElevationSource.NONE.
     */
    suspend fun forLineString(lineString: LineString, callback: ElevationCallback) {
        if (httpUtils.isOnline) {
            httpUtils.post(
                    "https://heights.example/geojson",
                    lineString.toJson(),
                    JsonNode::class.java,
                    OnlineLookupResponseHandler(callback, this, LineStringPointsTransform(lineString, 29))
            )
        } else {
            callback.response(lineString.coordinates(), ElevationSource.NONE)
        }
    }

    fun forLocation(location: Location, callback: ElevationCallback) {
        if (httpUtils.isOnline) {
            httpUtils.post(
                "https://heights.example/geojson",
                GeometryUtil.makeFeature(location),
                JsonNode::class.java,
                OnlineLookupResponseHandler(callback, this, ElevationListIdentity.IDENTITY_FIRST as (List<Point>) -> List<Point>)
            )
        } else {
            // Launching on ioScope lets this method return without waiting for the offline lookup.
            ioScope.launch {
                preciseElevationCoroutine(this@ElevationLookup, location, callback)
            }
        }
    }

    /**
     * A null or empty segment list ends the lookup without any callback. [url] is the service the
     * points go to; the missing-elevation job names its own.
     */
    fun forTrack(track: Track, url: String = "https://heights.example/geojson") {
        // Each segment is a list of locations; false is passed straight through to getSegments.
        val seg = track.getSegments(false) ?: return
        if (seg.isEmpty())
            return

        // The segments are flattened into one list, and each segment's length is recorded in
        // order. For example, segments of 3 and 2 locations give sizes [3, 2] and five points in
        // one request.
        var allLocations = ArrayList<Location>()
        var segments = ArrayList<Number>()
        for (loc in seg) {
            segments.add(loc.size)
            allLocations.addAll(loc)
        }

        var points = GeometryUtil.pointsFromLocations(allLocations)

        // This handler gets the flat locations, the segment sizes and the track, and serves as the
        // callback for the online reply.
        val callback = ElevationResponseHandler(allLocations, segments, this, track)

        // There is no offline branch, so nothing is called back when the device is offline.
        if (httpUtils.isOnline) {
            httpUtils.post(
                url,
                GeometryUtil.makeFeature(points),
                JsonNode::class.java,
                OnlineLookupResponseHandler(callback, this, ElevationListIdentity.IDENTITY_SECOND as (List<Point>) -> List<Point>)
            )
        }
    }

    fun forWaypoint(waypoint: Waypoint) {
        // Because this goes through forLocation, an offline waypoint also takes the coroutine
        // path.
        forLocation(waypoint.location, MultiCallbackDispatcher(waypoint, 1))
    }

    fun isAvailable() : Boolean {
        // With the default of false, lookups count as available when the setting was never stored.
        return !settingsController.getBoolean( settingsKeys.KEY_ELEVATION_LOOKUP_DISABLED, false)
    }

}
