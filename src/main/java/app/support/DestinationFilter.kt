/*
 * Predicate over navigation destinations that returns true when the destination's identity id has
 * no key in the controller's backStackMap, for any kind.
 */
package app.support

import navigation.NavDestinationEntry

class DestinationFilter(
    @JvmField val controller: NavigationCallback,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val entry = p1 as NavDestinationEntry
        return when (kind) {
            else -> !controller.backStackMap.containsKey(entry.identity.id)
        }
    }
}
