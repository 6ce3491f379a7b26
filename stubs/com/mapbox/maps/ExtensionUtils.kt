// Stand-in for the Mapbox Maps SDK v10 (not served here): camera state to camera options, centre of bounds.
@file:JvmName("ExtensionUtils")
package com.mapbox.maps

import com.mapbox.geojson.Point

@JvmOverloads
fun CameraState.toCameraOptions(anchor: ScreenCoordinate? = null): CameraOptions =
    CameraOptions.Builder().center(center).padding(padding).anchor(anchor).zoom(zoom).bearing(bearing).pitch(pitch).build()

/** The middle of the bounds in longitude and latitude. */
fun CoordinateBounds.getCenter(): Point =
    Point.fromLngLat((southwest.longitude() + northeast.longitude()) / 2, (southwest.latitude() + northeast.latitude()) / 2)
