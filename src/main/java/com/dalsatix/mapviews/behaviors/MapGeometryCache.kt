/*
 * Holds up to two Mapbox geometries by string key in one app-wide injected instance, dropping the
 * least recently used entry when a third is added.
 */
package com.dalsatix.mapviews.behaviors

import android.util.LruCache
import com.mapbox.geojson.Geometry
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.Logger

@Singleton
class MapGeometryCache @Inject constructor() {

    private val geometryCache = LruCache<String, Geometry>(MAX_SIZE)

    fun add(key: String, geometry: Geometry) {
        // Empty keys are never stored, so looking up an empty key returns null.
        if (key.isNotEmpty()) {
            geometryCache.put(key, geometry)
        }
    }

    fun clear() {
        logger.info("Clearing geometry cache")
        geometryCache.evictAll()
    }

    fun getGeometryForKey(key: String): Geometry? {
        return geometryCache[key]
    }

    fun remove(key: String) {
        geometryCache.remove(key)
    }

    companion object {
        private val logger: Logger = LogUtil.getLogger(MapGeometryCache::class.java)
        const val MAX_SIZE = 2
    }
}
