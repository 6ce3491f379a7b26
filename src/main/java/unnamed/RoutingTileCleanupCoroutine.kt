/*
 * Deletes downloaded routing tile files inside a bounding box that the download controller no
 * longer lists as needed, updates the tile cache, then calls onFinished on the main thread. The
 * native query and the deletions run on the caller's dispatcher.
 */
package unnamed

import com.mapbox.maps.CoordinateBounds
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import com.dalsatix.services.routingTileDownload.downloadDestination
import com.dalsatix.util.GeoMath
import com.weldatia.ValhallaGraphTile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cleanupRoutingTiles(bounds: CoordinateBounds?,
        downloadController: RoutingTileDownloadController, onFinished: () -> Unit) {
    // Null bounds fall back to WORLD_BOUNDS.
    val boundsToClean = bounds ?: GeoMath.WORLD_BOUNDS
    // The corners are passed as floats in the order south, north, west, east.
    val allDownloadedTileIds = downloadController.valhallaJni.value.downloadedTileSetWithBoundingBox(
        boundsToClean.southwest.latitude().toFloat(),
        boundsToClean.northeast.latitude().toFloat(),
        boundsToClean.southwest.longitude().toFloat(),
        boundsToClean.northeast.longitude().toFloat()
    )
    val neededIds: Set<ValhallaGraphTile> = downloadController.neededTiles()
    // Tiles are matched against the needed set by equality.
    val unneededIds = allDownloadedTileIds.tiles.filter { !neededIds.contains(it) }
    for (tile in unneededIds) {
        tile.downloadDestination(downloadController.fileUtil).delete()
    }
    // Runs only after every deletion has been issued.
    downloadController.tileCache.updateCache()
    withContext(Dispatchers.Main) {
        onFinished()
    }
}
