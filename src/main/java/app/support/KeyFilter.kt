/*
 * Predicate over string keys that returns true when the key is not among the dispatcher's keys(),
 * for any kind.
 */
package app.support

import navigation.CoroutineDispatcher

class KeyFilter(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val key = p1 as String
        return when (kind) {
            else -> key !in dispatcher.keys()
        }
    }
}
