/*
 * Mapbox tile-fetch callback: for each requested tile id it asks the temporary track provider to
 * fetch tiles. It passes a TileCallback of variant 0 when type is 0, and variant 1 for any other
 * type.
 */
package unnamed

import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.FetchTileFunctionCallback
import com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider

class TileFetchHandler(private val mbtiles: TemporaryTrackDataProvider, private val type: Int) :
    FetchTileFunctionCallback {
    override fun run(tileId: CanonicalTileID) {
        when (type) {
            0 -> mbtiles.fetchTiles(tileId, TileCallback(mbtiles, 0))
            else -> mbtiles.fetchTiles(tileId, TileCallback(mbtiles, 1))
        }
    }
}
