/*
 * Wraps a string-keyed map, treating a null map as empty. Its equals and hashCode compare values
 * of type Array<*> by content rather than by identity.
 */
package ly.iterative.itly

open class Properties @JvmOverloads constructor(properties: Map<String, Any?>? = null) {
    val properties: Map<String, Any?> = properties ?: emptyMap()

    companion object {
        @JvmStatic
        fun combine(properties: Map<String,Any?>): Properties {
            return Properties(properties = properties)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a plain Properties
        // even when the maps match.
        if (other?.javaClass != javaClass) return false

        other as Properties

        if (this.properties.keys != other.properties.keys) return false
        return this.properties.entries.all { entry ->
            other.properties[entry.key].let { otherValue ->
                val value = entry.value
                when {
                    value === otherValue -> true
                    // Values of different runtime classes are unequal, so Integer 1 does not match
                    // Long 1, and null against a non-null value also fails here.
                    value?.javaClass != otherValue?.javaClass -> false
                    // The comparison is shallow, so nested arrays and primitive arrays such as
                    // IntArray are still compared by identity.
                    value is Array<*> -> value.contentEquals(otherValue as Array<*>)
                    else -> value == otherValue
                }
            }
        }
    }

    override fun hashCode(): Int {
        // Summing the per-entry hashes makes the result independent of order. Using
        // contentHashCode for Array<*> keeps arrays with equal content hashing alike, matching
        // equals.
        return properties.entries.fold<Map.Entry<String,Any?>,Int>(0) { acc: Int, entry: Map.Entry<String,Any?> -> acc + (entry.key.hashCode() + entry.value.let { when {it is Array<*> -> it.contentHashCode(); else -> it?.hashCode() ?: 0; } })  }
    }
}
