/*
 * Declares the contract for offline tile stores addressed by zoom level and tile x and y, covering
 * lookup, writing, deletion and metadata. MapsProviderUtils keeps implementations in its cache and
 * calls initialize whenever isReady is false before handing one out.
 */
package com.dalsatix.maps

import com.dalsatix.maps.maptile.TileRange
import java.util.HashMap

interface TileSource {
    fun initialize()

    fun deinitialize()

    val isReady: Boolean

    fun contains(
        zoom: Int,
        tileX: Int,
        tileY: Int
    ): Boolean

    fun containsOrNull(
        zoom: Int,
        tileX: Int,
        tileY: Int
    ): Boolean

    fun cache(
        zoom: Int,
        tileX: Int,
        tileY: Int,
        tileBytes: ByteArray?
    )

    fun getTileImg(
        z: Int,
        tileX: Int,
        tileY: Int
    ): ByteArray?

    fun delete(
        zoom: Int,
        tileX: Int,
        tileY: Int
    )

    fun deleteRange(
        zoom: Int,
        startX: Int,
        endX: Int,
        startY: Int,
        endY: Int
    ): Int

    fun deleteRange(tileRange: TileRange?): Int

    val isWritable: Boolean

    val tileCount: Int

    val metadata: HashMap<String?, String?>
}
