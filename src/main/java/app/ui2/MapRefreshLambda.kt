/*
 * Launches a DelayedLaunchCoroutine for the given map behavior on the resolver's default scope,
 * passing action 0 to 2 unchanged and any other action as 3.
 */
package app.ui2

import com.dalsatix.mapviews.behaviors.MainMapBehavior
import kotlinx.coroutines.launch

class MapRefreshLambda(
    val resolver: LinkResolver,
    val action: Int
) : (MainMapBehavior) -> Unit {
    override fun invoke(mainMapBehavior: MainMapBehavior) {
        // Values outside 0..2 all share the last variant
        val variant = if (action in 0..2) action else 3
        resolver.appDefaultCScope.launch(block = DelayedLaunchCoroutine(resolver, mainMapBehavior, null, variant))
    }
}
