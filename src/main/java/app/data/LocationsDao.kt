/*
 * Reads and writes the app's saved tracks, track points, waypoints, photos, folders, shared
 * folders, saved items, directions and notifications through the content resolver, using URIs
 * under one authority. Most methods run a single query, insert, update or delete, and return a
 * cursor, a model built from the first row, or -1 or null when nothing matched. Folder membership
 * sits in folders_related rows keyed by item type and guid. Bounds and folder-content queries join
 * that table by running SQLiteQueryBuilder straight on the LocationsProvider's database, which
 * getLocationsProvider fetches from the resolver. Saves that mark items dirty also ask the cloud
 * controller for a sync, and map-facing saves can invalidate the main map's data providers.
 */
package app.data

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteQueryBuilder
import android.location.Location
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import com.dalsatix.MapApplication
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.locations.Folder
import com.dalsatix.locations.LocationsProvider
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapsColumns
import com.dalsatix.notifications.MapSourceUpdateNotification
import com.dalsatix.notifications.LocalNotification
import com.dalsatix.notifications.SaveToPhotoGalleryNotification
import com.dalsatix.notifications.TestLocalNotification
import com.jaredrummler.android.device.DeviceName
import com.dalsatix.locations.LocationsProviderUtils
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import app.sync3.CloudFolderSync
import com.dalsatix.gaiaCloud.SyncTrigger
import app.util.AppUtils

/**
 * Content URIs of the folders tables under the LocationsDao authority: folders, and folders_related
 * (the rows that put an item, by type and guid, in a folder).
 */
object FoldersContract {
    /**
     * Both URIs take their authority from LocationsDao's companion, so changing that authority
     * moves every folder URI with it.
     */
    @JvmField val contentUri: Uri = Uri.parse("content://" + LocationsDao.authority + "/folders")
    @JvmField val relationsContentUri: Uri = Uri.parse("content://" + LocationsDao.authority + "/folders_related")

    /** The provider's names for the same two URIs. */
    @JvmField val foldersUri: Uri = contentUri
    @JvmField val foldersRelatedUri: Uri = relationsContentUri
}

/**
 * Access layer atop saved data provided by the [LocationsProvider].
 */

class LocationsDao(
    private val mapSourceUpdateNotificationProvider: Provider<MapSourceUpdateNotification>,
    private val saveToPhotoGalleryNotificationProvider: Provider<SaveToPhotoGalleryNotification?>,
    testLocalNotificationProvider: Provider<TestLocalNotification?>,
    private val appIoCoroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val app : Context
) {
    companion object {
        /**
         * Every content URI in this class and in FoldersContract is built on this authority
         * string, including the one getLocationsProvider uses to reach the provider's database.
         */
        val authority = MapApplication.shortPackageId + "_locations"
        /** The same authority under the name the Java contracts read. */
        @JvmField val AUTHORITY = authority
        val logger = LoggerFactory.getLogger(LocationsDao::class.java)

        /**
         * A fixed marker Location; isSeparatorLocation matches its provider name before it checks
         * coordinates.
         */
        val separatorLocation: Location = Location("separator").apply {
            latitude = 90.0
            longitude = 100.0
        }

        /**
         * Matches on the "separator" provider name, or on any coordinates that LocationsProviderUtils.isSeparator
         * accepts.
         */
        @JvmStatic
        fun isSeparatorLocation(location: Location): Boolean{
            // The provider-name test is checked first, so any Location built with the "separator"
            // provider matches, whatever its coordinates are.
            return location.provider == separatorLocation.provider ||
                    LocationsProviderUtils.isSeparator(location.latitude, location.longitude)
        }

        /**
         * Adds a LIMIT clause to the sort order only for a positive limit: appendLimit(20, "_id")
         * gives "_id LIMIT 20", and appendLimit(0, "_id") gives "_id" back unchanged.
         */
        fun appendLimit(limit: Int, orderClause: String?): String? {
            return if(limit > 0){
                "$orderClause LIMIT $limit"
            }else {
                orderClause
            }
        }
    }

    val contentResolver: ContentResolver
        get() = app.contentResolver

    /**
     * Finds the folder that holds the item with this type and guid. A null guid, no matching
     * relation row, a null cursor or a missing column all give -1. When several rows match, the
     * first one the provider returns is used.
     */
    fun getFolderIdForGuid(type: Int, guid: String?): Long{
        if(guid == null){
            return -1
        }
        return app.contentResolver.query(
            FoldersContract.relationsContentUri,
            arrayOf("folder_id"),
            "guid= ? AND type= ?",
            arrayOf(guid, type.toString()),
            null)?.use {
            // Only the first matching relation row is read.
            if(it.moveToFirst()){
                val idIdx = it.getColumnIndex("folder_id")
                if(idIdx >= 0) it.getLong(idIdx) else {
                    logger.warn("column index not found in cursor getParentFolderId")
                    -1L
                }
            }
            else -1L
        } ?: -1
    }
    /**
     * The whole photo row is read into a Photo; when no row has this id, a warning is logged and
     * null is returned.
     */
    fun getPhotoById(id: Long) : Photo? {
        app.contentResolver.query(PhotosContract.contentUri, null, "_id=$id", null, null)?.use {
            if(it.moveToFirst()){
                return Photo(it)
            }
        }
        logger.warn("Photo not found in db $id")
        return null
    }
    fun queryPhotos(limit: Int, selection: String?) : Cursor? {
        // With a positive limit this gives "_id LIMIT n", otherwise plain "_id"; rows come back in
        // ascending id order either way.
        val sortOrder = if(limit > 0) appendLimit(limit, "_id") else "_id"
        return app.contentResolver.query(PhotosContract.contentUri, null, selection, null, sortOrder)
    }
    fun getRelatedById(id: Long): SavedItem? {
        return findRelated("_id=$id")
    }
    fun getRelatedByRelation(relatedId: String, relatedType: String): SavedItem? {
        // Both values are quoted with sqlEscapeString because they are placed straight into the
        // selection text rather than passed as selection arguments.
        return findRelated("relatedid=${DatabaseUtils.sqlEscapeString(relatedId)} AND relatedtype=${DatabaseUtils.sqlEscapeString(relatedType)}")
    }
    /**
     * Inserts the item when it has no row yet (id -1), else updates its row. markDirty flags it
     * for upload and requests a sync; notifyMainMap refreshes the map's data providers.
     */
    fun saveSavedItem(savedItem: SavedItem, markDirty: Boolean, notifyMainMap: Boolean) {
        // The dirty flag is set before the insert or update, so it is written to the row in the
        // same operation.
        if (markDirty) {
            savedItem.dirty = true
        }
        if (savedItem.id == -1L) {
            val uri = app.contentResolver.insert(SavedItemsContract.contentUri, savedItem.toContentValues())
            // The new row id is read from the last path segment of the returned URI; if the insert
            // returns no URI, the id stays -1 and a later save inserts again.
            savedItem.id = uri?.lastPathSegment?.toLong() ?: -1L
        } else {
            // notifyMainMap is passed as false here because the invalidation below covers both the
            // insert and update paths.
            updateSavedItem(savedItem, false)
        }
        if (notifyMainMap) {
            savedItem.mainMapProvider.invalidateDataProviders()
        }
        if (markDirty) {
            // The sync is requested only after the row is written, so the sync sees the dirty
            // flag.
            savedItem.gaiaCloudController.requestSync(SyncTrigger.SAVED_ITEM_SAVE, true)
        }
    }

    /**
     * Writes the item's fields to its existing row; notifyMainMap refreshes the map's data
     * providers.
     */
    fun updateSavedItem(savedItem: SavedItem, notifyMainMap: Boolean) {
        // The row is matched by _id only, so an item still holding id -1 updates no rows.
        app.contentResolver.update(SavedItemsContract.contentUri, savedItem.toContentValues(), "_id=" + savedItem.id, null)
        if (notifyMainMap) {
            savedItem.mainMapProvider.invalidateDataProviders()
        }
    }
    fun queryRelated(limit: Int, selection: String?) : Cursor? {
        val sortOrder = if(limit > 0) appendLimit(limit, "_id") else "_id"
        return app.contentResolver.query(SavedItemsContract.contentUri, null, selection, null, sortOrder)
    }
    /**
     * Loads one shared folder by row id, or returns null when the cursor is null or empty; use
     * closes the cursor on every path.
     */
    fun getItemById(id: Long): SharedFolder? {
        val cursor = app.contentResolver.query(
            SharedFoldersContract.contentUri, null, "_id=$id", null, null)

        if (cursor != null) {
            return cursor.use {
                if (it.moveToFirst()) {
                    SharedFolder(it)
                } else {
                    null
                }
            }
        }
        return null
    }
    fun queryItems(
        selection: String?,
        selectionArgs: Array<String>?
    ) : ArrayList<SharedFolder> {

        // A limit of 0 means no LIMIT is appended, so this is just "_id ASC".
        val sortOrder = appendLimit(0, "_id ASC")
        val items = ArrayList<SharedFolder>()

        val cursor = app.contentResolver.query(
            SharedFoldersContract.contentUri, null, selection, selectionArgs, sortOrder)

        cursor?.use {
            if(it.moveToFirst()){
                // Only the ids are read from this cursor; each SharedFolder is then loaded by its
                // own getItemById query, so N rows cost N+1 queries.
                val itemId = it.getColumnIndex("_id")
                do {
                    // Ids whose second lookup finds no row are skipped rather than added as nulls.
                    getItemById(it.getLong(itemId))?.let { item ->
                        items.add(item)
                    }
                }while(it.moveToNext())
            }
        }

        return items
    }
    fun getTrackById(id: Long): Track? {
        return findTrack("_id=$id")
    }
    /**
     * suggestedSortOrder gets a LIMIT only when limit is positive; selection is used as given,
     * with no arguments bound.
     */
    fun queryTracks(
        limit: Int,
        selection: String?,
        suggestedSortOrder: String?) : Cursor? {

        return app.contentResolver.query(
            TrackUris.tracksUri,
            null,
            selection,
            null,
            appendLimit(limit, suggestedSortOrder)
        )
    }

    /**
     * Returns the tracks that folders_related puts in this folder, joined on guid with relation
     * type 2. The query runs on the provider's database directly, not through the resolver, so URI
     * notifications are not involved. Without a projection every track column is returned.
     */
    fun queryFolderTracks(folder: Folder, projection: Array<String>?) : Cursor {
        val sql = folderTracksSql
        val proj = projection ?: arrayOf("t.*")
        val builder = SQLiteQueryBuilder().apply {
            tables = sql
        }
        val selection = "r.folder_id=" + folder.id
        // The caller owns the returned cursor and must close it.
        return builder.query(getLocationsProvider().db, proj, selection, null, null, null, null, null)
    }
    private val folderTracksSql by lazy {
        "tracks t INNER JOIN  folders_related r ON t.guid = r.guid AND r.type = 2"
    }

    /**
     * Loads the waypoint with this row id, or null when no row or no cursor comes back.
     */
    fun getWaypointById(id: Long) : Waypoint? {
        return app.contentResolver.query(
            WaypointsContract.contentUri, null, "_id=$id", null, null)?.use {
            if(it.moveToFirst()){
                Waypoint(it)
            } else {
                null
            }
        }
    }
    /**
     * Despite its name, this reads the waypoints URI; selArgs bind to any "?" placeholders in
     * selection.
     */
    fun queryTrackPoints(limit: Int, selection: String?, sortOrder: String?, selArgs: Array<String?>?) : Cursor? {
        return app.contentResolver.query(
            WaypointsContract.contentUri, null, selection, selArgs, appendLimit(limit, sortOrder))
    }
    fun queryTrackPointsByTrack(id: Long) : Cursor? {
        // The _id>=0 clause drops any rows with negative ids from the result.
        val selection = "trackid=$id AND _id>=0"
        return app.contentResolver.query(
            WaypointsContract.contentUri, null, selection, null, "_id ASC")
    }
    /**
     * Works like queryFolderTracks but joins waypoints on relation type 1 and defaults to every
     * waypoint column.
     */
    fun queryFolderWaypoints(folder: Folder, projection: Array<String>?) : Cursor {
        val builder = SQLiteQueryBuilder().apply {
            tables = folderWaypointsSql
        }
        val proj = projection ?: arrayOf("w.*")
        val selection = "r.folder_id=" + folder.id
        return builder.query(getLocationsProvider().db, proj, selection, null, null, null, null, null)
    }
    private val folderWaypointsSql by lazy {
        "waypoints w INNER JOIN  folders_related r ON w.guid = r.guid AND r.type = 1"
    }
    /**
     * Stores the directions as a JSON blob keyed by object type "track" and the track's remoteId;
     * getDirectionsForTrack reads it back by the same pair.
     */
    fun insertTrackDirections(data: TrackDirectionData, track: Track) : Uri? {
        val contentValues = ContentValues().apply {
            put("jsonblob", data.toJson())
            put("objecttype", "track")
            put("objectguid", track.remoteId)
        }

        return app.contentResolver.insert(DirectionsContract.contentUri, contentValues)

    }

    fun insertNotification(notification: LocalNotification) {
        app.contentResolver.insert(NotificationsContract.contentUri, notification.createContentValues())
    }
    /**
     * Inserts the track row and returns its URI, whose last path segment holds the new _id;
     * createTrack reads it from there.
     */
    fun beginSaveTrack(track: Track) : Uri? {
        return app.contentResolver.insert(TrackUris.tracksUri, track.toContentValues())
    }

    /**
     * Appends one track point row for trackId, with values built by LocationsProviderUtils.
     */
    fun insertLocation(location: Location, trackId: Long): Uri? {
        return app.contentResolver.insert(TrackPointsContract.contentUri,
            LocationsProviderUtils.createContentValues(location, trackId))
    }

    /**
     * If the item is not synced, clears its dirty flag; otherwise uploads its changes.
     */
    suspend fun markFolderSynced(item: CloudFolderSync?) : Boolean {
        // A null item counts as done and returns true without touching the database.
        if(item == null) return true
        if(!item.isSynced){
            // An item with no URI cannot be updated, so false is returned.
            val uri = item.getUri() ?: return false
            val updateValues = ContentValues().apply {
                put("dirty", 0)
            }

            // The row is matched by guid equal to the item's remoteId; true means at least one row
            // was cleared.
            return app.contentResolver
                .update(
                    uri,
                    updateValues,
                    "guid= ?",
                    arrayOf("${item.remoteId}")
                ) > 0
        }else {
            // Synced items are uploaded instead; only this item's own changes go, not its
            // descendants' content, and true is returned without waiting on any result.
            item.uploadChanges(failIfAlreadyDirty = false, uploadDescendantContent = false)
            return true
        }
    }

    /**
     * Shows waypoints that are in no folder, or only in enabled folders. The trailing AND expects
     * the bounds clause to be appended after it.
     */
    private val waypointsInBoundsSelection by lazy {
        "(r.folder_id IS NULL OR r.folder_id IN (SELECT _id FROM folders WHERE enabled = 1)) AND"
    }
    /**
     * A LEFT JOIN, so waypoints with no relation row stay in the result with a null folder_id.
     */
    private val waypointsSql by lazy {
        "waypoints w LEFT JOIN folders_related r ON w.guid = r.guid AND r.type = 1"
    }
    private val photosSql by lazy {
        "photos"
    }
    /**
     * Returns every waypoint whose latitude and longitude fall inside the inclusive box,
     * restricted to unfiled or enabled-folder waypoints. The bound strings are placed into the SQL
     * text as they are, so callers pass numeric text.
     */
    fun queryWaypointsInBounds(
        minLat: String,
        minLon: String,
        maxLat: String,
        maxLon: String
    ) : Cursor {
        val sql = waypointsInBoundsSelection +
                " latitude >= $minLat AND latitude <= $maxLat" +
                " AND longitude >= $minLon AND longitude <= $maxLon"

        val builder = SQLiteQueryBuilder().apply {
            tables = waypointsSql
            // appendWhere sets the WHERE text on the builder, which is why query below passes a
            // null selection.
            appendWhere(sql)
        }

        val proj = arrayOf("w.*")

        return builder.query(getLocationsProvider().db, proj, null, null, null, null, null)
    }
    /**
     * Returns tracks whose stored bounding box overlaps the given box. Lower zooms also filter by
     * total distance and cap the result, so that only long tracks are drawn when zoomed out.
     */
    fun queryTracksInBounds(
        zoom: Int, selection: String?,
        minLat: String, minLon: String, maxLat: String, maxLon: String
    ) : Cursor {
        // A caller selection also adds the v.enabled == 1 test; with a null selection, no enabled
        // test is added here.
        var sql = selection?.let {
            "$selection AND v.enabled == 1 AND "
        } ?: ""
        // On each axis, a track overlaps the box when it spans the whole box or when either of its
        // edges lies inside. Example with box latitude 10..20: a track spanning 5..25 matches the
        // first test, 15..30 matches the second, and 0..12 matches the third.
        sql += " " + """
        ((v.maxLat > $maxLat AND v.minLat < $minLat) OR 
         (v.minLat >= $minLat AND v.minLat <= $maxLat) OR 
         (v.maxLat >= $minLat AND v.maxLat <= $maxLat)) AND 
        ((v.maxLon > $maxLon AND v.minLon < $minLon) OR 
         (v.minLon >= $minLon AND v.minLon <= $maxLon) OR 
         (v.maxLon >= $minLon AND v.maxLon <= $maxLon))
    """

        // The zoom picks the filter and the sort. zoom 2 keeps tracks over 1000000, zoom 4 over
        // 100000, zoom 6 over 10000, and zoom 8 or 9 adds no distance filter; every zoom below 10
        // sorts by distance, longest first, and caps at 500 rows. From zoom 10 up there is no cap,
        // and tracks are sorted by starttime.
        val sortOrder = if(zoom < 10){
            if(zoom < 3){
                sql = "COALESCE(v.totaldistance, 0) > 1000000 AND $sql"
            }else if(zoom < 5){
                sql = "COALESCE(v.totaldistance, 0) > 100000 AND $sql"
            }else if(zoom < 7){
                sql = "COALESCE(v.totaldistance, 0) > 10000 AND $sql"
            }
            "v.totaldistance DESC LIMIT 500"
        }else {
            "v.starttime"
        }
        // The folder test goes in front of everything else, so tracks held only in disabled
        // folders are always left out.
        sql = "(r.folder_id IS NULL OR r.folder_id IN (SELECT _id FROM folders WHERE enabled = 1)) AND $sql"

        val builder = SQLiteQueryBuilder().apply {
            tables = tracksSql
            appendWhere(sql)
        }

        val proj = arrayOf("v.*")

        return builder.query(getLocationsProvider().db, proj, null, null, null, null, sortOrder)
    }

    /**
     * A LEFT JOIN on relation type 2, so tracks with no folder still appear, with a null
     * folder_id.
     */
    private val tracksSql by lazy {
        "tracks v LEFT JOIN folders_related r ON v.guid = r.guid AND r.type = 2"
    }

    /**
     * Selects the folders that hold a given item; it takes the item's type and guid as its two
     * arguments, in that order.
     */
    private val parentFoldersSelection by lazy {
        "_id IN (SELECT folder_id FROM folders_related WHERE type = ? AND guid = ?)"
    }

    suspend fun deleteFolderRelations(
        type: Int,
        guid: String?
    ): Boolean {

        // Each parent folder is saved before its relation rows are deleted. A null
        // guid finds no parents.
        val folder = if(guid == null) {
            emptyList()
        } else {
            // A limit of 0 means getFolders puts no LIMIT on the parent lookup.
            getFolders(0, parentFoldersSelection, arrayOf(type.toString(), guid))
        }
        for(f in folder){
            // Each parent is saved with the assumeDirty argument set to true, the same flag
            // saveFolderInBackground passes through, before the relation rows are deleted.
            f.save(true, false)
        }
        // Returns true only if at least one relation row was deleted.
        return app.contentResolver
            .delete(
                FoldersContract.relationsContentUri
                , "type = ? AND guid = ?"
                , arrayOf(type.toString(), guid)) > 0
    }
    /**
     * Runs on ioDispatcher and returns the result of folder.save; the folder id must already be
     * set for the relation row to point at it.
     */
    suspend fun saveFolderInBackground(ftype: Int, guid: String, folder: Folder, assumeDirty: Boolean) = withContext(
        ioDispatcher) {
        // The relation row is written before the folder is saved.
        insertFolderRelation(ftype, guid, folder.id)
        folder.save(assumeDirty, false)
    }

    /**
     * Inserts a single relation row and does not check for an existing one, so calling it twice
     * for the same item and folder gives two rows.
     */
    fun insertFolderRelation(ftype: Int, guid: String, folderId: Long){
        val values = ContentValues().apply {
            put("folder_id", folderId)
            put("type", ftype)
            put("guid", guid)
        }
        app.contentResolver.insert(FoldersContract.relationsContentUri, values)
    }
    fun isTrackPresent(trackId: String?): Boolean {
        if(trackId == null) return false
        val quotedId = DatabaseUtils.sqlEscapeString(trackId)
        // A track counts as present when the id matches either its guid or its sourceid; both
        // comparisons use the same escaped string.
        return findTrack("guid=$quotedId OR sourceid=$quotedId") != null
    }

    /**
     * Writes all the points in one bulkInsert call and returns the number of rows the provider
     * reports as inserted.
     */
    fun insertLocations(trackId: Long, locations: List<Location>) : Int {
        val values = locations.map { LocationsProviderUtils.createContentValues(it, trackId) }
        return app.contentResolver.bulkInsert(TrackPointsContract.contentUri, values.toTypedArray())
    }

    /**
     * Returns the _id of the track with this guid, or -1 for a null guid, a null cursor or no
     * match.
     */
    fun getTrackIdByGuid(guid: String?) : Long {
        return guid?.let {
            app.contentResolver.query(
                TrackUris.tracksUri,
                arrayOf("_id"),
                "guid=" + DatabaseUtils.sqlEscapeString(guid),
                null,
                null)?.use {
                if(it.moveToFirst()){
                    it.getLong(0)
                } else {
                    -1
                }
            } ?: -1
        } ?: -1
    }

    /**
     * This creates a new track and returns it after saving it in the DB so the ID is set.
     */
    fun createTrack(): Track {

        val track = Track()

        // Start time, active flag, colour, routing mode and privacy are all set before the insert,
        // so the first stored row already has them.
        track.startTime = System.currentTimeMillis()
        track.active = true
        track.color = track.settingsController.nextTrackColor()
        track.routingMode = AppUtils.currentRoutingMode()

        // If the device-name lookup throws, the description falls back to the brand alone.
        track.description = try {
            "Android " + Build.BRAND + " " + DeviceName.getDeviceName()
        } catch (ignored: Exception) {
            "Android " + Build.BRAND
        }

        track.privacyAccessLevel = track.settingsController.getPrivacyAccessLevel()

        // Keep the legacy public flag in step with the privacy level
        if (track.privacyAccessLevel != null) {
            // The boolean public flag is set from the privacy level only when one exists;
            // otherwise it keeps the value Track starts with.
            track.isPublic = track.privacyAccessLevel!!.toLegacyBoolean()
        }

        val trackIdUri = beginSaveTrack(track)
        trackIdUri?.let {
            // A URI whose last segment is not numeric gives trackId -1; a null URI leaves trackId
            // as Track set it.
            val trackId = trackIdUri.lastPathSegment?.toLongOrNull() ?: -1
            track.trackId = trackId
        }

        return track
    }

    /**
     * Writes the whole track back to its row, which is matched by trackId.
     */
    fun updateTrack(track: Track) {
        app.contentResolver.update(
            TrackUris.tracksUri,
            track.toContentValues(),
            "_id=" + track.trackId,
            null)
    }

    /**
     * Same lookup as getTrackIdByGuid, but on waypoints; it gives -1 for a null guid or no match.
     */
    fun getWaypointIdByGuid(guid: String?) : Long {
        return guid?.let {
            app.contentResolver.query(
                WaypointsContract.contentUri,
                arrayOf("_id"),
                "guid=" + DatabaseUtils.sqlEscapeString(guid),
                null,
                null)?.use {
                if(it.moveToFirst()){
                    it.getLong(0)
                } else {
                    -1
                }
            } ?: -1
        } ?: -1
    }


    /**
     * Clears every table this class writes, one resolver delete per URI; null selections match all
     * rows.
     */
    fun deleteAll() {
        app.contentResolver.apply {
            delete(TrackUris.tracksUri, null, null)
            delete(TrackPointsContract.contentUri, null, null)
            delete(WaypointsContract.contentUri, null, null)
            delete(PhotosContract.contentUri, null, null)
            delete(FoldersContract.contentUri, null, null)
            delete(FoldersContract.relationsContentUri, null, null)
            delete(SavedItemsContract.contentUri, null, null)
            delete(SharedFoldersContract.contentUri, null, null)
            delete(DeletesContract.contentUri, null, null)
            delete(DirectionsContract.contentUri, null, null)
            delete(NotificationsContract.contentUri, null, null)
        }
    }
    /**
     * Removes the folder row and then every relation that puts items in it; the items' own rows
     * stay.
     */
    fun deleteFolder(id: Long) {
        app.contentResolver.delete(FoldersContract.contentUri, "_id=$id", null)
        app.contentResolver.delete(FoldersContract.relationsContentUri, "folder_id=$id", null)
    }

    fun deleteNotification(id: Long) {
        app.contentResolver.delete(NotificationsContract.contentUri, "_id= ?", arrayOf(id.toString()))
    }
    /**
     * Points go first, then any waypoints tied to the track, then the track row itself, so no
     * child rows are left pointing at a deleted track.
     */
    fun deleteTrack(id: Long) {
        deleteTrackLocations(id)
        app.contentResolver.delete(WaypointsContract.contentUri, "trackid=$id", null)
        app.contentResolver.delete(TrackUris.tracksUri, "_id=$id", null)
    }


    internal fun deleteTrackLocations(id: Long) {
        app.contentResolver.delete(TrackPointsContract.contentUri, "trackid=$id", null)
    }
    /**
     * Flags every track, waypoint and folder as dirty; the track update also resets
     * lastpointsynced to 0.
     */
    fun markAllDirty() {
        markTracksDirty()
        val waypointValues = ContentValues().apply {
            put("dirty", 1)
        }
        app.contentResolver.update(WaypointsContract.contentUri, waypointValues, null, null)
        val folderValues = ContentValues().apply {
            put("dirty", 1)
        }
        app.contentResolver.update(FoldersContract.contentUri, folderValues, null, null)
    }

    fun markTracksDirty() {
        val values =  ContentValues().apply {
            put("dirty", 1)
            // Together with dirty, this resets every track's lastpointsynced count to 0.
            put("lastpointsynced", 0)
        }
        app.contentResolver.update(TrackUris.tracksUri, values, null, null)
    }

    private fun findRelated(selection: String?): SavedItem? {
        return app.contentResolver
            .query(SavedItemsContract.contentUri, null, selection, null, null).let {
                it.use {
                    if (it?.moveToNext() == true) {
                        SavedItem(it)
                    } else {
                        null
                    }
                }
            }
    }

    /**
     * Returns a Track built from the first row matching selection, or null when no row matches or
     * no cursor is returned.
     */
    private fun findTrack(selection: String?): Track? {
        return app.contentResolver
            .query(TrackUris.tracksUri, null, selection, null, null)?.use {
                if (it.moveToNext()) {
                    Track(it)
                } else {
                    null
                }
            }
    }

    /**
     * Returns the _id of the folder with this guid; -1 for a null guid, a null cursor, no match or
     * a missing column.
     */
    fun getFolderIdByGuid(guid: String?) : Long {
        return guid?.let {
            app.contentResolver.query(
                FoldersContract.contentUri,
                arrayOf("_id"),
                "guid=" + DatabaseUtils.sqlEscapeString(guid),
                null,
                null)?.use { cursor ->
                if(cursor.moveToNext()){
                    val idId = cursor.getColumnIndex("_id")
                    if(idId > -1) {
                        val folderId = cursor.getLong(idId)
                        folderId
                    } else {
                        -1
                    }
                } else {
                    -1
                }
            }
        } ?: -1
    }
    /**
     * Lists the items that a folder holds, chosen by item type, all sorted by name without regard
     * to case. Type 0 lists folders, types 1, 5 and 6 list tracks, type 2 lists waypoints, type 3
     * lists maps, and any other type throws.
     */
    fun queryFolderContents(type: Int, folderId: Long, matchingOnly: Boolean) : Cursor? {
        val args = arrayOf(type.toString(), folderId.toString())
        // The two "?" placeholders bind, in order, to the relation type and the folder id held in
        // args.
        var selection = " guid IN (SELECT guid FROM folders_related  WHERE type= ? AND folder_id= ?)"
        return when(type){
            0 ->
                app.contentResolver.query(FoldersContract.contentUri, null, selection, args, "name COLLATE NOCASE")
            1, 5, 6 -> {
                if(matchingOnly){
                    // With matchingOnly, the relation type is rewritten to 1 and the ttype filter
                    // chooses the kind. Example: type 5 looks up relation type 1 with ttype =
                    // 'route'. Type 1 keeps relation type 1 and leaves out routes and polygons,
                    // with a null ttype counted as neither.
                    args[0] = 1.toString()
                    selection += " AND " + when(type){
                        5 -> "ttype = 'route'"
                        6 -> "ttype = 'polygon'"
                        else -> "coalesce(ttype, '') NOT IN ('route', 'polygon')"
                    }
                }
                app.contentResolver.query(TrackUris.tracksUri, null, selection, args, "name COLLATE NOCASE")
            }
            2 ->
                app.contentResolver.query(WaypointsContract.contentUri, null, selection, args, "name COLLATE NOCASE")
            // maps related to saved items are left out
            3 ->
                app.contentResolver.query(MapsColumns.mapsContentUri , null, "$selection AND COALESCE(relatedtype, '') != 'savedItem'", args, "name COLLATE NOCASE")
            else -> throw RuntimeException("Not a valid type: $type")
        }
    }

    /**
     * Reads the stored directions for the track's remoteId, or returns null for a null track, a
     * missing row or a missing jsonblob column.
     */
    fun getDirectionsForTrack(track: Track?) : TrackDirectionData? {
        if(track == null) return null
        val selection = "objectguid= ? AND objecttype='track'"
        val cursor = app.contentResolver.query(DirectionsContract.contentUri, null, selection, arrayOf("${track.remoteId}"), null)
        cursor?.use {
            if(it.moveToFirst()){
                val blobColIdx = it.getColumnIndex("jsonblob")
                if(blobColIdx >= 0){
                    val jsonBlob = it.getString(blobColIdx)
                    // Only the first matching row is parsed.
                    return TrackDirectionData.fromJson(jsonBlob)
                }
                logger.warn("bad cursor column index")
            }
        }
        logger.error("error in getDirectionsForTrack: " + track.trackId)
        return null
    }
    /**
     * A Folder needs both its own row and its relation rows. It returns null when either cursor is
     * null, when the folder row is missing, or when building the Folder throws a RuntimeException,
     * which is logged.
     */
    fun getFolderById(id: Long) : Folder? {
        val cursor = queryFolderById(id)
        cursor?.use {
            try {
                val relCursor = app.contentResolver.query(
                    FoldersContract.relationsContentUri
                    , null, "folder_id=$id"
                    , null, null)
                // The relations cursor is opened even when the folder row is missing; both cursors
                // are closed by use on every path.
                relCursor?.use { rel ->
                    if(it.moveToFirst()){
                        return Folder(it, rel)
                    }
                }
            } catch (e: RuntimeException) {
                logger.warn("Caught an unexpected exception.", e)
            }
        }
        logger.warn("problem creating folder with cursors from id $id")
        return null
    }
    /**
     * Resolves the guid to a row id, then loads the folder through getFolderById so that its
     * relation rows are read too.
     */
    fun getFolderByGuid(guid: String?) : Folder? {
        if(guid == null) return null
        app.contentResolver.query(
            FoldersContract.contentUri, null, "guid=" + DatabaseUtils.sqlEscapeString(guid), null, null)?.use  {
            if(it.moveToFirst()){
                val idIdx = it.getColumnIndex("_id")
                if(idIdx >= 0) {
                    val id: Long = it.getLong(idIdx)
                    return getFolderById(id)
                }
                logger.warn("bad column index for getFolder")
            }
        }
        logger.warn("no folder found $guid")
        return null
    }
    fun queryFolderById(id: Long) : Cursor? {
        return app.contentResolver.query(
            FoldersContract.contentUri,
            null,
            "_id=$id",
            null,
            null)
    }
    /**
     * Returns folders in ascending id order, each built with its own relation rows. Folders whose
     * relation query returns null are skipped, and folders with an empty name are logged and
     * dropped.
     */
    fun getFolders(
        limit: Int,
        selection: String?,
        selectionArgs:Array<String>?
    ) : ArrayList<Folder> {

        val sortOrder =  appendLimit(limit, "_id ASC")
        val folders = ArrayList<Folder>()

        val cursor = app.contentResolver.query(
            FoldersContract.contentUri, null, selection, selectionArgs, sortOrder)

        cursor?.use {
            val idIdx = it.getColumnIndex("_id")
            while(it.moveToNext()){
                val folderId = it.getLong(idIdx)
                // One extra relation query runs per folder row, so N folders cost N+1 queries.
                val relCursor = app.contentResolver.query(
                    FoldersContract.relationsContentUri,
                    null,
                    "folder_id=$folderId",
                    null,
                    null) ?: continue
                relCursor.use { rel ->
                    Folder(it, rel).also { folder ->
                        if(folder.name.length > 0){
                            folders.add(folder)
                        }else {
                            logger.warn("getFolders instantiated folder $folderId with no name")
                        }
                    }
                }
            }
        }

        return folders
    }

    /**
     * Finds the highest track point _id for the track with a subquery, or returns -1 when the
     * track has no points.
     */
    fun getLastLocationId(trackId: Long) : Long {
        return app.contentResolver.query(
            TrackPointsContract.contentUri,
            arrayOf("_id"),
            "_id=(select max(_id) from trackpoints WHERE trackid=$trackId)",
            null,
            null)?.use {
                if(it.moveToFirst()){
                    val idIdx = it.getColumnIndex("_id")
                    if(idIdx >= 0){
                        it.getLong(idIdx)
                    } else {
                        logger.warn("column index not found, getLastLocationId")
                        -1
                    }
                }else {
                    -1
                }
            } ?: -1
    }

    /**
     * A negative fromId returns every point of the track. Otherwise both bounds are inclusive, so
     * fromId 10 and toId 20 give points 10 through 20 in id order.
     */
    fun queryTrackLocations(trackId: Long, fromId: Long, toId: Long) : Cursor? {
        val buff = StringBuilder()
        buff.append("trackid=$trackId")
        if(fromId >= 0) {
            buff.append(" AND _id>=$fromId")
            buff.append(" AND _id<=$toId")
        }
        val selection = buff.toString()
        return app.contentResolver.query(TrackPointsContract.contentUri,
            null, selection, null, "_id ASC"
        )
    }
    fun queryTrackLocationsForTrack(trackId: Long) : Cursor? {
        val selection = "trackid=$trackId"
        return app.contentResolver.query(
            TrackPointsContract.contentUri, null, selection, null, "_id ASC")
    }

    /**
     * Reads the provider instance from the client's localContentProvider, so the cast holds only
     * while the provider runs in this process. A null client makes the cast throw. The client is
     * closed by use before the provider is returned.
     */
    fun getLocationsProvider() : LocationsProvider {
        val uri = "content://${authority}/".toUri()
        val resolver = app.contentResolver
        val provider = resolver.acquireContentProviderClient(uri)
        val result : LocationsProvider = provider.use {
            it?.localContentProvider as LocationsProvider
        }

        return result
    }

    /**
     * Rows are read oldest first by create_time. Each row gets a fresh instance from the provider,
     * and the first one that loads from its row is returned. Null is returned, with an error
     * logged, when no cursor comes back or no row loads.
     */
    fun getMapSourceNotification(
        relatedId: String
    ): MapSourceUpdateNotification? {
        val cursor = app.contentResolver.query(
            NotificationsContract.contentUri,
            null,
            "type = ? AND related_type = ? AND related_id = ?",
            arrayOf(
                "mapSourceUpdate",
                "mapSource",
                relatedId
            ),
            "create_time"
        )
        if (cursor == null) {
            logger.error("Failed to get notification for relatedId $relatedId")
            return null
        }
        cursor.use {
            while (cursor.moveToNext()) {
                val notification = mapSourceUpdateNotificationProvider.get()
                val loaded = notification.loadFromCursor(cursor)

                if (loaded) {
                    return notification
                }
            }
        }
        logger.error("Failed to get notification for relatedId $relatedId")
        return null
    }

    /**
     * Resolves the item's folder through its relation row; only a positive id is loaded, so the -1
     * from a failed lookup returns null.
     */
    fun getParentFolder(type: Int, guid: String?) : Folder? {

        if(guid == null) {
            logger.warn("No guid for folder, no parent folder")
            return null
        }
        val id = getFolderIdForGuid(type, guid)
        if(id > 0) {
            return getFolderById(id)
        }

        return null
    }
}
