/*
 * Waits 100 milliseconds, then runs the route planning block for the behavior on the resolver's
 * main dispatcher.
 */
package unnamed

import com.dalsatix.activities.GaiaLinkResolver
import com.dalsatix.mapviews.behaviors.MainMapBehavior

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DelayedMapBehaviorLambda(resolver: GaiaLinkResolver, behavior: MainMapBehavior) {
	delay(100)
	withContext(resolver.mainDispatcher, RoutePlanningCoroutine(behavior))
}
