@file:JvmName("LineString_Kt")

package com.dalsatix.util

import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString

/**
 * Clips the [LineString] between the provided start and end indices
 */
fun LineString.subList(startIndex: Int, endIndex: Int): LineString =
    LineString.fromLngLats(this.coordinates().subList(startIndex, endIndex))

/**
 * Clips the [LineString] between the provided start and end indices, including the coordinate at the end index.
 */
fun LineString.subListInclusive(startIndex: Int, endIndex: Int): LineString =
    LineString.fromLngLats(this.coordinates().subList(startIndex, (endIndex + 1).coerceAtMost(this.coordinates().size)))

/**
 * Joins the parts in order into one line; each part's last point connects to the next one's first.
 */
fun MultiLineString.toLineString(): LineString = LineString.fromLngLats(coordinates().flatten())
