/*
 * Holds tile URL templates, HD variants, preview URLs and y-axis flags in separate in-memory maps,
 * filled by the add methods and read by cache key.
 */
package com.dalsatix.maps

import android.net.Uri
import android.text.TextUtils
import com.dalsatix.annotations.CacheKey
import com.dalsatix.util.DeviceUtils
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

// Cache for map tile url information, keyed by cache key
@Singleton
class TileUrlCache
    @Inject
    constructor() {
        private val tileUrls = HashMap<String?, String?>()
        private val hdUrls = HashMap<String?, String?>()
        private val previewUrls = HashMap<String?, String?>()
        private val reversedYAxis = HashMap<String?, Boolean?>()

        @Inject
        lateinit var deviceUtils: DeviceUtils

        fun getTileUrlForCacheKey(
            @CacheKey cacheKey: String?
        ): String? {
            var tile: String? = null
            // The HD URL is used only when the device supports HD tiles and a non-empty one is
            // stored. Otherwise the standard URL is used.
            if (deviceUtils.supportsHdTiles()) {
                tile = hdUrls[cacheKey]
            }

            if (tile.isNullOrEmpty()) {
                tile = tileUrls[cacheKey]
            }

            if (tile != null && tile.startsWith("g://")) {
                val uri = Uri.parse(tile)
                if (!TextUtils.isEmpty(uri.authority)) {
                    tile = getTileUrlForCacheKey(uri.authority)
                } else {
                    tile = null
                }
            }
            return tile
        }

        fun addTileUrl(
            @CacheKey cacheKey: String?,
            tileUrl: String?
        ) {
            tileUrls[cacheKey] = tileUrl
        }

        fun addTileHdUrl(
            @CacheKey cacheKey: String?,
            tileUrlHd: String?
        ) {
            hdUrls[cacheKey] = tileUrlHd
        }

        fun addTilePreviewUrl(
            @CacheKey cacheKey: String,
            tilePreviewUrl: String?
        ) {
            previewUrls[cacheKey] = tilePreviewUrl
        }

        fun addTileReversedYAxis(
            @CacheKey cacheKey: String,
            tileReversedYAxis: Boolean
        ) {
            reversedYAxis[cacheKey] = tileReversedYAxis
        }

        fun isReversedYAxis(
            @CacheKey cacheKey: String?
        ): Boolean? {
            // Only the part before the first "__" is looked up, so "topo__2" reads the flag stored
            // for "topo". Null means no flag was added for that key.
            val baseCacheKey = TextUtils.split(cacheKey, "__")[0]
            return reversedYAxis[baseCacheKey]
        }
    }
