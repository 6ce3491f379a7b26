package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Finds the next delimiter in a char sequence starting at a given index. Mode 0 searches for any of
 * a set of chars, any other mode searches for any of a list of strings.
 */
class NextMatchFinder(
    val mode: Int,
    val delimiters: Any,
    val ignoreCase: Boolean
) : Lambda<Pair<Int, Int>?>(2), Function2<CharSequence, Int, Pair<Int, Int>?> {

    /**
     * Returns the match start and its length, or null when nothing matches at or after startIndex.
     * Char mode always reports length 1.
     */
    fun findNext(startIndex: Int, sequence: CharSequence): Pair<Int, Int>? {
        when (mode) {
            0 -> {
                val index = sequence.indexOfAny(delimiters as CharArray, startIndex, ignoreCase)
                return if (index >= 0) index to 1 else null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val match = sequence.findAnyOf(delimiters as List<String>, startIndex, ignoreCase)
                return if (match != null) match.first to match.second.length else null
            }
        }
    }

    /**
     * Swaps the (sequence, index) argument order into findNext(startIndex, sequence).
     */
    override fun invoke(p1: CharSequence, p2: Int): Pair<Int, Int>? {
        return when (mode) {
            0 -> findNext(p2, p1)
            else -> findNext(p2, p1)
        }
    }
}
