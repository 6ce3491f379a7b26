// Stand-in for the Mapbox Maps SDK v10 location component (not served here): the location puck's plugin and provider as plain state.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context

fun interface PuckLocatedAtPointListener { fun onResult(isPuckLocatedAtPoint: Boolean) }

class DefaultLocationProvider(val context: Context)

class LocationComponentPluginImpl {
    var enabled = false
    var locationProvider: DefaultLocationProvider? = null
}
