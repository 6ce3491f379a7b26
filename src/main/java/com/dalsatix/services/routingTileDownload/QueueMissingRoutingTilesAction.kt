/*
 * Runs one pass over the controller's maps. Each map whose downloadComplete is true has its
 * corners passed as floats to missingTileSetWithBoundingBox, and the returned tiles are checked
 * against tileCache by suffix. A map with at least one uncached tile gets a single download, built
 * from its bounds and a name derived from the map name, which is queued on the controller.
 * onComplete runs on the main dispatcher after every map is handled.
 */
package com.dalsatix.services.routingTileDownload

import com.mapbox.maps.CoordinateBounds
import com.dalsatix.MapApplication
import com.dalsatix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks every offline map that has completed downloading for
 * missing routing tiles and queues up downloads for any tiles
 * that are missing.
 */
internal class QueueMissingRoutingTilesAction(
    private val controller: RoutingTileDownloadController,
    private val onComplete: () -> Unit,
) {

    suspend fun run() {
        controller.mapsProviderUtils.allMapsWithOfflineRouting
            .filter { it.downloadComplete }
            .forEach { map ->
                val missingTiles =
                    controller.valhallaJni.value.missingTileSetWithBoundingBox(
                        map.swLat.toFloat(),
                        map.neLat.toFloat(),
                        map.swLon.toFloat(),
                        map.neLon.toFloat()
                    )
                val missingOneOrMoreTiles =
                    missingTiles.tiles.any { !controller.tileCache.isCached(it.suffix) }
                if (missingOneOrMoreTiles) {
                    // A map with no bounds is skipped; the loop moves on to the next map and
                    // onComplete still runs.
                    val mapBounds: CoordinateBounds = map.bounds ?: return@forEach
                    val download = controller.routingTileDownloadFactory.create(
                        mapBounds,
                        MapApplication.getInstance()
                            .getString(R.string.offline_routing_tiles_format, map.name)
                    )
                    controller.queueUpDownload(download)
                }
            }
        withContext(Dispatchers.Main) { onComplete() }
    }
}
