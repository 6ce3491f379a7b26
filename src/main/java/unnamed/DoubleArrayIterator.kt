/*
 * Iterates a DoubleArray in order without boxing. Reading past the end undoes the index step and
 * throws NoSuchElementException, so hasNext stays false.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.DoubleIterator

class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextDouble(): Double {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
