package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
class ULongArrayIteratorFactory(
    private val values: LongArray,
    private val kind: Int,
) : Function0<Iterator<*>> {
    // Kind 0 iterates the values as signed longs, any other kind as unsigned longs
    override fun invoke(): Iterator<*> =
        when (kind) {
            // The bits are the same either way: a stored -1 reads as -1 here but as
            // 18446744073709551615 unsigned.
            0 -> values.iterator()
            else -> values.asULongArray().iterator()
        }
}
