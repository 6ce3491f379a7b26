/*
 * An immutable key-value map entry. It equals only another SimpleMapEntry with equal key and
 * value.
 */
package unnamed

class SimpleMapEntry(
    override val key: Any?,
    override val value: Any?
): Map.Entry<Any?, Any?> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleMapEntry) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the key hash plus the value hash, with null counted as 0. For
        // example, key hash 2 and a null value give 62.
        var result = if (key != null) key.hashCode() else 0
        result = 31 * result + if (value != null) value.hashCode() else 0
        return result
    }

    override fun toString(): String = "MapEntry(key=$key, value=$value)"
}
