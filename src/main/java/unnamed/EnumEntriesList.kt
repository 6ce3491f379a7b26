/*
 * Read-only list view over an enum's entries array that finds elements by their ordinal instead of
 * scanning. It serializes through EnumEntriesSerializationProxy rather than through its own
 * fields.
 */
package unnamed

import java.io.Serializable
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>
) : AbstractList<E>(), EnumEntries<E>, Serializable {

    // Serialized through a proxy object
    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)

    /**
     * A match needs the very same instance at the element's ordinal, so an ordinal outside the
     * array gives null and false.
     */
    override fun contains(element: E): Boolean {
        @Suppress("UNCHECKED_CAST")
        return element is Enum<*> && entries.getOrNull(element.ordinal) === element
    }

    override val size: Int get() = entries.size
    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    override fun indexOf(element: E): Int {
        @Suppress("UNCHECKED_CAST")
        if (element is Enum<*>) {
            val ordinal = element.ordinal
            if (entries.getOrNull(ordinal) === element) return ordinal
        }
        return -1
    }

    /**
     * Enum entries are unique, so the first index is also the last.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
