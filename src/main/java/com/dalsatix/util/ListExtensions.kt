@file:JvmName("List_Kt")

package com.dalsatix.util

import com.mapbox.geojson.Point
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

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

/**
 * Maps every item in its own coroutine on the default dispatcher; the result keeps the input order.
 */
suspend fun <T, R> Iterable<T>.parallelMap(transform: suspend (T) -> R): List<R> = coroutineScope {
    map { async(Dispatchers.Default) { transform(it) } }.awaitAll()
}

/**
 * Mean of angles in degrees, from 0 to 360, so that 350 and 10 average to 0 rather than 180.
 */
fun circularMean(degrees: Collection<Double>): Double {
    val sin = degrees.sumOf { sin(Math.toRadians(it)) }
    val cos = degrees.sumOf { cos(Math.toRadians(it)) }
    return (Math.toDegrees(atan2(sin, cos)) + 360) % 360
}
