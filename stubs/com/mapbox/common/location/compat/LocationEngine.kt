// Stand-in for Mapbox Common's location compat layer (not served here): a location source, its callback and its result.
package com.mapbox.common.location.compat

import android.location.Location

interface LocationEngineCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(exception: Exception)
}

class LocationEngineResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

interface LocationEngine
