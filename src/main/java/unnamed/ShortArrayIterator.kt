/*
 * Iterates a ShortArray in order; reading past the end keeps the index at the size and throws
 * NoSuchElementException.
 */
package unnamed

internal class ShortArrayIterator(private val array: ShortArray) : ShortIterator() {
    private var index = 0
    override fun hasNext() = index < array.size

    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
