/*
 * Awaits the suspending predicate on the value and returns the inverted result.
 */
package unnamed

suspend fun negated(value: Any?, predicate: suspend (Any?) -> Boolean): Boolean = !predicate(value)
