/*
 * A single-method callback for long presses, given the pressed geographic point.
 */
package com.dalsatix.mapbox.annotations.interfaces

import com.mapbox.geojson.Point

fun interface CustomOnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}
