/*
 * Models a folder of tracks, waypoints, maps and subfolders, and moves it between a
 * content-provider row, JSON metadata for cloud sync, and a Parcel. A folder is built either
 * fresh, with a new guid and a dated name, or from a folder cursor plus a cursor of related items.
 * The related cursor's guids fill the per-type lists that getRelatedList hands out. Contents,
 * bounds, stats and sharing are read through the injected LocationsProviderUtils and recurse into
 * subfolders by guid. Writes go through save, which inserts or updates the row and, when asked to
 * mark it dirty, requests a sync; delete and confirmDelete hand the removal itself to coroutines
 * on the IO scope.
 */
package com.dalsatix.locations

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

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
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.gaiaCloud.InvalidRelationshipException
import com.dalsatix.gaiaCloud.InvalidSharedFolderRelationshipException
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.maps.SuspendTask
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.util.DateUtils
import com.dalsatix.util.KParcelable

import app.data.FolderCleanupCoroutine
import app.data.FolderClickListener
import app.data.TrackStats

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * State lives in public fields filled by the constructors, updateFromJson and createFromParcel;
 * id, owner, isPublic and the guid are private and reached through the Syncable accessors.
 */
public class Folder : KParcelable, Syncable {

    /**
     * These fields are filled by the application component's inject call at the start of each
     * constructor. Because they are lateinit, reading any of them before that call throws.
     */
    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var gaiaCloudController: GaiaCloudController

    @Inject
    lateinit var mapper: ObjectMapper

    @Inject
    @ApplicationContext
    lateinit var ctx: Context

    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    @Inject
    @AppIoCoroutineScope
    lateinit var ioCoroutineScope: CoroutineScope

    @Inject
    @AppMainCoroutineScope
    lateinit var mainCoroutineScope: CoroutineScope

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Holds the parent's guid as read from JSON. connectRelationships turns it into a stored link,
     * and setParentFolder updates it after writing the link.
     */
    public var parentFolderGuid: String? = null
    /**
     * These lists hold child guids grouped by related type (0 folders, 1 tracks, 2 waypoints, 3
     * maps). getRelatedList maps a type code to one of them, and addRelatedType and
     * removeRelatedType keep them in step with the stored relations.
     */
    public val folderGuids: ArrayList<String> = ArrayList<String>()
    public val trackGuids: ArrayList<String> = ArrayList<String>()
    public val waypointGuids: ArrayList<String> = ArrayList<String>()
    public val mapGuids: ArrayList<String> = ArrayList<String>()
    public var name: String = ""
    public var description: String = ""
    /**
     * Starts true, so a newly built folder counts as unsynced. save(true, …) sets it, while
     * save(false, …) leaves it as it is.
     */
    public var dirty: Boolean = true

    /**
     * Stays -1 until the row is inserted. save uses that value to choose insert over update, and
     * toContentValues leaves _id out while it is negative.
     */
    private var id: Long = -1
    override fun getId(): Long = id
    fun setId(id: Long) {
        this.id = id
    }
    public var enabled: Boolean = true
    public val isEnabled: Boolean
        get() = enabled
    public var timeCreated: Long = -1
    public var timeUpdated: Long = -1

    /**
     * Ownership and the write flag decide which branch delete takes and whether confirmDelete asks
     * first.
     */
    private var owner: Boolean = true
    public var write: Boolean = true
    public var imported: Boolean = false
    /**
     * Set only from the JSON "public" flag or setPublic, and written back by asJson. It is not
     * part of ContentValues or the Parcel.
     */
    private var isPublic: Boolean = false
    public var shared: Boolean = false

    private val logger: Logger by lazy { LoggerFactory.getLogger(Folder::class.java) }

    /**
     * Aggregate columns are listed in the order boundsFromCursor reads them: min longitude, max
     * latitude, max longitude, min latitude.
     */
    private val trackBoundsQuery: Array<String> by lazy {
        arrayOf("min(minlon)", "max(maxlat)", "max(maxlon)", "min(minlat)")
    }

    private val waypointBoundsQuery: Array<String> by lazy {
        arrayOf("min(longitude)", "max(latitude)", "max(longitude)", "min(latitude)")
    }
    /**
     * Null means there is no guid yet, and getGuid creates one on first read. The no-arg
     * constructor sets one at once, but the cursor and Parcel paths can leave it null.
     */
    private var guidValue: String? = null

    override fun getFullContentUri(): Uri = FolderColumns.CONTENT_URI

    override fun setDirty(dirty: Boolean): Folder {
        this.dirty = dirty
        return this
    }

    public constructor() {
        // Injection has to come first, because the name built two lines below reads ctx, which is
        // lateinit.
        MapApplication.getInstance().applicationComponent.inject(this)
        guidValue = GaiaCloudUtils.generateUniqueId()
        name = ctx.getString(R.string.folder) + " " + DateUtils.dateTimeDisplayString(System.currentTimeMillis())
        timeCreated = System.currentTimeMillis()
        timeUpdated = timeCreated
    }

    /**
     * Builds a folder from the current row of cursor and from every remaining row of
     * relatedCursor. relatedCursor is read with moveToNext from its current position, so it should
     * sit before its first row. Both cursors are left open for the caller.
     */
    public constructor(cursor: Cursor, relatedCursor: Cursor) {
        MapApplication.getInstance().applicationComponent.inject(this)
        // Every column except shared is required; getColumnIndexOrThrow throws
        // IllegalArgumentException when one is absent.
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
        // shared is optional. getColumnIndex returns -1 when the column is missing, and the check
        // below then keeps the default false.
        var sharedColumn: Int = cursor.getColumnIndex("shared")

        // A null column keeps the field default; for example, a null id stays -1 and a null name
        // stays empty.
        if (!cursor.isNull(idColumn)) {
            id = cursor.getLong(idColumn)
        }

        if (!cursor.isNull(nameColumn)) {
            name = cursor.getString(nameColumn)
        }

        if (!cursor.isNull(descriptionColumn)) {
            description = cursor.getString(descriptionColumn)
        }

        // Flags are stored as 0/1 shorts, and any value other than 1 reads as false.
        if (!cursor.isNull(enabledColumn)) {
            enabled = cursor.getShort(enabledColumn).toInt() == 1
        }

        if (!cursor.isNull(dirtyColumn)) {
            dirty = cursor.getShort(dirtyColumn).toInt() == 1
        }

        if (!cursor.isNull(guidColumn)) {
            // The guid column goes through setGuid.
            setGuid(cursor.getString(guidColumn))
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

        // Each related row adds its guid to the list for its type, and rows with a null type are
        // skipped. A type outside 0–3 makes getRelatedList throw. A non-null type with a null guid
        // throws on the !! assertion.
        while (relatedCursor.moveToNext()) {
            if (!relatedCursor.isNull(relatedTypeColumn)) {
                var type: Int = relatedCursor.getInt(relatedTypeColumn)
                var guid: String? = relatedCursor.getString(relatedGuidColumn)
                getRelatedList(type).add(guid!!)
            }
        }
    }

    /**
     * Starts with a fresh ignore set, so each read walks the whole subtree below this folder.
     */
    public val countSubItems: TrackStats
        get() = collectStats(HashSet())

    /**
     * Counts this folder's items of each type with one grouped query on the related view, then
     * adds the counts of each subfolder not yet in foldersToIgnore. The folder adds itself to the
     * set first. A folder reached twice in the tree, or through a loop of guids, is therefore
     * counted once, and the recursion ends.
     */
    public fun collectStats(foldersToIgnore: HashSet<Folder>): TrackStats {
        foldersToIgnore.add(this)
        var statData: HashMap<Int, Int> = HashMap<Int, Int>()
        // Seeding every type with 0 means a type with no rows in the grouped result reads as zero
        // instead of being missing.
        statData.put(4, 0)
        statData.put(1, 0)
        statData.put(5, 0)
        statData.put(2, 0)
        statData.put(3, 0)
        statData.put(0, 0)

        // The selection closes the provider's WHERE clause so the counts are grouped by type.
        var cursor: Cursor? = locationProviderUtils.resolver.query(
            FolderColumns.RELATED_VIEW_CONTENT_URI,
            arrayOf("count(1) as count, type"),
            "folder_id= ? ) GROUP BY (type",
            arrayOf(id.toString()),
            null
        )

        // A null cursor leaves every count at zero. use closes the cursor even if reading throws.
        if (cursor != null) {
            cursor.use {
                if (cursor.moveToFirst()) {
                    var typeColumn: Int = cursor.getColumnIndex("type")
                    var countColumn: Int = cursor.getColumnIndex("count")
                    do {
                        var type: Int = cursor.getLong(typeColumn).toInt()
                        var count: Int = cursor.getLong(countColumn).toInt()
                        // Each result row replaces its type's zero seed; for example, rows (type
                        // 1, count 4) and (type 2, count 7) give 4 tracks and 7 waypoints.
                        statData.put(type, count)
                    } while (cursor.moveToNext())
                }
            }
        }

        // Keys are the related types: 0 folders, 1 tracks, 2 waypoints, 3 maps, 4 photos, 5 routes.
        var combinedStats: TrackStats = TrackStats()
        combinedStats.trackCount = statData.get(1) ?: 0
        combinedStats.mapCount = statData.get(3) ?: 0
        combinedStats.routeCount = statData.get(5) ?: 0
        combinedStats.waypointCount = statData.get(2) ?: 0
        combinedStats.photoCount = statData.get(4) ?: 0
        // At this point childCount is only the direct subfolders; the loop below adds the nested
        // ones.
        combinedStats.childCount = statData.get(0) ?: 0

        // Folder counts (type 0) are left out of totalCount. For example, 2 waypoints, 1 track and
        // 3 subfolders add 3 to totalCount.
        combinedStats.totalCount += (combinedStats.waypointCount +
                combinedStats.photoCount +
                combinedStats.mapCount +
                combinedStats.trackCount +
                combinedStats.routeCount)

        // Subfolders are loaded by guid, and guids without a stored folder are dropped.
        var subfolders: List<Folder> = getSubfolders()
        var useful_subfolders: ArrayList<Folder> = ArrayList<Folder>()

        for (folder: Folder in subfolders) {
            if (!foldersToIgnore.contains(folder)) useful_subfolders.add(folder)
        }

        // For example, a folder with 2 waypoints and one subfolder holding 3 tracks ends with
        // waypointCount 2, trackCount 3 and childCount 1.
        for (folder: Folder in useful_subfolders) {
            var subStats: TrackStats = folder.collectStats(foldersToIgnore)
            combinedStats.trackCount += subStats.trackCount
            combinedStats.waypointCount += subStats.waypointCount
            combinedStats.photoCount += subStats.photoCount
            combinedStats.routeCount += subStats.routeCount
            combinedStats.mapCount += subStats.mapCount
            combinedStats.childCount += subStats.childCount
            // A subfolder's totalCount already includes its own nested totals, so it is added
            // once here.
            combinedStats.totalCount += subStats.totalCount
        }
        return combinedStats
    }

    /**
     * Deletes everything this folder holds, depth first: its own maps, waypoints and tracks, then,
     * for each subfolder, that subfolder's contents followed by the subfolder itself. This
     * folder's own delete is not called here. createDelete is passed through to every delete call.
     */
    public fun deleteRelatedRecursive(createDelete: Boolean) {
        var itemsToSync: ArrayList<Syncable> = ArrayList<Syncable>()

        var maps: ArrayList<Syncable> = ArrayList<Syncable>()
        // Map guids with no download record are skipped.
        mapGuids.forEach { mapGuid ->
            var mapModel: Syncable? = mapsProviderUtils.getMapDownload(mapGuid)
            if (mapModel != null) {
                maps.add(mapModel)
            }
        }
        itemsToSync.addAll(maps)
        itemsToSync.addAll(getWaypoints())
        itemsToSync.addAll(getTracks())

        itemsToSync.forEach { item -> item.delete(createDelete) }

        // Each subfolder's contents are deleted before the subfolder, so every folder delete runs
        // on a folder whose items are already gone.
        var subfolders: List<Folder> = getSubfolders()

        subfolders.forEach { folder ->
            folder.deleteRelatedRecursive(createDelete)
            folder.delete(createDelete)
        }
    }

    /**
     * Resolves folderGuids to stored folders in list order. Guids with no stored folder are
     * skipped, so the result can be shorter than folderGuids.
     */
    public fun getSubfolders(): ArrayList<Folder> {
        var subfolders: ArrayList<Folder> = ArrayList<Folder>()
        for (folderGuid: String in this.folderGuids) {
            var f: Folder? = locationProviderUtils.getFolder(folderGuid)
            if (f != null) subfolders.add(f)
        }
        return subfolders
    }

    /**
     * Returns the box covering this folder's own tracks and waypoints, without subfolders, or null
     * when neither gives bounds. Each kind is queried only when its guid list is non-empty. A
     * failed query is logged and treated as no bounds for that kind.
     */
    public fun getBounds(): CoordinateBounds? {
        var trackBounds: CoordinateBounds? = null
        var waypointBounds: CoordinateBounds? = null

        if (!trackGuids.isEmpty()) {
            try {
                trackBounds =
                    boundsFromCursor(locationProviderUtils.getTracksCursor(this, trackBoundsQuery))
            } catch (e: Exception) {
                logger.error("Error fetching track bounds for folder", e)
            }
        }

        if (!this.waypointGuids.isEmpty()) {
            try {
                waypointBounds = boundsFromCursor(
                    locationProviderUtils.getWaypointsCursor(
                        this,
                        waypointBoundsQuery
                    )
                )
            } catch (e: Exception) {
                logger.error("Error fetching waypoint bounds for folder", e)
            }
        }

        if (trackBounds == null && waypointBounds == null) {
            return null
        }
        // When both are present the result is their union; for example, tracks over longitudes
        // 10–11 and waypoints over 12–13 give 10–13.
        if (trackBounds != null && waypointBounds != null)
            return trackBounds.union(waypointBounds)
        if (waypointBounds == null) return trackBounds

        return waypointBounds
    }

    /**
     * Builds the row values for insert or update. Booleans are put as Boolean, except enabled,
     * which is put as 1 or 0. parentFolderGuid, the related lists and isPublic are not part of the
     * row.
     */
    public fun toContentValues(): ContentValues {
        var cv: ContentValues = ContentValues()
        if (id >= 0L) {
            cv.put("_id", id)
        }
        cv.put("name", name)
        cv.put("description", description)
        cv.put("enabled", if (enabled) 1 else 0)
        cv.put("dirty", dirty)
        // Reading getGuid assigns and keeps a new guid when none is set.
        cv.put("guid", getGuid())
        cv.put("owner", owner)
        cv.put("write", write)
        cv.put("imported", imported)
        cv.put("time_created", timeCreated)
        cv.put("time_updated", timeUpdated)
        cv.put("shared", shared)

        return cv
    }

    /**
     * Maps a related type code to its guid list and returns the live list, so changes made through
     * it change this folder. Only codes 0–3 are accepted. Codes 4 and 5, which collectStats
     * counts, and any other code throw RuntimeException.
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
     * Finds the shared folder record whose folderid is this folder's guid and takes the first
     * match. Unlike getGuid it never creates a guid, and with none it returns null.
     */
    public fun getSharedFolder(): SharedFolder? {
        var guid: String? = this.guidValue
        if (guid == null) {
            return null
        }

        var selection: String = "folderid = ?"
        var selectionArgs: ArrayList<String> = ArrayList<String>()
        selectionArgs.add(guid)
        return locationProviderUtils.getSharedFolders(selection, selectionArgs.toTypedArray(), 0).firstOrNull()
    }

    public fun getTracks(): ArrayList<Track> {
        var trackObjectList: ArrayList<Track> = ArrayList<Track>()

        // Guids with no track row are skipped.
        for (trackGuid: String in this.trackGuids) {
            var trackModel: Track? = locationProviderUtils.getTrack(trackGuid)
            if (trackModel != null) {
                trackObjectList.add(trackModel)
            }
        }
        return trackObjectList
    }

    public override fun isDirty(): Boolean {
        return dirty
    }

    public override fun isDao(): Boolean = false

    public override fun isOwner(): Boolean {
        return owner
    }

    /**
     * Loads each waypoint with its own query and reads only the first matching row. A guid with no
     * row, or with a null cursor, is logged and skipped. Each cursor is closed by use.
     */
    public fun getWaypoints(): List<Waypoint> {
        var waypointList: ArrayList<Waypoint> = ArrayList<Waypoint>()
        for (waypointGuid: String in this.waypointGuids) {
            var cursor: Cursor? = locationProviderUtils
                .resolver.query(
                    WaypointsColumns.CONTENT_URI,
                    null,
                    "guid=?",
                    arrayOf(waypointGuid),
                    null
                )
            var waypoint: Waypoint? = cursor?.use {
                if (it.moveToFirst()) Waypoint(it) else null
            }
            if (waypoint == null) {
                logger.warn("nothing in db for waypoint " + waypointGuid)
            }
            if (null != waypoint) {
                waypointList.add(waypoint)
            }
        }
        return waypointList
    }

    /**
     * Returns true when this folder or any folder below it has shared set. The walk is depth first
     * and stops at the first hit.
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

    public override fun getFolderNavigationTarget(): Int {
        return R.id.navigate_to_folder_details
    }

    /**
     * Asks before deleting only when the folder holds at least one related guid, is writable, and
     * is either owned here or has an owned or missing parent. Otherwise the delete task is
     * launched straight on the IO scope with no dialog.
     */
    public fun confirmDelete(main: MainActivity, done: Runnable?) {
        if (folderGuids.size + trackGuids.size + waypointGuids.size + mapGuids.size > 0 &&
            this.write &&
            (this.owner || getParentFolder().let { it == null || it.owner })
        ) {
            var confirmationText: String = main.getString(R.string.delete_folder_recursive)
            var adb: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
                main,
                R.style.DestructiveDialogThemeOverlay
            )
            adb.setMessage(confirmationText)
            // OK and No pass 0 and 1 to the listener. Cancel only runs done and leaves the folder
            // in place.
            adb.setPositiveButton(R.string.ok, FolderClickListener(this, done, 0))
            adb.setNegativeButton(R.string.no, FolderClickListener(this, done, 1))
            adb.setNeutralButton(R.string.cancel) { _, _ -> done?.run() }
            adb.create().show()
        } else {
            ioCoroutineScope.launch(block = SuspendTask(false, this, done, null))
        }
    }

    /**
     * Equality compares only the row id. Two instances read from the same row are equal whatever
     * their other fields hold, and two never-inserted folders, both at id -1, are equal too.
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

    public override fun isWriteAllowed(): Boolean {
        return write
    }

    public override fun setOwner(owner: Boolean) {
        this.owner = owner
    }

    public override fun setPublic(isPublic: Boolean) {
        this.isPublic = isPublic
    }

    public override fun setWriteAllowed(write: Boolean) {
        this.write = write
    }

    public override fun setGuid(guid: String) {
        this.guidValue = guid
    }

    public override fun isPublic(): Boolean {
        return isPublic
    }

    public override fun getObjectType(): String {
        return "folder"
    }

    /**
     * Copies cloud metadata into this folder and saves it. An absent key keeps the current value.
     * A present title or notes that is null or not text becomes an empty string, and a present
     * flag that is not boolean becomes false. A non-text id clears the guid, which getGuid later
     * regenerates. The final save neither marks the folder dirty nor triggers a sync.
     */
    public override fun updateFromJson(metadata: JsonNode) {
        var idNode: JsonNode? = metadata.get("id")
        if (idNode != null) {
            guidValue = idNode.textValue()
        }

        var nameNode: JsonNode? = metadata.get("title")
        if (nameNode != null) {
            name = nameNode.textValue() ?: ""
        }

        var notesNode: JsonNode? = metadata.get("notes")
        if (notesNode != null) {
            description = notesNode.textValue() ?: ""
        }

        var createdNode: JsonNode? = metadata.get("time_created")
        if (createdNode != null) {
            // A date that is missing, non-text or cannot be parsed is stored as -1, which
            // asJson then leaves out.
            timeCreated =
                (createdNode.textValue())?.let {
                    try {
                        DateUtils.parseTimestampToMilliseconds(it)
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
                        DateUtils.parseTimestampToMilliseconds(it)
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

        // The parent is kept only as a guid here; connectRelationships links it once the parent
        // row exists.
        var folderNode: JsonNode? = metadata.get("folder")
        if (folderNode != null) {
            parentFolderGuid = folderNode.textValue()
        }

        var sharedNode: JsonNode? = metadata.get("is_shared")
        if (sharedNode != null) {
            shared = (if (sharedNode is BooleanNode) sharedNode.booleanValue() else false)
        }

        save(false, false)
    }

    /**
     * Writes the row, inserting when id is -1 and updating otherwise. With dirty true, the folder
     * is marked unsynced and a sync is then requested; with dirty false, the flag keeps its
     * current value. invalidateDataProviders refreshes the main map's data.
     */
    public override fun save(dirty: Boolean, invalidateDataProviders: Boolean) {
        if (dirty) {
            this.dirty = true
        }
        // An id of -1 means the row has never been inserted; the new id is the insert uri's last
        // segment.
        if (id == -1L) {
            // If the insert returns no uri, id stays -1 and the next save tries another insert.
            id = locationProviderUtils.insertFolder(this)?.lastPathSegment?.toLong() ?: -1
        } else {
            locationProviderUtils.updateFolder(this)
        }
        if (invalidateDataProviders) {
            mainMapProvider.invalidateDataProviders()
        }
        if (dirty) {
            gaiaCloudController.syncIfEnabled(ctx, SyncTrigger.FOLDER_SAVE, true)
        }
    }

    /**
     * Builds the sync payload. id is always present, with a guid created if needed. Title, notes
     * and the two dates are left out when empty or -1. The four guid lists are always written as
     * arrays, empty ones included.
     */
    public override fun asJson(): JsonNode {
        var metadata: ObjectNode = this.mapper.createObjectNode()
        metadata.put("id", getGuid())

        if (name.length > 0) {
            metadata.put("title", name)
        }

        if (description.length > 0) {
            metadata.put("notes", description)
        }

        if (timeCreated != -1L) {
            metadata.put("time_created", DateUtils.millisecondsToTimestamp(timeCreated))
        }

        if (timeUpdated != -1L) {
            metadata.put("updated_date", DateUtils.millisecondsToTimestamp(timeUpdated))
        }

        metadata.replace("children", this.mapper.valueToTree<JsonNode?>(folderGuids))
        metadata.replace("tracks", this.mapper.valueToTree<JsonNode?>(trackGuids))
        metadata.replace("waypoints", this.mapper.valueToTree<JsonNode?>(waypointGuids))
        metadata.replace("maps", this.mapper.valueToTree<JsonNode?>(mapGuids))
        metadata.put("public", isPublic)
        metadata.put("imported", imported)

        var folder: Folder? = getParentFolder()
        // The parent is written by its guid, and only when it already has one.
        if (folder != null && folder.guidValue != null) {
            metadata.put("folder", folder.getGuid())
        }

        return metadata
    }

    /**
     * Assigns a guid on first read and keeps it, so repeated calls return the same value.
     * toContentValues, asJson, hashCode and getParentFolder can therefore set the guid as a side
     * effect.
     */
    public override fun getGuid(): String {
        var guid: String? = this.guidValue
        if (guid == null) {
            guid = GaiaCloudUtils.generateUniqueId()
            this.guidValue = guid
        }
        return guid
    }

    /**
     * Looks the parent up through the stored relation by this folder's guid, not through
     * parentFolderGuid.
     */
    public override fun getParentFolder(): Folder? = locationProviderUtils.getParentFolder(0, getGuid())

    /**
     * Takes one of two paths. If this folder is not owned here and is either read-only or under a
     * missing or unowned parent, its shared folder record is marked deleted and removed, its
     * contents are deleted without delete markers, and cleanup runs. Otherwise a folder delete
     * marker is made when requested, and cleanup runs.
     */
    public override fun delete(createDelete: Boolean) {
        ampli.deleteObject(DeleteObject.Type.FOLDER)
        if (!this.owner && (!write || getParentFolder().let { it == null || !it.owner })) {
            // Not owned here: drop the shared folder record and the local contents.
            var foundFolder: SharedFolder? = getSharedFolder()
            if (foundFolder != null) {
                gaiaCloudController.markObjectDeleted("sharedFolder", foundFolder.getGuid(), true)
                locationProviderUtils.deleteSharedFolder(foundFolder.getId())
            }
            deleteRelatedRecursive(false)
            ioCoroutineScope.launch(block = FolderCleanupCoroutine(this, null, 0))
        } else {
            var guid: String? = this.guidValue
            // The delete marker is made only when asked for and a guid already exists. Cleanup is
            // launched either way.
            if (createDelete && guid != null) {
                gaiaCloudController.markObjectDeleted("folder", guid, false)
            }
            ioCoroutineScope.launch(block = FolderCleanupCoroutine(this, null, 1))
        }
    }

    /**
     * Moves this folder under folder, or to the top level when folder is null. Two checks run
     * first and throw before anything is stored.
     */
    public override fun setParentFolder(folder: Folder?) {
        if (folder != null) {
            // A folder holding shared folders may not be moved under a shared folder.
            var ancestor: Folder? = folder
            // Walks up from the target through its ancestors. The first shared one ends the walk,
            // and the move then fails if this folder or anything below it is shared.
            while (ancestor != null) {
                if (!ancestor.shared) {
                    ancestor = ancestor.getParentFolder()
                    continue
                }
                if (hasSharedContent()) throw InvalidSharedFolderRelationshipException()
                break
            }
            // A folder may not be moved into itself or one of its descendants.
            val pending = arrayListOf(this)
            // Walks this folder and its descendants breadth first. For example, moving A into its
            // grandchild C checks A, then its child B, then C, whose id matches, so it throws.
            while (pending.isNotEmpty()) {
                val current = pending.removeAt(0)
                if (current.id == folder.id) throw InvalidRelationshipException()
                pending.addAll(current.getSubfolders())
            }
        }
        // The stored link is written first and parentFolderGuid follows, so the two agree after a
        // successful call.
        locationProviderUtils.setParentFolder(0, getGuid(), folder)
        parentFolderGuid = folder?.getGuid()
    }

    public override fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): List<Syncable> {
        return emptyList()
    }

    /**
     * Sets enabled on this folder and on every track and subfolder below it, saving each track and
     * subfolder without marking them dirty. This folder's own row is not saved here, so the caller
     * has to save it.
     */
    public fun propagateEnabled(turnOn: Boolean) {
        enabled = turnOn
        for (track: Track in getTracks()) {
            track.setEnabled(turnOn)
            track.save(false, false)
        }
        for (nestedFolder: Folder in getSubfolders()) {
            nestedFolder.propagateEnabled(turnOn)
            nestedFolder.save(false, false)
        }
        ampli.setSavedObjectVisibility(turnOn, "main map")
    }

    /**
     * Turns parentFolderGuid into a stored link. A null or empty guid clears the link. A guid with
     * no local row, or whose row cannot be loaded, leaves the current link untouched.
     */
    public override fun connectRelationships() {
        var parentGuid: String? = parentFolderGuid
        if (parentGuid.isNullOrEmpty()) {
            locationProviderUtils.setParentFolder(0, getGuid(), null)
            return
        }
        var parentId: Long = locationProviderUtils.folderIdForGuid(parentGuid)
        if (parentId != -1L) {
            var parentFolder: Folder? = locationProviderUtils.getFolder(parentId)
            if (parentFolder != null) {
                locationProviderUtils.setParentFolder(0, getGuid(), parentFolder)
            }
        }
    }

    /**
     * Removes the stored relation and then the list entry while holding this folder's lock. A guid
     * not in the list changes nothing.
     */
    public fun removeRelatedType(type: Int, guid: String): Folder {
        synchronized(this) {
            if (getRelatedList(type).contains(guid)) {
                locationProviderUtils.removeRelatedFolderItem(id, type, guid)
                getRelatedList(type).remove(guid)
            }
        }
        return this
    }

    public override fun hashCode(): Int {
        // Hashing uses getGuid, so hashing a folder without a guid assigns one.
        return getGuid().hashCode()
    }

    // The download becomes a child of this folder.
    public fun addMapDownload(download: MapDownload) {
        download.setParentFolder(this)
    }

    /**
     * Adds the stored relation and the guid once. A guid already in the list returns without
     * touching storage.
     */
    public fun addRelatedType(type: Int, guid: String): Folder {
        if (getRelatedList(type).contains(guid)) {
            return this
        }
        synchronized(this) {
            locationProviderUtils.addRelatedFolderItem(id, type, guid)
            getRelatedList(type).add(guid)
        }
        return this
    }

    /**
     * Launches the task on the IO scope with this folder, the cleanup flag and the runnable.
     */
    public fun postRunnable(r: Runnable?, saveNow: Boolean, scheduleCleanup: Boolean) {
        ioCoroutineScope.launch(block = SuspendTask(this, scheduleCleanup, r, null))
    }

    /**
     * Writes only the id, guid, name, description, enabled flag, the four guid lists, and the
     * owner, write and shared flags, and createFromParcel must read them back in this order.
     * dirty, the times, imported, isPublic and parentFolderGuid are not carried.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.guidValue)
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

    /** Access a user holds on a shared folder: view only, edit, or edit and manage sharing. */
    enum class FolderPermissionLevel {
        FolderPermissionLevelReadonly,
        FolderPermissionLevelWrite,
        FolderPermissionLevelAdmin,
    }

    companion object {
        /** The name a new folder gets: the folder label plus the current date and time. */
        @JvmStatic
        fun getDefaultTitle(): String =
            MapApplication.getInstance().getString(R.string.folder) + " " + DateUtils.dateTimeDisplayString(System.currentTimeMillis())

        @JvmField
        val CREATOR: Parcelable.Creator<Folder> = object : Parcelable.Creator<Folder> {
            // Reads follow the write order of writeToParcel exactly.
            override fun createFromParcel(parcel: Parcel): Folder = Folder().apply {
                // The copy is built by the no-arg constructor, so fields missing from the parcel
                // take that constructor's values: dirty is true, and the creation and update times
                // are the moment of unparceling.
                id = parcel.readLong()
                guidValue = parcel.readString()
                name = parcel.readString() ?: ""
                description = parcel.readString() ?: ""
                enabled = parcel.readByte().toInt() == 1
                parcel.readStringList(folderGuids)
                parcel.readStringList(trackGuids)
                parcel.readStringList(waypointGuids)
                parcel.readStringList(mapGuids)
                owner = parcel.readByte().toInt() == 1
                write = parcel.readByte().toInt() == 1
                shared = parcel.readByte().toInt() == 1
            }

            override fun newArray(size: Int): Array<Folder?> = arrayOfNulls(size)
        }

        // Reads max lat, min lat, max lon, min lon stored as microdegrees.
        public fun boundsFromCursor(cursor: Cursor?): CoordinateBounds? {
            // Returns null for a null or closed cursor or for one with no rows. It reads only the
            // first row and closes any open cursor it was given.
            var bounds: CoordinateBounds? = null
            if (cursor != null && !cursor.isClosed) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        // Columns follow the bounds queries: columns 0 (min longitude) and 3 (min
                        // latitude) form the south-west corner, and columns 2 (max longitude) and
                        // 1 (max latitude) form the north-east corner. Each value is divided by
                        // 1E6; for example, 12345678 becomes 12.345678 degrees.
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
