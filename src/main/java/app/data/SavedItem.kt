/*
 * Holds one saved item that lives in three places: a row in the local SQLite table, a JSON file
 * named after its remote id in the app's "SavedItems" directory, and a cloud record. An item is
 * built empty or from a cursor row, and toContentValues writes the same columns back. For sync,
 * getMetadata builds the outgoing JSON. applyRemoteChanges copies incoming JSON into the fields,
 * writes "item_data" to the file and then updates the row on ioDispatcher. Reading remoteId
 * creates a guid when none is set, so toContentValues, getJsonFile, getMetadata and setSyncAll can
 * all assign one.
 */
package app.data

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.net.Uri
import android.provider.BaseColumns
import app.search.CloudSearchProvider
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.BooleanNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.dalsatix.MapApplication
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.locations.Folder
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.search.KnownRouteLookupResult
import app.util.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.dalsatix.mapviews.MainMapProvider
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.search.repositories.SearchRepository
import com.dalsatix.stats.TripStatistics
import app.sync3.CloudFolderSync
import com.dalsatix.gaiaCloud.GaiaCloudController
import app.util3.DateFormats
import app.util3.GeometryUtils
import app.util3.LogSetup
import com.dalsatix.util.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class SavedItem() : CloudFolderSync {

    @Inject
    lateinit var objectMapper: ObjectMapper

    @Inject
    lateinit var locationProviderUtils: LocationsDao

    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    @Inject
    lateinit var mapsProviderUtils: MapSourceCacheManager

    @Inject
    lateinit var gaiaCloudController: GaiaCloudController

    @Inject
    lateinit var cloudSearchProvider: CloudSearchProvider

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    private val logger: Logger = LoggerFactory.getLogger(SavedItem::class.java)

    // local database ID
    override var id: Long = -1

    // remote identifier, created on demand by getRemoteId()
    internal var guid: String? = null

    // dirty flag, returned by isRunning()
    var dirty: Boolean = true
    /**
     * Stored as 1 or 0 in the "enabled" column and sent as "is_active".
     */
    var enabled: Boolean = true

    var name: String = ""
    var description: String = ""
    var relatedId: String = ""
    var relatedType: String = ""
    /**
     * Persisted as int columns: top to maxlat, bottom to minlat, right to maxlon, left to minlon.
     */
    var bounds: TripStatistics = TripStatistics()
    /**
     * Sent as "time_created" through DateFormats; stays 0 when the row column is null, and a
     * remote value that is not text or fails to parse also gives 0.
     */
    var time = 0L

    /**
     * Injection has to run before objectMapper is touched, or the lateinit access throws. Turning
     * off FAIL_ON_UNKNOWN_PROPERTIES lets treeToValue map the item JSON into
     * KnownRouteLookupResult even when the JSON has fields that class does not declare.
     */
    init {
        MapApplication.getInstance().dependencies.inject(this)
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * Every column index is looked up before any value is read, so a cursor missing any of the
     * thirteen columns throws even if the row is otherwise valid. A null column keeps the default:
     * id -1, empty strings, dirty true, enabled true, time 0.
     */
    constructor(cursor: Cursor) : this() {
        // Columns from local SQLite database
        val colIndexId = cursor.getColumnIndexOrThrow(BaseColumns._ID)
        val colIndexName = cursor.getColumnIndexOrThrow("name")
        val colIndexDescription =
            cursor.getColumnIndexOrThrow("description")
        val colIndexRelatedId = cursor.getColumnIndexOrThrow("relatedid")
        val colIndexRelatedType =
            cursor.getColumnIndexOrThrow("relatedtype")
        val colIndexTime = cursor.getColumnIndexOrThrow("time")
        val colIndexDirty = cursor.getColumnIndexOrThrow("dirty")
        val colIndexGuid = cursor.getColumnIndexOrThrow("guid")
        val colIndexMaxLat = cursor.getColumnIndexOrThrow("maxlat")
        val colIndexMinLat = cursor.getColumnIndexOrThrow("minlat")
        val colIndexMaxLon = cursor.getColumnIndexOrThrow("maxlon")
        val colIndexMinLon = cursor.getColumnIndexOrThrow("minlon")
        val colIndexEnabled = cursor.getColumnIndexOrThrow("enabled")
        val newBounds = TripStatistics()

        if (!cursor.isNull(colIndexId)) {
            id = cursor.getLong(colIndexId)
        }
        if (!cursor.isNull(colIndexName)) {
            name = cursor.getString(colIndexName)
        }
        if (!cursor.isNull(colIndexDescription)) {
            description = cursor.getString(colIndexDescription)
        }
        if (!cursor.isNull(colIndexEnabled)) {
            // Only exactly 1 counts as enabled; 0 or 2 both give false.
            val enbledInt = cursor.getShort(colIndexEnabled).toInt()
            enabled = enbledInt == 1
        }
        if (!cursor.isNull(colIndexRelatedId)) {
            relatedId = cursor.getString(colIndexRelatedId)
        }
        if (!cursor.isNull(colIndexRelatedType)) {
            relatedType = cursor.getString(colIndexRelatedType)
        }
        if (!cursor.isNull(colIndexDirty)) {
            val dirtyInt = cursor.getShort(colIndexDirty).toInt()
            dirty = dirtyInt == 1
        }
        if (!cursor.isNull(colIndexTime)) {
            time = cursor.getLong(colIndexTime)
        }
        if (!cursor.isNull(colIndexGuid)) {
            val guid = cursor.getString(colIndexGuid)
            // setLastSyncToken only assigns guid, so this stores the row's remote id without
            // creating a new one.
            setLastSyncToken(guid)
        }
        // Bounds are applied only when all four columns are present. Otherwise they stay an empty
        // TripStatistics.
        if (!cursor.isNull(colIndexMaxLat)
            && !cursor.isNull(colIndexMinLat)
            && !cursor.isNull(colIndexMaxLon)
            && !cursor.isNull(colIndexMinLon)
        ) {
            val colValueMaxLat = cursor.getInt(colIndexMaxLat)
            val colValueMinLat = cursor.getInt(colIndexMinLat)
            val colValueMaxLon = cursor.getInt(colIndexMaxLon)
            val colValueMinLon = cursor.getInt(colIndexMinLon)
            // The argument order matches the mapping in toContentValues: left minlon, top maxlat,
            // right maxlon, bottom minlat.
            newBounds.setBounds(colValueMinLon, colValueMaxLat, colValueMaxLon, colValueMinLat)
        }
        bounds = newBounds
    }

    fun toContentValues(): ContentValues {
        val cv = ContentValues()
        // An unsaved item keeps id -1, so _ID is left out and the database can assign one.
        if (id >= 0) {
            cv.put(BaseColumns._ID, id)
        }
        cv.put("name", name)
        cv.put("description", description)
        cv.put("relatedid", relatedId)
        cv.put("relatedtype", relatedType)
        cv.put("time", time)
        cv.put("dirty", dirty)
        // Reading remoteId here gives an item without a guid a fresh one, which is then stored.
        cv.put("guid", remoteId)
        cv.put("maxlat", bounds.top)
        cv.put("minlat", bounds.bottom)
        cv.put("maxlon", bounds.right)
        cv.put("minlon", bounds.left)
        val enabledCV = if (enabled) 1 else 0
        cv.put("enabled", enabledCV)
        return cv
    }

    /**
     * Returns null both when the file does not exist and when reading or parsing throws anything,
     * after logging it.
     */
    fun readJsonFile(): JsonNode? {
        if (!getJsonFile().exists()) {
            return null
        }
        return try {
            FileInputStream(getJsonFile()).use { inStream -> objectMapper.readTree(inStream) }
        } catch (e: Throwable) {
            logger.error("itemJson error", e)
            null
        }
    }

    fun getJsonFile(): File {
        // For example, guid "abc" gives "abc.json". On an item with no guid this call first
        // creates one, which fixes the file name from then on.
        val jsonFilename = "${remoteId}.json"
        return File(fileUtil.getSubDirInAppDir("SavedItems"), jsonFilename)
    }

    /**
     * Only "KnownRoute" items are supported. The result is null when the file is missing or
     * unreadable, when the parsed result has no knownRoute, or when treeToValue throws
     * IOException.
     */
    fun toHikeElement(): HikeElementModel? {
        if ("KnownRoute" != relatedType) {
            logger.error("SavedItem relatedType $relatedType not yet supported")
            return null
        }
        readJsonFile()?.let {
            try {
                val kr = objectMapper.treeToValue(it, KnownRouteLookupResult::class.java)
                if (kr?.knownRoute != null) {
                    // The raw JSON text is attached to the lookup result before the element model
                    // is built from it.
                    kr.json = it.toString()
                    return SearchRepository.getElementModelForKnownRoute(kr.knownRoute!!, kr)
                }

            } catch (ioe: IOException) {
                logger.error("Failed to parse savedItem json", ioe)
            }
            return null
        }
        logger.error("Invalid json for SavedItem")
        return null
    }

    fun getLogger(): Logger {
        return logger
    }

    /**
     * Only a LineString geometry gives a track. Other geometry types, other related types, a
     * missing file or an IOException all return null.
     */
    fun getRoute(): SavedItemTrack? {
        var geo: Geometry? = null
        try {
            if (relatedType == "KnownRoute") {
                val kr = readJsonFile()?.let {
                    objectMapper.treeToValue(it, KnownRouteLookupResult::class.java)
                }
                if (kr?.knownRoute != null) {
                    geo = GeometryUtils.toGeometry(kr.knownRoute!!.geometry)
                }
            }
        } catch (e: IOException) {
            logger.error("Failed to read geometry for savedItem", e)
            LogSetup.logThrowable(e)
        }
        return (geo as? LineString)?.let {
            val track = SavedItemTrack(it, relatedId, relatedType, name)
            // Bounds are computed on the track before it is handed out.
            track.getBounds(true)
            return track
        }
    }

    /**
     * Overwrites any existing file. Errors are logged and swallowed, unlike the "item_data" write
     * in applyRemoteChanges, which throws to the caller.
     */
    fun writeJsonFile(json: JsonNode) {
        try {
            FileOutputStream(getJsonFile(), false).use {
                objectMapper.writeValue(it, json)
            }
        } catch (e: Exception) {
            logger.error("Error saving item json", e)
            LogSetup.logThrowable(e)
        }
    }

    // CloudFolderSync

    override val syncToken: String
        get() {
        return "savedItem"
    }

    override fun getUri(): Uri {
        return SavedItemsContract.CONTENT_URI
    }

    override val folder: Folder?
        get() {
        return null
    }

    override fun setLastSyncToken(guid: String) {
        this.guid = guid
    }

    /**
     * Title and notes are left out when empty, while related_type and related_id are always sent.
     * For example, name "" and description "x" give only "notes": "x".
     */
    override fun getMetadata(): JsonNode {
        val rootNode: ObjectNode = objectMapper.createObjectNode()

        // getRemoteId() creates the guid if it is not set yet
        rootNode.put("id", remoteId)
        if (name.isNotEmpty()) {
            rootNode.put("title", name)
        }
        if (description.isNotEmpty()) {
            rootNode.put("notes", description)
        }
        rootNode.put("time_created", DateFormats.formatXmlTime(time))
        rootNode.put("related_type", relatedType)
        rootNode.put("related_id", relatedId)
        rootNode.put("is_active", enabled)
        return rootNode
    }

    override val isRunning: Boolean
        get() {
        return dirty
    }

    /**
     * Always reports pending changes, whatever the dirty flag holds.
     */
    override fun hasChanges(): Boolean {
        return true
    }

    override val isSyncing: Boolean
        get() {
        return false
    }

    override val isSynced: Boolean
        get() {
        return false
    }

    override fun setWifiOnly(wifiOnly: Boolean) {

    }

    override fun setMeteredAllowed(meteredAllowed: Boolean) {

    }

    override fun setPaused(paused: Boolean) {

    }

    /**
     * Removes the item locally: the JSON file, map downloads tied to it, the database row, and
     * then the map data providers are refreshed. Only when syncAll is true is the cloud object
     * also marked deleted.
     */
    override fun setSyncAll(syncAll: Boolean) {
        if (getJsonFile().exists()) {
            getJsonFile().delete()
        }
        val relatedDownload = mapsProviderUtils.queryDownload(
            "relatedtype='savedItem' AND relatedid=" + DatabaseUtils.sqlEscapeString(remoteId)
        )
        relatedDownload?.deleteDownloads(true, true, true)
        if (syncAll) {
            // getJsonFile above already read remoteId, so guid is set by now and the mark runs
            // whenever syncAll is true.
            guid?.let {
                gaiaCloudController.markObjectDeleted(CODE, it, true)
            }
        }
        // Deletes by local id, so an item still at id -1 matches no row.
        locationProviderUtils.contentResolver.delete(getUri(), "${BaseColumns._ID}=${id}", null)
        mainMapProvider.invalidateDataProviders()
    }

    override suspend fun syncFolder(folder: Folder?, syncAll: Boolean) {
        // do nothing
    }

    override suspend fun uploadChanges(fullSync: Boolean, upload: Boolean) {
        withContext(ioDispatcher) {
            // The database write runs on the injected IO dispatcher, off the caller's thread.
            locationProviderUtils.saveSavedItem(this@SavedItem, fullSync, upload)
        }
    }

    /**
     * Only keys present in the JSON change a field. A present key holding a non-text value gives
     * "" for the string fields.
     */
    override suspend fun applyRemoteChanges(
        json: JsonNode,
    ) {
        getLogger().let {
            // An "id" value that is not text sets guid to null, and the next read of remoteId then
            // creates a new one.
            if (json.get("id") != null) guid = json.get("id").textValue()
            if (json.get("title") != null) {
                name = json.get("title").textValue() ?: ""
            }
            if (json.get("notes") != null) {
                description = json.get("notes").textValue() ?: ""
            }
            if (json.get("time_created") != null) {
                time = try {
                    json.get("time_created").textValue()?.let { timeStr ->
                        return@let DateFormats.parseXmlTime(timeStr)
                    } ?: 0L
                } catch (e: IllegalArgumentException) {
                    it.error("Error parsing date string: ${json.get("time_created").textValue()}", e)
                    0L
                }
            }
            if (json.get("related_type") != null) {
                relatedType = json.get("related_type").textValue() ?: ""
            }
            if (json.get("related_id") != null) {
                relatedId = json.get("related_id").textValue() ?: ""
            }
            if (json.get("item_data") != null) {
                // The item data goes to the JSON file, not the database row, and is written before
                // the row update. A failed write stops the row update.
                FileOutputStream(getJsonFile(), false).use { out ->
                    objectMapper.writeValue(out, json.get("item_data"))
                }
            }
            if (json.get("is_active") != null) {
                // Only a JSON boolean is honoured; a string "false" or a number 0 both leave the
                // item enabled.
                enabled = when (json.get("is_active")) {
                    is BooleanNode -> json.get("is_active").booleanValue()
                    else -> true
                }
            }
        }
        // The row is updated only after all fields and the file are in place.
        withContext(ioDispatcher) {
            locationProviderUtils.updateSavedItem(this@SavedItem, true)
        }
    }

    override fun getParent(): CloudFolderSync {
        // Reading the parent clears the dirty flag that isRunning reports.
        dirty = false
        return this
    }

    override fun isCanceled(): Boolean {
        return true
    }

    override fun listFolders(syncFailedOnly: Boolean): List<Folder> {
        return listOf()
    }

    override val navigationType: Int
        get() {
        throw UnsupportedOperationException("SavedItem navigation not supported.")
    }

    override suspend fun fetchRemoteTree() {
    }

    override val remoteId: String?
        get() {
        // Lazily creates and stores a random UUID on first read, so later reads return the same
        // value.
        return if (guid == null) {
            val guid = AppUtils.randomUuid()
            this.guid = guid
            guid
        } else this.guid
    }


    companion object {
        /**
         * Used as the object type when marking the cloud object deleted, and the same literal as
         * syncToken and the relatedtype used in the download query.
         */
        const val CODE = "savedItem"
    }
}
