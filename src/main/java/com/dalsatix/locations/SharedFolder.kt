/*
 * Mirrors one shared-folder record between the local database and cloud sync. An instance is
 * filled from a database cursor row or from a cloud JSON object, and save writes it back through
 * LocationsProviderUtils as ContentValues: it inserts when there is no local id yet and updates
 * otherwise. Both constructors run dependency injection first, so the injected collaborators are
 * ready before save or delete. Deleting removes the linked folder tree only when no ancestor
 * folder is itself shared, can record a cloud deletion, and then removes the record row.
 */
package com.dalsatix.locations

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.MapApplication
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.util.DateUtils
import com.dalsatix.util.LogUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.time.format.DateTimeParseException
import javax.inject.Inject
import org.slf4j.Logger

/**
 * Much of the Syncable contract is fixed here: dirty, public and owner state are always false,
 * their setters do nothing, and asJson, setParentFolder, getRelatedObjects and
 * getFolderNavigationTarget throw UnsupportedOperationException.
 */
class SharedFolder : Syncable {
    /**
     * -1 marks a record that has not been inserted yet; save and getContentValues both branch on
     * it.
     */
    private var id: Long = -1
    override fun getId(): Long = id
    fun setId(id: Long) {
        this.id = id
    }
    var folderId: String? = null

    /**
     * The owner fields are set from the cursor or from JSON, and within this class only
     * getContentValues reads them back.
     */
    private var ownerOrganization: String? = null

    private var ownerUser: String? = null
    private var guid: String? = null
    override fun getGuid(): String? = guid
    var isAdmin = false
    /**
     * Backs isWriteAllowed, but setWriteAllowed ignores its argument, so only the cursor
     * constructor and updateFromJson change it.
     */
    private var write = false

    var itemsLastUpdated: Instant? = null

    /**
     * updateFromJson never touches this field, so it comes from the cursor row or from code
     * outside this class.
     */
    var itemsLastSynced: Instant? = null

    @ApplicationContext
    @Inject
    lateinit var ctx: Context

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    @Inject
    lateinit var gaiaCloudController: GaiaCloudController

    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils

    private val logger: Logger by lazy {
        LogUtil.getLogger(SharedFolder::class.java)
    }

    /**
     * The cursor constructor delegates here, so injection completes before any column is read.
     */
    constructor() {
        MapApplication.getInstance().applicationComponent.inject(this)
    }

    /**
     * The columns _id, admin, guid, ownerorganization, owneruser and write must exist, or
     * getColumnIndexOrThrow throws IllegalArgumentException. A column holding NULL is skipped, and
     * its field keeps its default.
     */
    constructor(cursor: Cursor) : this() {
        val idIdx = cursor.getColumnIndexOrThrow("_id")
        val adminIdx = cursor.getColumnIndexOrThrow("admin")
        val folderidIdx = cursor.getColumnIndex("folderid")
        val guidIdx = cursor.getColumnIndexOrThrow("guid")
        val itemsLastSyncedIdx = cursor.getColumnIndex("itemslastsynced")
        val itemsLastUpdatedIdx = cursor.getColumnIndex("itemslastupdated")
        val ownerOrganizationIdx = cursor.getColumnIndexOrThrow("ownerorganization")
        val ownerUserIdx = cursor.getColumnIndexOrThrow("owneruser")
        val writeIdx = cursor.getColumnIndexOrThrow("write")
        if (!cursor.isNull(idIdx)) {
            id = cursor.getLong(idIdx)
        }
        if (!cursor.isNull(adminIdx)) {
            // Only a stored 1 counts as true; 0, 2 or any other number gives false.
            isAdmin = cursor.getShort(adminIdx).toInt() == 1
        }
        if (!cursor.isNull(folderidIdx)) {
            folderId = cursor.getString(folderidIdx)
        }
        if (!cursor.isNull(guidIdx)) {
            guid = cursor.getString(guidIdx)
        }
        if (!cursor.isNull(itemsLastSyncedIdx)) {
            val dateString = cursor.getString(itemsLastSyncedIdx)
            try {
                itemsLastSynced = DateUtils.GaiaCloudRevisionDateFormatter.parse(dateString)?.let(Instant::from)
            } catch (e: DateTimeParseException) {
                logger.error("Error parsing date string: $dateString")
            }
        }
        if (!cursor.isNull(itemsLastUpdatedIdx)) {
            val dateString = cursor.getString(itemsLastUpdatedIdx)
            try {
                itemsLastUpdated = DateUtils.GaiaCloudRevisionDateFormatter.parse(dateString)?.let(Instant::from)
            } catch (e: DateTimeParseException) {
                logger.error("Error parsing date string: $dateString")
            }
        }
        if (!cursor.isNull(ownerOrganizationIdx)) {
            ownerOrganization = cursor.getString(ownerOrganizationIdx)
        }
        if (!cursor.isNull(ownerUserIdx)) {
            ownerUser = cursor.getString(ownerUserIdx)
        }
        if (!cursor.isNull(writeIdx)) {
            write = cursor.getShort(writeIdx).toInt() == 1
        }
    }

    override fun setGuid(guid: String) {
        this.guid = guid
    }

    /**
     * Only keys present in the JSON change a field, so a partial object leaves the other fields as
     * they were. Non-text nodes give null from textValue, and non-boolean nodes give false from
     * booleanValue.
     */
    override fun updateFromJson(jsonNode: JsonNode) {
        // The cloud "id" becomes this record's guid, not the local row id.
        jsonNode["id"]?.let {
            guid = it.textValue()
        }

        jsonNode["admin"]?.let {
            isAdmin = it.booleanValue()
        }

        jsonNode["write"]?.let {
            write = it.booleanValue()
        }

        jsonNode["folder"]?.let {
            folderId = it.textValue()
        }

        jsonNode["items_last_updated"]?.let {
            val string = it.textValue()
            // Unlike the cursor constructor, a parse failure here clears itemsLastUpdated to null.
            // An explicit JSON null also clears it, because textValue returns null.
            itemsLastUpdated = try {
                string?.let { DateUtils.GaiaCloudRevisionDateFormatter.parse(string)?.let(Instant::from) }
            } catch (e: DateTimeParseException) {
                logger.error("Error parsing date string: $string", e)
                null
            }
        }

        jsonNode["owner_user"]?.let {
            ownerUser = it.textValue()
        }

        jsonNode["owner_orginization"]?.let {
            ownerOrganization = it.textValue()
        }
    }

    override fun asJson(): JsonNode {
        throw UnsupportedOperationException()
    }

    override fun connectRelationships() {
        //no-op
    }

    override fun getParentFolder(): Folder? {
        return null
    }

    override fun setParentFolder(folder: Folder?) {
        throw UnsupportedOperationException()
    }

    /**
     * Returns the table URI shared by all shared folders, not a URI for this row.
     */
    override fun getFullContentUri(): Uri = SharedFolderColumns.CONTENT_URI

    /**
     * The dirty argument is the only sync trigger here, since isDirty is always false and setDirty
     * is ignored.
     */
    override fun save(dirty: Boolean, invalidateDataProviders: Boolean) {
        if (id == -1L) {
            val returnUri = locationProviderUtils.insertSharedFolder(this)
            // The new row id is the last segment of the returned URI, so a URI ending in /17 sets
            // id to 17. A null URI, or one with no path segment, leaves id at -1, and the next
            // save inserts again.
            id = returnUri?.lastPathSegment?.toLong() ?: -1L
        } else {
            locationProviderUtils.updateSharedFolder(this)
        }
        if (invalidateDataProviders) {
            // invalidate
            mainMapProvider.invalidateDataProviders()
        }
        if (dirty) {
            gaiaCloudController.syncIfEnabled(ctx, SyncTrigger.SHARED_FOLDER_SAVE, true)
        }
    }

    override fun isDirty(): Boolean = false

    override fun setDirty(dirty: Boolean): Syncable {
        //no-op
        return this
    }

    override fun isDao(): Boolean = false

    override fun setPublic(isPublic: Boolean) {
        //no-op
    }

    override fun setOwner(owner: Boolean) {
        //no-op
    }

    override fun setWriteAllowed(write: Boolean) {
        //no-op
    }

    override fun isPublic(): Boolean = false

    override fun isOwner(): Boolean = false

    override fun isWriteAllowed(): Boolean = write

    override fun getRelatedObjects(
        dirtyOnly: Boolean,
        recursive: Boolean
    ): List<Syncable>? {
        throw UnsupportedOperationException()
    }

    /**
     * The linked folder is handled first. A cloud deletion is recorded next, when asked for. The
     * shared-folder row is removed last, by its local id, whether or not the folder was found.
     */
    override fun delete(createDelete: Boolean) {
        // cascade-delete the folder of this shared folder unless a folder further up belongs to another shared folder
        val folder = locationProviderUtils.getFolder(folderId)
        if (folder != null) {
            var parentFolder = folder.getParentFolder()
            var isOuterFolder = true
            // Example: for folders A > B > C with this record on C, the loop stops and C is kept
            // if B or A has a shared folder; if neither does, C and its contents are deleted.
            while (parentFolder != null) {
                // the direct parent and each folder above it are checked for a shared folder
                if (parentFolder.getSharedFolder() != null) {
                    isOuterFolder = false
                    break
                }
                parentFolder = parentFolder.getParentFolder()
            }
            if (isOuterFolder) {
                // recursively delete the folder contents
                folder.deleteRelatedRecursive(false)
                // then delete the folder
                folder.delete(false)
            }
        }

        // A deletion is sent to the cloud only when the caller asks for one and the record has a
        // guid; without a guid the record is removed locally only.
        if (createDelete) {
            guid?.let {
                gaiaCloudController.markObjectDeleted(getObjectType(), it)
            }
        }

        locationProviderUtils.deleteSharedFolder(id)
    }

    override fun getObjectType(): String = OBJECT_TYPE

    override fun getFolderNavigationTarget(): Int =
        throw UnsupportedOperationException("SharedFolder navigation not supported.")

    // ContentValues are optimized for making SQL calls, so data types matter
    fun getContentValues(): ContentValues {
        val values = ContentValues()

        // _id is left out while id is -1, so the database assigns one on insert.
        if (id >= 0) {
            values.put("_id", id)
        }
        values.put("admin", isAdmin)
        values.put("folderid", folderId)
        values.put("guid", guid)
        // Dates use the same formatter the cursor constructor parses with, and a null date is
        // stored as NULL.
        values.put("itemslastsynced", itemsLastSynced?.let { DateUtils.GaiaCloudRevisionDateFormatter.format(it) })
        values.put("itemslastupdated", itemsLastUpdated?.let { DateUtils.GaiaCloudRevisionDateFormatter.format(it) })
        values.put("ownerorganization", ownerOrganization)
        values.put("owneruser", ownerUser)
        // Booleans are put as Boolean; when the row is read back, the cursor constructor treats
        // only 1 as true.
        values.put("write", write)

        return values
    }

    companion object {
        /**
         * Returned by getObjectType and passed to markObjectDeleted when a deletion is recorded.
         */
        const val OBJECT_TYPE = "sharedFolder"
    }
}
