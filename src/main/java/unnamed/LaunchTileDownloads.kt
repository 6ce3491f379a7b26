/*
 * Launches one coroutine in the receiver scope for each download the routing tile download
 * controller hands out, asking nextTileDownload again after every launch and stopping at its first
 * null.
 */
package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadService
import com.dalsatix.services.routingTileDownload.StartTileDownloadAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.launchTileDownloads(routingTileDownloadService: RoutingTileDownloadService) {
    var tileDownload =
        routingTileDownloadService.routingTileDownloadController.nextTileDownload()
    while (tileDownload != null) {
        launch(block = StartTileDownloadAction(tileDownload, routingTileDownloadService, null))
        tileDownload =
            routingTileDownloadService.routingTileDownloadController.nextTileDownload()
    }
}
