/*
 * Waits delayMs, then downloads one tile through the work with the given key, source and params
 * and returns the result.
 */
package com.dalsatix.maps

import app.maptile.MapTile

class TileDownloadStep(
    private val delayMs: Long,
    private val work: MapDownloadWork,
    private val tile: MapTile,
    private val key: String,
    private val source: MapSource,
    private val params: Map<String, String>
) {
    suspend operator fun invoke(): TileDownloadResult {
        kotlinx.coroutines.delay(delayMs)
        return work.downloadTile(tile, key, source, params)
    }
}
