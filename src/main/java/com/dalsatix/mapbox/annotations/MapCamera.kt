/*
 * Lets a map view be attached and its camera state read through a single interface.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView

interface MapCamera {

    fun setMapView(mapView: MapView?)
    fun getCameraState(): CameraState

}
