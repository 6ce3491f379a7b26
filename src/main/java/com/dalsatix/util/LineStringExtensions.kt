@file:JvmName("LineString_Kt")

package com.dalsatix.util

import com.mapbox.geojson.LineString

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
