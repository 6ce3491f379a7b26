/*
 * Declares write access to a map tile store: caching or deleting single tiles or x/y ranges per
 * zoom, with its own lifecycle.
 */
package com.dalsatix.maps

import com.dalsatix.maps.maptile.TileRange

/**
 * Write-only tile source.
 */
interface WriteableTileSource {
    fun initialize()
    fun deinitialize()
    val isReady: Boolean

    fun cache(zoom: Int, x: Int, y: Int, data: ByteArray?)
    fun delete(zoom: Int, x: Int, y: Int)
    fun deleteRange(tileRange: TileRange?): Int
    fun deleteRange(zoom: Int, startX: Int, endX: Int, startY: Int, endY: Int): Int
}
