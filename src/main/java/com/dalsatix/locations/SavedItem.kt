/*
 * SavedItem holds a saved reference to another object, identified by relatedType and relatedId. It
 * is stored as a row in the saved-items content provider table and synced to the cloud as JSON,
 * and a copy of the referenced item's JSON is cached in a file named after the guid. Rows are read
 * through the Cursor constructor and written with getContentValues. save chooses between insert
 * and update by whether id is still -1, then evicts the cached route, redraws map data providers
 * and may start a sync. Incoming cloud JSON goes through updateFromJson, which writes item_data to
 * the cache file and then calls fetchItemJson. That method can overwrite the file, recompute
 * bounds and save again. Only known-route items are turned into element models or tracks.
 */
package com.dalsatix.locations

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.BooleanNode
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.dalsatix.MapApplication
import com.dalsatix.elements.ElementType
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.search.AutocompleteSearchProvider
import com.dalsatix.search.KnownRouteLookupResult
import com.dalsatix.search.repositories.SearchRepository
import com.dalsatix.stats.TripStatistics
import com.dalsatix.util.DateUtils
import com.dalsatix.util.FileUtil
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import org.apache.commons.io.FileUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SavedItem : Syncable {
    var enabled: Boolean = DEFAULT_ENABLED
    /**
     * The value -1 means the item has no database row yet; save compares against -1L to choose
     * between insert and update.
     */
    private var id: Long = -1
    /**
     * This stays null until it is set from a cursor or JSON, or until the first getGuid call
     * generates one; delete checks it directly so that it does not create an id just to send a
     * tombstone.
     */
    private var guidValue: String? = null
    var name: String = ""
    var notes: String = ""
        private set
    var relatedId: String = ""
    var relatedType: String = ""
    var statistics: TripStatistics = TripStatistics()
    var timeCreated: Long = DEFAULT_TIME_CREATED
    /**
     * New items start dirty so that they are picked up for sync; the Cursor constructor replaces
     * this with the stored flag.
     */
    private var dirty: Boolean = true


    /**
     * The injected fields are filled by the no-arg constructor through the application component,
     * so every constructor path has them before any other code runs.
     */
    @Inject @ApplicationContext lateinit var ctx: Context

    @Inject lateinit var objectMapper: ObjectMapper

    @Inject lateinit var autocompleteSearchProvider: AutocompleteSearchProvider

    @Inject lateinit var locationProviderUtils: LocationsProviderUtils

    @Inject lateinit var fileUtil: FileUtil

    @Inject lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject lateinit var mainMapProvider: MainMapProvider

    @Inject lateinit var gaiaCloudController: GaiaCloudController

    @Inject lateinit var dataProvidersObjectCache: DataProvidersObjectCache

    private val logger: Logger by lazy { LoggerFactory.getLogger(SavedItem::class.java) }

    constructor() : super() {
        MapApplication.getInstance().applicationComponent.inject(this)
        // Turning off FAIL_ON_UNKNOWN_PROPERTIES lets treeToValue map cached route JSON that
        // contains fields KnownRouteLookupResult does not declare.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * getColumnIndexOrThrow throws if any of the thirteen columns is missing from the projection;
     * a column that holds NULL just keeps the field default.
     */
    constructor(cursor: Cursor) : this() {
        val idColumn = cursor.getColumnIndexOrThrow("_id")
        val nameColumn = cursor.getColumnIndexOrThrow("name")
        val notesColumn = cursor.getColumnIndexOrThrow("description")
        val relatedIdColumn = cursor.getColumnIndexOrThrow("relatedid")
        val relatedTypeColumn = cursor.getColumnIndexOrThrow("relatedtype")
        val timeColumn = cursor.getColumnIndexOrThrow("time")
        val dirtyColumn = cursor.getColumnIndexOrThrow("dirty")
        val guidColumn = cursor.getColumnIndexOrThrow("guid")
        val topColumn = cursor.getColumnIndexOrThrow("maxlat")
        val bottomColumn = cursor.getColumnIndexOrThrow("minlat")
        val leftColumn = cursor.getColumnIndexOrThrow("minlon")
        val rightColumn = cursor.getColumnIndexOrThrow("maxlon")
        val enabledColumn = cursor.getColumnIndexOrThrow("enabled")
        val stats = TripStatistics()
        if (!cursor.isNull(idColumn)) {
            setId(cursor.getLong(idColumn))
        }
        if (!cursor.isNull(nameColumn)) {
            name = cursor.getString(nameColumn)
        }
        if (!cursor.isNull(notesColumn)) {
            notes = cursor.getString(notesColumn)
        }
        if (!cursor.isNull(enabledColumn)) {
            // Flags are stored as shorts and only 1 counts as true, so a stored 2 reads as false.
            enabled = cursor.getShort(enabledColumn).toInt() == 1
        }
        if (!cursor.isNull(relatedIdColumn)) {
            relatedId = cursor.getString(relatedIdColumn)
        }
        if (!cursor.isNull(relatedTypeColumn)) {
            relatedType = cursor.getString(relatedTypeColumn)
        }
        if (!cursor.isNull(dirtyColumn)) {
            dirty = cursor.getShort(dirtyColumn).toInt() == 1
        }
        if (!cursor.isNull(timeColumn)) {
            timeCreated = cursor.getLong(timeColumn)
        }
        if (!cursor.isNull(guidColumn)) {
            setGuid(cursor.getString(guidColumn))
        }
        // Bounds are applied only when all four columns are non-null, read as ints; otherwise
        // statistics stays an empty TripStatistics. maxlat maps to top, minlat to bottom, minlon
        // to left and maxlon to right.
        if (!cursor.isNull(topColumn) && !cursor.isNull(bottomColumn) &&
            !cursor.isNull(leftColumn) && !cursor.isNull(rightColumn)
        ) {
            val top = cursor.getInt(topColumn)
            val bottom = cursor.getInt(bottomColumn)
            val left = cursor.getInt(leftColumn)
            val right = cursor.getInt(rightColumn)
            stats.setBounds(left, top, right, bottom)
        }
        statistics = stats
    }

    // Local file caching the JSON of the related item
    private fun getItemFile(): File {
        // The name comes from getGuid, so an item with no guid yet gets one assigned here, and the
        // file is keyed to that new id.
        val filename = getGuid() + ".json"
        val savedItemsDir = fileUtil.getSubDirInAppDir("SavedItems")
        return File(savedItemsDir, filename)
    }

    /**
     * The method returns null for any type other than known route, for a missing or unreadable
     * cache file, and when the parsed result has no knownRoute. Jackson parse errors are
     * IOExceptions, so they are logged here rather than thrown.
     */
    @WorkerThread
    fun asElementModel(): ElementModel? {
        if (relatedType != ElementType.KNOWN_ROUTE.savedItemType) {
            logger.error("SavedItem relatedType ${relatedType} not yet supported")
            return null
        }
        val json = getItemJson()
        if (json != null) {
            try {
                val parsedJson = objectMapper.treeToValue(json, KnownRouteLookupResult::class.java)
                if (parsedJson != null && parsedJson.knownRoute != null) {
                    // The raw JSON text is attached to the parsed result before the element model
                    // is built from it.
                    parsedJson.json = json.toString()
                    return SearchRepository.getElementModelForKnownRoute(parsedJson.knownRoute, parsedJson)
                }
            } catch (e: IOException) {
                logger.error("Failed to parse savedItem json", e)
            }
        } else {
            logger.error("Invalid json for SavedItem")
        }
        return null
    }

    override fun asJson(): JsonNode {
        // Title and notes are left out when empty, while id, type, related id and active flag are
        // always written; time_created is converted from epoch milliseconds by DateUtils.
        val json = objectMapper.createObjectNode()
        json.put("id", getGuid())
        if (name.isNotEmpty()) {
            json.put("title", name)
        }
        if (notes.isNotEmpty()) {
            json.put("notes", notes)
        }
        json.put("time_created", DateUtils.millisecondsToTimestamp(timeCreated))
        json.put("related_type", relatedType)
        json.put("related_id", relatedId)
        json.put("is_active", enabled)
        return json
    }

    override fun connectRelationships() {}

    override fun delete(createDelete: Boolean) {
        // The steps run in this order: remove the cache file, remove any map download, record a
        // cloud deletion, delete the row, then redraw providers so the item disappears from the
        // map.
        if (getItemFile().exists()) {
            getItemFile().delete()
        }
        mapsProviderUtils.deleteMapDownloadForSavedItem(this)
        // A tombstone is recorded only when asked for and only if a guid was ever assigned, since
        // an item that never had one cannot exist in the cloud.
        if (createDelete && guidValue != null) {
            gaiaCloudController.markObjectDeleted(getObjectType(), getGuid(), true)
        }
        locationProviderUtils.deleteSavedItem(id)
        mainMapProvider.invalidateDataProviders()
    }

    fun fetchItemJson(updateBounds: Boolean) {
        // Only known routes with a non-empty relatedId are fetched; other types return without
        // doing anything.
        if (ElementType.KNOWN_ROUTE.savedItemType == relatedType && !TextUtils.isEmpty(relatedId)) {
            var id = 0L
            try {
                // A non-numeric relatedId such as "abc" is logged and ends the fetch, and a null
                // lookup returns silently, leaving the old cache file in place.
                id = relatedId.toLong()
            } catch (e: NumberFormatException) {
                logger.error("Invalid number format for SavedItem", e)
                return
            }
            val lookup = autocompleteSearchProvider.fetchKnownRoute(id) ?: return
            try {
                // This overwrites the cache file with the freshly fetched JSON, replacing any
                // item_data written earlier.
                FileUtils.writeStringToFile(getItemFile(), lookup.json, Charset.forName("UTF-8"))
                val knownRoute = lookup.knownRoute
                if (updateBounds && knownRoute != null) {
                    val geom = GeometryUtil.parseGeometry(knownRoute.geometry)
                    // Only line-string geometry updates the bounds: it is turned into a temporary
                    // Track to compute statistics. The new bounds are then saved without marking
                    // the item dirty, but the map providers are invalidated.
                    if (geom is LineString) {
                        val newTrack = Track.createRouteFromLineString(geom)
                        newTrack.updateTrackStats()
                        statistics = newTrack.statistics
                        save(false, true)
                    }
                }
            } catch (e: IOException) {
                logger.error("Failed to write savedItem json", e)
            }
        }
    }

    fun getContentUri(): String {
        // For id 42 this gives CONTENT_URI followed by "/42"; an item that was never saved yields
        // "/-1".
        return Companion.getContentUri(getId())
    }

    fun getContentValues(): ContentValues {
        val values = ContentValues()
        // _id is left out while id is negative, so an insert lets the provider assign the row id.
        if (getId() >= 0) {
            values.put("_id", getId())
        }
        values.put("name", name)
        values.put("description", notes)
        values.put("relatedid", relatedId)
        values.put("relatedtype", relatedType)
        values.put("time", timeCreated)
        values.put("dirty", isDirty())
        values.put("guid", getGuid())
        // The column mapping mirrors the Cursor constructor, so bounds survive a write and read
        // round trip.
        val stats = statistics
        values.put("maxlat", stats.top)
        values.put("minlat", stats.bottom)
        values.put("maxlon", stats.right)
        values.put("minlon", stats.left)

        values.put("enabled", if (enabled) 1 else 0)
        return values
    }

    override fun getFolderNavigationTarget(): Int {
        throw UnsupportedOperationException("SavedItem navigation not supported.")
    }

    override fun getFullContentUri(): Uri {
        return SavedItemColumns.CONTENT_URI
    }

    override fun setGuid(guid: String) {this.guidValue = guid}
    override fun getGuid(): String {
        // The generated id is stored, so later calls return the same value; asJson,
        // getContentValues and getItemFile all go through this.
        if (guidValue == null) {
            guidValue = GaiaCloudUtils.generateUniqueId()
        }
        return guidValue!!
    }

    override fun getId(): Long {
        return id
    }

    fun setId(id: Long): SavedItem {
        this.id = id
        return this
    }

    fun getItemJson(): JsonNode? {
        var json: JsonNode? = null
        // The method returns null when the file is missing or when any Throwable is raised while
        // opening or parsing it; the error is logged, not rethrown.
        if (getItemFile().exists()) {
            try {
                json = FileInputStream(getItemFile()).use { inputStream ->
                    objectMapper.readTree(inputStream)
                }
            } catch (e: Throwable) {
                logger.error("itemJson error", e)
            }
        }
        return json
    }

    override fun getObjectType(): String {
        return OBJECT_TYPE
    }

    override fun getParentFolder(): Nothing? {
        return null
    }

    override fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): List<Syncable> =
        emptyList()

    fun getTrack(): SavedItemTrack? {
        // The method returns null unless the item is a known route whose cached JSON holds a
        // line-string geometry. A read failure is logged and also reported through
        // LogUtil.crashLibrary.
        var line: Geometry? = null
        try {
            if (ElementType.KNOWN_ROUTE.savedItemType == relatedType) {
                val json = getItemJson()
                val knownRoute = if (json != null) {
                    objectMapper.treeToValue(json, KnownRouteLookupResult::class.java)
                } else {
                    null
                }
                if (knownRoute != null && knownRoute.knownRoute != null) {
                    line = GeometryUtil.parseGeometry(knownRoute.knownRoute.geometry)
                }
            }
        } catch (e: IOException) {
            logger.error("Failed to read geometry for savedItem", e)
            LogUtil.crashLibrary(e)
        }
        if (line !is LineString) {
            return null
        }
        val track = SavedItemTrack(line, relatedId, relatedType, name)
        // Track bounds are computed, with true passed to getTrackBounds, before the track is
        // handed back.
        track.getTrackBounds(true)
        return track
    }

    override fun isDao(): Boolean {
        return false
    }


    override fun isDirty(): Boolean {
        return dirty
    }

    override fun isOwner(): Boolean {
        return true
    }

    override fun isPublic(): Boolean {
        return false
    }

    override fun isWriteAllowed(): Boolean {
        return true
    }

    override fun save(dirty: Boolean, invalidateDataProviders: Boolean) {
        // A true argument only raises the flag and a false one leaves it as it was; setDirty is
        // the way to clear it.
        if (dirty) {
            this.dirty = true
        }
        if (id == -1L) {
            val uri = locationProviderUtils.insertSavedItem(this)
            // The new row id is taken from the last path segment of the returned URI; a null URI
            // leaves id at -1, so the next save inserts again.
            id = uri?.lastPathSegment?.toLong() ?: -1
        } else {
            locationProviderUtils.updateSavedItem(this)
            if (ElementType.KNOWN_ROUTE.savedItemType == relatedType) {
                // The cached known-route object for this id is evicted so that map data providers
                // do not keep showing the old bounds or state.
                dataProvidersObjectCache.evictKnownRoute(id);
            }
        }
        if (invalidateDataProviders) {
            mainMapProvider.invalidateDataProviders();
        }
        if (dirty) {
            // A sync is requested only for saves that marked the item dirty, so bounds-only saves
            // from fetchItemJson do not trigger one.
            gaiaCloudController.syncIfEnabled(ctx, SyncTrigger.SAVED_ITEM_SAVE, true)
        }
    }

    fun saveItemJson(node: JsonNode?) {
        try {
            // Passing false for append replaces the whole file. Failures are logged and reported
            // to the crash library but not rethrown, so callers continue without a cache.
            FileOutputStream(
                getItemFile(),
                false
            ).use { outStream -> objectMapper.writeValue(outStream, node) }
        } catch (e: Exception) {
            logger.error("Error saving item json", e)
            LogUtil.crashLibrary(e)
        }
    }

    override fun setDirty(dirty: Boolean): Syncable {
        // Unlike save, this can clear the flag, for example after a successful upload.
        this.dirty = dirty
        return this
    }

    /**
     * Ownership, visibility, write access and parent folder are fixed for saved items, so these
     * setters ignore their arguments.
     */
    override fun setOwner(isOwner: Boolean) {}

    override fun setParentFolder(newFolder: Folder?) {}

    override fun setPublic(isPublic: Boolean) {}

    override fun setWriteAllowed(isWriteAllowed: Boolean) {}

    override fun updateFromJson(json: JsonNode) {
        // Only keys present in the JSON change fields; title, notes, related_type and related_id
        // fall back to an empty string when the node is not text.
        json.get("id")?.let { guidValue = it.textValue() }
        json.get("title")?.let { name = it.textValue() ?: "" }
        json.get("notes")?.let { notes = it.textValue() ?: "" }
        json.get("time_created")?.also {
            // A time_created node that is not text leaves the default 0, and an unparseable string
            // is logged and also gives 0.
            var time: Long? = DEFAULT_TIME_CREATED
            it.textValue()?.let {
                try {
                    time = DateUtils.parseTimestampToMilliseconds(it)
                } catch (e: IllegalArgumentException) {
                    logger.error("Error parsing date string: $it", e)
                    time = null
                }
            }
            timeCreated = time ?: DEFAULT_TIME_CREATED
        }

        json.get("related_type")?.let { relatedType = it.textValue() ?: "" }
        json.get("related_id")?.let { relatedId = it.textValue() ?: "" }
        // item_data is written to the cache file first, so the file has content even if the later
        // fetch fails or returns nothing.
        json.get("item_data")?.also {
            saveItemJson(it)
        }
        json.get("is_active")?.let {
            // Any non-boolean node counts as active, so a string "false" or a number 0 both leave
            // enabled true.
            enabled = if (it is BooleanNode) it.booleanValue() else true
        }
        // This runs last so that it sees the relatedType and relatedId just applied; it may
        // rewrite the cache file and save the row with new bounds.
        fetchItemJson(true)
    }

    companion object {
        /**
         * OBJECT_TYPE is what getObjectType returns, and delete uses it when recording cloud
         * deletions.
         */
        const val OBJECT_TYPE = "savedItem"
        const val OBJECT_TYPE_HIKE = "hike"
        const val DEFAULT_TIME_CREATED = 0L
        const val DEFAULT_ENABLED = true
        fun getContentUri(id: Long): String {
            return SavedItemColumns.CONTENT_URI.toString() + "/" + id
        }
    }
}
