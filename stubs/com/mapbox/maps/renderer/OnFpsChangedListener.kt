// Stand-in for the Mapbox Maps SDK v10 renderer (not served here): hears the frame rate; nothing is rendered here, so it is never called.
package com.mapbox.maps.renderer

fun interface OnFpsChangedListener { fun onFpsChanged(fps: Double) }
