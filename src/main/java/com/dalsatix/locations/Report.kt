/*
 * Holds one review record (notes, a star count, the id and type of the reviewed object, and a
 * creation time) and converts it between three forms: a Cursor row from the database,
 * ContentValues written back through LocationsProviderUtils, and a JSON object used for cloud
 * sync. The init block injects dependencies before either constructor body runs, so save, delete
 * and asJson work on any instance. save inserts while rowId is still -1 and updates afterwards. It
 * can then refresh map data and request a sync. The dirty flag records whether local changes are
 * still waiting to be synced.
 */
package com.dalsatix.locations

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NumericNode
import com.dalsatix.MapApplication
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.util.DateUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A `Report` represents a review of another non-document object, with optional text, star rating, and
 * reference to the reviewed object. `Reports` are not stored in a folder hierarchy.
 */
class Report : Syncable {

    @Inject @ApplicationContext
    lateinit var ctx: Context

    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var objectMapper: ObjectMapper

    @Inject
    lateinit var gaiaCloudController: GaiaCloudController

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    /**
     * Property initializers and this block run before the secondary constructor bodies, so the
     * injected fields are already set when the Cursor constructor runs.
     */
    init {
        MapApplication.getInstance().applicationComponent.inject(this)
    }

    /**
     * A value of -1 means no stored row yet: save inserts instead of updating, and contentValues
     * leaves out _id.
     */
    private var rowId: Long = -1L

    private val logger: Logger by lazy { LoggerFactory.getLogger(Report::class.java) }

    private var guidField: String? = null
    /**
     * Starts true, so a new report counts as unsynced until setDirty(false) runs or a row with
     * dirty 0 is loaded.
     */
    private var dirty = true

    /**
     * Generates the id lazily on the first call, then returns the same value to contentValues and
     * asJson.
     */
    override fun getGuid(): String {
        if (guidField == null) {
            guidField = GaiaCloudUtils.generateUniqueId()
        }
        return guidField!!
    }

    override fun setGuid(guid: String) {
        guidField = guid
    }

    constructor()

    /**
     * Create a report from the database query contents
     */
    constructor(cursor: Cursor) {
        // Each lookup throws if the column is missing, so the query must select all eight columns.
        // Null values leave the defaults in place.
        val rowIdIndex = cursor.getColumnIndexOrThrow("_id")
        val notesIndex = cursor.getColumnIndexOrThrow("description")
        val starsIndex = cursor.getColumnIndexOrThrow("stars")
        val relatedIdIndex = cursor.getColumnIndexOrThrow("relatedid")
        val relatedTypeIndex = cursor.getColumnIndexOrThrow("relatedtype")
        val timeIndex = cursor.getColumnIndexOrThrow("time")
        val dirtyIndex = cursor.getColumnIndexOrThrow("dirty")
        val guidIndex = cursor.getColumnIndexOrThrow("guid")
        
        if (!cursor.isNull(rowIdIndex)) {
            setId(cursor.getLong(rowIdIndex))
        }
        if (!cursor.isNull(notesIndex)) {
            notes = cursor.getString(notesIndex)
        }
        if (!cursor.isNull(starsIndex)) {
            stars = cursor.getInt(starsIndex)
        }
        if (!cursor.isNull(relatedIdIndex)) {
            relatedId = cursor.getString(relatedIdIndex)
        }
        if (!cursor.isNull(relatedTypeIndex)) {
            relatedType = cursor.getString(relatedTypeIndex)
        }
        if (!cursor.isNull(dirtyIndex)) {
            // Only a stored 1 counts as dirty; 0 or any other number loads as clean.
            dirty = cursor.getShort(dirtyIndex).toInt() == 1
        }
        if (!cursor.isNull(timeIndex)) {
            timeCreated = cursor.getLong(timeIndex)
        }
        if (!cursor.isNull(guidIndex)) {
            setGuid(cursor.getString(guidIndex))
        }
    }

    /**
     * These initializers run before the Cursor constructor body, so values read from the row are
     * not overwritten by these defaults.
     */
    internal var notes = ""

    /**
     * A value of -1 means no rating. updateFromJson also falls back to it when stars is not
     * numeric.
     */
    internal var stars = DEFAULT_STARS

    /**
     * The guid related object of the item being reported
     */
    internal var relatedId: String? = null

    internal var relatedType: String? = null

    internal var timeCreated: Long = DEFAULT_TIME_CREATED

    fun setId(id: Long): Report {
        rowId = id
        return this
    }

    override fun getId(): Long = rowId

    /**
     * For example, rowId 42 gives CONTENT_URI followed by "/42". An unsaved report ends in "/-1".
     */
    val contentUri: String
        get() = ReportColumns.CONTENT_URI.toString() + "/" + rowId

    override fun getFullContentUri(): Uri = ReportColumns.CONTENT_URI

    val contentValues: ContentValues
        get() {
            val values = ContentValues()
            // Leaves _id unset for a new report, so the provider can assign the row id on insert.
            if (rowId >= 0) {
                values.put("_id", rowId)
            }
            values.put("stars", stars)
            // An empty note writes no description value at all.
            if (notes.isNotEmpty()) {
                values.put("description", notes)
            }
            values.put("relatedid", relatedId)
            values.put("relatedtype", relatedType)
            values.put("relatedtype", relatedType)
            values.put("time", timeCreated)
            values.put("dirty", isDirty())
            values.put("guid", getGuid())
            return values
        }

    override fun getFolderNavigationTarget(): Int {
        throw UnsupportedOperationException("Report navigation not supported.")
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

    override fun isWriteAllowed(): Boolean {
        return true
    }

    override fun isPublic(): Boolean {
        return false
    }

    /**
     * The dirty argument can only raise the flag; passing false leaves the current state
     * unchanged.
     */
    override fun save(dirty: Boolean, invalidateDataProviders: Boolean) {
        if (dirty) {
            this.dirty = true
        }
        if (rowId == -1L) {
            val uri = locationProviderUtils.insertReport(this)
            // The new id comes from the last path segment, so a URI ending "/17" gives 17. A null
            // URI leaves -1, and the next save tries to insert again.
            val id: Long = uri?.lastPathSegment?.toLong() ?: -1L
            setId(id)
        } else {
            locationProviderUtils.updateReport(this)
        }
        if (invalidateDataProviders) {
            mainMapProvider.invalidateDataProviders()
        }
        // A sync is requested only when the caller passes dirty true, even if the report was
        // already dirty.
        if (dirty) {
            gaiaCloudController.syncIfEnabled(ctx, SyncTrigger.REPORT_SAVE, true)
        }
    }

    override fun delete(createDelete: Boolean) {
        // The deletion marker is recorded only if a guid was ever set or generated. The row is
        // then deleted by rowId in every case.
        if (createDelete && guidField != null) {
            gaiaCloudController.markObjectDeleted(getObjectType(), guidField!!, true)
        }
        locationProviderUtils.deleteReport(rowId)
    }

    override fun getObjectType(): String = OBJECT_TYPE

    /**
     * The JSON keys differ from the column names: notes for description, content_type and
     * content_pk for relatedType and relatedId. Time is sent as a formatted timestamp, not as
     * milliseconds.
     */
    override fun asJson(): JsonNode {
        val objectNode = objectMapper.createObjectNode()

        objectNode.put("id", getGuid())
        if (notes.isNotEmpty()) {
            objectNode.put("notes", notes)
        }
        objectNode.put("stars", stars)
        val formattedTimeCreated = DateUtils.millisecondsToTimestamp(timeCreated)
        objectNode.put("time_created", formattedTimeCreated)
        objectNode.put("content_type", relatedType)
        objectNode.put("content_pk", relatedId)
        return objectNode
    }

    override fun getParentFolder(): Folder? = null

    override fun setPublic(isPublic: Boolean) {
        // unsupported, do nothing
    }

    override fun setWriteAllowed(writeAllowed: Boolean) {
        // unsupported, do nothing
    }

    override fun setOwner(isOwner: Boolean) {
        // unsupported, do nothing
    }

    override fun setParentFolder(parentFolder: Folder?) {
        // unsupported, do nothing
    }

    /**
     * Only keys that are present change fields; absent keys keep their current values. textValue
     * returns null for a non-text node, so a numeric id clears guidField and getGuid then
     * generates a new one.
     */
    override fun updateFromJson(objectNode: JsonNode) {
        logger.javaClass
        var fieldNode = objectNode["id"]
        if (fieldNode != null) {
            guidField = fieldNode.textValue()
        }
        fieldNode = objectNode["notes"]
        if (fieldNode != null) {
            notes = fieldNode.textValue() ?: ""
        }
        fieldNode = objectNode["stars"]
        if (fieldNode != null) {
            // A string "5" resets stars to -1. A numeric 4.7 becomes 4 through intValue.
            stars = if (fieldNode is NumericNode) fieldNode.intValue() else DEFAULT_STARS
        }
        fieldNode = objectNode["time_created"]
        if (fieldNode != null) {
            val dateString = fieldNode.textValue()
            // When the key is present, timeCreated is always overwritten. A null text, unparsable
            // text, or parse result of null all store 0.
            var milliseconds = DEFAULT_TIME_CREATED
            if (dateString != null) {
                try {
                    milliseconds =
                        DateUtils.parseTimestampToMilliseconds(dateString) ?: DEFAULT_TIME_CREATED
                } catch (e: IllegalArgumentException) {
                    logger.error("Error parsing date string: $dateString", e)
                }
            }
            timeCreated = milliseconds
        }
        fieldNode = objectNode["content_type"]
        if (fieldNode != null) {
            relatedType = fieldNode.textValue()
        }
        fieldNode = objectNode["content_pk"]
        if (fieldNode != null) {
            relatedId = fieldNode.textValue()
        }
    }

    /**
     * Reports have no related objects to sync alongside them, and connectRelationships does
     * nothing.
     */
    override fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): List<Syncable> {
        return emptyList()
    }

    override fun connectRelationships() {
        // do nothing
    }

    /**
     * Returns this so calls can be chained after clearing or setting the flag.
     */
    override fun setDirty(dirty: Boolean): Syncable {
        this.dirty = dirty
        return this
    }

    companion object {
        const val OBJECT_TYPE = "report"
        const val DEFAULT_STARS = -1
        const val DEFAULT_TIME_CREATED = 0L
    }
}
