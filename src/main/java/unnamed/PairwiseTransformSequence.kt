/*
 * Lazily turns a sequence into transform applied to each adjacent pair, so n elements give n - 1
 * results.
 */
package unnamed

class PairwiseTransformSequence<T : Any>(val sq: Sequence<T>, val transform: (T, T) -> T) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return kotlin.sequences.iterator {
            val sourceIterator = sq.iterator()
            // With fewer than two elements nothing is yielded. For [1, 4, 9] and (a, b) -> b - a
            // the output is [3, 5].
            if (!sourceIterator.hasNext()) {
                return@iterator
            }
            var current = sourceIterator.next()
            // Yields transform(previous, next) for each adjacent pair.
            while (sourceIterator.hasNext()) {
                val next = sourceIterator.next()
                yield(transform(current, next))
                current = next
            }
        }
    }
}
