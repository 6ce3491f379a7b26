/*
 * Iterates a FloatArray in order; index counts the elements returned so far.
 */
package unnamed

import java.util.NoSuchElementException

class FloatArrayIterator(private val array: FloatArray) : FloatIterator() {
        private var index: Int = 0

        override fun hasNext(): Boolean = index < array.size

        override fun nextFloat(): Float =
            try {
                array[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undoes the post-increment, so a call past the end leaves index at array.size and
                // hasNext stays false.
                index--
                throw NoSuchElementException(e.message)
            }
    }
