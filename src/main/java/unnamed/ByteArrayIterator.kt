/*
 * Iterates a byte array front to back without boxing, signalling the end through hasNext and
 * NoSuchElementException.
 */
package unnamed

class ByteArrayIterator(
    private val array: ByteArray,
) : ByteIterator() {
    private var position = 0

    override fun hasNext(): Boolean = position < this.array.size

    override fun nextByte(): Byte =
        try {
            this.array[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so position stays at the array size after a failed read.
            position--
            throw NoSuchElementException(e.message)
        }
}
