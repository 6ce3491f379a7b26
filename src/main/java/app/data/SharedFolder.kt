package app.data

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.map.MapHostGroup
import app.sync3.CloudFolderSync
import com.dalsatix.gaiaCloud.GaiaCloudController
import app.util3.DateFormats
import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.MapApplication
import com.dalsatix.locations.Folder
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.maps.SaveItemCoroutine
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import java.time.Instant
import java.time.format.DateTimeParseException

/**
 * Represents a record of a shared folder.
 */
class SharedFolder() : CloudFolderSync  {
    @Inject
    lateinit var locationProviderUtils: LocationsDao

    @Inject
    lateinit var syncController: MapHostGroup

    @Inject
    lateinit var gaiaCloudController: GaiaCloudController

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    /**
     * Injection runs on every construction, including the cursor constructor, which delegates to
     * this(). The lateinit fields are set before any method can use them.
     */
    init {
        MapApplication.getInstance().dependencies.inject(this)
    }

    /**
     * Lazy, so the logger is created only when something is first logged.
     */
    private val logger = lazy { LoggerFactory.getLogger(SharedFolder::class.java) }

    /**
     * Allows the current user to administer the folder.
     */
    var admin: Boolean = false

    /**
     * Identifier for this object in the local database.
     */
    var rowId: Long = -1L

    /**
     * Contains the identifier for the folder.
     */
    var folderId: String? = null

    /**
     * The globally unique identifier for this item in the cloud sync services.
     */
    var guid: String? = null

    /**
     * The date and time when the contents of this item were last synced.
     */
    var itemsLastSynced: Instant? = null

    /**
     * The date and time when the contents of this item were last updated.
     */
    var itemsLastUpdated: Instant? = null

    /**
     * The guid of the organization to which this item belongs.
     */
    var ownerOrganization: String? = null

    /**
     * The guid of the user to which this item belongs.
     */
    var ownerUser: String? = null

    /**
     * Allows the current user to 'write' or make changes to the contents of this shared Folder.
     */
    var write: Boolean = false

    override fun setWifiOnly(forSharedFolders: Boolean) {
    }

    override fun setMeteredAllowed(meteredAllowed: Boolean) {
    }

    override fun setPaused(pause: Boolean) {
    }

    /**
     * The walk starts at the direct parent and checks each ancestor's record in turn.
     * Reaching the top without finding a shared folder record deletes the folder and its contents. The row
     * for rowId is deleted whatever sync is.
     */
    override fun setSyncAll(sync: Boolean) {
        val sharedFolder = locationProviderUtils.getFolderByGuid(folderId)
        if (sharedFolder != null) {
            // Turn syncing off unless the parent or an ancestor holds a shared folder record
            var parent = sharedFolder.getParentFolder()
            while (true) {
                if (parent == null) {
                    // Deletes the folder's contents, then the folder.
                    sharedFolder.deleteRelatedRecursive(false)
                    sharedFolder.delete(false)
                    break
                }
                if (parent.getSharedFolder() != null) break
                parent = parent.getParentFolder()
            }
        }
        if (sync) {
            guid?.let { guid ->
                GaiaCloudController.logger.debug("setSyncAll() Cancelling subscription for '{}'", guid)
                // Passes false for this guid under syncToken, which the log line treats as
                // cancelling the subscription.
                gaiaCloudController.markObjectDeleted(syncToken, guid, false)
            }
        }
        // Deletes by rowId. With the default of -1, no row is deleted.
        locationProviderUtils.contentResolver.delete(SharedFoldersContract.CONTENT_URI, "_id=$rowId", null)
    }

    override fun isCanceled(): Boolean = false

    override val isRunning: Boolean = false

    override val remoteId: String?
        get()  = guid

    override val navigationType: Int
        get() = throw UnsupportedOperationException("SharedFolder navigation not supported.")

    override suspend fun fetchRemoteTree() {
    }

    /**
     * folderid, itemslastsynced and itemslastupdated are looked up with getColumnIndex, so a
     * missing column gives -1 here instead of an exception. All other columns must exist.
     */
    constructor(cursor: Cursor) : this() {
        val rowIdColumnIndex = cursor.getColumnIndexOrThrow("_id")
        val adminColumnIndex = cursor.getColumnIndexOrThrow("admin")
        val folderIdColumnIndex = cursor.getColumnIndex("folderid")
        val guidColumnIndex = cursor.getColumnIndexOrThrow("guid")
        val itemsLastSyncedColumnIndex = cursor.getColumnIndex("itemslastsynced")
        val itemsLastUpdatedColumnIndex = cursor.getColumnIndex("itemslastupdated")
        val ownerOrganizationColumnIndex = cursor.getColumnIndexOrThrow("ownerorganization")
        val ownerUserColumnIndex = cursor.getColumnIndexOrThrow("owneruser")
        val writeColumnIndex = cursor.getColumnIndexOrThrow("write")

        if (!cursor.isNull(rowIdColumnIndex)) rowId = cursor.getLong(rowIdColumnIndex)
        // Flags are stored as numbers. Only 1 reads as true.
        if (!cursor.isNull(adminColumnIndex)) admin = cursor.getShort(adminColumnIndex).toInt() == 1
        if (!cursor.isNull(folderIdColumnIndex)) folderId = cursor.getString(folderIdColumnIndex)
        if (!cursor.isNull(guidColumnIndex)) guid = cursor.getString(guidColumnIndex)
        if (!cursor.isNull(itemsLastSyncedColumnIndex)) {
            val timeStr = cursor.getString(itemsLastSyncedColumnIndex)
            // An unparseable timestamp is logged and the field stays null.
            try {
                itemsLastSynced = DateFormats.isoDateTimeFormat.parse(timeStr)?.let { Instant.from(it) }
            } catch (iae: DateTimeParseException) {
                logger.value.error(
                    "Error parsing date string: $timeStr"
                )
            }
        }
        if (!cursor.isNull(itemsLastUpdatedColumnIndex)) {
            val timeStr = cursor.getString(itemsLastUpdatedColumnIndex)
            try {
                itemsLastUpdated = DateFormats.isoDateTimeFormat.parse(timeStr)?.let { Instant.from(it) }
            } catch (iae: DateTimeParseException) {
                logger.value.error("Error parsing date string: $timeStr")
            }
        }
        if (!cursor.isNull(ownerOrganizationColumnIndex)) ownerOrganization = cursor.getString(ownerOrganizationColumnIndex)
        if (!cursor.isNull(ownerUserColumnIndex)) ownerUser = cursor.getString(ownerUserColumnIndex)
        if (!cursor.isNull(writeColumnIndex)) write = cursor.getShort(writeColumnIndex).toInt() == 1
    }

    fun toContentValues(): ContentValues =
        ContentValues().apply {
            // _id is written only once it is known (zero or more), so an insert without it lets
            // the database assign one.
            if (rowId >= 0) put("_id", rowId)
            put("admin", admin)
            put("folderid", folderId)
            put("guid", guid)
            // Null times are written as null. Others use the same ISO format the cursor
            // constructor parses.
            put("itemslastsynced",
                itemsLastSynced?.run { DateFormats.isoDateTimeFormat.format(this) } )
            put("itemslastupdated",
                itemsLastUpdated?.run { DateFormats.isoDateTimeFormat.format(this) } )
            put("ownerorganization", ownerOrganization)
            put("owneruser", ownerUser)
            put("write", write)
        }

    /**
     * The sync token is stored as this folder's guid.
     */
    override fun setLastSyncToken(guid: String) {
        this.guid = guid
    }

    override val isSynced: Boolean
        get() = false

    override fun getMetadata(): JsonNode {
        throw UnsupportedOperationException()
    }

    override val id: Long
        get() = rowId
    /**
     * The folder is its own parent.
     */
    override fun getParent(): CloudFolderSync = this
    override val folder: Folder?
        get() = null

    override suspend fun syncFolder(folder: Folder?, recursive: Boolean) {
        throw UnsupportedOperationException()
    }

    override val syncToken = "sharedFolder"

    override val isSyncing = false

    /**
     * Reports changes whenever the user has write access.
     */
    override fun hasChanges(): Boolean {
        return write == true
    }

    /**
     * The save runs on ioDispatcher; recursive refreshes the map and notify requests a sync.
     */
    override suspend fun uploadChanges(notify: Boolean, recursive: Boolean) {
        withContext(ioDispatcher) {
            SaveItemCoroutine(this@SharedFolder, recursive, notify, 6).invokeSuspend()
        }
    }

    override fun listFolders(recursive: Boolean): List<Folder> {
        throw UnsupportedOperationException()
    }

    override fun getUri(): Uri = SharedFoldersContract.CONTENT_URI

    override suspend fun applyRemoteChanges(
        node: JsonNode,
    ) {
        logger.value.debug("applyRemoteChanges() node: {}", node)
        // Only keys present in the node overwrite fields; absent keys leave current values.
        // Jackson's textValue gives null for non-text nodes, and booleanValue gives false for
        // non-boolean nodes.
        node.get("id")?.apply { guid = textValue() }
        node.get("admin")?.apply { admin = booleanValue() }
        node.get("write")?.apply { write = booleanValue() }
        node.get("folder")?.apply { folderId = textValue() }
        // Unlike the cursor constructor, an unparseable date here clears itemsLastUpdated to null.
        node.get("items_last_updated")?.apply {
            itemsLastUpdated = textValue()?.run {
                try {
                    DateFormats.isoDateTimeFormat.parse(this)?.let { Instant.from(it) }
                } catch (iae: DateTimeParseException) {
                    logger.value.error("Error parsing date string: $this", iae)
                    null
                }
            }
        }
        node.get("owner_user")?.apply { ownerUser = textValue() }
        node.get("owner_orginization")?.apply { ownerOrganization = textValue() }
    }
}
