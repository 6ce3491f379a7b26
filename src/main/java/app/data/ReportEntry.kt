/*
 * Holds one report row (notes, a star rating, a related item's type and key, a creation time, a
 * dirty flag and a guid) and adapts it to CloudFolderSync so the sync code can move it between the
 * local reports table and the cloud. Rows come in through the Cursor constructor and go out
 * through toContentValues. Remote JSON comes in through applyRemoteChanges and goes out through
 * metadata. The guid links both paths: getRemoteId creates a random one on first use, so reading
 * metadata or toContentValues fixes the id of a new report. Dependencies are injected in the
 * no-arg constructor before any other member runs.
 */
package app.data

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.di.AppComponent
import app.settings.CloudSettingsGroup
import app.sync3.CloudFolderSync
import app.sync3.GaiaCloudController
import app.util.AppUtils
import app.util3.DateFormats
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NumericNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.dalsatix.MapApplication
import com.dalsatix.locations.Folder
import com.dalsatix.maps.SaveItemCoroutine
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ReportEntry : CloudFolderSync {

    /**
     * -1 marks a report with no table row yet, and toContentValues leaves out _id while the value
     * is negative.
     */
    var rowId: Long = -1

    var notes: String = ""

    /**
     * -1 is also what applyRemoteChanges stores when the JSON stars value is not numeric.
     */
    var stars: Int = -1

    var relatedId: String? = null

    var relatedType: String? = null

    var timeCreated: Long = 0

    /**
     * Starts as true so a new report counts as changed.
     */
    var dirty: Boolean = true
    /**
     * Stays null until it is read from the cursor, set from JSON or created by getRemoteId, and it
     * is private so that reads go through getRemoteId.
     */
    private var guid: String? = null

    @Inject lateinit var locationProviderUtils: LocationProviderUtils
    @Inject lateinit var cloudSettings: CloudSettingsGroup
    @Inject lateinit var gaiaCloudController: GaiaCloudController
    @Inject lateinit var objectMapper: ObjectMapper
    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    private val logger: Logger by lazy { LoggerFactory.getLogger(ReportEntry::class.java) }

    /**
     * Injection happens here because the Cursor constructor delegates to this one, and metadata,
     * setSyncAll and uploadChanges read the injected fields.
     */
    constructor() {
        (MapApplication.getInstance().dependencies as AppComponent).inject(this)
    }

    /**
     * A missing column throws, but a null value is skipped so the field keeps its default. For
     * example, a null stars column leaves stars at -1.
     */
    constructor(cursor: Cursor) : this() {
        val idIndex = cursor.getColumnIndexOrThrow("_id")
        val textIndex = cursor.getColumnIndexOrThrow("description")
        val starIndex = cursor.getColumnIndexOrThrow("stars")
        val relatedIdIndex = cursor.getColumnIndexOrThrow("relatedid")
        val relatedTypeIndex =
                cursor.getColumnIndexOrThrow("relatedtype")
        val timeIndex = cursor.getColumnIndexOrThrow("time")
        val dirtyIndex = cursor.getColumnIndexOrThrow("dirty")
        val guidIndex = cursor.getColumnIndexOrThrow("guid")

        if (!cursor.isNull(idIndex)) {
            rowId = cursor.getLong(idIndex)
        }

        if (!cursor.isNull(textIndex)) {
            notes = cursor.getString(textIndex)
        }

        if (!cursor.isNull(starIndex)) {
            stars = cursor.getInt(starIndex)
        }

        if (!cursor.isNull(relatedIdIndex)) {
            relatedId = cursor.getString(relatedIdIndex)
        }

        if (!cursor.isNull(relatedTypeIndex)) {
            relatedType = cursor.getString(relatedTypeIndex)
        }

        if (!cursor.isNull(dirtyIndex)) {
            // Only an exact 1 counts as dirty, and 0 or any other number clears the flag.
            dirty = cursor.getShort(dirtyIndex).toInt() == 1
        }

        if (!cursor.isNull(timeIndex)) {
            timeCreated = cursor.getLong(timeIndex)
        }

        if (!cursor.isNull(guidIndex)) {
            setLastSyncToken(cursor.getString(guidIndex))
        }
    }

    override fun getId(): Long {
        return rowId
    }

    // Clears the dirty flag and returns this report.
    override fun getParent(): CloudFolderSync {
        dirty = false
        return this
    }

    override fun getUri(): Uri {
        return ReportsContract.CONTENT_URI
    }

    override fun getFolder(): Folder? {
        return null
    }

    override fun setLastSyncToken(guid: String) {
        this.guid = guid
    }

    override fun setPaused(paused: Boolean) {}
    override fun setWifiOnly(wifiOnly: Boolean) {}
    override fun setMeteredAllowed(meteredAllowed: Boolean) {}

    /**
     * Mirrors the dirty flag, so it turns false once getParent has run.
     */
    override val isRunning: Boolean
        get() = dirty

    override val isCanceled: Boolean
        get() = false

    override val isSyncing : Boolean
        get() = true
    override val isSynced: Boolean
        get() = false

    override val hasChanges: Boolean
        get() = true

    /**
     * When syncAll is true and a guid is already known, asks the cloud controller to run a report
     * sync for that guid. In both cases it then deletes the local row whose _id equals rowId.
     */
    override fun setSyncAll(syncAll: Boolean) {
        if (syncAll) {
            guid?.let { gaiaCloudController.runSyncCoroutine("report", it, true) }
        }
        val resolver: ContentResolver = locationProviderUtils.resolver
        resolver.delete(
                ReportsContract.CONTENT_URI,
                "_id=$rowId",
                null
        )
    }

    /**
     * Any read throws, so callers must not read version on a report.
     */
    override val version: Int
        get() = throw UnsupportedOperationException("Report navigation not supported.")

    /**
     * Reading this calls getRemoteId, so a report without a guid gets one here. Empty notes are
     * left out, while stars is always written, even when it is -1.
     */
    override val metadata: JsonNode
        get() {
            val report: ObjectNode = objectMapper.createObjectNode()
            report.put("id", remoteId)
            if (notes.isNotEmpty()) {
                report.put("notes", notes)
            }
            report.put("stars", stars)
            report.put(
                    "time_created",
                    DateFormats.formatXmlTime(timeCreated)
            )
            report.put("content_type", relatedType)
            report.put("content_pk", relatedId)
            return report
        }

    override fun listFolders(recursive: Boolean): List<Folder> {
        return listOf()
    }

    /**
     * Creates and stores a random UUID on the first call, so later calls, metadata and
     * toContentValues all see the same id.
     */
    override fun getRemoteId(): String {
        return guid ?: run {
            val newCode = AppUtils.randomUuid()
            guid = newCode
            newCode
        }
    }

    /**
     * Returns the same type string that setSyncAll passes to the cloud controller.
     */
    override fun getSyncToken(): String {
        return "report"
    }

    override suspend fun syncFolder(folder: Folder, overwriteEdits: Boolean) {
    }

    override suspend fun fetchRemoteTree() {
    }

    /**
     * Only keys present in the JSON are applied, and absent keys keep their current value. Text
     * fields use textValue, which gives null for non-text nodes, so guid, relatedType and
     * relatedId can become null, while notes fall back to an empty string.
     */
    override suspend fun applyRemoteChanges(json: JsonNode) {
        logger.javaClass
        json["id"]?.let { guid = it.textValue() }
        json["notes"]?.let { notes = it.textValue() ?: "" }
        val starsNode: JsonNode? = json["stars"]
        // A non-numeric stars node, such as the string "4", sets stars to -1 rather than
        // converting it.
        if (starsNode != null) {
            stars =
                    if (starsNode is NumericNode) {
                        starsNode.intValue()
                    } else {
                        -1
                    }
        }
        // A present time that is not text or fails to parse resets timeCreated to 0. Only an
        // IllegalArgumentException from parsing is caught and logged.
        val timeCreatedNode: JsonNode? = json["time_created"]
        if (timeCreatedNode != null) {
            val timeCreatedString: String? = timeCreatedNode.textValue()
            val parsedDate =
                    timeCreatedString?.let {
                        try {
                            DateFormats.parseXmlTime(it)
                        } catch (e: IllegalArgumentException) {
                            logger.error("Error parsing date string: $it", e)
                            null
                        }
                    }
            timeCreated = parsedDate ?: 0
        }
        json["content_type"]?.let { relatedType = it.textValue() }
        json["content_pk"]?.let { relatedId = it.textValue() }
    }

    /**
     * Moves the save onto the injected IO dispatcher and hands this report to the save coroutine
     * with the caller's syncNow and notifyChange flags.
     */
    override suspend fun uploadChanges(syncNow: Boolean, notifyChange: Boolean) {
        withContext(ioDispatcher) { SaveItemCoroutine(syncNow, this@ReportEntry, notifyChange).run() }
    }

    /**
     * Builds the reports table row with the same column names the Cursor constructor reads. It
     * adds _id only when rowId is non-negative and description only for non-empty notes, and it
     * takes guid from getRemoteId, which creates one if none exists yet.
     */
    fun toContentValues(): ContentValues {
        val values = ContentValues()

        if (rowId >= 0) {
            values.put("_id", rowId)
        }
        values.put("stars", stars)
        if (notes.isNotEmpty()) {
            values.put("description", notes)
        }
        values.put("relatedid", relatedId)
        values.put("relatedtype", relatedType)
        values.put("relatedtype", relatedType)
        values.put("time", timeCreated)
        values.put("dirty", dirty)
        values.put("guid", remoteId)

        return values
    }
}
