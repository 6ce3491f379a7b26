/*
 * Lazily yields only the first element for each key. For example, keying apple, avocado and banana
 * by their first letter yields apple, then banana.
 */
package unnamed

import kotlin.collections.AbstractIterator

class DistinctByKeyIterator<T, K>(
    private val source: Iterator<T>,
    private val keySelector: (T) -> K,
) : AbstractIterator<T>() {

    private val seenKeys = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)

            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }

        done()
    }

}
