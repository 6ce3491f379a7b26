/*
 * Passes map clicks and long clicks to the registered callbacks in list order. any stops at the
 * first callback that returns true, and that result is returned to the gesture plugin as whether
 * the event was consumed. With no callbacks, the result is false.
 */
package annotation

import app.map.listener.MapClickCallback
import app.map.listener.MapLongClickCallback
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener

class MapClickHandler : OnMapLongClickListener, OnMapClickListener {
    var mapView: MapView? = null
    val longClickListeners = ArrayList<MapLongClickCallback>()
    val clickListeners = ArrayList<MapClickCallback>()
    override fun onMapClick(point: Point): Boolean {
        return clickListeners.any { it.onMapClick(point) }
    }

    override fun onMapLongClick(point: Point): Boolean {
        return longClickListeners.any { it.onMapLongClick(point) }
    }

}
