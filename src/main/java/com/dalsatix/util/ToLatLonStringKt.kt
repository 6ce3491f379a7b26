/*
 * Formats a point as "latitude,longitude", the reverse of GeoJSON order.
 */
package com.dalsatix.util

import com.mapbox.geojson.Point

fun Point.toLatLonString() = "${latitude()},${longitude()}"
