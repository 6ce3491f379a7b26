package com.dalsatix.maps.maptile

import android.net.Uri
import com.dalsatix.annotations.CacheKey

/**
 * Generic class to store and transform the location of map tiles
 *
 * @param cacheKey a string which is unique for all the tiles in a given source. If this is null,
 * then tiles will be considered unique based on x,y, and zoom.
 */
data class MapTile(
    @CacheKey @JvmField val cacheKey: String?,
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val zoom: Int
) {
    constructor(x: Int, y: Int, zoom: Int) : this(null, x, y, zoom)

    companion object {
        /**
         * Assumes the URL has the pattern HOST/ZOOM/X/Y and parses out that information; the host
         * is used as the cache key. Returns null if the path is too short or not numeric.
         */
        fun parseFromTileLocatorUrl(url: String?): MapTile? {
            val uri = Uri.parse(url)
            val segments = uri.pathSegments
            // Fewer than three segments cannot hold zoom, x and y, so indexing below would throw.
            if (segments.size < 3) {
                return null
            }

            return try {
                val host = uri.host
                val x = segments[1].toInt()
                val y = segments[2].toInt()
                // Segments are zoom, x, y. A path /12/654/1583 gives zoom 12, x 654, y 1583, and
                // any further segments are ignored.
                val zoom = segments[0].toInt()
                MapTile(host, x, y, zoom)
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
}
