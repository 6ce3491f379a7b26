/*
 * Pairs a map tile with a Deferred<Unit> result; as a data class it is compared by value.
 */
package unnamed

import com.dalsatix.maps.maptile.MapTile
import kotlinx.coroutines.Deferred

data class MapTileDownload(
    val tile: MapTile,
    val result: Deferred<Unit>,
) : Any()
