/*
 * Reloads the tile list first, so that the description built next uses the fresh tile count
 * together with tileIndex.
 */
package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadStatus
import kotlinx.coroutines.CoroutineScope

class RoutingTileDescriptionUpdate(val status: RoutingTileDownloadStatus, val tileIndex: Int) :
   suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      status.tileDownload.loadTiles()
      status.description = status.generateTileString(tileIndex, status.tileDownload.numTiles)
   }
}
