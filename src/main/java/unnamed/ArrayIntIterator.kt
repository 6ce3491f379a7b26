/*
 * Walks an IntArray by index as a primitive IntIterator; reading past the end restores the index
 * and throws NoSuchElementException instead of an array-bounds error.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.IntIterator

class ArrayIntIterator(val array: IntArray) : IntIterator() {

    var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
