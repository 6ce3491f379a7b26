/*
 * Rebuilds the style for one map source and then notifies the listener on mainDispatcher with that
 * source's cache key.
 */
package com.dalsatix.mapbox.mapstyles

import com.dalsatix.maps.MapSource
import kotlinx.coroutines.withContext

suspend fun MapStyleUpdater.updateMapStyle(
    mapSource: MapSource,
    mapStyleUpdatedListener: MapStyleUpdater.MapStyleUpdatedListener,
) {
    log.trace("updateMapStyle($mapSource)")
    if (mapSource.isVectorMap) {
        // Vector styles are refreshed and cached under the cache key, while raster styles are
        // rebuilt with the second argument true.
        mapStyleMetadataCache.cacheStyle(mapSource.cacheKey, mapStyleLoader.refreshStyle(mapSource, false))
    } else {
        mapStyleLoader.createRasterMapStyle(mapSource, true)
    }
    withContext(mainDispatcher) {
        mapStyleUpdatedListener.onMapStyleUpdated(mapSource.cacheKey)
    }
}
