/*
 * Receives looked-up coordinates together with the source of their elevations.
 */
package com.dalsatix.mapUtil

import com.mapbox.geojson.Point
import com.dalsatix.locations.ElevationSource

interface ElevationCallback {
    fun response(coords: List<Point>, elevationSource: ElevationSource)
}
