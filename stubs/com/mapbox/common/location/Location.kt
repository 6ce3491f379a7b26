// Stand-in for Mapbox Common (not served here): live location tracking clients over Android's location manager, their states, errors and the location service.
package com.mapbox.common.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

data class LocationError(val code: String, val message: String)
enum class LiveTrackingState { STARTING, STARTED, STOPPING, STOPPED }
fun interface LocationClientStartStopCallback { fun run(error: LocationError?) }

abstract class BaseLiveTrackingClient {
    enum class LifecycleMode { Foreground, Background }
    private val observers = LinkedHashSet<(LiveTrackingState) -> Unit>()
    private val locationObservers = LinkedHashSet<(List<Location>) -> Unit>()
    var state = LiveTrackingState.STOPPED; private set
    var lastLocation: Location? = null; private set
    fun registerStateObserver(observer: (LiveTrackingState) -> Unit) { observers.add(observer) }
    fun registerLocationObserver(observer: (List<Location>) -> Unit) { locationObservers.add(observer) }
    protected fun setState(next: LiveTrackingState) { state = next; observers.toList().forEach { it(next) } }
    protected fun onLocations(locations: List<Location>) { lastLocation = locations.lastOrNull() ?: lastLocation; locationObservers.toList().forEach { it(locations) } }
    fun start(mode: LifecycleMode, callback: LocationClientStartStopCallback) {
        setState(LiveTrackingState.STARTING)
        val error = doStart(mode)
        setState(if (error == null) LiveTrackingState.STARTED else LiveTrackingState.STOPPED)
        callback.run(error)
    }
    fun stop(callback: LocationClientStartStopCallback) { setState(LiveTrackingState.STOPPING); doStop(); setState(LiveTrackingState.STOPPED); callback.run(null) }
    protected abstract fun doStart(mode: LifecycleMode): LocationError?
    protected abstract fun doStop()
}

open class AndroidLiveTrackingClient(context: Context, private val provider: String = LocationManager.GPS_PROVIDER) : BaseLiveTrackingClient() {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val listener = LocationListener { onLocations(listOf(it)) }
    @SuppressLint("MissingPermission")
    override fun doStart(mode: LifecycleMode): LocationError? = try {
        manager?.requestLocationUpdates(provider, 1000L, 0f, listener, Looper.getMainLooper()); if (manager == null) LocationError("NotAvailable", "no location manager") else null
    } catch (e: SecurityException) { LocationError("PermissionDenied", e.message ?: "") } catch (e: IllegalArgumentException) { LocationError("NotAvailable", e.message ?: "") }
    override fun doStop() { manager?.removeUpdates(listener) }
}

class GoogleLiveTrackingClient(context: Context) : AndroidLiveTrackingClient(context, LocationManager.FUSED_PROVIDER)

class LocationServiceImpl(private val context: Context) {
    private val clients = ArrayList<BaseLiveTrackingClient>()
    fun getLiveTrackingClient(): BaseLiveTrackingClient = AndroidLiveTrackingClient(context).also { clients.add(it) }
    fun liveTrackingClients(): List<BaseLiveTrackingClient> = clients
}
