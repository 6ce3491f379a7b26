// Stand-in for Mapbox Common (not served here): the telemetry events service's error and callbacks.
package com.mapbox.common

class EventsServiceError(val type: String, val message: String)

fun interface EventsServiceResponseCallback { fun run(error: EventsServiceError?) }
fun interface TelemetryUtilsResponseCallback { fun run(error: EventsServiceError?) }
