/*
 * Predicate that accepts a navigation destination only when its id is not a key in the
 * controller's back-stack map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDestination

private class BackStackFilter(
    private val controller: NavController,
) : (NavDestination) -> Boolean {
    override fun invoke(destination: NavDestination) =
        destination.id !in controller.backStackMap
}
