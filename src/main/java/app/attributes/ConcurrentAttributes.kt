/*
 * Stores values by AttributeKey in one ConcurrentHashMap. getAll hands out that live map rather
 * than a copy, so writes made through it are seen by every accessor.
 */
package app.attributes

import java.util.concurrent.ConcurrentHashMap

class ConcurrentAttributes {
    private val attributes = ConcurrentHashMap<AttributeKey<*>, Any>()

    fun getAll(): MutableMap<AttributeKey<*>, Any> {
        return attributes
    }

    fun put2(key: AttributeKey<*>, value: Any) {
        getAll()[key] = value
    }

    fun getOrNull(key: AttributeKey<*>): Any? {
        return getAll()[key]
    }

    /**
     * Two threads may both run block, but putIfAbsent ensures that every caller receives the value
     * stored first.
     */
    fun computeIfAbsent(key: AttributeKey<*>, block: () -> Any): Any {
        attributes[key]?.let { return it }
        val result = block()
        // Another thread may have stored a value in the meantime; prefer that one
        val previous = attributes.putIfAbsent(key, result)
        return previous ?: result
    }

    fun getOrFail(key: AttributeKey<*>): Any {
        return getOrNull(key) ?: error("No instance for key $key")
    }
}
