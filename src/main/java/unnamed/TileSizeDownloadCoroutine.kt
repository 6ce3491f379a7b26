package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the size of the downloaded routing tiles and hands it with the callback to the main thread.
 */
class TileSizeDownloadCoroutine (
    private val controller: RoutingTileDownloadController,
    private val callback: Function1<Long, Unit>
): suspend (CoroutineScope) -> Unit {

    /**
     * The size is read on the calling dispatcher; only the callback runs on Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val size = controller.sizeOfDownloadedTiles()
        withContext(Dispatchers.Main, TileSizeCallbackCoroutine(size, callback))
    }
}
