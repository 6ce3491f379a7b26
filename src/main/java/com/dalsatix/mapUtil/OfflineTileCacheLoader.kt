/*
 * Turns cached vector tiles of a map source into line features with longitude/latitude
 * coordinates. Both `getBestTiles` overloads look up the source's readable cache, walk tiles from
 * `maxZoom` toward `minZoom`, and fetch each tile's bytes. They pass those bytes to
 * `decodeLineFeatures`, which keeps only `LineString` features and rewrites their coordinates in
 * place. The results are collected into a fresh `VectorTileQuerySet`. An explored-key set shared
 * across one call stops the same tile from being read twice.
 */
package com.dalsatix.mapUtil

import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.maps.maptile.MapTile
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil
import no.ecc.vectortile.VectorTileDecoder
import org.locationtech.jts.geom.CoordinateSequence
import org.locationtech.jts.geom.CoordinateSequenceFilter
import org.locationtech.jts.geom.LineString
import org.slf4j.Logger
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads line features from the cached vector tiles of a map source.
 */
@Singleton
class OfflineTileCacheLoader @javax.inject.Inject constructor() {
    @Inject
    lateinit var app: MapApplication
    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils
    @Inject
    lateinit var tileUtil: TileUtil

    /**
     * Returns null when decoding throws IOException; otherwise returns the same feature objects,
     * with their geometry changed in place.
     */
    fun decodeLineFeatures(bs: ByteArray, tileX: Int, tileY: Int, tileZoom: Int, decoder: VectorTileDecoder): List<VectorTileDecoder.Feature>? {
        val decoded = try {
            decoder.decode(bs)
        } catch (ex: IOException) {
            LOG.error("Error parsing tile: " + ex.message)
            null
        }

        return decoded?.asList()?.filter { it.geometry is LineString }?.map {
            // Here `isDone` is false, so every coordinate of the line is visited, and
            // `isGeometryChanged` is true, so JTS drops any cached envelope.
            it.geometry.apply(object: CoordinateSequenceFilter {
                override fun isDone(): Boolean {
                    return false
                }
                override fun isGeometryChanged(): Boolean {
                    return true
                }
                override fun filter(seq: CoordinateSequence?, index: Int) {
                    if (seq == null) {
                        return
                    }

                    // Map tile-local coordinates (0..256) into the tile's bounds
                    val bounds = tileUtil.tileBounds(tileX, tileY, tileZoom)
                    // Worked example: an x ordinate of 128 gives c1 = 0.5, so the longitude lands
                    // midway between bounds[0] and bounds[2].
                    val c1 = seq.getOrdinate(index, 0)/256.0
                    val c2 = seq.getOrdinate(index, 1)/256.0
                    val deltaX = bounds[2] - bounds[0]
                    val deltaY = bounds[3] - bounds[1]
                    val longitude = bounds[0]+deltaX*c1
                    // Tile y grows downward, so latitude is measured down from bounds[3]. A y
                    // ordinate of 0 maps to bounds[3] itself.
                    val latitude = bounds[3]-deltaY*c2
                    val result = doubleArrayOf(longitude, latitude)
                    seq.setOrdinate(index, 0, result[0])
                    seq.setOrdinate(index, 1, result[1])
                }
            })
            it
        }
    }

    fun getBestTiles(source: MapSource, lineString: com.mapbox.geojson.LineString): VectorTileQuerySet {
        val tileSet = VectorTileQuerySet()
        // When the source has no readable cache, an empty set is returned.
        val tileSource = mapsProviderUtils.readableCacheForKey(source.cacheKey) ?: return tileSet
        val exploredTilesSet = HashSet<Long>()
        val maxZoom = source.maxZoom
        // With autoScale on, the decoder yields coordinates in the 0..256 range that
        // `decodeLineFeatures` expects. The same decoder is reused for every tile in this call.
        val decoder = VectorTileDecoder().apply { autoScale=true }
        lineString.coordinates().forEach {
            // Features from every cached tile along the zoom chain are added, not just from the
            // finest one.
            for (i in maxZoom downTo source.minZoom) {
                val tile = tileUtil.tileAtCoordinate(it, i)
                val key = tileUtil.tileKeyFromMapTile(tile)
                if (exploredTilesSet.contains(key)) {
                    // A tile that was already seen had its coarser ancestors walked at that time,
                    // so the rest of this chain can be skipped.
                    break
                }
                exploredTilesSet.add(key)

                // Outside reversed-axis sources, y is flipped. For example, at zoom 3, y = 2
                // becomes 8 - 2 - 1 = 5. Bounds are still computed from the unflipped `tile.y`.
                val tileToQuery = if (source.reversedYAxis) tile.y else (1 shl tile.zoom) - tile.y - 1
                tileSource.getTileImg(tile.zoom, tile.x, tileToQuery)?.let { img ->
                    decodeLineFeatures(img, tile.x, tile.y, i, decoder)?.let { features ->
                        tileSet.features.addAll(features)
                    }
                }
            }
        }

        return tileSet
    }

    /**
     * Searches the 3x3 block of `maxZoom` tiles around the point. For each tile, it falls back to
     * parent tiles until one decodes.
     */
    fun getBestTiles(source: MapSource, coordinate: Point): VectorTileQuerySet {
        val tileSet = VectorTileQuerySet()
        val tileSource = mapsProviderUtils.readableCacheForKey(source.cacheKey) ?: return tileSet
        val exploredTilesSet = HashSet<Long>()
        val maxZoom = source.maxZoom
        val tile = tileUtil.tileAtCoordinate(coordinate, maxZoom)
        val yRange = tile.y-1..tile.y+1
        val xRange = tile.x-1..tile.x+1
        val decoder = VectorTileDecoder().apply { autoScale=true }

        xRange.forEach { column ->
            yRange.forEach { row ->
                var tileToUse = MapTile(column, row, maxZoom)
                // The loop counter `zoom` and `tileToUse.zoom` go down together, because each
                // fallback lowers the tile zoom by one.
                for (zoom in maxZoom downTo source.minZoom) {
                    val key = tileUtil.tileKeyFromMapTile(tileToUse)
                    if (exploredTilesSet.contains(key)) {
                        // After a successful decode `tileToUse` is not changed, so the next pass
                        // finds its key here and stops. The same happens when a neighbour already
                        // tried this parent.
                        break
                    }
                    exploredTilesSet.add(key)
                    val tileYToQuery = if (source.reversedYAxis) tileToUse.y else (1 shl tileToUse.zoom) - tileToUse.y - 1

                    var addedToSet = false
                    tileSource.getTileImg(tileToUse.zoom, tileToUse.x, tileYToQuery)?.let { img ->
                        decodeLineFeatures(img, tileToUse.x, tileToUse.y, zoom, decoder)?.let { features ->
                            addedToSet = true
                            tileSet.features.addAll(features)
                        }
                    }
                    if (!addedToSet) {
                        // Fall back to the parent tile one zoom level up
                        tileToUse = MapTile(tileToUse.x/2, tileToUse.y/2, tileToUse.zoom-1 )
                    }
                }
            }
        }
        return tileSet
    }
    companion object {
        val LOG: Logger = LogUtil.getLogger(OfflineTileCacheLoader::class.java)!!
    }
}
