// Stand-in for Mapbox Common's location compat layer (not served here): the location engine over a live tracking client; it answers with the last location it heard.
package com.mapbox.common.location.compat

import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback

class LocationEngineImpl(private val client: BaseLiveTrackingClient) : LocationEngine {
    private val callbacks = LinkedHashSet<LocationEngineCallback<LocationEngineResult>>()
    init { client.registerLocationObserver { locations -> callbacks.toList().forEach { it.onSuccess(LocationEngineResult(locations)) } } }
    fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
        val last = client.lastLocation
        if (last != null) callback.onSuccess(LocationEngineResult(listOf(last))) else callback.onFailure(Exception("No location yet"))
    }
    fun requestLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
        callbacks.add(callback)
        client.start(BaseLiveTrackingClient.LifecycleMode.Foreground, LocationClientStartStopCallback { e -> if (e != null) callback.onFailure(Exception(e.message)) })
    }
    fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
        callbacks.remove(callback)
        if (callbacks.isEmpty()) client.stop(LocationClientStartStopCallback { })
    }
}
