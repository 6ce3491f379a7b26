/*
 * Suspending identity function: it returns the given value without changing it.
 */
package unnamed

internal fun identitySuspend(value: Any?): Any? = value
