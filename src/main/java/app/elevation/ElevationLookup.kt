/*
 * Finds an altitude for a location and reports it, possibly null, through a ConnectivityListener
 * callback. When the network is connected it posts a one-point GeoJSON body to an HTTP elevation
 * service. Otherwise it asks the offline lookup on the IO scope. lookupWaypointElevation builds on
 * this to write a found altitude into a waypoint and save it.
 */
package app.elevation

import android.location.Location
import app.data.LocationsDao
import app.util3.GeometryUtils
import app.util3.HttpApiClient
import app.util3.NetworkMonitor
import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.locations.Waypoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ElevationLookup(
        private val httpUtils: HttpApiClient,
        private val locationsProviderUtils: LocationsDao,
        private val networkMonitor: NetworkMonitor,
        private val offlineElevationLookup: LocationUpdater,
        private val appMainCoroutineScope: CoroutineScope,
        private val appIoCoroutineScope: CoroutineScope
) {
    private val logger: Logger by lazy { LoggerFactory.getLogger(ElevationLookup::class.java) }

    fun lookupElevation(location: Location, callback: ConnectivityListener) {
        if (networkMonitor.isConnected()) {
                // The request body is GeoJSON built from a one-element list holding the location
                // as a point.
                val geoJSON: String = GeometryUtils.toFeatureJson(listOf(GeometryUtils.toPoint(location)))
	            // reads the altitude coordinate of a returned feature
	            val readElevation: (JsonNode) -> Double? = { feature ->
		            feature.path("geometry").path("coordinates").path(2).takeIf { it.isNumber }?.doubleValue()
	            }
	            // Only the first feature is read. A null response, no features, or a non-numeric
	            // third coordinate all give null. For example, [lon, lat, 812.0] yields 812.0,
	            // while [lon, lat] yields null.
	            val responseHandler = { response: JsonNode? ->
		            val elevation = response?.path("features")?.firstOrNull()?.let(readElevation)
		            if (elevation == null) {
			            logger.warn("Elevation lookup returned no value")
		            }
		            callback.onElevation(elevation)
	            }
	            httpUtils.fetchJson(
			            "https://elevation.example/geojson/",
			            geoJSON,
			            responseHandler)
        } else {
	        // The callback is relaunched on the main scope, so it does not run on the IO scope
	        // that did the lookup.
	        appIoCoroutineScope.launch {
		        val elevation = offlineElevationLookup.lookupElevation(location)
		        appMainCoroutineScope.launch {
			        callback.onElevation(elevation)
		        }
	        }
        }
    }

    /**
     * A null elevation leaves the waypoint unchanged and unsaved.
     */
    fun lookupWaypointElevation(waypoint: Waypoint) {
        lookupElevation(
                waypoint.location
        ) { elevation ->
            if (elevation != null) {
                // The altitude is set in place before the update call so the saved waypoint
                // includes it.
                waypoint.location.altitude = elevation
                locationsProviderUtils.updateWaypoint(waypoint)
            }
        }
    }
}
