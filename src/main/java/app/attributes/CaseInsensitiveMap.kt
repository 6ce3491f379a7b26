/*
 * Implements a mutable map on a LinkedHashMap, so iteration follows insertion order, and stores
 * each String key wrapped by u9.a_2.I. Lookups, removals and containment checks with a non-String
 * key return null or false instead of failing. Put and putAll cast the key to String and throw for
 * any other key. The keys and entries views are DelegatingMutableSet wrappers that convert between
 * the stored and plain forms.
 */
package app.attributes

import app.support.ExpressionLambda

@Suppress("UNCHECKED_CAST")
class CaseInsensitiveMap : MutableMap<Any?, Any?> {
    private val backingMap = LinkedHashMap<Any?, Any?>()

    override fun clear() {
        backingMap.clear()
    }

    override fun remove(key: Any?): Any? {
        return if (key !is String) {
            null
        } else {
            backingMap.remove(u9.a_2.I(key))
        }
    }

    override val size: Int
        get() = backingMap.size

    override fun containsKey(key: Any?): Boolean {
        return if (key !is String) {
            false
        } else {
            backingMap.containsKey(CaseInsensitiveKey(key))
        }
    }

    override fun containsValue(value: Any?): Boolean {
        // A null value is reported as absent without searching the map.
        return backingMap.containsValue(value ?: return false)
    }

    /**
     * Selector 1 turns each stored CaseInsensitiveKey back into its text on read, and selector 2
     * wraps incoming strings with u9.a_2.I on write.
     */
    override val keys: MutableSet<Any?>
        get() = DelegatingMutableSet(
            backingMap.keys,
            MixedMappingFunction(1),
            MixedMappingFunction(2)
        )

    override val values: MutableCollection<Any?>
        get() = backingMap.values

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = DelegatingMutableSet(
            backingMap.entries,
            ExpressionLambda(29),
            MixedMappingFunction(0)
        )

    override fun get(key: Any?): Any? {
        return if (key !is String) {
            null
        } else {
            backingMap[u9.a_2.I(key)]
        }
    }

    override fun isEmpty(): Boolean {
        return backingMap.isEmpty()
    }

    /**
     * Only another CaseInsensitiveMap can compare equal, even though this class implements Map.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            null -> false
            is CaseInsensitiveMap -> other.backingMap == backingMap
            else -> false
        }
    }

    override fun put(key: Any?, value: Any?): Any? {
        return backingMap.put(u9.a_2.I(key as String), value)
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        from.forEach {
            backingMap[u9.a_2.I(it.key as String)] = it.value
        }
    }

    override fun hashCode(): Int {
        return backingMap.hashCode()
    }
}
