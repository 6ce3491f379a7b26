/*
 * Compile-time access token and the zoom and pitch bounds for the map.
 */
package com.dalsatix.mapbox

object MapboxConstants {
    const val ACCESS_TOKEN =
        "YOUR_MAPBOX_ACCESS_TOKEN"

    const val MIN_ZOOM = 0.0
    const val MAX_ZOOM = 20.0

    const val MIN_PITCH = 0.0
    const val MAX_PITCH = 75.0
}
