/*
 * Formats one map entry as key=value and prints array values by their elements.
 */
package unnamed

private object ArrayAwareEntryFormatter : (Map.Entry<String, Any>) -> String {
    override fun invoke(entry: Map.Entry<String, Any>): String {
        val value = entry.value
        // Each array type goes through Arrays.toString, so an IntArray holding 1 and 2 prints as
        // [1, 2] rather than its default object string. Any other value uses its own toString.
        val formattedValue = when (value) {
            is CharArray -> java.util.Arrays.toString(value)
            is IntArray -> java.util.Arrays.toString(value)
            is ShortArray -> java.util.Arrays.toString(value)
            is LongArray -> java.util.Arrays.toString(value)
            is DoubleArray -> java.util.Arrays.toString(value)
            is FloatArray -> java.util.Arrays.toString(value)
            is ByteArray -> java.util.Arrays.toString(value)
            is BooleanArray -> java.util.Arrays.toString(value)
            is Array<*> -> java.util.Arrays.toString(value)
            else -> value.toString()
        }
        // For example, a key count holding that IntArray gives count=[1, 2].
        return "${entry.key}=$formattedValue"
    }
}
