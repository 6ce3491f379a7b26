/*
 * Estimates the download size of the Valhalla tiles covering a bounding box, using a per-level
 * size estimate.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader
import com.weldatia.ValhallaJni

class TileSetSizeEstimator(val downloader: ValhallaMapTileDownloader,
        val boxLeft: Float, val boxBottom: Float, val boxRight: Float, val boxTop: Float) {
    suspend fun estimate(): Long {
        // The cast throws if the provider's value is not a `ValhallaJni`.
        val valhallaTileSet = (downloader.valhallaJniProvider.value as ValhallaJni).fullTileSetWithBoundingBox(
                boxLeft, boxBottom, boxRight, boxTop
        )
        // Counts tiles per level. For example, tiles at levels 0, 2 and 2 give {0: 1, 2: 2}.
        val tileCountsPerLevel = valhallaTileSet.tiles.fold(mutableMapOf<Int, Int>()) { set, tile ->
            set[tile.level] = (set[tile.level] ?: 0) + 1
            set
        }
        // Total estimated size of all tiles, divided by 1024
        return tileCountsPerLevel.entries.sumOf {
            // Each level's count is weighted by that level's estimated tile size. Integer division
            // then drops any remainder.
            downloader.estimatedTileSizeForLevel(it.key) * it.value
        } / 1024
    }
}
