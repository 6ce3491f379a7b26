// Stand-in for the Mapbox Maps SDK v10 viewport plugin (not served here): viewport states that work out a camera (following the puck, or framing bounds) and hand it to their observers and the map.
package com.mapbox.maps.plugin.viewport.state

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.Cancelable

fun interface ViewportStateDataObserver { fun onNewData(camera: CameraOptions): Boolean }

abstract class ViewportState(protected val map: MapboxMap) {
    private val observers = LinkedHashSet<ViewportStateDataObserver>()
    private var updating = false
    protected abstract fun camera(): CameraOptions?
    fun observeDataSource(observer: ViewportStateDataObserver): Cancelable {
        observers.add(observer)
        camera()?.let { if (!observer.onNewData(it)) observers.remove(observer) }
        return Cancelable { observers.remove(observer) }
    }
    protected fun publish() {
        val camera = camera() ?: return
        observers.toList().forEach { if (!it.onNewData(camera)) observers.remove(it) }
        if (updating) map.setCamera(camera)
    }
    fun startUpdatingCamera() { updating = true; publish() }
    fun stopUpdatingCamera() { updating = false }
}

class FollowPuckViewportStateImpl(map: MapboxMap, var zoom: Double = 16.5) : ViewportState(map) {
    var puck: Point? = null
        set(value) { field = value; publish() }
    override fun camera() = puck?.let { CameraOptions.Builder().center(it).zoom(zoom).build() }
}

class OverviewViewportStateImpl(map: MapboxMap, var bounds: CoordinateBounds) : ViewportState(map) {
    override fun camera(): CameraOptions? = map.cameraForCoordinateBounds(bounds, null)
}
