/*
 * Holds in-memory LRU caches of map features keyed by known-route id, map-download name and track
 * id, plus waypoints by id, so data providers can reuse them. Callers read with get, store with
 * put, and drop entries with the evict methods. trimMemory and adjustCacheSizesIfNecessary share
 * the cachesShrunk flag: low system memory shrinks every cache to a quarter of its normal
 * capacity, recovery restores it, and critical trim levels empty everything.
 */
package com.dalsatix.mapbox.dataproviders

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.util.LruCache
import com.mapbox.geojson.Feature
import com.dalsatix.locations.Waypoint
import com.dalsatix.util.LogUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.Logger

@Singleton
class DataProvidersObjectCache @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val activityManager: ActivityManager
    init {
        activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
    /**
     * LruCache's default sizeOf counts each entry as 1, so these capacities are entry counts, not
     * bytes; a put past the limit drops the least recently used entry.
     */
    private val knownRouteCache = LruCache<Long, List<Feature>>(200)
    private val mapDownloadCache = LruCache<String, List<Feature>>(100)
    private val trackCache = LruCache<Long, List<Feature>>(1000)
    private val waypointCache = LruCache<Long, Waypoint>(1000)
    /**
     * Records whether the reduced sizes are in force, so resizing happens only when the low-memory
     * state flips, not on every check.
     */
    private var cachesShrunk = false

    fun evictAllMapDownloads() = mapDownloadCache.evictAll()
    fun evictKnownRoute(id: Long) {
        knownRouteCache.remove(id)
    }
    fun evictTrack(id: Long) {
        trackCache.remove(id)
    }
    fun evictTracks() = trackCache.evictAll()
    fun evictWaypoint(id: Long) {
        waypointCache.remove(id)
    }
    fun getKnownRoute(id: Long): List<Feature>? = knownRouteCache.get(id)
    fun getMapDownload(id: String): List<Feature>? = mapDownloadCache.get(id)
    fun getTrack(id: Long): List<Feature>? = trackCache.get(id)
    fun getWaypoint(id: Long): Waypoint? = waypointCache.get(id)
    fun putKnownRoute(id: Long, features: List<Feature>) {
        knownRouteCache.put(id, features)
    }
    fun putMapDownload(id: String, features: List<Feature>) {
        mapDownloadCache.put(id, features)
    }
    fun putTrack(id: Long, features: List<Feature>) {
        trackCache.put(id, features)
    }
    fun putWaypoint(id: Long, waypoint: Waypoint) {
        waypointCache.put(id, waypoint)
    }

    /**
     * Re-checks system memory first, so even mild trim levels can shrink the caches; only the two
     * most severe levels clear all entries.
     */
    fun trimMemory(level: Int) {
        adjustCacheSizesIfNecessary()

        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
            || level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            logger.warn("Critical memory level, evicting all objects.")

            knownRouteCache.evictAll()
            mapDownloadCache.evictAll()
            trackCache.evictAll()
            waypointCache.evictAll()
        }
    }

    fun adjustCacheSizesIfNecessary() {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        if (!cachesShrunk && memoryInfo.lowMemory) {
            logger.warn("Low memory level, decreasing cache sizes.")

            cachesShrunk = true
            // resize drops least recently used entries beyond the new limit, e.g. a full
            // trackCache of 1000 keeps its 250 most recent lists.
            knownRouteCache.resize(50)
            mapDownloadCache.resize(25)
            trackCache.resize(250)
            waypointCache.resize(250)
        } else if (cachesShrunk && !memoryInfo.lowMemory) {
            logger.warn("Normal memory level, returning to normal cache sizes.")

            cachesShrunk = false
            knownRouteCache.resize(200)
            mapDownloadCache.resize(100)
            trackCache.resize(1000)
            waypointCache.resize(1000)
        }
    }

    companion object {
        private val logger: Logger = LogUtil.getLogger(DataProvidersObjectCache::class.java)
    }
}
