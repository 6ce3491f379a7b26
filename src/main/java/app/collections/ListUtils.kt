package app.collections

import unnamed.getFromEnd

/**
 * The name GeoUtils reads lists from their end by; the body is StaticHelpers' getFromEnd.
 */
object ListUtils {
    /** The element [n] places from the end: 1 is the last element. */
    @JvmStatic
    fun <T> elementFromEnd(n: Int, list: List<T>): T = getFromEnd(list, n)
}
