package unnamed

import com.dalsatix.activities.GaiaLinkResolver
import com.dalsatix.mapviews.behaviors.MainMapBehavior

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 100 ms, then refreshes the map behavior on the resolver's dispatcher.
 */
class GaiaLinkDelayTask(
        private val resolver: GaiaLinkResolver,
        private val behavior: MainMapBehavior?
) {

    /**
     * Delays in the caller's context; only refresh switches to mainDispatcher, and a null behavior
     * just waits.
     */
    suspend fun execute() {
        delay(100)

        withContext(resolver.mainDispatcher) {
            behavior?.refreshMap()
        }
    }
}
