/*
 * Holds a midpoint, an optional bearing and an optional split index.
 */
package app.linedraw

import com.mapbox.geojson.Point

data class MidPointAndBearing(val midpoint: Point, val bearing: Double?, val splitIndex: Int?)
