package com.dalsatix.maps

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.text.TextUtils
import com.nutiteq.layers.raster.db.MbTilesDatabaseHelper
import com.dalsatix.MapApplication
import com.dalsatix.data.AppDatabase
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache
import com.dalsatix.data.MapPresetDao
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.StringUtils
import java.io.File
import java.io.FileNotFoundException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.mapbox.mapstyles.MapStyleController
import app.util3.LogSetup
import com.dalsatix.util.FileUtil
import com.dalsatix.util.RasterReader
import com.dalsatix.util.TileUtil

/**
 * Manages **data-source tile caches** — the MBTiles / PMTiles databases that back map tiles.
 *
 * ## Responsibilities
 * - **Cache pool** – maintains `tileSourceCache`, a `ConcurrentHashMap` of live [TileSource]
 *   instances, one per cache-key.
 * - **Map source and download records** – queries and updates rows through the content resolver
 *   (list, per-key lookups).
 * - **Cache files** – resolves cache-key → absolute file path, creates the right [TileSource]
 *   implementation for the source type, deletes cache files on demand.
 */
class MapSourceCacheManager {

    val logger: Logger by lazy {
        LoggerFactory.getLogger(MapSourceCacheManager::class.java)
    }

    @Inject
    lateinit var appContext: Context

    val contentResolver: ContentResolver by lazy { appContext.contentResolver }

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var tileUtil: TileUtil

    /**
     * Live TileSource instances, keyed by cache key.
     */
    val tileSourceCache: ConcurrentHashMap<String, TileSource> by lazy {
        ConcurrentHashMap<String, TileSource>()
    }

    @Inject
    lateinit var styleManager: MapStyleController

    @Inject
    lateinit var downloadManager: DeviceUtils

    @Inject
    lateinit var mapStyleMetadataCache: MapStyleMetadataCache

    companion object {
        // The MBTiles cache key suffix for the locations overlay.
        const val LOCATIONS_KEY = "_locations"

        @JvmStatic
        fun appendLimit(column: String?, limit: Int): String {
            val restOfQuery = column ?: BaseColumns._ID
            // A zero or negative limit means no limit.
            return if (limit > 0) {
                "$restOfQuery LIMIT $limit"
            } else {
                restOfQuery
            }
        }

        @JvmField
        val locationsCacheKey = MapApplication.shortPackageId + LOCATIONS_KEY
    }

    fun updateDownload(download: MapDownload) {
        try {
            // Only the row whose _id equals the download's id is updated. Failures are logged, not
            // rethrown, except cancellation.
            contentResolver.update(
                MapsColumns.mapsContentUri,
                download.toContentValues(),
                BaseColumns._ID + "=" + download.id,
                null
            )
        } catch (e: RuntimeException) {
            logError("Caught unexpected exception.", e)
        }
    }

    fun clearStaleMapStyles() {
        // Clear the stored style etags and update times of all map sources
        val cv = ContentValues()
        // The typed null casts choose a ContentValues.put overload, because a bare null would be
        // ambiguous.
        cv.put("styleetag", null as String?)
        cv.put("styleetagdark", null as String?)
        cv.put("styleupdatedtime", null as Long?)
        try {
            // A null where clause applies the update to every map source row.
            contentResolver.update(MapSourcesColumns.mapSourcesContentUri, cv, null, null)
        } catch (e: Exception) {
            logError("Failed to get map sources with stale map styles", e)
        }
    }

    /**
     * Get the TileSource for a data-source cache key (i.e. a value from [MapSource.uniqueTileCacheKey]).
     * Returns the cached instance if available, otherwise creates and caches a new one.
     *
     * @param key String cache key.
     * @return TileSource
     */
    fun getTileSource(key: String?): TileSource? {
        val cacheKey = key ?: return null

        // Unlike getOrCreateTileSource, this path takes no lock. A cached source is returned after
        // initialize() even if it is still not ready.
        tileSourceCache[cacheKey]?.let { cachedSource ->
            if (!cachedSource.isReady) {
                cachedSource.initialize()
            }
            return cachedSource
        }

        val mapSource = queryMapSourceByKey(cacheKey)
        // A key with no source record is treated as MBTILES.
        val resolvedType = mapSource?.dataFileType ?: MapSource.DataFileType.MBTILES
        val mbTilesHelper = if (resolvedType == MapSource.DataFileType.PMTILES) {
            createTileSource(cacheKey)
        } else {
            createMbTilesHelper(cacheKey, resolvedType)
        }

        return if (mbTilesHelper != null) {
            // An entry added by another thread since the lookup above is kept, and the new
            // source is released.
            synchronized(tileSourceCache) {
                val existingSource = tileSourceCache[cacheKey]
                if (existingSource != null) {
                    mbTilesHelper.deinitialize()
                    existingSource
                } else {
                    tileSourceCache[cacheKey] = mbTilesHelper
                    mbTilesHelper
                }
            }
        } else {
            null
        }
    }

    /**
     * Get the map of cacheKey to TileSource for the given style ID. If fromStyleMetadata is true,
     * the sources listed in the stored style metadata are used; otherwise the style ID itself is
     * used as the cache key.
     *
     * If no metadata is stored for the style, or no source could be resolved, null is returned.
     *
     * @param styleId Style map source cache key.
     * @param fromStyleMetadata Boolean.
     * @return Map<String, TileSource> or null.
     */
    fun getTileSourcesMap(styleId: String?, fromStyleMetadata: Boolean): Map<String, TileSource>? {
        if (styleId != null) {
            if (fromStyleMetadata) {
                val sourcesMap = mapStyleMetadataCache.sourcesByCacheKey[styleId]
                if (!sourcesMap.isNullOrEmpty()) {
                    // Keys whose source cannot be resolved are dropped. If none resolve, the
                    // method falls through and returns null rather than an empty map.
                    val result = sourcesMap.keys.mapNotNull { key ->
                        val source = getTileSource(key)
                        source?.let { key to it }
                    }
                    if (result.isNotEmpty()) {
                        return result.toMap()
                    }
                }
            } else {
                val materialTileSource = getTileSource(styleId)
                if (materialTileSource != null) {
                    // The returned singleton map cannot be modified.
                    return Collections.singletonMap(styleId, materialTileSource)
                }
            }
        }
        return null
    }

    /**
     * Create and return an MBTilesDatabaseHelper.
     *
     * @param key String cache key.
     * @param dataFileType The data source type, used to resolve the cache file path.
     * @return MbTilesDatabaseHelper (may be null if error or no saved maps directory).
     */
    fun createMbTilesHelper(key: String?, dataFileType: MapSource.DataFileType): MbTilesDatabaseHelper? {
        try {
            val savedMapsDirectory = fileUtil.getSubDirInAppDir("SavedMaps")
            // Checking for the directory first means getCachePath does not throw here when the
            // directory is missing. In that case the method returns null.
            if (savedMapsDirectory != null && savedMapsDirectory.exists()) {
                val cachePath = getCachePath(key, dataFileType)
                // Without a key there is no cache to open.
                val mbTilesHelper = MbTilesDatabaseHelper(appContext, key ?: return null, cachePath)
                if (!mbTilesHelper.isReady) {
                    mbTilesHelper.initialize()
                }
                return mbTilesHelper
            }
        } catch (e: Exception) {
            logError("error creating writable cache", e)
        }
        return null
    }

    /**
     * For a given data-source cache key, return a new TileSource based on the source's data file type.
     * @return null if anything goes wrong
     */
    fun createTileSource(key: String?): TileSource? {
        return try {
            val mapSourceRecord = queryMapSourceByKey(key)
            val dataFileType = mapSourceRecord?.dataFileType ?: MapSource.DataFileType.MBTILES
            when (dataFileType) {
                // PMTiles sources get a RasterReader that is neither cached nor initialized
                // here. Every other type goes through the MBTiles helper.
                MapSource.DataFileType.PMTILES -> RasterReader(tileUtil, getCachePath(key, dataFileType))
                else -> createMbTilesHelper(key, dataFileType)
            }
        } catch (e: Exception) {
            logError("Failed to create tile source for key: $key", e)
            null
        }
    }

    /**
     * Deinitialize a cached TileSource to release its database connection. The instance stays
     * in the cache map.
     *
     * @param cacheKey The cache key identifying which TileSource to release.
     */
    fun releaseTileSource(cacheKey: String) {
        // The entry stays in the map, so a later getOrCreateTileSource call sees it as not ready
        // and initializes it again under the lock.
        tileSourceCache[cacheKey]?.deinitialize()
    }

    /**
     * Delete a cache database. The cached source for the key is deinitialized first.
     *
     * @param cacheKey Key of cache to delete.
     * @return boolean True if db was deleted, false if an error or not present on disk.
     */
    fun deleteCache(cacheKey: String?): Boolean {
        if (cacheKey == null) {
            logger.error("unable to delete cache with null key")
            return false
        }
        val cachePath = try {
            // An empty key gives no path, so nothing is deleted and the method returns false. A
            // missing SavedMaps directory also gives false.
            if (cacheKey.isNotEmpty()) {
                // The path is always resolved as MBTILES, whatever type the source record has.
                getCachePath(cacheKey, MapSource.DataFileType.MBTILES)
            } else {
                null
            }
        } catch (e: FileNotFoundException) {
            logger.error(e.message)
            null
        }

        // Deinitialize the cached source before deleting the file.
        tileSourceCache[cacheKey]?.deinitialize()

        var removed = false
        if (!TextUtils.isEmpty(cachePath)) {
            removed = appContext.deleteDatabase(cachePath)
        }
        return removed
    }

    /**
     * @param message the error message
     * @param e the Exception thrown
     */
    fun logError(message: String, e: Exception) {
        // Let coroutine cancellation propagate instead of logging it as an error.
        if (e is CancellationException) {
            // Callers invoke this from inside their own catch blocks, so a rethrown cancellation
            // escapes those methods as well. java.util.concurrent.CancellationException is a
            // RuntimeException, so the RuntimeException handlers pass it here too.
            throw e
        }
        logger.error(message, e)
        LogSetup.logThrowable(e)
    }

    fun queryDownload(whereClause: String?): MapDownload? {
        val cursor =
            try {
                contentResolver.query(MapsColumns.mapsContentUri, null, whereClause, null, null)
            } catch (e: RuntimeException) {
                logger.warn("Caught unexpected exception.", e)
                return null
            }
        try {
            // Only the first row is used. An empty or null cursor gives null.
            cursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    return MapDownload(cursor)
                }
            }
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
            return null
        }
        return null
    }

    fun queryDownloads(limit: Int, whereClause: String?, orderBy: String?): ArrayList<MapDownload> {
        val appendedLimit = appendLimit(orderBy, limit)
        val result = ArrayList<MapDownload>()
        val cursor =
            try {
                contentResolver.query(MapsColumns.mapsContentUri, null, whereClause, null, appendedLimit)
            } catch (e: RuntimeException) {
                logger.warn("Caught unexpected exception.", e)
                return result
            }
        try {
            // If a row fails partway through, the rows already read are still returned.
            cursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    result.add(MapDownload(cursor))
                }
            }
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
        }
        return result
    }

    /**
     * @param limit Int
     * @param whereClause String
     * @param orderBy String
     * @return ArrayList<MapSource>
     */
    fun queryMapSources(limit: Int, whereClause: String?, orderBy: String?): ArrayList<MapSource> {
        val appendedLimit = appendLimit(orderBy, limit)
        val result = ArrayList<MapSource>()
        val cursor =
            try {
                contentResolver.query(MapSourcesColumns.mapSourcesContentUri, null, whereClause, null, appendedLimit)
            } catch (e: RuntimeException) {
                logger.warn("Caught unexpected exception.", e)
                return result
            }
        try {
            cursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    result.add(MapSource(cursor))
                }
            }
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
        }
        return result
    }

    fun queryMapSource(whereClause: String?): MapSource? {
        val cursor =
            try {
                contentResolver.query(MapSourcesColumns.mapSourcesContentUri, null, whereClause, null, null)
            } catch (e: RuntimeException) {
                logger.warn("Caught unexpected exception.", e)
                return null
            }
        try {
            // Only the first matching row is returned. An empty or null cursor gives null.
            cursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    return MapSource(cursor)
                }
            }
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
            return null
        }
        return null
    }

    /**
     * Return the path for cached data/file for the given data-source cache key.
     * For PMTiles, uses `<key>.<type>` if that file exists, otherwise `<key>.cache.<type>`.
     */
    fun getCachePath(cacheKey: String?, dataFileType: MapSource.DataFileType): String {
        // This throws FileNotFoundException when the SavedMaps directory is missing. A null key
        // produces a file name beginning with "null".
        val savedMapsDirectory = fileUtil.getSubDirInAppDir("SavedMaps") ?: throw FileNotFoundException("No saved maps directory")
        if (!savedMapsDirectory.exists()) {
            throw FileNotFoundException("No saved maps directory")
        }
        val pmtilesPath = File(savedMapsDirectory, "$cacheKey.$dataFileType")
        return when (dataFileType) {
            MapSource.DataFileType.MBTILES, MapSource.DataFileType.TIF -> pmtilesPath
            MapSource.DataFileType.PMTILES -> {
                // For PMTiles, "<key>.<type>" is used when that file exists, and otherwise
                // "<key>.cache.<type>", whether or not the fallback file exists.
                if (!pmtilesPath.exists()) {
                    File(savedMapsDirectory, "$cacheKey.cache.$dataFileType")
                } else {
                    pmtilesPath
                }
            }
        }.absolutePath
    }

    /**
     * Returns a MapDownload object for the specified ID.
     *
     * @param id long
     * @return MapDownload or null if not found.
     */
    fun getDownloadById(id: Long): MapDownload? {
        // The id is a Long, so the clause holds only digits.
        return queryDownload("_id=$id")
    }

    /**
     * The caller owns the returned cursor and must close it. The method returns null if the query
     * throws.
     */
    fun queryDownloadCursor(
        limit: Int,
        whereClause: String?,
        orderBy: String?,
        selectionArgs: Array<String>?
    ): Cursor? {
        val appendedLimit = appendLimit(orderBy, limit)
        try {
            return contentResolver.query(MapsColumns.mapsContentUri, null, whereClause, selectionArgs, appendedLimit)
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
            return null
        }
    }

    fun getDao(): MapPresetDao {
        return appDatabase.mapPresetDao()
    }

    /**
     * Query for a map source record whose versioned key matches the given key: the plain
     * unique tile cache key for version <= 1, otherwise `version-uniquetilecachekey`.
     *
     * @param key String cache key
     * @return MapSource source, or null if not found
     */
    fun queryMapSourceByKey(key: String?): MapSource? {
        // A row matches the plain key when its version is null, 0 or 1, and otherwise
        // "<version>-<key>". For example, version 3 with uniquetilecachekey "abc" matches only
        // "3-abc", while version 1 matches "abc".
        val where =
            "'" + StringUtils.escapeSql(key) +
                "' = CASE WHEN coalesce(version, 0) <= 1 THEN uniquetilecachekey ELSE version || '-' || uniquetilecachekey END"
        return queryMapSource(where)
    }

    fun queryVisibleMapSource(key: String?): MapSource? {
        val where = "uniquetilecachekey= '" + StringUtils.escapeSql(key) + "' AND hidden = 0"
        return queryMapSource(where)
    }

    fun queryMapSourceByVersion(version: Int, key: String?): MapSource? {
        val where =
            "uniquetilecachekey= '" +
                StringUtils.escapeSql(key) + "' AND version = " + version
        return queryMapSource(where)
    }

    /**
     * appendLimit(null, 0) yields "_id", so rows come back ordered by _id with no limit.
     */
    fun queryMapSourceCursor(whereClause: String?, selectionArgs: Array<String>?): Cursor? {
        val limit = appendLimit(null, 0)
        try {
            return contentResolver.query(
                MapSourcesColumns.mapSourcesContentUri,
                null,
                whereClause,
                selectionArgs,
                limit
            )
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
            return null
        }
    }

    /**
     * @return ArrayList<MapSource>
     */
    fun getAllMapSources(): ArrayList<MapSource> {
        val sources = ArrayList<MapSource>()
        try {
            // Failures building a MapSource are caught here as well, and the sources collected so
            // far are returned.
            queryMapSourceCursor(null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    sources.add(MapSource(cursor))
                }
            }
        } catch (e: Exception) {
            logError("Failed to get map sources", e)
        }
        return sources
    }

    /**
     * Query for a map source record by unique tile cache key.
     * Use this when you want to retrieve all map sources in the local cache, regardless of visibility
     *
     * @param key String cache key.
     * @return ArrayList<MapSource> list, or empty if not found.
     */
    fun queryMapSourcesByKey(key: String?): ArrayList<MapSource> {
        val where = "uniquetilecachekey= '" + StringUtils.escapeSql(key) + "'"
        val result = ArrayList<MapSource>()
        val cursor =
            try {
                contentResolver.query(MapSourcesColumns.mapSourcesContentUri, null, where, null, null)
            } catch (e: RuntimeException) {
                logger.warn("Caught unexpected exception.", e)
                return result
            }
        try {
            cursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    result.add(MapSource(cursor))
                }
            }
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
        }
        return result
    }

    /**
     * Returns a cached TileSource for the given key, or creates a new one if not cached.
     * Thread-safe - uses synchronized block to prevent duplicate creation.
     * Calls initialize() on the cached source if it exists but is not ready.
     *
     * @param key Cache key.
     * @return TileSource object, or null on error.
     */
    fun getOrCreateTileSource(key: String?): TileSource? {
        if (key == null) return null

        // First, try without synchronization for the common case (already exists and ready)
        val cached = tileSourceCache[key]
        // This fast path returns without locking only when the source is ready.
        if (cached != null && cached.isReady) {
            return cached
        }

        // Entries that exist but are not ready also take the lock, so only one thread at a time
        // can run initialize() on a given source. createTileSource also runs under this lock, so
        // creating sources for different keys happens one at a time.
        synchronized(tileSourceCache) {
            // Double-check: another thread might have created it
            val existingSource = tileSourceCache[key]
            if (existingSource != null) {
                return if (!existingSource.isReady) {
                    try {
                        existingSource.initialize()
                        existingSource
                    } catch (e: Exception) {
                        logError("Failed to initialize cached source for key: $key", e)
                        // The failed entry is dropped so the next call builds a fresh source
                        // instead of retrying the broken one.
                        tileSourceCache.remove(key)
                        null
                    }
                } else {
                    existingSource
                }
            }

            // Create new source
            val materialCache = createTileSource(key)
            if (materialCache != null) {
                tileSourceCache[key] = materialCache
                return materialCache
            }

            return null
        }
    }
}
