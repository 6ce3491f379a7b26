/*
 * Counts the tiles of a map download that the local tile caches report as absent, and deletes a
 * download's cached tiles that no overlapping download still needs. countTiles either checks one
 * cache key or, per style, each style source under the key, passing each check to
 * countDownloadedTiles. deleteStaleTiles first gathers the tile caches for the key. It leaves out
 * style sources that a replacing map source also provides. Then, for each cache, it queries other
 * downloads of the same source that overlap this one, and chooses between deleting whole per-zoom
 * ranges and deleting tile by tile.
 */
package app.util3

import com.google.android.gms.internal.measurement.y4_2
import com.mapbox.geojson.Point
import com.dalsatix.mapbox.mapstyles.MapStyleCache
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.maps.TileCache
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.maptile.TileRange
import kotlin.math.max
import kotlin.math.min

class TileCacheManager(
    private val mapStyleMetadataCache: MapStyleCache,
    private val mapsProviderUtils: MapSourceCacheManager
) {

    companion object {
        val logger: Logger = LoggerFactory.getLogger(TileCacheManager::class.java)
    }

    /**
     * Returns null when the style sources for the key are known but empty, and also when the key
     * has no entry at all. Otherwise it returns the sum of the per-source counts. With perStyle
     * false, it checks cacheKey itself over the download's own zoom range.
     */
    fun countTiles(mapDownload: MapDownload, cacheKey: String, perStyle: Boolean): Int? {
        val defaultZoomRange = mapDownload.minZoom.toInt() .. mapDownload.maxZoom.toInt()
        if (perStyle) {
            val sources = mapStyleMetadataCache.sourcesByKey[cacheKey]
            if (sources?.isEmpty() == true) {
                logger.error("Unable to check for missing tiles, style sources not yet loaded.")
                return null
            }
            var missingCount = 0
            sources?.let {
                for (styleSourceKey in it.keys) {
                    // Zoom bounds are truncated to Int, so 3.7..10.2 gives 3..10. A source with a
                    // null value falls back to the download's zoom range.
                    val tileRange = it[styleSourceKey]?.let { IntRange(it.minZoom.toInt(), it.maxZoom.toInt()) } ?: defaultZoomRange
                    missingCount += countDownloadedTiles(mapDownload, styleSourceKey, tileRange)
                }
                return missingCount
            }
            return null
        } else {
            return countDownloadedTiles(mapDownload, cacheKey, defaultZoomRange)
        }
    }

    /**
     * Counts the tiles in the download's tile source whose zoom is in range and for which
     * containsOrNull is false. If no tile cache can be obtained for the key, it logs and returns
     * 0.
     */
    fun countDownloadedTiles(mapDownload: MapDownload, cacheKey: String, zoomRange: IntRange): Int {
        var count = 0

        mapsProviderUtils.getOrCreateTileSource(cacheKey)?.let { tileCache ->
            count = mapDownload.tileSource.count { tile ->
                zoomRange.contains(tile.zoom) && !tileCache.containsOrNull(tile.zoom, tile.tileX, tile.tileY)
            }
        } ?: logger.error("Unable to load downloaded tiles for map ${mapDownload.name}")

        return count
    }

    /**
     * Entries are keyed by style source key, so a later putAll replaces an earlier cache under the
     * same key. A null cacheKey adds nothing, so the method only logs a warning.
     */
    fun deleteStaleTiles(download: MapDownload, cacheKey: String?, source: MapSource?) {
        val tileSources = HashMap<String, TileCache>()
        val deletingMapSource = cacheKey?.let { mapsProviderUtils.getTileSourcesMap(it, false) }
        if (deletingMapSource != null) {
            tileSources.putAll(deletingMapSource)
        }
        val localProviders = cacheKey?.let { mapsProviderUtils.getTileSourcesMap(it, true) }
        if (localProviders != null) {
            // With no replacing source, every local cache under the key is deleted from.
            if (source == null) {
                tileSources.putAll(localProviders)
            } else {
                // If veryingName is null, mapSourceMap is null and no style source is excluded.
                val mapSourceMap = source.veryingName?.let { mapsProviderUtils.getTileSourcesMap(it, true) }
                tileSources.putAll(
                    localProviders.filter { (key, _) ->
                        // style sources the replacing map source also provides keep their tiles
                        val replacingSource = mapSourceMap?.containsKey(key) == true
                        if (replacingSource) {
                            logger.info("Not deleting tiles for replacement of cacheKey ${cacheKey} style source ${key}")
                        }
                        !replacingSource
                    }
                )
            }
        }
        if (tileSources.isEmpty()) {
            logger.warn("Local tile caches not found for key ${cacheKey}")
        } else {
            for (localTiles in tileSources.values) {
                // Scales degrees to millionths and truncates toward zero for the query's integer
                // comparisons, so 47.1234567 becomes 47123456 and -12.3456789 becomes -12345678.
                val nelatInt = (download.nelat * 1E6).toInt()
                val nelonInt = (download.nelon * 1E6).toInt()
                val swlatInt = (download.swlat * 1E6).toInt()
                val swlonInt = (download.swlon * 1E6).toInt()
                // Selects other downloads of the same source, excluding this one, whose box
                // overlaps on both axes. On each axis the other box's south-west edge lies inside,
                // its north-east edge lies inside, or it spans this box. Comparisons are inclusive,
                // so identical boxes and boxes that share an edge are matched.
                val otherDownloadsSql = "SOURCE = '" + y4_2.l(download.sourceKey) +"' AND _id != '${download.id}' AND (((swlat <= $nelatInt AND swlat >= $swlatInt) OR (nelat >= $swlatInt AND nelat <= $nelatInt) OR (nelat >= $nelatInt AND swlat <= $swlatInt)) AND ((swlon <= $nelonInt AND swlon >= $swlonInt) OR (nelon >= $swlonInt AND nelon <= $nelonInt) OR (nelon >= $nelonInt AND swlon <= $swlonInt)))"
                val otherDownloads = mapsProviderUtils.queryDownloads(0, otherDownloadsSql, null)

                if (otherDownloads.isEmpty()) {
                    // No other download overlaps this one, so whole tile ranges can be deleted per zoom level
                    val tileUtil = download.tileUtil
                    val nelon = download.nelon
                    val nelat = download.nelat
                    val swlon = download.swlon
                    val swlat = download.swlat
                    val minZoom = download.minZoom.toInt()
                    val maxZoom = download.maxZoom.toInt()
                    download.spec
                    // Longitudes are ordered so that the box spans from the smaller to the larger
                    // one. For example, nelon 10 and swlon 12 give an upper-right longitude of 12
                    // and a lower-left longitude of 10. Latitudes are used as given.
                    val upperRight = Point.fromLngLat(max(nelon, swlon), nelat)
                    val lowerLeft = Point.fromLngLat(min(nelon, swlon), swlat)
                    val tileRanges = ArrayList<TileRange>()
                    for (zoom in minZoom..maxZoom) {
                        val upperRightTile = tileUtil.pointToTile(upperRight, zoom)
                        val lowerLeftTile = tileUtil.pointToTile(lowerLeft, zoom)
                        val tileRange = TileRange()
                        // The north-east corner's row becomes minY and the south-west corner's row
                        // becomes maxY, so rows are taken to grow southward.
                        tileRange.maxX = upperRightTile.tileX
                        tileRange.maxY = lowerLeftTile.tileY
                        tileRange.minX = lowerLeftTile.tileX
                        tileRange.minY = upperRightTile.tileY
                        tileRange.zoom = zoom
                        tileRanges.add(tileRange)
                    }
                    for (tileRange in tileRanges) {
                        localTiles.deleteRange(tileRange)
                    }
                } else {
                    // Only delete tiles that no overlapping download still needs
                    for (tile in download.tileSource) {
                        // Keeps a tile when any overlapping download's tile source contains it.
                        // The work grows with the download's tile count times the number of
                        // overlapping downloads.
                        if (!otherDownloads.any { otherDownload -> otherDownload.tileSource.containsTile(tile) }) {
                            localTiles.delete(tile.zoom, tile.tileX, tile.tileY)
                        }
                    }
                }
            }
        }
    }
}
