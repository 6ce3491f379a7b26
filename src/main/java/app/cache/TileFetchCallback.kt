/*
 * Tile-fetch callback that forwards each requested tile to the owner's launchTileFetch with a
 * ConfigPairGetter, passing 1 for mode 0 and 0 otherwise.
 */
package app.cache

import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.FetchTileFunctionCallback

internal class TileFetchCallback(
    private val owner: BaseTrackDataProvider, private val mode: Int
) : FetchTileFunctionCallback {

    override fun run(tileId: CanonicalTileID) {
        when (mode) {
            0 -> owner.launchTileFetch(tileId, ConfigPairGetter(owner, 1))
            else -> owner.launchTileFetch(tileId, ConfigPairGetter(owner, 0))
        }
    }
}
