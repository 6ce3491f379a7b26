/*
 * Read-only list that shows its delegate back to front, without copying it.
 */
package unnamed

import kotlin.collections.`ReversedListReadOnly$listIterator$1`

class ReversedList<T> constructor(private val delegate: List<T>) : AbstractList<T>() {

    /**
     * The size is read live, so changes to the delegate show through.
     */
    override val size: Int
        get() = this.delegate.size

    override fun get(index: Int): T {
        // The index is mirrored, so with five elements index 0 reads delegate[4].
        return this.delegate.get(reverseElementIndex(this, index))
    }

    override fun iterator(): Iterator<T> {
        return listIterator()
    }

    override fun listIterator(): ListIterator<T> {
        return `ReversedListReadOnly$listIterator$1`(this, 0)
    }

    public override fun listIterator(index: Int): ListIterator<T> {
        return `ReversedListReadOnly$listIterator$1`(this, index)
    }
}
