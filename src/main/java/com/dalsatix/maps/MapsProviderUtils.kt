/*
 * Reads and writes map source and map download rows through the app's content provider, building
 * SQL selection strings for each lookup, and opens offline tile stores for the map renderer. Most
 * queries catch RuntimeException, log it and return an empty list, null or -1 instead of throwing.
 * Opened tile stores are kept in tileSourceCache by cache key and shared by loadTileSource,
 * readableCacheForKey and cachesForKey. Deallocating or deleting only deinitializes an entry, and
 * the next lookup initializes it again. All dependencies are field-injected, so a method that
 * reads one before injection has run throws.
 */
package com.dalsatix.maps

import com.dalsatix.migrations.movemap.MapSourceColumns
import android.content.ContentResolver
import android.content.ContentValues
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import com.nutiteq.layers.raster.db.MbTilesDatabaseHelper
import com.dalsatix.MapApplication
import com.dalsatix.annotations.CacheKey
import com.dalsatix.annotations.SourceKey
import com.dalsatix.data.AppDatabase
import com.dalsatix.data.MapPresetDao
import com.dalsatix.locations.MapSourceUpdatesColumns
import com.dalsatix.locations.SavedItem
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import com.dalsatix.util.FileUtil
import com.dalsatix.util.MapDownloadUtils
import com.dalsatix.util.RasterReader
import com.dalsatix.util.StringUtils
import com.dalsatix.util.TileUtil
import dagger.Lazy
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class MapsProviderUtils @Inject constructor() {
    /**
     * These lateinit fields are set only after construction, and reading one before injection
     * throws.
     */
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var mapStyleController: Provider<MapStyleController>

    @Inject
    lateinit var tileUtil: TileUtil

    @Inject
    lateinit var mapStyleMetadataCache: MapStyleMetadataCache

    /**
     * The Lazy and Provider wrappers defer creating these until a delete or style operation first
     * calls get().
     */
    @Inject
    lateinit var mapDownloadUtils: Lazy<MapDownloadUtils>

    @Inject
    lateinit var routingTileDownloadController: Lazy<RoutingTileDownloadController>

    @Inject
    lateinit var appDatabase: AppDatabase

    /**
     * No method here removes entries; deallocation and deletion only deinitialize them.
     */
    private val tileSourceCache: ConcurrentHashMap<String, TileSource> by lazy { ConcurrentHashMap<String, TileSource>() }
    internal val logger: Logger by lazy { LoggerFactory.getLogger(MapsProviderUtils::class.java) }

    @JvmOverloads
    fun findMapDownloadsBy(select: String?, sort: String? = null, limit: Int = 0): List<MapDownload> {
        var sort = sort
        var select: String? = select
        // For example, a null sort with limit 10 becomes "_id LIMIT 10", which is passed as the
        // sort order.
        sort = applyLimit(sort, limit)
        val out = ArrayList<MapDownload>()
        try {
            // A null cursor yields an empty list, and a RuntimeException mid-read keeps the rows
            // already added.
            val cursor = contentResolver.query(MapDownloadColumns.CONTENT_URI, null, select, null, sort) ?: return out
            cursor.use { c ->
                while (c.moveToNext()) {
                    out.add(MapDownload(c))
                }
            }
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
        }
        return out
    }

    fun findMapSourcesBy(select: String?, sort: String?, limit: Int): List<MapSource> {
        val sort2 = applyLimit(sort, limit)
        val out = mutableListOf<MapSource>()
        try {
            contentResolver.query(
                MapSourceColumns.CONTENT_URI,
                null,
                select,
                null,
                sort2
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    out.add(MapSource(cursor))
                }
            }
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
        }

        return out
    }

    fun findOverlappingDownloads(download: MapDownload): List<MapDownload> {
        // Degrees are scaled by 1e6 and truncated toward zero, so 45.1234567 becomes 45123456. The
        // stored columns are compared against these integers.
        val neLat = (download.nelat * 1e6).toInt()
        val neLon = (download.nelon * 1e6).toInt()
        val swLat = (download.swlat * 1e6).toInt()
        val swLon = (download.swlon * 1e6).toInt()

        // Matches other downloads of the same source whose latitude range and longitude range each
        // overlap this one. Each range overlaps when a stored edge lies inside this range or the
        // stored range spans it. Comparisons are inclusive, so identical boxes and boxes that
        // share an edge are matched.
        return findMapDownloadsBy(
            "SOURCE = '${StringUtils.escapeSql(download.sourceKey)}' AND _id != '${download.id}' AND (" +
                    "((swlat <= $neLat AND swlat >= $swLat)" + " OR" +
                    " (nelat >= $swLat AND nelat <= $neLat)" + " OR" +
                    " (nelat >= $neLat AND swlat <= $swLat))" + " AND" +
                    " ((swlon <= $neLon AND swlon >= $swLon)" + " OR" +
                    " (nelon >= $swLon AND nelon <= $neLon)" + " OR" +
                    " (nelon >= $neLon AND swlon <= $swLon)))"
        )
    }

    fun findSourceBy(select: String?): MapSource? {
        try {
            // No sort order is given, so when several rows match, the one returned is whichever
            // the provider lists first.
            contentResolver.query(MapSourceColumns.CONTENT_URI, null, select, null, null)?.use { c ->
                if (c.moveToNext()) {
                    return MapSource(c)
                }
            }
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
        }

        return null
    }

    private fun findMapDownload(select: String): MapDownload? {
        try {
            contentResolver.query(MapDownloadColumns.CONTENT_URI, null, select, null, null)?.use { c ->
                if (c.moveToNext()) {
                    return MapDownload(c)
                }
            }
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
        }

        return null
    }

    fun loadTileSource(cacheKey: String?): TileSource? {
        if (cacheKey == null) {
            return null
        }

        // A cached store that deallocateCacheForKey or deleteAll deinitialized is initialized
        // again here and reused rather than reopened.
        tileSourceCache[cacheKey]?.let { tileSource ->
            if (!tileSource.isReady) {
                tileSource.initialize()
            }

            return tileSource
        }

        val mapSource = getMapSourceByCacheKey(cacheKey)
        // With no matching source row the type defaults to MBTILES. Whatever the type, the store
        // opened is an MbTilesDatabaseHelper, and the type only picks the file path.
        val dataFileType = mapSource?.dataFileType ?: MapSource.DataFileType.MBTILES
        val newHelper = openCacheHelper(cacheKey, dataFileType)
        // A failed open is not cached, so the next call tries again.
        if (newHelper != null) {
            tileSourceCache[cacheKey] = newHelper
        }
        return newHelper
    }

    private fun openCacheHelper(
        cacheKey: String,
        dataFileType: MapSource.DataFileType
    ): MbTilesDatabaseHelper? {
        try {
            // Returns null before building a path when the SavedMaps folder is missing. Any
            // exception from getDataFilePath, the helper or initialize is logged and also gives
            // null.
            val dataFolder = fileUtil.getSubDirInAppDir("SavedMaps")
                ?: return null
            if (!dataFolder.exists()) {
                return null
            }

            val path = getDataFilePath(cacheKey, dataFileType)
            val newHelper = MbTilesDatabaseHelper(app, cacheKey, path)
            if (!newHelper.isReady) {
                newHelper.initialize()
            }

            return newHelper
        } catch (e: Exception) {
            logger.error("error creating writable cache", e)
        }
        return null

    }

    /**
     * Read from the app on each access rather than stored.
     */
    val contentResolver: ContentResolver
        get() = app.contentResolver

    fun cachesForKey(
        @CacheKey cacheKey: String?,
        isVector: Boolean
    ): Map<String, TileSource>? {
        if (cacheKey == null) {
            return null
        }

        if (isVector) {
            // For a vector style, each source key of the style is loaded as its own tile store and
            // keys that fail to load are dropped. For example, sources a and b where only a opens
            // give {a}. Null is returned when the style has no sources or none of them opened.
            return mapStyleMetadataCache.getMapStyleSources(cacheKey)
                ?.takeIf { it.isNotEmpty() }
                ?.mapNotNull {
                    loadTileSource(it.key)?.let { t ->
                        it.key to t
                    }
                }
                ?.takeIf { it.isNotEmpty() }
                ?.toMap()
        } else {
            // A raster key maps to one entry under the cache key itself, or to null when it cannot
            // be opened.
            return loadTileSource(cacheKey)?.let { mapOf(cacheKey to it) }
        }
    }

    /**
     * Closes and deallocates specified DB
     * or does nothing if specified DB is absent
     */
    fun deallocateCacheForKey(cacheKey: String) {
        // The entry stays in tileSourceCache, so loadTileSource or readableCacheForKey will
        // initialize it again on the next lookup.
        tileSourceCache[cacheKey]?.deinitialize()
    }

    /**
     * Delete saved maps, map sources, cache file
     */
    fun deleteAll() {
        // Rows are removed first and the files after. Cached stores are deinitialized last, each
        // in its own try, so one failure does not stop the others.
        contentResolver.delete(MapSourceColumns.CONTENT_URI, null, null)
        contentResolver.delete(MapDownloadColumns.CONTENT_URI, null, null)
        fileUtil.deleteSubDirInAppDir("SavedMaps")
        fileUtil.deleteSubDirInAppDir("ValhallaTiles")

        // The key enumeration of a ConcurrentHashMap tolerates concurrent changes, so entries
        // added during this loop may or may not be visited.
        tileSourceCache.keys().iterator().forEach { cacheKey ->
            try {
                deallocateCacheForKey(cacheKey)
            } catch (e: Exception) {
                logger.info("Error while deallocating cache during deleteAll", e)
            }
        }
    }

    fun deleteCacheForKey(@CacheKey cacheKey: String?): Boolean {
        if (cacheKey == null) {
            logger.error("unable to delete cache with null key")
            return false
        }

        var cacheFile: String? = null
        // An empty key skips the path lookup, so cacheFile stays null and false is returned,
        // although any cached store for it is still deinitialized.
        if (cacheKey.isNotEmpty()) {
            try {
                // The path is always built as MBTILES, and a missing SavedMaps folder is logged
                // here and leads to false.
                cacheFile = getDataFilePath(cacheKey, MapSource.DataFileType.MBTILES)
            } catch (e: FileNotFoundException) {
                logger.error(e.message)
            }
        }
        tileSourceCache[cacheKey]?.deinitialize()
        // The absolute path goes to Context.deleteDatabase, and the return value is whatever that
        // call reports.
        return (!TextUtils.isEmpty(cacheFile)) && app.deleteDatabase(cacheFile!!)
    }

    fun deleteMapDownload(download: MapDownload) {
        val source = download.mapSource
        // Whether the source had raster downloads is captured before the row is deleted. Style
        // files are removed only if that held before the delete and no longer holds after it.
        val isRaster = source?.hasDownloadedTiles ?: false
        // Tiles are removed only when the download has a non-empty source id, but the row is
        // deleted either way.
        download.getSourceId()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                mapDownloadUtils.get().deleteTilesForDownload(download, it)
            }

        contentResolver.delete(MapDownloadColumns.CONTENT_URI, "_id=" + download.id, null)

        if (isRaster && source != null && !source.hasDownloadedTiles) {
            logger.info("Deleting raster style for $source so vector style can be created.")
            mapStyleController.get().deleteStyleFiles(source)
        }
    }

    fun deleteMapDownloadForSavedItem(savedItem: SavedItem) {
        // The saved item's guid is escaped before it is placed in the quoted selection.
        val mapDownload =
            findMapDownload("relatedtype='savedItem' AND relatedid='" + StringUtils.escapeSql(savedItem.getGuid()) + "'")
        if (mapDownload != null) {
            mapDownload.deleteDownloads(true, true, true)
        }
    }

    fun deleteMapSource(sourceId: Long) {
        contentResolver.delete(
            MapSourceColumns.CONTENT_URI,
            "_id=$sourceId",
            null
        )
    }

    fun dirtyAllSyncables() {
        val dirty = ContentValues()
        dirty.put("dirty", 1)
        // No selection is given, so every download row and every source row is marked dirty=1.
        contentResolver.update(MapDownloadColumns.CONTENT_URI, dirty, null, null)
        contentResolver.update(MapSourceColumns.CONTENT_URI, dirty, null, null)
    }

    // Marks the downloads and sources created between start and end as dirty.
    fun dirtyAllSyncablesForDateRange(start: java.util.Date, end: java.util.Date) {
        // The bounds are passed as selection arguments holding each Date's millisecond value, and
        // both ends are inclusive.
        val range = arrayOf(start.time.toString(), end.time.toString())
        val dirty = ContentValues()
        dirty.put("dirty", 1)
        contentResolver.update(MapDownloadColumns.CONTENT_URI, dirty, "timecreated >= ? AND timecreated <= ?", range)
        contentResolver.update(MapSourceColumns.CONTENT_URI, dirty, "timecreated >= ? AND timecreated <= ?", range)
    }

    fun getDataFilePath(guid: String, dataFileType: MapSource.DataFileType): String {
        // A null or missing SavedMaps folder throws FileNotFoundException, which openCacheHelper
        // turns into null and deleteCacheForKey logs.
        val dataFolder = fileUtil.getSubDirInAppDir("SavedMaps")
            ?: throw FileNotFoundException("No saved maps directory")
        if (!dataFolder.exists()) {
            throw FileNotFoundException("No saved maps directory")
        }

        val file = when (dataFileType) {
            MapSource.DataFileType.TIF,
            MapSource.DataFileType.PMTILES -> File(dataFolder, "$guid.$dataFileType")
            MapSource.DataFileType.MBTILES -> {
                val file = File(dataFolder, "$guid.$dataFileType")
                // For MBTILES, "<guid>.<type>" is preferred and "<guid>.cache.<type>" is used
                // otherwise. The fallback path is returned even if that file does not exist
                // either.
                if (!file.exists()) {
                    File(dataFolder, "$guid.cache.$dataFileType")
                } else {
                    file
                }
            }
        }

        return file.absolutePath
    }

    /**
     * Returns all maps that contain offline routing data.
     */
    fun getAllMapsWithOfflineRouting(): List<MapDownload> {
        // Matches rows whose includerouting column is 1.
        return findMapDownloadsBy("includerouting = 1")
    }

    /**
     * Returns mapDownload object for specified mapDownload id or null if no mapDownload found
     */
    fun getMapDownload(id: Long): MapDownload? {
        return findMapDownload("_id=$id")
    }

    fun getMapDownload(guid: String): MapDownload? {
        return findMapDownload("guid='${StringUtils.escapeSql(guid)}'")
    }

    /**
     * Returns a cursor over all map downloads that match the given selection and sort order.
     */
    fun getMapDownloadsCursor(
        select: String? = null,
        selectArgs: Array<String>? = null,
        sort: String? = null,
        limit: Int
    ): Cursor? {
        // The caller owns the returned cursor and must close it. Null means the provider returned
        // none or threw.
        val sort2 = applyLimit(sort, limit)
        try {
            return contentResolver.query(
                MapDownloadColumns.CONTENT_URI,
                null,
                select,
                selectArgs,
                sort2
            )
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
            return null
        }
    }

    val mapPresetDao: MapPresetDao
        get() = appDatabase.mapPresetDao()

    /**
     * Returns a source object for specified map source id or null if no source found
     */
    fun getMapSource(id: Long): MapSource? {
        return findSourceBy("_id=$id")
    }

    fun getMapSource(guid: String): MapSource? {
        return findSourceBy("guid= '${StringUtils.escapeSql(guid)}'")
    }

    fun getMapSourceByCacheKey(@CacheKey cacheKey: String?): MapSource? {
        // A source's cache key is its uniquetilecachekey when version is null, 0 or 1, and
        // "version-uniquetilecachekey" otherwise. For example, version 3 with key topo gives
        // "3-topo", while version 1 gives "topo".
        return findSourceBy(
            "'" + StringUtils.escapeSql(cacheKey) + "'" +
                    " = CASE WHEN coalesce(version, 0) <= 1 THEN uniquetilecachekey ELSE version || '-' || uniquetilecachekey END"
        )
    }

    fun getMapSourceBySourceKey(@SourceKey sourceKey: String?): MapSource? {
        // Hidden sources are excluded here, but not in getMapSourceBySourceKeyAndVersion or
        // getMapSourcesBySourceKey.
        return findSourceBy("uniquetilecachekey= '" + StringUtils.escapeSql(sourceKey) + "' AND hidden = 0")
    }

    fun getMapSourceBySourceKeyAndVersion(@SourceKey sourceKey: String?, version: Int): MapSource? {
        return findSourceBy(
            "uniquetilecachekey= '" + StringUtils.escapeSql(sourceKey) +
                    "' AND version = " + version
        )
    }

    /**
     * Returns a cursor over all map sources that match the given selection and sort order.
     */
    fun getMapSourceCursor(
        select: String?,
        selectArgs: Array<String>?,
        sort: String?,
        limit: Int
    ): Cursor? {
        val sort2 = applyLimit(sort, limit)
        try {
            return contentResolver.query(
                MapSourceColumns.CONTENT_URI,
                null,
                select,
                selectArgs,
                sort2
            )
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
            return null
        }
    }

    fun getMapSourceUpdateCursor(@SourceKey sourceKey: String): Cursor? {
        // The source key is bound as a selection argument rather than spliced into the SQL. There
        // is no try here, so provider exceptions reach the caller.
        return contentResolver.query(
            MapSourceUpdatesColumns.CONTENT_URI,
            null,
            "source_key = ?",
            arrayOf(sourceKey),
            "source_key"
        )
    }

    fun getMapSourceUpdatesCursor(): Cursor? {
        return contentResolver.query(
            MapSourceUpdatesColumns.CONTENT_URI,
            null,
            null,
            null,
            "source_key"
        )
    }

    fun getMapSources(): List<MapSource> {
        val mapSources = mutableListOf<MapSource>()
        try {
            // With no selection and a limit of 0, all sources are returned ordered by _id.
            getMapSourceCursor(null, null, null, 0)?.use {
                while (it.moveToNext()) {
                    mapSources += MapSource(it)
                }
            }
        } catch (e: Exception) {
            logger.error("Failed to get map sources", e)
        }

        return mapSources
    }

    /**
     * Returns all map sources with the given source key
     */
    fun getMapSourcesBySourceKey(@SourceKey sourceKey: String?): List<MapSource> {
        val query = "uniquetilecachekey= '" + StringUtils.escapeSql(sourceKey) + "'"
        val out = mutableListOf<MapSource>()
        try {
            val cursor =
                contentResolver.query(MapSourceColumns.CONTENT_URI, null, query, null, null)
                    ?: return out
            cursor.use { c ->
                while (c.moveToNext()) {
                    out.add(MapSource(c))
                }
            }
        } catch (e: RuntimeException) {
            logger.warn("Caught unexpected exception.", e)
        }

        return out
    }

    fun getMapSourcesWithStaleMapStyles(): List<MapSource> {
        // A null styleupdatedtime counts as 0, so sources whose style was never updated are always
        // included.
        return mutableListOf<MapSource>().apply {
            try {
                // styles older than one week (in seconds) are stale
                getMapSourceCursor(
                    "coalesce(styleupdatedtime, 0) < "
                            + (System.currentTimeMillis() / 1000 - 604800L),
                    null,
                    null,
                    0
                )?.use {
                    while (it.moveToNext()) {
                        add(MapSource(it))
                    }
                }
            } catch (e: Exception) {
                logger.error("Failed to get map sources with stale map styles", e)
            }
        }
    }

    fun getMapSourcesWithStyleUrl(): List<MapSource> {
        return mutableListOf<MapSource>().apply {
            try {
                // Both null and empty styleurl values are excluded.
                getMapSourceCursor(
                    "coalesce(styleurl, '') != ''",
                    null,
                    null,
                    0
                )?.use {
                    while (it.moveToNext()) {
                        add(MapSource(it))
                    }
                }
            } catch (e: Exception) {
                logger.error("Failed to get map sources with styleurl", e)
            }
        }
    }

    /**
     * Returns the greatest current sort order, or 0 if no sources exist.
     *
     * @param visible whether to look at visible (not hidden) map sources instead of hidden ones.
     */
    fun getMaxSortOrder(visible: Boolean): Int {
        try {
            // The aggregate query returns a single row. The hidden filter is hidden!=1 for visible
            // sources and hidden=1 otherwise.
            contentResolver.query(
                MapSourceColumns.CONTENT_URI,
                arrayOf("max(sortorder) AS max"),
                "hidden" + if (visible) "!=1" else "=1", null, null
            )?.use { cursor ->
                cursor.moveToFirst()
                return cursor.getInt(0)
            }
        } catch (e: Exception) {
            logger.error("Error getting source max sort order", e)
        }

        return 0
    }

    fun getNewVersionForSourceKey(@SourceKey sourceKey: String): Int? {
        getMapSourceUpdateCursor(sourceKey)?.use { cursor ->
            val newVersionIndex = cursor.getColumnIndexOrThrow("new_version")
            if (cursor.moveToNext()) {
                return cursor.getInt(newVersionIndex)
            }
        }

        return null
    }

    /**
     * Inserts a new download into the content provider.
     */
    fun insertMapDownload(download: MapDownload): Uri? {
        return contentResolver.insert(MapDownloadColumns.CONTENT_URI, download.toContentValues())
    }

    fun insertMapSource(source: MapSource): Uri? {
        return contentResolver.insert(MapSourceColumns.CONTENT_URI, source.toContentValues())
    }

    /**
     * Returns -1 both when no row has the guid and when the query throws, so callers cannot tell
     * the two cases apart.
     */
    fun mapDownloadIdForGuid(guid: String): Long {
        try {
            contentResolver.query(
                MapDownloadColumns.CONTENT_URI,
                arrayOf("_id"),
                "guid= ?",
                arrayOf(guid), null
            )?.use { c ->
                if (c.moveToNext()) {
                    return c.getLong(0)
                }
            }
        } catch (e: Exception) {
            logger.error("Error getting map download: " + e.message)
            return -1L
        }

        return -1L
    }

    /**
     * Same lookup as mapDownloadIdForGuid but against sources, with -1 for both a missing row and
     * an error.
     */
    fun mapSourceIdForGuid(guid: String): Long {
        try {
            contentResolver.query(
                MapSourceColumns.CONTENT_URI,
                arrayOf("_id"),
                "guid= ?",
                arrayOf(guid), null
            )?.use { c ->
                if (c.moveToNext()) {
                    return c.getLong(0)
                }
            }
        } catch (e: Exception) {
            logger.error("Error getting mapsource id: " + e.message)
            return -1L
        }

        return -1L
    }

    /**
     * Returns a TileSource implementation reading from a cache opened with read/write
     */
    fun readableCacheForKey(@CacheKey cacheKey: String?): TileSource? {
        if (cacheKey == null) {
            return null
        }

        tileSourceCache[cacheKey]?.let {
            if (!it.isReady) {
                it.initialize()
            }

            return@readableCacheForKey it
        }

        // Shares tileSourceCache with loadTileSource, so whichever method first opens a key
        // decides the cached store. Here TIF files get a RasterReader and other types get the
        // MBTiles helper.
        val dataFileType = getMapSourceByCacheKey(cacheKey)?.dataFileType ?: MapSource.DataFileType.MBTILES
        val tileSource: TileSource? = when (dataFileType) {
            // If the SavedMaps folder is missing, this branch throws FileNotFoundException to the
            // caller, while the other branch returns null.
            MapSource.DataFileType.TIF -> RasterReader(
                tileUtil,
                getDataFilePath(cacheKey, dataFileType)
            )

            else -> openCacheHelper(cacheKey, dataFileType)
        }
        if (tileSource != null) {
            tileSourceCache[cacheKey] = tileSource
        }

        return tileSource
    }

    fun registerContentObserver(observer: ContentObserver) {
        // Registers on the authority root with descendants included, so a change to any table
        // under the authority notifies the observer.
        val uri = Uri.parse("content://$AUTHORITY/")
        contentResolver.registerContentObserver(uri, true, observer)
    }

    fun updateMapDownload(download: MapDownload): Boolean {
        try {
            val updated = contentResolver.update(
                MapDownloadColumns.CONTENT_URI, download.toContentValues(),
                "_id=" + download.id, null
            )
            // True only when exactly one row matched the id; zero rows or a thrown
            // RuntimeException give false.
            return updated == 1
        } catch (e: RuntimeException) {
            logger.error("Caught unexpected exception.", e)
            return false
        }
    }

    fun updateMapSource(source: MapSource): Boolean {
        try {
            val updated = contentResolver.update(
                MapSourceColumns.CONTENT_URI, source.toContentValues(),
                "_id=" + source.id, null
            )
            return updated == 1
        } catch (e: RuntimeException) {
            logger.error("Caught unexpected exception.", e)
            return false
        }
    }

    fun updateMapSourcesClearMapStylesForDebug() {
        val dirty = ContentValues()
        // Nulling styleupdatedtime on every source makes all of them match
        // getMapSourcesWithStaleMapStyles on the next check.
        dirty.putNull("styleetag")
        dirty.putNull("styleetagdark")
        dirty.putNull("styleupdatedtime")
        try {
            contentResolver.update(MapSourceColumns.CONTENT_URI, dirty, null, null)
        } catch (e: Exception) {
            logger.error("Failed to get map sources with stale map styles", e)
        }
    }

    fun writableCachesForKey(@CacheKey cacheKey: String?, isVector: Boolean): Map<String, TileSource>? {
        if (cacheKey == null) {
            return null
        }

        // Gives the same result as cachesForKey, which repeats this null check.
        return cachesForKey(cacheKey, isVector)
    }

    companion object {
        @JvmField
        val AUTHORITY = MapApplication.authorityPrefix + "_locations"

        // Appends a LIMIT clause to the sort order when a positive limit is given.
        private fun applyLimit(sort: String?, limit: Int?): String {
            // A null sort falls back to _id, and a null, zero or negative limit adds nothing. For
            // example, ("name", 5) gives "name LIMIT 5".
            val sort2 = sort ?: "_id"
            return if (limit != null && limit > 0) {
                "${sort2} LIMIT ${limit}"
            } else {
                sort2
            }
        }
    }
}
