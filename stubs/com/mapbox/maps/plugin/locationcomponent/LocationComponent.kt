// Stand-in for the Mapbox Maps SDK v10 location component (not served here): the user's location puck as plain state, fed by a location provider.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import com.mapbox.geojson.Point

fun interface PuckLocatedAtPointListener { fun onResult(isPuckLocatedAtPoint: Boolean) }

class DefaultLocationProvider(val context: Context) {
    private val consumers = LinkedHashSet<(Point) -> Unit>()
    var lastLocation: Point? = null; private set
    fun registerLocationConsumer(consumer: (Point) -> Unit) { consumers.add(consumer); lastLocation?.let(consumer) }
    fun unRegisterLocationConsumer(consumer: (Point) -> Unit) { consumers.remove(consumer) }
    fun updateLocation(point: Point) { lastLocation = point; consumers.toList().forEach { it(point) } }
}

class LocationComponentPluginImpl {
    var enabled = false
    var locationProvider: DefaultLocationProvider? = null
    fun isLocatedAt(point: Point, listener: PuckLocatedAtPointListener) { listener.onResult(enabled && locationProvider?.lastLocation == point) }
}
