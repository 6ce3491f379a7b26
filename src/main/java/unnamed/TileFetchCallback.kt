/*
 * Forwards each tile fetch to the data provider and attaches a TrackGeometrySourceGetter whose
 * type is derived from this callback's type.
 */
package unnamed

import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.FetchTileFunctionCallback
import com.dalsatix.mapbox.dataproviders.AbstractTrackDataProvider

class TileFetchCallback(val dataProvider: AbstractTrackDataProvider, val type: Int) :
    FetchTileFunctionCallback {
    override fun run(tileId: CanonicalTileID) {
        // The type is swapped: type 0 gives a getter of type 1, and any other value, such as 1 or
        // 7, gives a getter of type 0.
        when (type) {
            0 ->
                dataProvider.fetchTiles(
                    tileId,
                    TrackGeometrySourceGetter(dataProvider, 1)
                )
            else ->
                dataProvider.fetchTiles(
                    tileId,
                    TrackGeometrySourceGetter(dataProvider, 0)
                )
        }
    }
}
