/*
 * Adapts a Mapbox location-engine callback to a LocationCallbackCompat: failures are passed on
 * unchanged, and each successful LocationEngineResult is wrapped in a LocationResultCompat before
 * it is passed on.
 */
package location

import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineResult

class LocationEngineCallbackWrapper(private val callback: LocationCallbackCompat): LocationEngineCallback<LocationEngineResult> {
    override fun onFailure(exception: Exception) {
        callback.onFailure(exception)
    }

    override fun onSuccess(result: LocationEngineResult) {
        LocationResultCompat(result).apply { callback.onSuccess(this) }
    }
}
