// Stand-in for the Mapbox Maps SDK v10 telemetry module (not served here): keeps the events it is given; nothing is sent.
package com.mapbox.maps.module.telemetry

import android.content.Context

class MapTelemetryImpl(val context: Context, val accessToken: String) {
    val events = ArrayList<String>()
}
