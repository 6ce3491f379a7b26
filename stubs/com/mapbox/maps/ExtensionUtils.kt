// Stand-in for the Mapbox Maps SDK v10 (not served here): camera state to camera options.
@file:JvmName("ExtensionUtils")
package com.mapbox.maps

@JvmOverloads
fun CameraState.toCameraOptions(anchor: ScreenCoordinate? = null): CameraOptions =
    CameraOptions.Builder().center(center).padding(padding).anchor(anchor).zoom(zoom).bearing(bearing).pitch(pitch).build()
