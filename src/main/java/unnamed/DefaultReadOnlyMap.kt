/*
 * A read-only delegating map whose lookupFn calls default only for absent keys, while equality,
 * hashing and toString follow the wrapped map.
 */
package unnamed

internal class DefaultReadOnlyMap(
  private val map: Map<Any, Any?>,
  private val default: (key: Any) -> Any?,
) : Map<Any, Any?> by map, LookupMap {
  override val backingMap: Map<Any, *>
    get() = map

  override fun lookupFn(key: Any): Any? {
    val value = map[key]
    // A key stored with a null value keeps that null, and only a truly absent key reaches default.
    return if (value == null && !map.containsKey(key)) {
      default(key)
    }
    else {
      value
    }
  }

  override fun equals(other: Any?): Boolean = map == other

  override fun hashCode(): Int = map.hashCode()

  override fun toString(): String = map.toString()
}
