/*
 * Reads MapDownload rows by source cache key and finishes moving a source to a new version.
 * finalizeSourceUpdate re-queues downloads that still miss tiles under the new versioned name.
 * When none do, it deletes the old tiles and cache, copies display state to the new source,
 * removes the update notification and clears the isUpdate flags. shouldFinalizeUpdate decides
 * readiness. All lateinit fields must be assigned before any method runs, or access throws
 * UninitializedPropertyAccessException.
 */
package com.dalsatix.maps

import android.text.TextUtils
import app.data.LocationsDao
import app.util3.TileCacheManager
import com.google.android.gms.internal.measurement.w3_2
import com.dalsatix.mapbox.mapstyles.MapStyleUpdateManager
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Manages database interactions for [MapSource] and [MapDownload] instances.
 */
class MapDownloadRepository {

    companion object {
        val logger: Logger = LoggerFactory.getLogger(MapDownloadRepository::class.java)
    }


    lateinit var tileStore: LocationsDao

    lateinit var mapStyleManager: MapStyleUpdateManager

    lateinit var mapsProviderUtils: MapSourceCacheManager

    lateinit var mapDownloadController: MapDownloadController

    lateinit var tileStateResolver: TileCacheManager

    /**
     * Keeps the downloads that still have tiles to download for the given cache key.
     * @param sourceKey the cache key.
     * @return null when [downloads] is null; otherwise, the filtered list of downloads.
     */
    fun filterEligibleDownloads(sourceKey: String, downloads: ArrayList<MapDownload>?): ArrayList<MapDownload>? {
        if (downloads == null) {
            return null
        }
        // A download is kept only when countTiles returns a positive number. With missing counts
        // of 12, 0 and null, only the first download survives. Downloads without a source count as
        // not vector-only.
        val eligible = ArrayList<MapDownload>(downloads.size)
        for (download in downloads) {
            val mapSource = download.mapSource
            val isVectorOnly = mapSource != null && mapSource.isVectorStyleOnly
            val missingTileCount = tileStateResolver.countTiles(
                download,
                sourceKey,
                isVectorOnly
            )
            if (missingTileCount != null && missingTileCount > 0) {
                eligible.add(download)
            }
        }
        return eligible
    }

    /**
     * Returns null when the cursor is null and an empty list when there are no rows. Callers treat
     * null as a failure. use closes the cursor on both paths.
     */
    fun getDownloadsForSource(sourceKey: String): ArrayList<MapDownload>? {
        mapsProviderUtils.queryDownloadCursor(
            0,
            "SOURCE = ?", null,
            arrayOf(sourceKey)
        ).use { downloadCursor ->
            return if (downloadCursor != null) {
                val list = ArrayList<MapDownload>(downloadCursor.count)
                while (downloadCursor.moveToNext()) {
                    list.add(MapDownload(downloadCursor))
                }
                list
            } else {
                null
            }
        }
    }

    /**
     * False both for a null cursor and for a query with no matching rows.
     */
    fun hasIncompleteDownloads(sourceKey: String): Boolean {
        mapsProviderUtils.queryDownloadCursor(
            1,
            "SOURCE = ? AND downloadcomplete = 0", null,
            arrayOf(sourceKey)
        ).use { downloadCursor ->
            return downloadCursor != null && downloadCursor.count > 0
        }
    }

    fun shouldFinalizeUpdate(source: MapSource): Boolean {
        val downloads = getDownloadsForSource(source.uniqueTileCacheKey)
        if (downloads == null) {
            logger.error("Failed to determine if we should finalize the ${source.uniqueTileCacheKey} update.")
            return false
        } else if (downloads.isEmpty()) {
            return false
        }
        for (download in downloads) {
            val missingTileCount = tileStateResolver.countTiles(
                download,
                source.versionedName,
                source.isVectorStyleOnly
            )
            // One download that is not an update, has no tiles or still misses tiles under the
            // versioned name makes the whole answer false.
            if (!download.isUpdate || !download.hasTiles || missingTileCount > 0) {
                return false
            }
        }
        return true
    }

    fun finalizeSourceUpdate(
        oldSource: MapSource,
        newSource: MapSource
    ) {
        // Make sure old and new make sense.
        w3_2.g(oldSource.uniqueTileCacheKey == newSource.uniqueTileCacheKey)
        w3_2.g(oldSource.version < newSource.version)

        val originalDownloads = getDownloadsForSource(oldSource.uniqueTileCacheKey)
        // Checks missing tiles against the new version's name, so an empty result means every
        // download is already complete there.
        val downloads = filterEligibleDownloads(newSource.versionedName, originalDownloads)
        if (downloads == null) {
            logger.error("Failed to generate a list of eligible MapDownload updates for ${oldSource.uniqueTileCacheKey}.")
            return
        } else if (downloads.isEmpty()) {
            // Read before the try blocks so the copy to the new source does not depend on the
            // deletion succeeding.
            val vendorSourceId = oldSource.remoteId
            val opacity = oldSource.opacity
            val selected = oldSource.selected
            val sortOrder = oldSource.sortOrder

            // Each try block logs its failure and lets the following steps still run.
            try {
                // Delete old cached tiles
                for (download in originalDownloads!!) {
                    if (!TextUtils.isEmpty(oldSource.versionedName)) {
                        tileStateResolver.deleteStaleTiles(download, oldSource.versionedName, newSource)
                    } else {
                        logger.error("Failed to delete old tiles for ${oldSource}")
                    }
                }
                // Delete old datasource cache directory
                if (!mapsProviderUtils.deleteCache(oldSource.versionedName)) {
                    logger.error("Failed to delete old cache for ${oldSource}")
                }
                oldSource.syncAll = false
                mapStyleManager.clearCachedStyles(oldSource)
            } catch (e: Exception) {
                logger.error("Failed to delete the old source.", e)
            }
            // Transfer state from the old source to the new source.
            try {
                if (!TextUtils.isEmpty(vendorSourceId)) {
                    newSource.lastSyncToken = vendorSourceId
                }
                newSource.opacity = opacity
                newSource.selected = selected
                newSource.sortOrder = sortOrder
                newSource.hidden = false
                newSource.runOnIoScope(null, true, false)
            } catch (e: Exception) {
                logger.error("Failed to update the new source.", e)
            }
            // Delete notification
            val localNotification = tileStore.getMapSourceNotification(oldSource.remoteId)
            if (localNotification != null) {
                tileStore.deleteNotification(localNotification.rowId)
                logger.info("Deleted notification for " + oldSource + " update.")
            } else {
                logger.error("Unable to find notification for " + oldSource + " to delete.")
            }
            // Saving isUpdate as false stops these downloads from counting as pending updates in
            // shouldFinalizeUpdate.
            for (download in originalDownloads!!) {
                download.isUpdate = false
                download.runAsync(null, false, false)
            }
            return
        }
        // Queues all original downloads, not just the eligible ones. enqueueMapDownload replaces
        // pending work and skips running work.
        logger.info(
            "Starting " + originalDownloads!!.size + " downloads."
        )

        val controller = mapDownloadController
        // The launch keeps the blocking WorkManager lookups in enqueueMapDownload off the caller's
        // thread.
        controller.appIoCoroutineScope.launch {
            for (download in originalDownloads) {
                controller.enqueueMapDownload(download.id, false)
            }
        }
    }
}
