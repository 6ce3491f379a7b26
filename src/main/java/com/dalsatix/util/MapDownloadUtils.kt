/*
 * Counts a map download's missing tiles in local tile caches and deletes a download's tiles. For
 * vector maps, each style source from the metadata cache has its own cache, checked over that
 * source's zoom range; raster maps check one cache over the download's zoom range. Deletion
 * gathers writable primary and overlay caches, keeping overlays the replacement source also uses.
 * It then removes tiles by block ranges, or tile by tile when other downloads share tiles.
 */
package com.dalsatix.util

import com.dalsatix.annotations.CacheKey
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.maps.TileSource
import com.dalsatix.maps.maptile.MapTileBlockRange
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.StringHelpers

@Singleton
class MapDownloadUtils
@Inject
constructor(
    private val mapStyleMetadataCache: MapStyleMetadataCache,
    private val mapsProviderUtils: MapsProviderUtils,
) {
    companion object {
        private val logger = LogUtil.getLogger(MapDownloadUtils::class.java)
    }

    // Counts this download's tiles within zoomRange that the cache lacks. A missing cache gives 0,
    // so a zero count can mean the cache was absent.
    private fun countMissingTiles(
        download: MapDownload,
        cacheKey: String,
        zoomRange: IntRange,
    ): Int {
        var missing = 0
        val cache = mapsProviderUtils.readableCacheForKey(cacheKey)
        if (cache != null) {
            download.tileSource.forEach { tile ->
                if (tile.zoom in zoomRange && !cache.containsOrNull(tile.zoom, tile.tileX, tile.tileY)) {
                    missing++
                }
            }
        } else {
            StringHelpers.logError("Unable to load downloaded tiles for map ", download.name, logger)
        }
        return missing
    }

    /** Returns null if it was unable to check for missing tiles. */
    fun checkForMissingTiles(
        mapDownload: MapDownload,
        @CacheKey cacheKey: String,
        isVector: Boolean,
    ): Int? {
        // Inclusive range, e.g. minZoom 3 and maxZoom 5 checks zooms 3, 4 and 5.
        val zoomRange = mapDownload.minZoom..mapDownload.maxZoom

        return if (isVector) {
            var missing = 0
            val sources = mapStyleMetadataCache.getMapStyleSources(cacheKey)
            // No metadata for this key gives null without logging, unlike the empty case below.
            if (sources == null) {
                null
            } else if (sources.isEmpty()) {
                logger.error("Unable to check for missing tiles, style sources not yet loaded.")
                null
            } else {
                // Sums the per-source counts; a source whose cache is absent adds 0 rather than
                // making the whole result null.
                sources.keys.forEach { sourceCacheKey ->
                    val styleSource = sources[sourceCacheKey]
                    // A null source entry falls back to the download's zoom range; otherwise the
                    // style's bounds are truncated to Int, e.g. 0.0 to 14.9 gives 0..14.
                    val sourceZoomRange = styleSource?.let { it.minZoom.toInt()..it.maxZoom.toInt() } ?: zoomRange
                    missing += countMissingTiles(mapDownload, sourceCacheKey, sourceZoomRange)
                }
                missing
            }
        } else {
            // Raster path: an absent cache gives null here instead of countMissingTiles' 0, and
            // the cache is looked up again inside countMissingTiles.
            mapsProviderUtils.readableCacheForKey(cacheKey)?.let { countMissingTiles(mapDownload, cacheKey, zoomRange) }
        }
    }

    fun deleteTilesForDownload(
        download: MapDownload,
        @CacheKey cacheKey: String?,
        replacementMapSource: MapSource? = null,
    ) {
        // Keyed by cache key, so a key present in both primary and overlay maps is kept once, the
        // overlay value replacing the primary one because it is put later.
        val allCaches: MutableMap<String, TileSource> = HashMap()

        // Collect non-overlay caches
        val primary = mapsProviderUtils.writableCachesForKey(cacheKey, false)
        if (primary != null) {
            allCaches.putAll(primary)
        }

        // Collect overlay caches
        val overlays = mapsProviderUtils.writableCachesForKey(cacheKey, true)
        if (overlays != null) {
            if (replacementMapSource == null) {
                // Not replacing, wipe all overlays
                allCaches.putAll(overlays)
            } else {
                // Only wipe style sources that do not also appear for the replacement key
                val replacementOverlays =
                    mapsProviderUtils.writableCachesForKey(replacementMapSource.cacheKey, true)
                // An overlay survives only when the replacement's overlay caches hold the same
                // key; if the replacement has no overlay caches, every overlay is deleted.
                val deletable = overlays.filter { (key, _) ->
                    val keep = replacementOverlays != null && replacementOverlays.containsKey(key)
                    if (keep) {
                        logger.info(
                            "Not deleting tiles for replacement of cacheKey $cacheKey style source $key",
                        )
                    }
                    !keep
                }
                allCaches.putAll(deletable)
            }
        }

        if (allCaches.isEmpty()) {
            logger.warn("Local tile caches not found for key $cacheKey")
            return
        }
        for (cache in allCaches.values) {
            // Called again for each cache with the same download argument.
            val otherDownloadsWithTiles = mapsProviderUtils.findOverlappingDownloads(download)

            val totalTilesToDelete = download.tileCount

            if (otherDownloadsWithTiles.isEmpty()) {
                // No overlap with other downloads, so we can iterate on the specific range that it
                // needs.
                val ranges = MapTileBlockRange(download).tileRanges
                for (tileRange in ranges) {
                    cache.deleteRange(tileRange)
                }
            } else {
                // The downloads overlap, so we need to check if a tile should be deleted
                val tileCounter = AtomicLong(0)
                for (tile in download.tileSource) {
                    val tileMissingFromOtherDownloads =
                        otherDownloadsWithTiles.none { it.tileSource.contains(tile) }
                    if (tileMissingFromOtherDownloads) {
                        cache.delete(tile.zoom, tile.tileX, tile.tileY)
                    }
                    val currentCount: Long = tileCounter.incrementAndGet()
                    if (currentCount % 1000 == 0L) {
                    }
                }
            }
        }
    }
}
