/*
 * Rebuilds the routing tile cache's set of graph tile paths. It waits for the given job, if any,
 * then clears the set and refills it with the file suffix of each downloaded tile, stopping when
 * the scope's context is no longer active.
 */
package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

class RoutingTileCacheRefresher(
    val cache: RoutingTileCache,
    val job: Job?
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        val jni = cache.valhallaJniProvider.value

        job?.join()

        cache.cache.clear()
        // Rebuild the cache from every downloaded tile worldwide
        for (tile in jni.downloadedTileSetWithBoundingBox(-90.0f, 90.0f, -180.0f, 180.0f).tiles) {
            // A cancelled refresh leaves the set holding only the tiles added before the stop.
            if (!p1.coroutineContext.isActive) break
            val graphPath = jni.graphTileFileSuffix(tile.id, tile.level)
            cache.cache.add(graphPath)
        }
    }
}
