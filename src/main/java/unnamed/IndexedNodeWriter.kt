package unnamed

import org.redundent.kotlin.xml.Node

/**
 * With [action] 0, writes the one-based [index] as text into a node; otherwise reports
 * [index] as out of range for a collection (1) or a sequence (any other value).
 */
class IndexedNodeWriter(
    private val index: Int,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val indexed = value as Node
                // Index 0 is written as the text "1".
                val text = (index + 1).toString()
                // Inside the node, unary minus adds the string as text content.
                with(indexed) { -text }
            }
            1 -> {
                (value as Number).toInt()
                // A value that is not a Number fails the cast first; otherwise this always throws.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
            }
            else -> {
                (value as Number).toInt()
                throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
            }
        }
    }
}
