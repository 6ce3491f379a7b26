@file:JvmName("List_Kt")

package com.dalsatix.util

import com.mapbox.geojson.Point

/**
 * Gets an item from a list, but wraps the value around the list size instead of throwing an exception if index is
 * out of bounds.
 */
fun <T> List<T>.circularGet(index: Int): T =
    get(if (index < 0) (size + index % size) % size else index % size)

/**
 * Latitude comes before longitude, and pairs are separated by spaces, e.g. "47.6,-122.3
 * 47.7,-122.4". An empty list gives an empty string.
 */
fun List<Point>.toLatLonStrings(): String =
    joinToString(separator = " ", transform = { "${it.latitude()},${it.longitude()}" })
