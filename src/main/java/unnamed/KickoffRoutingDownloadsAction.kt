package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class KickoffRoutingDownloadsAction(
        private val service: RoutingTileDownloadService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.downloadsStarted = true
        // runBlocking holds this thread until the whole run finishes, so downloadsStarted stays
        // true for all of it.
        runBlocking(block = RoutingTileDownloadRun(service))
        service.downloadsStarted = false

        // This catches the case where we just finished processing a batch of tiles when some more showed up
        if (service.routingTileDownloadController.hasTilesToDownload()) {
            service.kickoffDownloads()
        }
    }
}
