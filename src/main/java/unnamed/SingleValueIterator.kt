/*
 * Wraps one value as a mutable iterator whose pending flag allows a single next call; removal is
 * unsupported.
 */
package unnamed

/** An iterator that returns [value] exactly once. */
public class SingleValueIterator(val value: Any?) : MutableIterator<Any?> {
    var pending = true

    override fun hasNext() = pending

    override fun next(): Any? {
        if (!pending) throw NoSuchElementException()
        pending = false
        return value
    }

    override fun remove(): Nothing = throw UnsupportedOperationException()
}
