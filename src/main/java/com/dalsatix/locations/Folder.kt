package com.dalsatix.locations

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.car.app.utils.a_2
import androidx.lifecycle.l_2

import app.webview.AppComponent

import com.amplitude.ampli.DeleteObject
import com.amplitude.ampli.ampli
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.BooleanNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.union
import com.onesignal.notifications.internal.registration.impl.b_2
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.GaiaMap
import com.dalsatix.maps.LazyValueFactory
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.maps.SaveItemCoroutine
import com.dalsatix.maps.SuspendTask
import com.dalsatix.util.KParcelable

import app.data.FolderCleanupCoroutine
import app.data.FolderClickListener
import data.FoldersContract
import app.lazy.LazyFactory
import app.data.LocationsDao
import app.data.MultiTypeCreator
import app.data.SharedFolder
import app.data.SharedFoldersContract
import data.Track
import app.data.TrackStats
import app.data.WaypointsContract

import app.util.AppUtils

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.slf4j.Logger

import app.util3.DateFormats

import app.sync3.CloudFolderSync
import app.sync3.GaiaCloudController

public class Folder : KParcelable, CloudFolderSync {

    @Inject
    lateinit var locationProviderUtils: LocationsDao

    @Inject
    lateinit var gaiaCloudController: GaiaCloudController

    @Inject
    lateinit var mapper: ObjectMapper

    @Inject
    lateinit var ctx: Context

    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject
    @Named("ioCoroutineScope")
    lateinit var ioCoroutineScope: CoroutineScope

    @Inject
    @Named("mainDispatcher")
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @Named("ioDispatcher")
    lateinit var ioDispatcher: CoroutineDispatcher

    public var parentFolderGuid: String? = null
    public val folderGuids: ArrayList<String> = ArrayList<String>()
    public val trackGuids: ArrayList<String> = ArrayList<String>()
    public val waypointGuids: ArrayList<String> = ArrayList<String>()
    public val mapGuids: ArrayList<String> = ArrayList<String>()
    public var name: String = ""
    public var description: String = ""
    public var dirty: Boolean = true

    override var id: Long = -1
    public var enabled: Boolean = true
    public var timeCreated: Long = -1
    public var timeUpdated: Long = -1

    protected var owner: Boolean = true
    public var write: Boolean = true
    public var imported: Boolean = false
    public var isPublic: Boolean = false
    public var shared: Boolean = false

    private val logger: Logger by lazy(LazyValueFactory(28) as () -> Logger)

    private val trackBoundsQuery: Array<String> by lazy(LazyValueFactory(29) as () -> Array<String>)

    private val waypointBoundsQuery: Array<String> by lazy(LazyFactory(0) as () -> Array<String>)
    public var guid: String? = null

    override val uri: Uri
        get() = FoldersContract.CONTENT_URI

    // Clears the dirty flag and hands back this folder.
    override val parent: CloudFolderSync
        get() {
            dirty = false
            return this
        }

    /**
     * Injection has to run first, because the name below reads the injected context.
     */
    public constructor() {
        (MapApplication.getDependencies() as AppComponent).inject(this)
        // New folders get a fresh guid and a name built from the folder label plus the current
        // date and time; created and updated share one timestamp.
        guid = AppUtils.randomUuid()
        name = ctx.getString(R.string.folder) + " " + DateFormats.formatDateTime(System.currentTimeMillis())
        timeCreated = System.currentTimeMillis()
        timeUpdated = timeCreated
    }

    /**
     * Injection runs before any column is read. Columns that are NULL keep the field defaults,
     * such as id -1 and enabled true.
     */
    public constructor(cursor: Cursor, relatedCursor: Cursor) {
        (MapApplication.getDependencies() as AppComponent).inject(this)
        var idColumn: Int = cursor.getColumnIndexOrThrow("_id")
        var nameColumn: Int = cursor.getColumnIndexOrThrow("name")
        var descriptionColumn: Int = cursor.getColumnIndexOrThrow("description")
        var createdColumn: Int = cursor.getColumnIndexOrThrow("time_created")
        var updatedColumn: Int = cursor.getColumnIndexOrThrow("time_updated")
        var dirtyColumn: Int = cursor.getColumnIndexOrThrow("dirty")
        var guidColumn: Int = cursor.getColumnIndexOrThrow("guid")
        var enabledColumn: Int = cursor.getColumnIndexOrThrow("enabled")

        var relatedGuidColumn: Int = relatedCursor.getColumnIndexOrThrow("guid")
        var relatedTypeColumn: Int = relatedCursor.getColumnIndexOrThrow("type")

        var ownerColumn: Int = cursor.getColumnIndexOrThrow("owner")
        var writeColumn: Int = cursor.getColumnIndexOrThrow("write")
        var importedColumn: Int = cursor.getColumnIndexOrThrow("imported")
        // Unlike the other columns, shared is optional: getColumnIndex returns -1 when the cursor
        // lacks it, and then shared stays false.
        var sharedColumn: Int = cursor.getColumnIndex("shared")

        if (!cursor.isNull(idColumn)) {
            id = cursor.getLong(idColumn)
        }

        if (!cursor.isNull(nameColumn)) {
            name = cursor.getString(nameColumn)
        }

        if (!cursor.isNull(descriptionColumn)) {
            description = cursor.getString(descriptionColumn)
        }

        if (!cursor.isNull(enabledColumn)) {
            enabled = cursor.getShort(enabledColumn).toInt() == 1
        }

        if (!cursor.isNull(dirtyColumn)) {
            dirty = cursor.getShort(dirtyColumn).toInt() == 1
        }

        if (!cursor.isNull(guidColumn)) {
            // The guid column goes through setLastSyncToken, which stores it in guid.
            setLastSyncToken(cursor.getString(guidColumn))
        }

        if (!cursor.isNull(createdColumn)) {
            timeCreated = cursor.getLong(createdColumn)
        }

        if (!cursor.isNull(updatedColumn)) {
            timeUpdated = cursor.getLong(updatedColumn)
        }

        if (!cursor.isNull(ownerColumn)) {
            owner = cursor.getShort(ownerColumn).toInt() == 1
        }

        if (!cursor.isNull(writeColumn)) {
            write = cursor.getShort(writeColumn).toInt() == 1
        }

        if (!cursor.isNull(importedColumn)) {
            imported = cursor.getShort(importedColumn).toInt() == 1
        }

        if (sharedColumn > -1 && !cursor.isNull(sharedColumn)) {
            shared = cursor.getShort(sharedColumn).toInt() == 1
        }

        // Reading starts from the related cursor's current position. A type outside 0..3 throws
        // from getRelatedList, and a NULL guid on a typed row throws on the non-null assertion.
        while (relatedCursor.moveToNext()) {
            if (!relatedCursor.isNull(relatedTypeColumn)) {
                var type: Int = relatedCursor.getInt(relatedTypeColumn)
                var guid: String? = relatedCursor.getString(relatedGuidColumn)
                getRelatedList(type).add(guid!!)
            }
        }
    }

    /**
     * This folder joins the ignore set before any recursion, so a subfolder list that leads back
     * here stops instead of looping.
     */
    public fun collectStats(foldersToIgnore: HashSet<Folder>): TrackStats {
        foldersToIgnore.add(this)
        var statData: HashMap<Int, Int> = HashMap<Int, Int>()
        // Every type starts at zero, so a type with no rows still reads as 0 below.
        statData.put(4, 0)
        statData.put(1, 0)
        statData.put(5, 0)
        statData.put(2, 0)
        statData.put(3, 0)
        statData.put(0, 0)

        // The selection closes the provider's WHERE clause so the counts are grouped by type.
        var cursor: Cursor? = locationProviderUtils.resolver.query(
            FoldersContract.RELATED_ITEMS_URI,
            arrayOf("count(1) as count, type"),
            "folder_id= ? ) GROUP BY (type",
            arrayOf(id.toString()),
            null
        )

        if (cursor != null) {
            cursor.use {
                if (cursor.moveToFirst()) {
                    var typeColumn: Int = cursor.getColumnIndex("type")
                    var countColumn: Int = cursor.getColumnIndex("count")
                    do {
                        var type: Int = cursor.getLong(typeColumn).toInt()
                        var count: Int = cursor.getLong(countColumn).toInt()
                        statData.put(type, count)
                    } while (cursor.moveToNext())
                }
            }
        }

        var combinedStats: TrackStats = TrackStats()
        combinedStats.numRoutes = statData.get(1) ?: 0
        combinedStats.numMaps = statData.get(3) ?: 0
        combinedStats.numOtherItems = statData.get(5) ?: 0
        combinedStats.numWaypoints = statData.get(2) ?: 0
        combinedStats.numCollections = statData.get(4) ?: 0
        combinedStats.numFolders = statData.get(0) ?: 0

        // Folder counts (type 0) are left out of numItems. For example, 2 waypoints, 1 route and 3
        // subfolders add 3 to numItems.
        combinedStats.numItems += (combinedStats.numWaypoints +
                combinedStats.numCollections +
                combinedStats.numMaps +
                combinedStats.numRoutes +
                combinedStats.numOtherItems)

        var subfolders: List<Folder> = getSubfolders()
        var useful_subfolders: ArrayList<Folder> = ArrayList<Folder>()

        for (folder: Folder in subfolders) {
            if (!foldersToIgnore.contains(folder)) useful_subfolders.add(folder)
        }

        for (folder: Folder in useful_subfolders) {
            var subStats: TrackStats = folder.collectStats(foldersToIgnore)
            combinedStats.numRoutes += subStats.numRoutes
            combinedStats.numWaypoints += subStats.numWaypoints
            combinedStats.numCollections += subStats.numCollections
            combinedStats.numOtherItems += subStats.numOtherItems
            combinedStats.numMaps += subStats.numMaps
            combinedStats.numFolders += subStats.numFolders
            // A subfolder's numItems already includes its own nested totals, so it is added once
            // here.
            combinedStats.numItems += subStats.numItems
        }
        return combinedStats
    }

    public fun syncContents(turnOn: Boolean) {
        var itemsToSync: ArrayList<CloudFolderSync> = ArrayList<CloudFolderSync>()

        var maps: ArrayList<GaiaMap> = ArrayList<GaiaMap>()
        mapGuids.forEach { mapGuid ->
            var mapModel: GaiaMap? = mapsProviderUtils.getMapByCustomSelection("guid=" + DatabaseUtils.sqlEscapeString(mapGuid))
            if (mapModel != null) {
                maps.add(mapModel)
            }
        }
        itemsToSync.addAll(maps)
        itemsToSync.addAll(getWaypoints())
        itemsToSync.addAll(getTracks())

        itemsToSync.forEach { item -> item.setSyncAll(turnOn) }

        var subfolders: List<Folder> = getSubfolders()

        subfolders.forEach { folder ->
            folder.syncContents(turnOn)
            folder.setSyncAll(turnOn)
        }
    }

    /**
     * Guids with no matching folder row are dropped without notice.
     */
    public fun getSubfolders(): ArrayList<Folder> {
        var subfolders: ArrayList<Folder> = ArrayList<Folder>()
        for (folderGuid: String in this.folderGuids) {
            var f: Folder? = locationProviderUtils.getFolderByGuid(folderGuid)
            if (f != null) subfolders.add(f)
        }
        return subfolders
    }

    public fun getBounds(): CoordinateBounds? {
        var trackBounds: CoordinateBounds? = null
        var waypointBounds: CoordinateBounds? = null

        // With no track guids, no query runs. A failed query is logged and leaves that side null.
        if (!trackGuids.isEmpty()) {
            try {
                trackBounds =
                    boundsFromCursor(locationProviderUtils.queryFolderTracks(this, trackBoundsQuery))
            } catch (e: Exception) {
                logger.error("Error fetching track bounds for folder", e)
            }
        }

        if (!this.waypointGuids.isEmpty()) {
            try {
                waypointBounds = boundsFromCursor(
                    locationProviderUtils.queryFolderWaypoints(
                        this,
                        waypointBoundsQuery
                    )
                )
            } catch (e: Exception) {
                logger.error("Error fetching waypoint bounds for folder", e)
            }
        }

        // Either side may be null. The result is their union when both exist, otherwise whichever
        // one exists, or null.
        if (trackBounds == null && waypointBounds == null) {
            return null
        }
        if (trackBounds != null && waypointBounds != null)
            return union(
                trackBounds,
                waypointBounds
            )
        if (waypointBounds == null) return trackBounds

        return waypointBounds
    }

    public fun toContentValues(): ContentValues {
        var cv: ContentValues = ContentValues()
        // A negative id means the row is not stored yet, so _id is left out.
        if (id >= 0L) {
            cv.put("_id", id)
        }
        cv.put("name", name)
        cv.put("description", description)
        cv.put("enabled", if (enabled) 1 else 0)
        cv.put("dirty", dirty)
        // Reading remoteId assigns and keeps a new guid when none is set.
        cv.put("guid", remoteId)
        cv.put("owner", owner)
        cv.put("write", write)
        cv.put("imported", imported)
        cv.put("time_created", timeCreated)
        cv.put("time_updated", timeUpdated)
        cv.put("shared", shared)

        return cv
    }

    /**
     * The type codes are 0 folders, 1 tracks, 2 waypoints and 3 maps. Any other value throws. The
     * returned list is the live field, not a copy.
     */
    public fun getRelatedList(type: Int): MutableList<String> {
        when (type) {
            0 -> return folderGuids
            1 -> return trackGuids
            2 -> return waypointGuids
            3 -> return mapGuids
            else -> throw RuntimeException("Invalid related type")
        }
    }

    /**
     * Without a guid, no query runs. With one, only the first matching record is returned.
     */
    public fun getSharedFolderRecord(): SharedFolder? {
        var guid: String? = this.guid
        if (guid == null) {
            return null
        }

        var selection: String = "folderid = ?"
        var selectionArgs: ArrayList<String> = ArrayList<String>()
        selectionArgs.add(guid)
        return locationProviderUtils.queryItems(selection, selectionArgs.toTypedArray()).firstOrNull()
    }

    public fun getTracks(): ArrayList<Track> {
        var trackObjectList: ArrayList<Track> = ArrayList<Track>()

        // Each guid is escaped into the selection with sqlEscapeString. Guids with no track row
        // are skipped.
        for (trackGuid: String in this.trackGuids) {
            var trackModel: Track? = locationProviderUtils.getTrackModel(
                "guid=" + DatabaseUtils.sqlEscapeString(trackGuid)
            )
            if (trackModel != null) {
                trackObjectList.add(trackModel)
            }
        }
        return trackObjectList
    }

    public override fun isRunning(): Boolean {
        return dirty
    }

    public override val isSynced: Boolean
        get() = false

    public override fun isPaused(): Boolean {
        return owner
    }

    public fun getWaypoints(): List<Waypoint> {
        var waypointList: ArrayList<Waypoint> = ArrayList<Waypoint>()
        // This runs one query per waypoint guid. Missing rows are logged and skipped.
        for (waypointGuid: String in this.waypointGuids) {
            var cursor: Cursor? = locationProviderUtils
                .resolver.query(
                    WaypointsContract.CONTENT_URI,
                    null,
                    "guid=?",
                    arrayOf(waypointGuid),
                    null
                )
            var waypoint: Waypoint? = cursor?.use {
                if (it.moveToFirst()) Waypoint(it) else null
            }
            if (waypoint == null) {
                LocationsDao.logger.warn("nothing in db for waypoint " + waypointGuid)
            }
            if (null != waypoint) {
                waypointList.add(waypoint)
            }
        }
        return waypointList
    }

    /**
     * Stops at the first shared folder found in the subtree.
     */
    public fun hasSharedContent(): Boolean {
        if (this.shared) {
            return true
        }
        var subfolders: List<Folder> = getSubfolders()
        if (subfolders.isEmpty()) {
            return false
        }

        for (folder: Folder in subfolders) {
            if (folder.hasSharedContent()) {
                return true
            }
        }
        return false
    }

    public override fun getDetailsNavigationId(): Int {
        return R.id.navigate_to_folder_details
    }

    public fun confirmDelete(main: MainActivity, done: a_2?) {
        // Confirmation is asked only for a writable folder that has any child guids and is owned,
        // either directly or through having no parent or an owned parent. Otherwise the launch
        // below runs with no dialog.
        if (folderGuids.size + trackGuids.size + waypointGuids.size + mapGuids.size > 0 &&
            this.write &&
            (this.owner || this.folder.let { it == null || it.owner })
        ) {
            var confirmationText: String = main.getString(R.string.delete_folder_recursive)
            var adb: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
                main,
                R.style.DestructiveDialogThemeOverlay
            )
            adb.setMessage(confirmationText)
            adb.setPositiveButton(R.string.ok, FolderClickListener(this, done, 0))
            adb.setNegativeButton(R.string.no, FolderClickListener(this, done, 1))
            adb.setNeutralButton(R.string.cancel, b_2(done, 2))
            adb.create().show()
        } else {
            ioCoroutineScope.launch(block = l_2(this, done, null, 13))
        }
    }

    /**
     * Equality uses only the row id, so two unsaved folders, both with id -1, compare equal.
     */
    public override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj === this) {
            return true
        }
        if (obj !is Folder) {
            return false
        }
        return obj.id == this.id
    }

    public override fun getMeteredAllowed(): Boolean {
        return write
    }

    public override fun setPaused(pause: Boolean) {
        owner = pause
    }

    public override fun setWifiOnly(wifiOnly: Boolean) {
        isPublic = wifiOnly
    }

    public override fun setMeteredAllowed(meteredAllowed: Boolean) {
        write = meteredAllowed
    }

    public override fun setLastSyncToken(guid: String) {
        this.guid = guid
    }

    public override fun isSyncing(): Boolean {
        return isPublic
    }

    public override fun getFormat(): String {
        return "folder"
    }

    public override suspend fun applyRemoteChanges(metadata: JsonNode) {
        // Keys that are absent leave their field unchanged. A present but non-text id or folder
        // becomes null.
        var idNode: JsonNode? = metadata.get("id")
        if (idNode != null) {
            guid = idNode.textValue()
        }

        var nameNode: JsonNode? = metadata.get("title")
        if (nameNode != null) {
            // A title or notes node that is not text clears the field to "".
            name = nameNode.textValue() ?: ""
        }

        var notesNode: JsonNode? = metadata.get("notes")
        if (notesNode != null) {
            description = notesNode.textValue() ?: ""
        }

        var createdNode: JsonNode? = metadata.get("time_created")
        if (createdNode != null) {
            // A date that is missing, non-text or cannot be parsed is stored as -1, which
            // getMetadata then leaves out.
            timeCreated =
                (createdNode.textValue())?.let {
                    try {
                        DateFormats.parseXmlTime(it)
                    } catch (exception: IllegalArgumentException) {
                        logger.error(
                            "Error parsing date string: $it",
                            exception
                        )
                        null
                    }
                } ?: -1
        }

        var updatedDateNode: JsonNode? = metadata.get("updated_date")
        if (updatedDateNode != null) {
            timeUpdated =
                (updatedDateNode.textValue())?.let {
                    try {
                        DateFormats.parseXmlTime(it)
                    } catch (exception: IllegalArgumentException) {
                        logger.error(
                            "Error parsing date string: $it",
                            exception
                        )
                        null
                    }
                } ?: -1
        }

        var importedNode: JsonNode? = metadata.get("imported")
        if (importedNode != null) {
            imported =
                if (importedNode is BooleanNode) importedNode.booleanValue() else false
        }

        var publicNode: JsonNode? = metadata.get("public")
        if (publicNode != null) {
            isPublic =
                if (publicNode is BooleanNode) publicNode.booleanValue() else false
        }

        var folderNode: JsonNode? = metadata.get("folder")
        if (folderNode != null) {
            parentFolderGuid = folderNode.textValue()
        }

        var sharedNode: JsonNode? = metadata.get("is_shared")
        if (sharedNode != null) {
            shared = (if (sharedNode is BooleanNode) sharedNode.booleanValue() else false)
        }

        // Saving runs as part of applying remote changes, so callers need no separate upload.
        uploadChanges(false, false)
    }

    public override suspend fun uploadChanges(
        isNew: Boolean,
        recursiveChildrenUpload: Boolean
    ) {
        withContext(ioDispatcher, SaveItemCoroutine(isNew, this, recursiveChildrenUpload, null, 2))
    }

    public override fun getMetadata(): JsonNode {
        var metadata: ObjectNode = this.mapper.createObjectNode()
        // The guid is generated here when absent, so id is always present in the metadata.
        metadata.put("id", remoteId)

        // Empty text and -1 times are left out rather than sent as blank values.
        if (name.length > 0) {
            metadata.put("title", name)
        }

        if (description.length > 0) {
            metadata.put("notes", description)
        }

        if (timeCreated != -1L) {
            metadata.put("time_created", DateFormats.formatXmlTime(timeCreated))
        }

        if (timeUpdated != -1L) {
            metadata.put("updated_date", DateFormats.formatXmlTime(timeUpdated))
        }

        metadata.replace("children", this.mapper.valueToTree<JsonNode?>(folderGuids))
        metadata.replace("tracks", this.mapper.valueToTree<JsonNode?>(trackGuids))
        metadata.replace("waypoints", this.mapper.valueToTree<JsonNode?>(waypointGuids))
        metadata.replace("maps", this.mapper.valueToTree<JsonNode?>(mapGuids))
        metadata.put("public", isPublic)
        metadata.put("imported", imported)

        var folder: Folder? = this.folder
        // The parent is written by its remoteId, and only when it already has a guid.
        if (folder != null && folder.guid != null) {
            metadata.put("folder", folder.remoteId)
        }

        return metadata
    }

    /**
     * The generated guid is stored, so repeated reads return the same value.
     */
    public override val remoteId: String
        get() {
            var guid: String? = this.guid
            if (guid == null) {
                guid = AppUtils.randomUuid()
                this.guid = guid
            }
            return guid
        }

    public override val folder: Folder?
        get() = locationProviderUtils.getParentFolder(0, remoteId)

    public override fun setSyncAll(turnOn: Boolean) {
        ampli.deleteObject(DeleteObject.Type.FOLDER)
        // Analytics is recorded before branching, so it is recorded in both cases.
        if (!this.owner && (!write || this.folder.let { it == null || !it.owner })) {
            // Not owned here: drop the shared folder record and the local contents.
            var foundFolder: SharedFolder? = getSharedFolderRecord()
            if (foundFolder != null) {
                gaiaCloudController.runSyncCoroutine(
                    "sharedFolder",
                    foundFolder.remoteId,
                    true
                )
                locationProviderUtils
                    .resolver
                    .delete(
                        SharedFoldersContract.CONTENT_URI,
                        "_id=" + foundFolder.id,
                        null
                    )
            }
            syncContents(false)
            ioCoroutineScope.launch(block = FolderCleanupCoroutine(this, null, 0))
        } else {
            var guid: String? = this.guid
            // The folder sync starts only when turning on and a guid already exists. Cleanup is
            // launched either way.
            if (turnOn && guid != null) {
                gaiaCloudController.runSyncCoroutine(
                    "folder",
                    guid,
                    false
                )
            }
            ioCoroutineScope.launch(block = FolderCleanupCoroutine(this, null, 1))
        }
    }

    public override suspend fun syncFolder(
        parent: Folder,
        isDeletable: Boolean
    ) {
        withContext(ioDispatcher, l_2(parent, this, null, 14))
    }

    public override fun listFolders(isDeletable: Boolean): List<CloudFolderSync> {
        return emptyList()
    }

    /**
     * Children are uploaded here, but this folder's own enabled change is not. Each nested folder
     * finishes recursing before it is uploaded.
     */
    public suspend fun syncRecursively(turnOn: Boolean) {
        enabled = turnOn
        for (track: Track in getTracks()) {
            track.enabled = turnOn
            track.uploadChanges(false, false)
        }
        for (nestedFolder: Folder in getSubfolders()) {
            nestedFolder.syncRecursively(turnOn)
            nestedFolder.uploadChanges(false, false)
        }
        ampli.setSavedObjectVisibility(turnOn, "main map")
    }

    public override suspend fun syncParentFolder() {
        var parentGuid: String? = parentFolderGuid
        // A null or empty parent guid clears the parent. A guid with no local folder (-1) leaves
        // the relation as it was.
        if (parentGuid.isNullOrEmpty()) {
            locationProviderUtils.setParentFolder(0, remoteId, null, false)
            return
        }
        var parentId: Long = locationProviderUtils.getFolderIdByGuid(parentGuid)
        if (parentId != -1L) {
            var parentFolder: Folder? = locationProviderUtils.getFolderById(parentId)
            if (parentFolder != null) {
                locationProviderUtils.setParentFolder(0, remoteId, parentFolder, dirty)
            }
        }
    }

    public fun removeRelatedGuid(type: Int, guid: String) {
        // The relation row is deleted before the in-memory list changes, and both steps run under
        // the same lock.
        synchronized(this) {
            if (getRelatedList(type).contains(guid)) {
                locationProviderUtils
                    .resolver
                    .delete(
                        FoldersContract.CONTENT_FOLDER_RELATIONS_URI,
                        "folder_id= ? AND type= ? AND guid= ?",
                        arrayOf(
                            id.toString(),
                            type.toString(),
                            guid
                        )
                    )
                getRelatedList(type).remove(guid)
            }
        }
    }

    public override fun hashCode(): Int {
        // Hashing uses remoteId, so hashing a folder without a guid assigns one.
        return remoteId.hashCode()
    }

    public fun addRelatedGuid(type: Int, guid: String) {
        if (getRelatedList(type).contains(guid)) {
            return
        }
        synchronized(this) {
            // The database row is inserted first, then the guid is added to the list.
            locationProviderUtils.insertFolderRelation(
                type,
                guid,
                id
            )
            getRelatedList(type).add(guid)
        }
    }

    public fun postRunnable(r: Runnable?, saveNow: Boolean, scheduleCleanup: Boolean) {
        ioCoroutineScope.launch(block = SuspendTask(this, scheduleCleanup, r, null))
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match what CREATOR reads. Dirty, times, imported, isPublic and
        // parentFolderGuid are not written.
        parcel.writeLong(this.id)
        parcel.writeString(this.guid)
        parcel.writeString(this.name)
        parcel.writeString(this.description)
        parcel.writeByte(if (enabled) 1.toByte() else 0)
        parcel.writeStringList(folderGuids)
        parcel.writeStringList(trackGuids)
        parcel.writeStringList(waypointGuids)
        parcel.writeStringList(mapGuids)
        parcel.writeByte(if (owner) 1.toByte() else 0)
        parcel.writeByte(if (write) 1.toByte() else 0)
        parcel.writeByte(if (shared) 1.toByte() else 0)
    }

    override public fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Folder> = MultiTypeCreator(0)

        // Reads max lat, min lat, max lon, min lon stored as microdegrees.
        public fun boundsFromCursor(cursor: Cursor?): CoordinateBounds? {
            var bounds: CoordinateBounds? = null
            // Only the first row is used. The cursor is closed here, so callers must not use it
            // afterwards.
            if (cursor != null && !cursor.isClosed) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        // Stored values are divided by 1E6, so 47123456 becomes 47.123456. The
                        // false argument means the bounds are not infinite.
                        bounds = CoordinateBounds(
                            Point.fromLngLat(
                                (cursor.getInt(0) * 1.0) / 1E6,
                                (cursor.getInt(3) * 1.0) / 1E6
                            ),
                            Point.fromLngLat(
                                (cursor.getInt(2) * 1.0) / 1E6,
                                (cursor.getInt(1) * 1.0) / 1E6
                            ),
                            false
                        )
                    }
                }
                cursor.close()
            }
            return bounds
        }
    }
}
