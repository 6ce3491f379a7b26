/*
 * Forwards each tile request to the overlay's launchTileFetch with a source filter chosen by kind:
 * kind 0 keeps sources that are enabled and visible by default, and any other kind keeps every
 * enabled source.
 */
package app.cache

import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.FetchTileFunctionCallback

/**
 * Callback class to handle tile requests.
 */
internal class TemporaryGeometryTileFetchCallback(
    private val outerRef: TemporaryGeometryOverlay,
    private val kind: Int
) :
    FetchTileFunctionCallback {
    override fun run(tileId: CanonicalTileID) {
        if (kind == 0) {
            outerRef.launchTileFetch(tileId, {
                    enabled, sourceOverlay -> enabled && sourceOverlay.isVisibleByDefault })
        } else {
            outerRef.launchTileFetch(tileId, {
                    enabled, sourceOverlay -> enabled })
        }
    }
}
