// Stand-in for the Mapbox Maps SDK v10 telemetry module (not served here): keeps the events it is given and whether the user allows telemetry; nothing is sent.
package com.mapbox.maps.module.telemetry

import android.content.Context

class MapTelemetryImpl(val context: Context, val accessToken: String) {
    val events = ArrayList<String>()
    var userTelemetryRequestState = true
    fun onAppUserTurnstileEvent() { if (userTelemetryRequestState) events.add("appUserTurnstile") }
    fun onPerformanceEvent(data: String) { if (userTelemetryRequestState) events.add(data) }
}
