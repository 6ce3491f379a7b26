/*
 * Waits 100 ms in the calling coroutine, then switches to the resolver's main dispatcher to run
 * the main-map behavior task.
 */
package unnamed

import com.dalsatix.activities.GaiaLinkResolver
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun runDelayedTask(resolver: GaiaLinkResolver, behavior: MainMapBehavior) {
    delay(100)
    withContext(resolver.mainDispatcher) { runMainMapBehaviorTask(behavior) }
}
