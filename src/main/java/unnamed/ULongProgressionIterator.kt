package unnamed

internal class ULongProgressionIterator(
    first: ULong,
    last: ULong,
    step: Long
) : Iterator<ULong> {
    private val end = last
    /**
     * A negative step wraps on conversion, for example -1 becomes ULong.MAX_VALUE, so adding it
     * subtracts modulo 2^64.
     */
    private val step = step.toULong()
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        // Iteration stops only when next equals end exactly, which returns last once; an empty
        // progression throws here on the first call.
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
