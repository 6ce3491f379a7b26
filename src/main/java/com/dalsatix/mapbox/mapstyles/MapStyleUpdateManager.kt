/*
 * Picks the map sources whose styles need regenerating, starts one asynchronous generation job per
 * source and invokes onUpdateComplete once every tracked job has finished. updateAllStyles either
 * takes all sources or combines stale sources with styled sources that survive an offline-region
 * check run on the main thread. updateStyle records each job in updateJobs under its
 * versionedName, and finishJob removes it, so the map doubles as the count of outstanding work.
 * The class also resolves the default style URL from generated files or bundled assets and deletes
 * a source's cached style files.
 */
package com.dalsatix.mapbox.mapstyles

import android.util.SparseArray
import com.mapbox.maps.OfflineRegionManager
import com.mapbox.maps.ResourceOptionsManager
import com.dalsatix.maps.LambdaDispatcher
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceCacheManager
import app.di.SwitchingProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import util.NetworkMonitor
import app.util3.NetworkType
import app.util3.StorageManager2
import app.util3.UnitFormatter
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class MapStyleUpdateManager(
    private val conversionUtils: UnitFormatter,
    private val fileUtil: StorageManager2,
    private val mapStyleLoader: MapStyleManager,
    private val mapStyleMergerProvider: SwitchingProvider,
    private val mapStyleMetadataCache: MapStyleCache,
    private val mapStyleUpdater: MapStyleUpdater,
    private val mapsProviderUtils: MapSourceCacheManager,
    private val networkMonitor: NetworkMonitor,
    private val appIoCoroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) {
    private val logger: Logger by lazy { LoggerFactory.getLogger(MapStyleUpdateManager::class.java) }
    private val defaultStyleName: String by lazy { mapStyleLoader.defaultStyleName }
    var onUpdateComplete: LambdaDispatcher? = null
    private val updateJobs = ConcurrentHashMap<String, Job>()

    var styleName: String? = null
    var defaultMapSource: MapSource? = null
    private var regenerateAll = false
    private val sparseStyleMap = SparseArray<Any>()
    private val sparseStyleCache = SparseArray<Any>()

    /**
     * Deletes the style files in both mustBePresent modes; offline regions are cleared only for
     * vector-only sources and are handed to the main thread rather than cleared inline.
     */
    fun clearCachedStyles(source: MapSource) {
        mapStyleLoader.deleteStyleFiles(source.versionedName, mustBePresent = true)
        mapStyleLoader.deleteStyleFiles(source.versionedName, mustBePresent = false)
        if (source.isVectorStyleOnly()) {
            mapStyleLoader.app.runOnMainThread { mapStyleLoader.clearOfflineRegions(source) }
        }
    }

    /**
     * The set keeps insertion order and drops repeats, so names are tried as versionedName,
     * uniqueTileCacheKey, then defaultStyleName, and a cache key equal to the versioned name is
     * checked once. A lookup that throws only skips that name; when no generated file exists, the
     * bundled asset URL for defaultStyleName is returned.
     */
    fun getDefaultStyleUrl(): String {
        val styleNamesToTry = mutableSetOf<String>()
        defaultMapSource?.let { mapSource ->
            styleNamesToTry.add(mapSource.versionedName)
            styleNamesToTry.add(mapSource.uniqueTileCacheKey)
        }
        styleNamesToTry.add(defaultStyleName)
        for (styleName in styleNamesToTry) {
            try {
                val merged = File(fileUtil.getSubdir("StylesGenerated"), "${styleName}.json")
                if (merged.exists()) {
                    return "file://${merged.canonicalPath}"
                }
            } catch (t: Throwable) {
                logger.warn("Unable to get default downloaded style, falling back to assets", t)
            }
        }
        return String.format(Locale.US, "asset://styles/%s.json", defaultStyleName)
    }

    /**
     * Update all map styles whose offline assets are missing or that have not been updated in the past week.
     *
     * If the network is not connected via cellular or better, do not attempt to update the styles.
     */
    suspend fun updateAllStyles() {
        if (!networkMonitor.isAtLeast(NetworkType.CONNECTED_CELLULAR)) {
            logger.info("Skipping mapstyles update until connected to cellular or better.")
            return
        }
        val needsUpdate = mutableSetOf<MapSource>()
        // The flag is reset after one use, so the next call goes back to the staleness queries.
        if (regenerateAll) {
            logger.info("Regenerating all styles.")
            needsUpdate.addAll(mapsProviderUtils.getAllMapSources())
            regenerateAll = false
        } else {
            // one week in seconds
            val howOld = System.currentTimeMillis() / 1000 - 604800L
            // coalesce treats a missing update time as never updated
            val whereClause = "coalesce(styleupdatedtime, 0) < $howOld"
            val whereArgs = null
            val missingJson = mutableListOf<MapSource>()
            try {
                // A failed query is logged and leaves this list partial or empty instead of
                // aborting the whole update.
                mapsProviderUtils.queryMapSourceCursor(whereClause, whereArgs)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        missingJson.add(MapSource(cursor))
                    }
                }
            } catch (e: Exception) {
                mapsProviderUtils.logError("Failed to get map sources with stale map styles", e)
            }
            needsUpdate.addAll(missingJson)
            val maybeCachedOfflineStyles = mutableListOf<MapSource>()
            try {
                mapsProviderUtils.queryMapSourceCursor("coalesce(styleurl, '') != ''", null)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        maybeCachedOfflineStyles.add(MapSource(cursor))
                    }
                }
            } catch (e: Exception) {
                mapsProviderUtils.logError("Failed to get map sources with styleurl", e)
            }
            // Keyed by versionedName, so sources sharing a name collapse to the last one. Whatever
            // values remain in this map after the latch opens are what gets queued, which makes
            // the map given to getLoadedStyleNames the filter for styled sources.
            val sourcesWithMissingOfflineStyles =
                maybeCachedOfflineStyles.associateByTo(HashMap()) { it.versionedName }
            val offlineRegionManager = OfflineRegionManager(
                ResourceOptionsManager.getDefault(
                    mapStyleLoader.app,
                    "YOUR_MAPBOX_ACCESS_TOKEN"
                ).resourceOptions
            )
            // This thread blocks for up to 30000 ms on the latch passed to getLoadedStyleNames. On
            // a timeout or interrupt none of the styled sources are queued, but the stale sources
            // gathered above still are.
            val offlineRegionLatch = CountDownLatch(1)
            mapStyleLoader.app.runOnMainThread {
                mapStyleLoader.getLoadedStyleNames(
                    offlineRegionManager,
                    offlineRegionLatch,
                    sourcesWithMissingOfflineStyles
                )
            }
            needsUpdate.addAll(try {
                val offlineRegionsTimedOut = !offlineRegionLatch.await(30000, TimeUnit.MILLISECONDS)
                if (offlineRegionsTimedOut) {
                    MapStyleManager.LOG.error("Timed out waiting for offline regions")
                    emptyList()
                } else {
                    sourcesWithMissingOfflineStyles.values
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt flag that await cleared, so later code can still see the
                // interrupt.
                Thread.currentThread().interrupt()
                MapStyleManager.LOG.error("Failed to list offline regions", e)
                emptyList()
            }
            )
        }
        // With nothing to update, the callback fires at once and no job is registered.
        if (needsUpdate.isEmpty()) {
            onUpdateComplete?.invoke()
        } else {
            // updateStyle throws IllegalArgumentException for an empty versionedName; catching it
            // per source lets the remaining sources still update.
            // An entry under the empty key, never a valid versionedName, holds completion back
            // until every source has been registered.
            val registration = Job()
            updateJobs[""] = registration
            // Iterates over a copy of the set.
            for (source in ArrayList(needsUpdate)) {
                try {
                    updateStyle(source)
                } catch (e: IllegalArgumentException) {
                    logger.error("Failed to update style for map source", e)
                }
            }
            finishJob("", registration)
            // Joins a snapshot of the jobs. Jobs that have already finished have removed
            // themselves, and joining a completed job returns immediately.
            for (job in updateJobs.values.toList()) {
                job.join()
            }
        }
    }
    /**
     * Calling this again for the same versionedName replaces the tracked job. The earlier job's
     * finishJob then removes nothing, because remove(key, job) only matches the job currently
     * stored.
     */
    fun updateStyle(mapSource: MapSource) {
        require(mapSource.versionedName.isNotEmpty()) { "mapSource does not have a valid cacheKey" }

        val cacheKey = mapSource.versionedName
        // The completion handler removes this job and fires onUpdateComplete only when no tracked
        // job remains.
        val job = mapStyleUpdater.generateAndSaveStyleAsync(mapSource) { }
        updateJobs[cacheKey] = job
        job.invokeOnCompletion { finishJob(cacheKey, job) }
    }

    private fun finishJob(key: String, job: Job) {
        // The removal and the emptiness check share one synchronized block, so among finishJob
        // calls only the one that empties the map fires the callback. For example, with sources A
        // and B the map holds {"", A, B}. A finishes and leaves {"", B}; the registration entry is
        // released and leaves {B}; B finishes and leaves an empty map, so the callback fires
        // exactly once.
        val allDone = synchronized(updateJobs) { updateJobs.remove(key, job) && updateJobs.isEmpty() }
        if (allDone) {
            onUpdateComplete?.invoke()
        }
    }

}
