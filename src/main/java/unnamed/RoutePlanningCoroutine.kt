/*
 * Starts route planning from the map camera's current center, passing a fixed event source.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.util.ItlyEventSource
import kotlinx.coroutines.CoroutineScope

class RoutePlanningCoroutine(val behavior: MainMapBehavior) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cameraCenter = behavior.cameraCenter
        // Without a camera center, nothing happens.
        if (cameraCenter != null) {
            behavior.startRoutePlanning(cameraCenter, ItlyEventSource.GAIA_LINK_RESOLVER)
        }
    }
}
