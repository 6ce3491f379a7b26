package app.elevation

import com.mapbox.geojson.Point
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapsProviderUtils
import app.lazy.LazyFactory
import app.util3.TileUtil
import app.maptile.MapTile
import kotlin.jvm.internal.Ref

/**
 * Loads the features of the map tiles around a set of points.
 */
class TileLoader(
    private val mapsUtils: MapsProviderUtils,
    private val tileUtil: TileUtil
) {

    private val lazyInstance by lazy(LazyFactory(9))

    /**
     * Loads the features of the tiles around the given points, starting at the
     * source's maximum zoom and stepping down until a zoom yields features.
     */
    suspend fun loadTiles(
        mapSource: MapSource,
        points: ArrayList<Point>
    ): FeatureList {
        val mbTile = FeatureList()
        val tileSource = mapsUtils.getOrCreateTileSource(mapSource.getVersionedName()) ?: return mbTile
        val maxZoom = mapSource.maxZoom
        val isVectorTile = Ref.BooleanRef()
        isVectorTile.element = false
        // Several points in the same tile yield one centre tile.
        val centerTiles = points.map {
            tileUtil.pointToTile(it, maxZoom)
        }.toSet()
        // Each tile together with its eight neighbours
        val tiles = LinkedHashSet<MapTile>()
        // Each centre tile becomes a 3x3 block. For example, tile (10,20) gives x 9..11 and y
        // 19..21.
        for (tile in centerTiles) {
            for (x in tile.x - 1..tile.x + 1) {
                for (y in tile.y - 1..tile.y + 1) {
                    tiles.add(MapTile(null, x, y, maxZoom))
                }
            }
        }
        val minZoom = mapSource.minZoom
        // An inverted zoom range loads nothing and returns an empty result.
        if (minZoom > maxZoom) return mbTile
        var zoom = maxZoom
        while (true) {
            val downscaledTiles = tiles.map {
                val offset = maxZoom - zoom
                // Dividing by 2^offset maps a tile to its ancestor. With offset 2, x 13 becomes 3.
                val x = it.x / (1 shl offset)
                val y = it.y / (1 shl offset)
                MapTile(null, x, y, zoom)
            }
            // Neighbours often share a parent, so duplicates are removed to avoid loading the same
            // tile twice.
            val sortedTiles = downscaledTiles.distinctBy { tileUtil.getTileKey(it) }
            val coroutine = TileImportCoroutine()
            val result = coroutine.loadBatch(sortedTiles, mapSource, tileSource, this, zoom, isVectorTile)
            // Only the first zoom that yields features contributes to the result.
            if (result.isNotEmpty()) {
                mbTile.features.addAll(result)
                return mbTile
            }
            // If nothing is found down to minZoom, the result is empty.
            if (zoom == minZoom) return mbTile
            zoom--
        }
    }
}
