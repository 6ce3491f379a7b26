/*
 * Estimates the routing tile download size for the box bounded by west, south, east and north,
 * then passes that size to the callback on the main dispatcher.
 */
package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RoutingTileSizeEstimator(
    private val controller: RoutingTileDownloadController,
    private val west: Float,
    private val south: Float,
    private val east: Float,
    private val north: Float,
    private val callback: (Long) -> Unit,
) {
    suspend fun estimate() {
        val size =
            controller
                .valhallaMapTileDownloader
                .estimateTileDownloadSizeInRegion(west, south, east, north)
        // withContext suspends until the reporting lambda has finished on Main.
        withContext(Dispatchers.Main, TileSizeReportingLambda(size, callback))
    }
}
