/*
 * Holds a midpoint with an optional bearing and optional split index.
 */
package com.dalsatix.mapbox.interaction

import com.mapbox.geojson.Point

data class MidPointAndBearing(val midpoint: Point, val bearing: Double?, val splitIndex: Int? = null)
