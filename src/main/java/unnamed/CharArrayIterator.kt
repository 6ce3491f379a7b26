/*
 * Walks a char array in order as a CharIterator, throwing NoSuchElementException once every
 * element has been returned.
 */
package unnamed

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

class CharArrayIterator(private val array: CharArray) : CharIterator() {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the post-increment so that repeated failed calls leave the index at the array
            // size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
