/*
 * Queries ValhallaJni for tile sets missing within the given bounds, keeping in missingTiles only
 * those whose level equals tileLevelForRouting.
 */
package unnamed

import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider
import com.weldatia.ValhallaJni

suspend fun OfflineRoutingZoneDataProvider.loadMissingTileSets(currentZoomLevelBounds: DoubleArray, tileLevelForRouting: Int) {
        val valJni = valhallaJni.value as ValhallaJni
        // Bounds go in index order 1, 3, 0, 2, each narrowed to Float.
        val tiles = valJni.missingTileSetWithBoundingBox(
            currentZoomLevelBounds[1].toFloat(),
            currentZoomLevelBounds[3].toFloat(),
            currentZoomLevelBounds[0].toFloat(),
            currentZoomLevelBounds[2].toFloat()
        ).tiles

        // filter the tiles by level
        missingTiles = tiles.filter { it.level == tileLevelForRouting }
    }
