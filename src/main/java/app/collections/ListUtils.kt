package app.collections

/**
 * Reads lists from their end: position 1 is the last element.
 */
object ListUtils {
    /** The element [n] places from the end; an empty list or an [n] past the start throws. */
    @JvmStatic
    fun <T> getFromEnd(n: Int, list: List<T>): T = list[list.size - n]

    @JvmStatic
    fun <T> elementFromEnd(n: Int, list: List<T>): T = getFromEnd(n, list)
}
