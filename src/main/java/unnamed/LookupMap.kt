/*
 * Map that also exposes a mutable backing map and a lookup function.
 */
package unnamed

interface LookupMap : Map<Any?, Any?> {
    val backingMap: MutableMap<*, *>

    fun lookup(dereferenced: Any?): Any?
}
