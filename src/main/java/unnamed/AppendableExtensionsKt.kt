package unnamed

/**
 * Appends the values in order and returns the receiver for chaining; an empty vararg leaves it
 * unchanged.
 */
public inline fun <T : Appendable> T.append(vararg value: CharSequence): T {
    for (element in value) append(element)
    return this
}

/**
 * Appends value to Appendable. If value is `null` appends `"null"`.
 *
 * If [StringBuilder] or [String] value is required then use [Appendable.append] directly.
 */
public fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // The nullable check routes null here too, and Appendable.append writes "null" for a null
        // sequence.
        element is CharSequence? -> append(element)
        // Char gets its own branch so it uses append(Char) rather than toString().
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Appends a subsequence of the specified character sequence to this Appendable.
 *
 * Depending on the Appendable this function is called on, an [IndexOutOfBoundsException] may be thrown
 * if [startIndex] or [endIndex] are out of bounds of this character sequence.
 *
 * An exception or error may be thrown if the Appendable had a fixed capacity (for example, a [java.nio.CharBuffer])
 * and it overflowed during the operation.
 *
 * Example:
 * ```
 * val sb = StringBuilder("012345")
 * sb.appendRange("abcdef", 0, 3)  // sb contains "012345abc" now
 * ```
 * Note that `"abcdef".substring(0, 3) == "abcdef".subSequence(0, 3).toString()`.
 *
 * @param startIndex the start index (inclusive) of the subsequence to append.
 * @param endIndex the end index (exclusive) of the subsequence to append.
 */
@SinceKotlin("1.4")
@Suppress("UNCHECKED_CAST")
public inline fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T =
    append(value, startIndex, endIndex) as T
