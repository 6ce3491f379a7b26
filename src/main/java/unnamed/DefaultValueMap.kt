package unnamed

class DefaultValueMap<K, V>(
    private val map: MutableMap<K, V>,
    val defaultValue: (K) -> V
) :
    MutableMap<K, V> by map,
    LookupMap<K, V> {
    /** Gets the value associated with a key.
     *
     * If the key is not contained in the map, this returns the default value.
     */
    override fun lookup(key: K): V {
        val maybeValue = map.get(key)
        // A stored null comes back as is; the default applies only when the key is truly absent.
        return if(maybeValue == null && !map.containsKey(key)) {
            defaultValue(key)
        } else {
            @Suppress("UNCHECKED_CAST")
            maybeValue as V
        }
    }

    override val backingMap get() = map

    /**
     * Equality, hash and text follow the backing map alone; the default function plays no part.
     */
    override fun equals(other: Any?): Boolean = map.equals(other)

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()
}
