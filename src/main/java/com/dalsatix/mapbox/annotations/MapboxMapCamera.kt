/*
 * Stores an optional MapView and reads the camera state from it.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView

class MapboxMapCamera: MapCamera {
    override fun setMapView(mapView: MapView?) {
        this.mapView = mapView
    }

    private var mapView: MapView? = null
    fun getMapViewInternal(): MapView? {
        return mapView
    }

    /**
     * Writes the same field as setMapView.
     */
    fun setMapViewInternal(mapView: MapView?) {
        this.mapView = mapView
    }

    /**
     * With no view or map attached, returns a camera centred at longitude and latitude 0, with
     * zero padding and zero zoom, bearing and pitch, so callers never receive null.
     */
    override fun getCameraState(): CameraState {
        return mapView?.mapboxMap?.cameraState ?: CameraState(
            Point.fromLngLat(0.0, 0.0),
            EdgeInsets(0.0, 0.0, 0.0, 0.0),
            0.0,
            0.0,
            0.0,
        )
    }
}
