/*
 * Scans every stored map download, counts its missing tiles and marks any download with gaps as
 * incomplete, saving it. When the cursor exists, the total is logged and the check time is stored
 * in settings; any exception is logged instead. checkingMissingTiles is cleared at the end,
 * whether the scan succeeded, failed or had no cursor.
 */
package unnamed

import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSourceController

suspend fun MissingTilesChecker(mapSourceController: MapSourceController) {
    try {
        mapSourceController.mapsProviderUtils.getMapDownloadsCursor(null, null, null, 0)?.use { cursor ->
            var total = 0L
            var count = 0
            while (cursor.moveToNext()) {
                ++count
                val download = MapDownload(cursor)
                val source = download.mapSource
                val key = download.getSourceId()
                var numMissing = 0
                // Downloads lacking a source or id count as having no missing tiles; a null result
                // also counts as zero.
                if (key != null && source != null) {
                    numMissing = mapSourceController.mapDownloadUtils.checkForMissingTiles(
                        download,
                        key,
                        source.isVectorMap
                    ) ?: 0
                }
                if (numMissing > 0) {
                    total += numMissing.toLong()
                    download.downloadComplete = false
                    download.save(false, false)
                }
            }
            MapSourceController.logger.info("Found " + total + " missing tiles in " + count + " downloads")
            mapSourceController.settingsController.putLong(
                mapSourceController.settingsKeys.KEY_CHECK_DOWNLOADS,
                System.currentTimeMillis()
            )
        }
    } catch (e: Exception) {
        MapSourceController.logger.error("error checking downloads")
    }
    mapSourceController.checkingMissingTiles = false
}
