/*
 * Supplies an iterator over the bytes: kind 0 yields signed Byte values, and any other kind yields
 * unsigned UByte values.
 */
package unnamed

class ByteArrayIteratorLambda(val bytes: ByteArray, val kind: Int) : Function0<Iterator<*>> {
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Iterator<*> {
        return when (kind) {
            0 -> bytes.iterator()
            else -> bytes.asUByteArray().iterator()
        }
    }

}
