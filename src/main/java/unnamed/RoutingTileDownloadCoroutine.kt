/*
 * Queues the given routing tile download on its controller, for launch from a coroutine.
 */
package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownload
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController

internal suspend fun routingTileDownloadCoroutine(controller: RoutingTileDownloadController, mapDownload: RoutingTileDownload) {
    controller.queueUpDownload(mapDownload)
}
