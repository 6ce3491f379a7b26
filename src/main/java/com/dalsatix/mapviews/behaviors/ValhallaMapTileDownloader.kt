/*
 * Gives per-level tile size figures and estimates a region's download size by handing itself and
 * the bounding box to TileSetSizeEstimator.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.util.FileUtil
import com.dalsatix.util.HttpUtils
import com.weldatia.ValhallaJni
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import unnamed.TileSetSizeEstimator

class ValhallaMapTileDownloader @Inject constructor() {
    @Inject lateinit var fileUtil: FileUtil
    @Inject lateinit var valhallaJniProvider: Lazy<ValhallaJni>
    @Inject lateinit var httpUtils: HttpUtils

    // Approximate size in bytes of a single tile at the given hierarchy level.
    internal fun estimatedTileSizeForLevel(level: Int): Long {
        // Only levels 0 to 2 have figures; any other level, negatives included, yields 0.
        return when (level) {
            0 -> 3072000L
            1 -> 2048000L
            2 -> 1024000L
            else -> 0L
        }
    }

    fun estimateTileDownloadSizeInRegion(
        minLat: Float, maxLat: Float, minLon: Float, maxLon: Float
    ): Long {
        // runBlocking holds the calling thread until the estimate returns, so this call is
        // synchronous.
        return runBlocking {
            TileSetSizeEstimator(this@ValhallaMapTileDownloader, minLat, maxLat, minLon, maxLon).estimate()
        }
    }
}
