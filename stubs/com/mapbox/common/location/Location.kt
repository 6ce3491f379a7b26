// Stand-in for Mapbox Common (not served here): live location tracking clients, their states and errors, and the location service; no location is tracked.
package com.mapbox.common.location

import android.content.Context

data class LocationError(val code: String, val message: String)
enum class LiveTrackingState { STARTING, STARTED, STOPPING, STOPPED }
fun interface LocationClientStartStopCallback { fun run(error: LocationError?) }

abstract class BaseLiveTrackingClient {
    enum class LifecycleMode { Foreground, Background }
    var state = LiveTrackingState.STOPPED
}

open class AndroidLiveTrackingClient(val context: Context) : BaseLiveTrackingClient()
class GoogleLiveTrackingClient(context: Context) : AndroidLiveTrackingClient(context)

class LocationServiceImpl(val context: Context)
