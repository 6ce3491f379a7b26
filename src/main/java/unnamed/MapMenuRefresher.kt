/*
 * Coroutine body that asks the map menu fragment to reload its map layers and ignores the scope.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapMenuFragment
import kotlinx.coroutines.CoroutineScope

class MapMenuRefresher(
    private val fragment: MapMenuFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.reloadMapLayers()
    }
}
