/*
 * Sequence of index ranges in the input; each iterator call starts a fresh walk, so it can be
 * iterated again.
 */
package unnamed

internal class DelimitedRangeSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: NextMatchFinder
) : Sequence<IntRange> {
    override operator fun iterator(): Iterator<IntRange> {
        return DelimitedRangesSequenceIterator(this)
    }
}
