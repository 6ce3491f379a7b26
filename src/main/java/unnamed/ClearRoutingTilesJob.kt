/*
 * Deletes each file the controller reports as a downloaded routing tile, then clears its tile
 * cache, then invokes the completion callback on the main dispatcher.
 */
package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearRoutingTilesJob(
    private val controller: RoutingTileDownloadController,
    private val onComplete: () -> Unit,
) {
    suspend fun clear() {
        controller.allDownloadedTiles().forEach { file: File ->
            file.delete()
        }
        controller.tileCache.clearCache()
        // The callback runs only after both clean-up steps have returned.
        withContext(
            context = Dispatchers.Main,
            block = {
                onComplete.invoke()
            },
        )
    }
}
