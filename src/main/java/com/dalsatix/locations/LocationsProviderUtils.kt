/*
 * Wraps the locations content provider so the rest of the app can create, read, update and delete
 * tracks, track points, waypoints, photos, folders, reports, saved items, shared folders, deleted
 * records, directions and local notifications. Most methods build a selection, call the
 * ContentResolver of the application context, and turn the first matching row into a model object,
 * or return -1 or null when nothing matches. Cursors handed back to callers stay open for the
 * caller to close. Map-area, folder-join and orphaned-map queries skip the resolver: they take the
 * provider's own database through getLocationsProvider and run SQLiteQueryBuilder against table
 * expressions that are built lazily, once, from DatabaseQueryFactory. Folder membership lives in
 * separate related rows keyed by folder id, item type and guid, and track points store latitude
 * and longitude as integer millionths of a degree, converted by the companion helpers.
 */
package com.dalsatix.locations

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.database.sqlite.SQLiteQueryBuilder
import android.location.Location
import android.net.Uri
import android.os.Build

import com.jaredrummler.android.device.DeviceName
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.maps.MapDownloadColumns
import com.dalsatix.notifications.LocalNotification
import com.dalsatix.notifications.MapSourceUpdateNotification
import com.dalsatix.notifications.Notification
import com.dalsatix.notifications.SaveToPhotoGalleryNotification
import com.dalsatix.notifications.TestLocalNotification
import com.dalsatix.util.LogUtil

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import org.apache.commons.io.FileUtils
import org.slf4j.Logger

import unnamed.DatabaseQueryFactory
import com.dalsatix.elements.models.ElementModel
import unnamed.DirectionsColumns
import unnamed.ItlyAnalyticsRunnable
import unnamed.NullFolderCursorWarning

/**
 * Reads and writes tracks, waypoints, folders and related items through the
 * locations content provider.
 */
@Singleton
class LocationsProviderUtils
    /**
     * Hilt builds one shared instance from these dependencies. The three notification Providers
     * are asked for an object each time a stored notification row is turned into a model, instead
     * of a single object being injected. The application context supplies the ContentResolver that
     * almost every method uses.
     */
    @Inject
    constructor(
        private val analyticsController: AnalyticsController,
        private val mapSourceUpdateNotificationProvider: Provider<MapSourceUpdateNotification>,
        private val saveToPhotoGalleryNotificationProvider: Provider<SaveToPhotoGalleryNotification>,
        private val testLocalNotificationProvider: Provider<TestLocalNotification>,
        @ApplicationContext private val app: Context,
    ) {
        // Each lazy value here is built once, on first use, from the named DatabaseQueryFactory
        // entry and reused for the life of this singleton. This one is the table expression for
        // findOrphanedMapDownloads, whose WHERE clause and projection refer to maps and
        // layeredmaps, so both names must be available in it.
        private val orphanedMapDownloadsTables by lazy { DatabaseQueryFactory.MAPS_JOIN_QUERY.query() }
        // Text placed directly in front of the latitude and longitude bounds in queryWaypoints,
        // with only a space between them, so it has to leave the WHERE clause ready for another
        // condition to follow.
        private val waypointSearchPrefix by lazy { DatabaseQueryFactory.FOLDER_FILTER_QUERY.query() }
        // FROM expression for queryWaypoints; the projection there is w.*, so this expression must
        // define the alias w.
        private val waypointTables by lazy { DatabaseQueryFactory.WAYPOINTS_OUTER_JOIN_QUERY.query() }
        // Selection passed unchanged to the notifications query in getActiveNotifications; that
        // query binds no arguments, so this selection cannot contain placeholders.
        private val activeNotificationsSelection by lazy {
            DatabaseQueryFactory.SNOOZE_QUERY.query()
        }
        // Join used by getTracksCursor(Folder): its filter on r.folder_id and its default
        // projection t.* need this expression to expose the aliases r and t.
        private val folderTracksTables by lazy { DatabaseQueryFactory.TRACKS_JOIN_QUERY.query() }
        // Join used by getWaypointsCursor(Folder), which filters on r.folder_id and projects w.*
        // by default, so the aliases r and w must exist here.
        private val folderWaypointsTables by lazy {
            DatabaseQueryFactory.WAYPOINTS_JOIN_QUERY.query()
        }
        // Selection given to getFolders in removeObjectFromAllFolders. It is bound with two
        // arguments, the type first and the guid second, so its placeholders must appear in that
        // order.
        private val folderItemsSelection by lazy {
            DatabaseQueryFactory.FOLDER_RELATED_QUERY.query()
        }

        // Table expression for buildAreaCursor. The WHERE clause built there reads bounds,
        // distance, type, enabled state and start time from alias v and folder membership from
        // alias r, so both aliases must exist in it.
        private val areaTracksTables by lazy {
            DatabaseQueryFactory.TRACKS_OUTER_JOIN_QUERY.query()
        }

        // Links an item to a folder by inserting one row of folder id, item type and guid into the
        // related-items table, and returns the new row's Uri, or null if the insert fails. Nothing
        // here looks for an identical existing link first; whether a duplicate is accepted is up
        // to the provider.
        fun addRelatedFolderItem(
            folderId: Long,
            type: Int,
            guid: String,
        ): Uri? {
            logger.trace("addRelatedFolderItem")
            val values = ContentValues()
            values.put("folder_id", folderId)
            values.put("type", type)
            values.put("guid", guid)
            return resolver.insert(FolderColumns.RELATED_CONTENT_URI, values)
        }

        // Read from the application context on every access rather than stored; every
        // resolver-based method in this class goes through it.
        val resolver: ContentResolver
            get() = app.contentResolver

        // Returns the provider's count of deleted rows. A null Uri deletes nothing and yields 0,
        // so callers can pass a Uri they have not checked. A null selection targets every row
        // under the Uri.
        fun bulkDelete(
            contentUri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?,
        ): Int {
            contentUri?.let {
                return resolver.delete(contentUri, selection, selectionArgs)
            }
            return 0
        }

        // Converts every location with createContentValues, all tagged with the same track id, and
        // sends them in one bulkInsert call; the result is the provider's count of inserted rows.
        // An empty list still makes the call, with an empty array.
        fun bulkInsertTrackPoints(
            locations: List<Location>,
            trackId: Long,
        ): Int {
            val values: MutableList<ContentValues> = ArrayList()
            for (l in locations) values.add(createContentValues(l, trackId))
            return resolver.bulkInsert(
                TrackPointsColumns.CONTENT_URI,
                values.toTypedArray(),
            )
        }

        // Array form: only the first length entries are read and null slots are skipped, so the
        // count returned can be lower than length. Example: length 3 over [a, null, b, c] inserts
        // a and b, and c is never looked at.
        fun bulkInsertTrackPoints(
            locations: Array<Location?>,
            length: Int,
            trackId: Long,
        ): Int {
            // A length of -1 means the whole array; any other value is used as given, so it must
            // not exceed the array size.
            val points = if (length == -1) locations.size else length
            // Zero returns before the provider is called, so an empty buffer costs no bulkInsert
            // round trip.
            if (length == 0) return 0
            val values = ArrayList<ContentValues>()
            for (i in 0..<points) {
                val l = locations[i]
                if (l != null) {
                    values.add(createContentValues(l, trackId))
                }
            }

            return resolver.bulkInsert(
                TrackPointsColumns.CONTENT_URI,
                values.toTypedArray(),
            )
        }

        /**
         * Deletes all trackpoints for the given track and inserts the list
         * passed in.
         */
        fun bulkReplaceTrackPoints(
            locations: List<Location>,
            trackId: Long,
        ): Int {
            // Old points are deleted first and the new list inserted afterwards, in two separate
            // provider calls; the value returned counts only the inserted rows, not the deleted
            // ones.
            deleteTrackPoints(trackId)
            return bulkInsertTrackPoints(locations, trackId)
        }

        // Only the first row becomes a SavedItem; further matches are ignored, and an empty or
        // failed query gives null. The selection is used as written, with no arguments bound.
        private fun findSavedItem(selection: String?): SavedItem? {
            var si: SavedItem? = null
            resolver.query(SavedItemColumns.CONTENT_URI, null, selection, null, null)?.use { c ->
                if (c.moveToNext()) {
                    si = SavedItem(c)
                }
            }
            return si
        }

        /**
         * Copies the locations database to the app's external files directory.
         *
         * @return path of the copy, or null if copying failed
         */
        fun copyDbToExternalStorage(ctx: Context): String? {
            // Any exception, from reaching the provider to the copy itself, is logged and turned
            // into a null result instead of being thrown.
            try {
                // The source path comes from the provider's open database, so this needs the
                // provider to be local, as getLocationsProvider requires.
                val dbFile = File(getLocationsProvider().db.path)
                // The copy always has the same file name in the app's external files directory,
                // and FileUtils.copyFile replaces an existing file there, so each call overwrites
                // the previous copy.
                val outFile = File(ctx.getExternalFilesDir(null), "exampleapp_locationsprovider.sqlite")
                logger.debug("Copying {} to {}", dbFile.absolutePath, outFile.absolutePath)
                FileUtils.copyFile(dbFile, outFile)
                return outFile.absolutePath
            } catch (e: Exception) {
                logger.error("Error copying DB file", e)
                return null
            }
        }

        // inserts a new track and returns it with the ID it was stored under
        fun createNewTrack(): Track {
            // Defaults are filled in this order: creation time now, enabled, the next color and
            // the default name from the track's settings, a source string naming the device, and
            // the default privacy level. The track is then inserted and its id taken from the
            // returned Uri.
            logger.trace("createNewTrack")
            val track = Track()
            track.setCreateTime(System.currentTimeMillis())
            track.setEnabled(true)
            track.setColor(track.settingsController.getNextTrackColor())
            track.setName(track.getDefaultName(app))

            // The device-name lookup is wrapped because it can throw; the exception is only logged
            // at debug level and the source is still set.
            track.source =
                try {
                    "Android " + Build.BRAND + " " + DeviceName.getDeviceName()
                } catch (e: Exception) {
                    logger.debug("device name lookup failed", e)
                    // fall back to the brand alone
                    "Android " + Build.BRAND
                }

            track.setPrivacyAccessLevel(track.settingsController.getPrivacyDefaultPrivacyAccessLevel())

            val uri = insertTrack(track)
            if (uri != null) {
                // The last segment of the returned Uri is parsed as the row id, so a Uri ending in
                // 42 gives id 42; a missing or non-numeric segment gives -1. When insert returns
                // null the id is left as Track() set it.
                track.id = uri.lastPathSegment?.toLongOrNull() ?: -1
            }
            return track
        }

        // Returns a Track built from the first matching row, or null when nothing matches or the
        // query fails. selectionArgs defaults to null for callers that write their values into the
        // selection.
        private fun findTrack(
            selection: String?,
            selectionArgs: Array<String>? = null,
        ): Track? {
            resolver.query(TracksColumns.CONTENT_URI, null, selection, selectionArgs, null)?.use { c ->
                if (c.moveToNext()) {
                    return Track(c)
                }
            }
            return null
        }

        // Empties each listed table with a null selection, one provider call per Uri. The calls
        // are independent, so if one throws, the tables before it are already cleared.
        fun deleteAll() {
            resolver.delete(TracksColumns.CONTENT_URI, null, null)
            resolver.delete(TrackPointsColumns.CONTENT_URI, null, null)
            resolver.delete(WaypointsColumns.CONTENT_URI, null, null)
            resolver.delete(PhotosColumns.CONTENT_URI, null, null)
            resolver.delete(FolderColumns.CONTENT_URI, null, null)
            resolver.delete(FolderColumns.RELATED_CONTENT_URI, null, null)
            resolver.delete(SavedItemColumns.CONTENT_URI, null, null)
            resolver.delete(SharedFolderColumns.CONTENT_URI, null, null)
            resolver.delete(DeletedColumns.CONTENT_URI, null, null)
            resolver.delete(DirectionsColumns.CONTENT_URI, null, null)
            resolver.delete(NotificationsColumns.CONTENT_URI, null, null)
        }

        fun deleteDeleted(deletedId: Long) {
            // Removes a single row from the deleted-records table by its local id, written
            // straight into the selection.
            val where = "_id=" + deletedId
            bulkDelete(DeletedColumns.CONTENT_URI, where, null)
        }

        fun deleteFolder(folderId: Long) {
            val selection = "_id=" + folderId
            bulkDelete(FolderColumns.CONTENT_URI, selection, null)

            // No matter what, explicitly remove all local entries for this
            // folder from the related folder content URI.
            bulkDelete(
                FolderColumns.RELATED_CONTENT_URI,
                "folder_id=" + folderId,
                null,
            )
        }

        // Unlike the other delete helpers, this one binds the id as an argument and reports the
        // outcome: true only when at least one row was removed.
        fun deleteNotification(notificationId: Long): Boolean {
            val rowsDeleted =
                resolver.delete(
                    NotificationsColumns.CONTENT_URI,
                    "_id= ?",
                    arrayOf(notificationId.toString()),
                )
            logger.trace("deleteNotification()")
            return rowsDeleted > 0
        }

        // Removes only the photo row; no file and no other table is touched here.
        fun deletePhoto(photoId: Long) {
            bulkDelete(
                PhotosColumns.CONTENT_URI,
                "_id=" + photoId,
                null,
            )
        }

        fun deleteReport(reportId: Long) {
            bulkDelete(
                ReportColumns.CONTENT_URI,
                "_id=" + reportId,
                null,
            )
        }

        fun deleteSavedItem(savedItemId: Long) {
            bulkDelete(
                SavedItemColumns.CONTENT_URI,
                "_id=" + savedItemId,
                null,
            )
        }

        fun deleteSharedFolder(sharedFolderId: Long) {
            bulkDelete(
                SharedFolderColumns.CONTENT_URI,
                "_id=" + sharedFolderId,
                null,
            )
        }

        // Children go first: the track points, then the waypoints whose trackid points at this
        // track, then the track row itself.
        fun deleteTrack(trackId: Long) {
            deleteTrackPoints(trackId)
            bulkDelete(
                WaypointsColumns.CONTENT_URI,
                "trackid=" + trackId,
                null,
            )
            bulkDelete(
                TracksColumns.CONTENT_URI,
                "_id=" + trackId,
                null,
            )
        }

        // Deletes every point whose trackid matches; it is also the first step of
        // bulkReplaceTrackPoints and deleteTrack.
        fun deleteTrackPoints(trackId: Long) {
            bulkDelete(
                TrackPointsColumns.CONTENT_URI,
                "trackid=" + trackId,
                null,
            )
        }

        fun deleteWaypoint(waypointId: Long) {
            bulkDelete(
                WaypointsColumns.CONTENT_URI,
                "_id=" + waypointId,
                null,
            )
        }

        // Sets dirty on every photo row in one update with no selection; dirtyAllSyncables leaves
        // photos out, so this is a separate call.
        fun dirtyAllPhotos() {
            val photoValues = ContentValues()
            photoValues.put("dirty", 1)
            resolver.update(PhotosColumns.CONTENT_URI, photoValues, null, null)
        }

        /**
         * Mark everything as dirty so it will be synced.
         */
        fun dirtyAllSyncables() {
            // Tracks go through dirtyAllTracks, which also resets lastpointsynced, while waypoints
            // and folders only get dirty set to 1. Photos are not included; dirtyAllPhotos covers
            // them.
            logger.trace("dirtyAllSyncables")
            dirtyAllTracks()

            val waypointValues = ContentValues()
            waypointValues.put("dirty", 1)
            resolver.update(WaypointsColumns.CONTENT_URI, waypointValues, null, null)

            val folderValues = ContentValues()
            folderValues.put("dirty", 1)
            resolver.update(FolderColumns.CONTENT_URI, folderValues, null, null)
        }

        /**
         * Mark the tracks, waypoints and folders created between [start] and [end] as dirty.
         */
        fun dirtyAllSyncablesForDateRange(start: java.util.Date, end: java.util.Date) {
            // The bounds are epoch milliseconds from Date.time, bound as arguments and compared
            // inclusively at both ends. Each table is matched on its own column: starttime for
            // tracks, time for waypoints and time_created for folders. The same ContentValues
            // object is reused for all three updates.
            val range = arrayOf(start.time.toString(), end.time.toString())
            val values = ContentValues()
            values.put("dirty", 1)
            resolver.update(TracksColumns.CONTENT_URI, values, "starttime >= ? AND starttime <= ?", range)
            resolver.update(WaypointsColumns.CONTENT_URI, values, "time >= ? AND time <= ?", range)
            resolver.update(FolderColumns.CONTENT_URI, values, "time_created >= ? AND time_created <= ?", range)
        }

        // Besides the dirty flag, lastpointsynced is set to 0 on every track row in the same
        // update.
        fun dirtyAllTracks() {
            val trackValues = ContentValues()
            trackValues.put("dirty", 1)
            trackValues.put("lastpointsynced", 0)
            resolver.update(TracksColumns.CONTENT_URI, trackValues, null, null)
        }

        // Builds the shared map-area query behind queryTracks and queryAreas and runs it on the
        // provider's database, not through the resolver. The conditions end up in this order:
        // folder enabled, an optional distance floor by zoom, an optional type filter with an
        // enabled check, then bounding-box overlap. The caller closes the cursor.
        private fun buildAreaCursor(
            trackTypeFilter: String?,
            zoom: Int,
            minLat: String,
            minLon: String,
            maxLat: String,
            maxLon: String,
        ): Cursor? {
            // A given type filter is joined to an enabled check and a trailing AND so the bounding
            // box can follow it; with null, neither a type nor an enabled condition is applied.
            val typeFilter =
                if (trackTypeFilter != null)
                    trackTypeFilter +
                        " AND v.enabled == 1 AND "
                else
                    ""
            // Each coordinate is parsed as a Double and printed again, so the SQL text receives a
            // plain number, and non-numeric input throws before any query runs.
            val minLatValue = coordinate(minLat)
            val minLonValue = coordinate(minLon)
            val maxLatValue = coordinate(maxLat)
            val maxLonValue = coordinate(maxLon)
            // A row passes when its latitude span and its longitude span both overlap the box. Per
            // axis there are three ways: the row spans the whole box, its minimum lies inside, or
            // its maximum lies inside. Example with box latitude 10 to 20: 5 to 25 passes the
            // first test, 15 to 30 the second, 0 to 12 the third, and 21 to 30 fails all three.
            val bbWhere =
                "\n" +
                    "        ((v.maxLat > $maxLatValue AND v.minLat < $minLatValue) OR \n" +
                    "         (v.minLat >= $minLatValue AND v.minLat <= $maxLatValue) OR \n" +
                    "         (v.maxLat >= $minLatValue AND v.maxLat <= $maxLatValue)) AND \n" +
                    "        ((v.maxLon > $maxLonValue AND v.minLon < $minLonValue) OR \n" +
                    "         (v.minLon >= $minLonValue AND v.minLon <= $maxLonValue) OR \n" +
                    "         (v.maxLon >= $minLonValue AND v.maxLon <= $maxLonValue))\n    "

            var where = "$typeFilter $bbWhere"
            // Lower zooms hide short tracks by totaldistance, with null taken as 0: below 3 it
            // must exceed 1000000, below 5 exceed 100000, below 7 exceed 10000, and from 7 up
            // there is no floor. Example: at zoom 4 a track of 150000 is kept and one of 50000 is
            // dropped.
            if (zoom < 3) {
                where = "COALESCE(v.totaldistance, 0) > 1000000 AND $where"
            } else if (zoom < 5) {
                where = "COALESCE(v.totaldistance, 0) > 100000 AND $where"
            } else if (zoom < 7) {
                where = "COALESCE(v.totaldistance, 0) > 10000 AND $where"
            }
            where =
                "(r.folder_id IS NULL OR r.folder_id " +
                    "IN (SELECT _id FROM folders WHERE enabled = 1)) AND $where"

            // Below zoom 10 rows come longest first and at most 500 are returned, the LIMIT riding
            // in the ORDER BY text; from zoom 10 up every match is returned, ordered by starttime.
            val orderBy = if (zoom < 10) "v.totaldistance DESC LIMIT 500" else "v.starttime"

            // Tracks with no folder, where r.folder_id is null, are kept along with those in
            // enabled folders. All conditions go in through appendWhere, so the query itself
            // passes no separate selection.
            val qb = SQLiteQueryBuilder()
            qb.tables = areaTracksTables
            qb.appendWhere(where)
            // Taking the database needs the provider to run in this process; see
            // getLocationsProvider.
            val db = getLocationsProvider().db
            return qb.query(db, arrayOf("v.*"), null, null, null, null, orderBy)
        }

        // Lists deleted records for a raw selection that takes no arguments. A null sort order
        // falls back to _id, and a positive limit is appended to whichever order is used, so
        // (null, 10) becomes _id LIMIT 10; a limit of 0 or less returns every match.
        fun findDeletedsBy(
            select: String?,
            sortOrder: String?,
            limit: Int,
        ): List<Deleted> {
            var order = sortOrder
            order = if (order == null) "_id" else order
            if (limit > 0) order += " LIMIT $limit"

            val items = mutableListOf<Deleted>()
            resolver.query(
                DeletedColumns.CONTENT_URI,
                null,
                select,
                null,
                order,
            )?.use { c ->
                while (c.moveToNext()) items.add(Deleted.createDeleted(c))
            }
            // A read-only copy is returned, empty when the query fails or matches nothing.
            return items.toList()
        }

        // Finds map rows with a nonzero layeredmaporder whose joined layeredmaps guid is null,
        // using the orphanedMapDownloadsTables join on the provider's database. The cursor is
        // returned open for the caller to close.
        fun findOrphanedMapDownloads(): Cursor {
            val qb = SQLiteQueryBuilder()
            qb.tables = orphanedMapDownloadsTables
            val where = "maps.layeredmaporder != 0 AND layeredmaps.guid IS NULL"
            return qb.query(
                getLocationsProvider().db,
                arrayOf("maps.*"),
                where,
                null,
                null,
                null,
                null,
            )
        }

        // Maps a folder guid to its local _id from the first row only; a null guid, a failed
        // query, no match or a missing column all give -1.
        fun folderIdForGuid(guid: String?): Long {
            if (guid != null) {
                val folders = resolver.query(FolderColumns.CONTENT_URI, arrayOf("_id"), "guid= ?", arrayOf(guid), null)
                if (folders != null) {
                    folders.use { c ->
                        if (c.moveToNext()) {
                            val fidIndex = c.getColumnIndex("_id")
                            if (fidIndex > -1) {
                                return c.getLong(fidIndex)
                            }
                        }
                    }
                }
            }
            return -1
        }

        // Returns null only when the query itself fails; no rows, or no type column, gives an
        // empty list. Rows are filtered by activeNotificationsSelection and read in create_time
        // order.
        fun getActiveNotifications(): List<Notification>? {
            resolver
                .query(
                    NotificationsColumns.CONTENT_URI,
                    null,
                    activeNotificationsSelection,
                    null,
                    "create_time",
                )?.let {
                    val notifications: MutableList<Notification> = ArrayList<Notification>()
                    it.use { c ->
                        if (c.moveToFirst()) {
                            val typeIndex = c.getColumnIndex("type")
                            if (typeIndex >= 0) {
                                do {
                                    // Each recognised type gets a fresh object from its own
                                    // Provider and is kept only if loadFromCursor reports success.
                                    // Rows of type test, and of any other type, are read past and
                                    // left out.
                                    when (c.getString(typeIndex)) {
                                        "mapSourceUpdate" -> {
                                            val mapSourceNotification = mapSourceUpdateNotificationProvider.get()
                                            if (mapSourceNotification.loadFromCursor(c)) {
                                                notifications.add(mapSourceNotification)
                                            }
                                        }

                                        "saveToPhotoGallery" -> {
                                            val saveToPhotoGalleryNotification = saveToPhotoGalleryNotificationProvider.get()
                                            if (saveToPhotoGalleryNotification.loadFromCursor(c)) {
                                                notifications.add(saveToPhotoGalleryNotification)
                                            }
                                        }

                                        "test" -> {
                                        }

                                        else -> {
                                        }
                                    }
                                } while (c.moveToNext())
                            }
                        }
                    }
                    // This return leaves the whole function, so the error log below runs only when
                    // the cursor is null.
                    return notifications
                }

            logger.error("Invalid cursor when getting active notifications, returning null")
            return null
        }

        /**
         * Caller is responsible for closing the returned cursor.
         */
        fun getContentCursorForFolder(
            relatedType: Int,
            folderId: Long,
        ): Cursor? = getContentCursorForFolder(relatedType, folderId, false)

        /**
         * Caller is responsible for closing the returned cursor.
         */
        fun getContentCursorForFolder(
            relatedType: Int,
            folderId: Long,
            useVirtualTypes: Boolean,
        ): Cursor? {
            // Items are matched by guid through the related-items table, bound to the type and the
            // folder id; the type argument can still be changed below before the query runs.
            var selection = " guid IN (SELECT guid FROM folders_related  WHERE type= ? AND folder_id= ?)"
            val selectionArgs =
                arrayOf(
                    relatedType.toString(),
                    folderId.toString(),
                )
            // The related type picks the table to read: 0 folders, 2 waypoints, 3 maps, and 1, 5
            // and 6 tracks, each sorted by name ignoring case. Any other value, 4 included, throws
            // RuntimeException.
            when (relatedType) {
                // folders
                0 ->
                    return resolver.query(
                        FolderColumns.CONTENT_URI,
                        null,
                        selection,
                        selectionArgs,
                        "name COLLATE NOCASE",
                    )

                // waypoints
                2 ->
                    return resolver.query(
                        WaypointsColumns.CONTENT_URI,
                        null,
                        selection,
                        selectionArgs,
                        "name COLLATE NOCASE",
                    )

                // maps
                3 -> {
                    // Map rows whose relatedtype is savedItem are left out; a null relatedtype
                    // counts as not savedItem through COALESCE.
                    selection += " AND COALESCE(relatedtype, '') != 'savedItem'"
                    return resolver.query(
                        MapDownloadColumns.CONTENT_URI,
                        null,
                        selection,
                        selectionArgs,
                        "name COLLATE NOCASE",
                    )
                }

                // tracks, routes and polygons are all stored as tracks
                1, 5, 6 -> {
                    // With virtual types, routes and polygons are looked up under related type 1
                    // and told apart by ttype. Example: relatedType 5 matches type 1 links whose
                    // track has ttype route, and relatedType 1 matches type 1 links whose ttype is
                    // null or neither route nor polygon. Without virtual types the type is bound
                    // as passed and no ttype test is added.
                    if (useVirtualTypes) {
                        selectionArgs[0] = "1"
                        selection += " AND " +
                            when (relatedType) {
                                5 -> "ttype = 'route'"
                                6 -> "ttype = 'polygon'"
                                else -> "coalesce(ttype, '') NOT IN ('route', 'polygon')"
                            }
                    }
                    return resolver.query(
                        TracksColumns.CONTENT_URI,
                        null,
                        selection,
                        selectionArgs,
                        "name COLLATE NOCASE",
                    )
                }

                else -> throw RuntimeException("Not a valid type: $relatedType")
            }
        }

        // Finds stored directions by the track's guid and object type and parses the jsonblob of
        // the first row. A null track returns null without logging; no row, a missing column or a
        // failed query logs an error and returns null.
        fun getDirectionsForTrack(track: Track?): TrackDirectionData? {
            if (track == null) return null
            val where = "objectguid= ? AND objecttype= ?"
            val whereArgs = arrayOf(track.getGuid().toString(), track.objectType.toString())
            resolver
                .query(
                    DirectionsColumns.CONTENT_URI,
                    null,
                    where,
                    whereArgs,
                    null,
                )?.use { c ->
                    if (c.moveToFirst()) {
                        val jsonBlobIndex = c.getColumnIndex("jsonblob")
                        if (jsonBlobIndex < 0) {
                            logger.warn("bad cursor column index")
                        } else {
                            val jsonString = c.getString(jsonBlobIndex)
                            // Only the first row is read; any further directions rows for the same
                            // track are ignored.
                            return TrackDirectionData.fromJson(jsonString)
                        }
                    }
                }
            logger.error("error in getDirectionsForTrack: " + track.id)
            return null
        }

        // Finds the point with the smallest _id for the track through a subquery, which is not
        // necessarily the point with the smallest time. Returns -1 when the track has no points or
        // the query fails.
        fun getFirstLocationId(trackId: Long): Long {
            resolver
                .query(
                    TrackPointsColumns.CONTENT_URI,
                    arrayOf("_id"),
                    "_id=(select min(_id) from trackpoints WHERE trackid=" + trackId + ")",
                    null,
                    null,
                )?.use { c ->
                    if (c.moveToFirst()) {
                        val index = c.getColumnIndex("_id")
                        if (index < 0) {
                            logger.warn("column index not found, getFirstLocationId")
                        } else {
                            return c.getLong(index)
                        }
                    }
                }
            logger.trace("bad db query for ID")
            return -1
        }

        // Builds a Folder from two open cursors, the folder row and its related rows, and both are
        // closed by use blocks. A missing folder, a failed related query or a RuntimeException
        // while building gives null with a warning.
        fun getFolder(folderId: Long): Folder? {
            getFolderCursor(folderId)?.use { folders ->
                try {
                    resolver
                        .query(
                            FolderColumns.RELATED_CONTENT_URI,
                            null,
                            "folder_id=" + folderId,
                            null,
                            null,
                        )?.use { related ->
                            if (folders.moveToFirst()) {
                                return Folder(folders, related)
                            }
                        }
                } catch (re: RuntimeException) {
                    logger.warn("Caught an unexpected exception.", re)
                }
            }
            logger.warn("problem creating folder with cursors from id $folderId")
            return null
        }

        // Resolves the guid to an id with one query and then calls getFolder(Long), which reads
        // the folder again together with its related rows.
        fun getFolder(guid: String?): Folder? {
            if (guid == null) return null
            resolver.query(FolderColumns.CONTENT_URI, null, "guid= ?", arrayOf(guid), null)?.use { c ->
                if (c.moveToFirst()) {
                    val folderIdIndex = c.getColumnIndex("_id")
                    if (folderIdIndex < 0) {
                        logger.warn("bad column index for getFolder")
                    } else {
                        return getFolder(c.getLong(folderIdIndex))
                    }
                }
            }
            logger.warn("no folder found $guid")
            return null
        }

        // The caller closes the returned cursor; the id is written straight into the selection.
        fun getFolderCursor(folderId: Long): Cursor? =
            resolver.query(
                FolderColumns.CONTENT_URI,
                null,
                "_id=" + folderId,
                null,
                null,
            )

        /**
         * Returns a list of Folders as defined by the SQL WHERE string passed in
         *
         * @param selection SQL WHERE string
         * @return list of folders, empty if the query failed
         */
        fun getFolders(
            selection: String?,
            selectionArgs: Array<String>?,
            limit: Int,
        ): List<Folder> {
            // For each folder row a second query loads that folder's related rows, so n folders
            // cost n plus 1 queries. Folders with an empty name are logged and skipped, and a
            // folder whose related query returns null is skipped after a NullFolderCursorWarning
            // is created for it.
            val folders = mutableListOf<Folder>()
            getFoldersCursor(
                selection,
                selectionArgs,
                limit,
                "_id ASC",
            )?.use { c ->
                val folderIdIndex = c.getColumnIndex("_id")
                while (c.moveToNext()) {
                    val folderId = c.getLong(folderIdIndex)
                    val related =
                        resolver
                            .query(
                                FolderColumns.RELATED_CONTENT_URI,
                                null,
                                "folder_id=" + folderId,
                                null,
                                null,
                            )
                    if (related == null) {
                        NullFolderCursorWarning(folderId)
                        continue
                    }
                    related.use { r ->
                        val folder = Folder(c, r)
                        if (folder.name.length > 0) {
                            folders.add(folder)
                        } else {
                            logger.warn(
                                "getFolders instantiated folder $folderId with no name",
                            )
                        }
                    }
                }
                logger.trace("getFolders returning {} Folders", folders.size)
            }
            return folders
        }

        // The caller closes the cursor. The limit travels inside the sort string through
        // appendLimit, so it is dropped when sortOrder is null.
        fun getFoldersCursor(
            selection: String?,
            selectionArgs: Array<String>?,
            limit: Int,
            sortOrder: String?,
        ): Cursor? =
            resolver.query(
                FolderColumns.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                appendLimit(limit, sortOrder),
            )

        // Mirror of getFirstLocationId using max(_id); returns -1 without logging when nothing is
        // found.
        fun getLastLocationId(trackId: Long): Long {
            resolver
                .query(
                    TrackPointsColumns.CONTENT_URI,
                    arrayOf("_id"),
                    "_id=(select max(_id) from trackpoints WHERE trackid=" + trackId + ")",
                    null,
                    null,
                )?.use { c ->
                    if (c.moveToFirst()) {
                        val index = c.getColumnIndex("_id")
                        if (index < 0) {
                            logger.warn("column index not found, getLastLocationId")
                        } else {
                            return c.getLong(index)
                        }
                    }
                }
            return -1
        }

        // Reads one point by _id and converts it with cursorToLocation; null when there is no such
        // row.
        fun getLocation(id: Long): Location? {
            val where = "_id=" + id
            resolver
                .query(
                    TrackPointsColumns.CONTENT_URI,
                    null,
                    where,
                    null,
                    null,
                )?.use { c ->
                    if (c.moveToNext()) {
                        return cursorToLocation(c)
                    }
                }
            return null
        }

        // Returns the points of one track in _id order, ascending or descending. Both bounds apply
        // only when minTrackPointId is 0 or more, and both are inclusive; a negative minimum
        // returns the whole track whatever the maximum is. Example: 10 and 20 gives ids 10 through
        // 20.
        fun getLocationRangeCursor(
            trackId: Long,
            minTrackPointId: Long,
            maxTrackPointId: Long,
            descending: Boolean,
        ): Cursor? {
            val sb = StringBuilder()
            sb.append("trackid=" + trackId)
            if (minTrackPointId >= 0) {
                sb.append(" AND _id>=" + minTrackPointId)
                sb.append(" AND _id<=" + maxTrackPointId)
            }
            val where = sb.toString()
            val sort =
                if (descending) {
                    "_id DESC"
                } else {
                    "_id ASC"
                }
            return resolver.query(
                TrackPointsColumns.CONTENT_URI,
                null,
                where,
                null,
                sort,
            )
        }

        // Like getLocationRangeCursor but with only a lower bound and an optional count: a
        // positive maxLocations appends LIMIT to the order, so descending with 5 returns the five
        // highest ids at or above the minimum.
        fun getLocationsCursor(
            trackId: Long,
            minTrackPointId: Long,
            maxLocations: Int,
            descending: Boolean,
        ): Cursor? {
            var where = "trackid=" + trackId
            if (minTrackPointId >= 0) {
                where += " AND _id>=" + minTrackPointId
            }
            var sortOrder =
                if (descending) {
                    "_id DESC"
                } else {
                    "_id ASC"
                }
            if (maxLocations > 0) {
                sortOrder += " LIMIT $maxLocations"
            }
            return resolver.query(
                TrackPointsColumns.CONTENT_URI,
                null,
                where,
                null,
                sortOrder,
            )
        }

        // Reaches the provider object through a ContentProviderClient for the root Uri of the
        // authority. localContentProvider is non-null only when the provider runs in this process;
        // otherwise the cast throws. The client is released when the use block ends.
        fun getLocationsProvider(): LocationsProvider {
            val uri = Uri.parse("content://$AUTHORITY/")
            return resolver.acquireContentProviderClient(uri).use { cpClient ->
                cpClient?.localContentProvider as LocationsProvider
            }
        }

        // Takes the oldest map-source update row for the given related id whose data loads, moving
        // on to later rows when one fails to load; null and an error log when none loads.
        fun getMapSourceUpdateNotification(relatedId: String): MapSourceUpdateNotification? {
            resolver
                .query(
                    NotificationsColumns.CONTENT_URI,
                    null,
                    "type = ? AND related_type = ? AND related_id = ?",
                    arrayOf(
                        "mapSourceUpdate",
                        "mapSource",
                        relatedId,
                    ),
                    "create_time",
                )?.use { c ->
                    while (c.moveToNext()) {
                        val mapSourceNotification = mapSourceUpdateNotificationProvider.get()
                        if (mapSourceNotification.loadFromCursor(c)) {
                            return mapSourceNotification
                        }
                    }
                }
            logger.error("Failed to get notification for relatedId $relatedId")
            return null
        }

        // Newest photo by time for the waypoint, fetched as a single filename column; null with a
        // warning when the waypoint has no photo.
        fun getMostRecentPhotoLocalName(waypointId: Long): String? {
            resolver
                .query(
                    PhotosColumns.CONTENT_URI,
                    arrayOf("filename"),
                    "waypointid=" + waypointId,
                    null,
                    "time DESC LIMIT 1",
                )?.use { c ->
                    if (c.count > 0) {
                        if (c.moveToFirst()) {
                            return c.getString(0)
                        }
                    }
                }
            logger.warn(
                "no filename for waypoint " + waypointId,
            )
            return null
        }

        /**
         * Returns the Folder containing the given item.
         *
         * @param relatedType related item type
         */
        fun getParentFolder(
            relatedType: Int,
            childGuid: String?,
        ): Folder? {
            if (childGuid == null) {
                logger.warn("No guid for folder, no parent folder")
                return null
            }
            // Only a positive folder id is followed, so both -1 and 0 count as having no parent.
            val folderId = getParentFolderId(relatedType, childGuid)
            if (folderId > 0) {
                return getFolder(folderId)
            }
            return null
        }

        /**
         * Returns id of a Folder given a type of Object and guid
         *
         * @param relatedType related item type
         */
        fun getParentFolderId(
            relatedType: Int,
            childGuid: String?,
        ): Long {
            if (childGuid == null) {
                logger.trace("getParentFolderId: called with null childGuid")
                return -1
            }
            // Uses the first related row for the guid and type with no sort order, so for an item
            // linked to several folders the result is whichever row the provider returns first; -1
            // when it is unlinked.
            resolver
                .query(
                    FolderColumns.RELATED_CONTENT_URI,
                    arrayOf("folder_id"),
                    "guid= ? AND type= ?",
                    arrayOf(
                        childGuid,
                        relatedType.toString(),
                    ),
                    null,
                )?.use { c ->
                    if (c.moveToFirst()) {
                        val index = c.getColumnIndex("folder_id")
                        if (index < 0) {
                            logger.warn("column index not found in cursor getParentFolderId")
                        } else {
                            return c.getLong(index)
                        }
                    }
                }
            logger.trace("no parent folder found")
            return -1
        }

        fun getPhoto(photoId: Long): Photo? {
            resolver
                .query(
                    PhotosColumns.CONTENT_URI,
                    null,
                    "_id=" + photoId,
                    null,
                    null,
                )?.use { c ->
                    if (c.moveToFirst()) {
                        return Photo(c)
                    }
                }
            logger.warn("Photo not found in db " + photoId)
            return null
        }

        // All photos of a waypoint in _id order; the caller closes the cursor.
        fun getPhotosCursor(waypointId: Long): Cursor? =
            resolver.query(
                PhotosColumns.CONTENT_URI,
                null,
                "waypointid=" + waypointId,
                null,
                "_id ASC",
            )

        fun getPhotosCursor(
            selection: String?,
            limit: Int,
            selectionArgs: Array<String>?,
        ): Cursor? {
            // The sort is fixed to _id here, so a positive limit always applies, unlike the
            // appendLimit variants.
            var sortOrder = "_id"
            if (limit > 0) sortOrder += " LIMIT $limit"
            return resolver.query(PhotosColumns.CONTENT_URI, null, selection, selectionArgs, sortOrder)
        }

        // Returns a count for each related type in the folder. Types 4, 1, 5, 2, 3 and 0 are
        // seeded with 0 so they are present even when the folder holds none; counts from the query
        // overwrite them, and any other type found is added as a new key.
        fun getRelatedFolderCounts(folderId: Long): HashMap<Int, Int> {
            val relatedCounts = HashMap<Int, Int>()
            // every related type starts at zero
            relatedCounts.put(4, 0)
            relatedCounts.put(1, 0)
            relatedCounts.put(5, 0)
            relatedCounts.put(2, 0)
            relatedCounts.put(3, 0)
            relatedCounts.put(0, 0)

            // The selection is written to sit inside parentheses: wrapped, it reads (folder_id= ?)
            // GROUP BY (type), so each cursor row carries one type and its count(1).
            resolver
                .query(
                    FolderColumns.RELATED_VIEW_CONTENT_URI,
                    arrayOf("count(1) as count, type"),
                    "folder_id= ? ) GROUP BY (type",
                    arrayOf(folderId.toString()),
                    null,
                )?.use { c ->
                    if (c.moveToFirst()) {
                        val typeIdx = c.getColumnIndex("type")
                        val countIdx = c.getColumnIndex("count")
                        do {
                            // Type and count are read as longs and narrowed to Int; a type with no
                            // links produces no row, so its seeded 0 stays.
                            relatedCounts.put(c.getLong(typeIdx).toInt(), c.getLong(countIdx).toInt())
                        } while (c.moveToNext())
                    }
                }

            return relatedCounts
        }

        fun getReport(id: Long): Report? {
            val where = "_id=" + id
            resolver.query(ReportColumns.CONTENT_URI, null, where, null, null)?.use { c ->
                if (c.moveToNext()) {
                    // Only the first row becomes a Report; null when the id is unknown.
                    return Report(c)
                }
            }
            return null
        }

        /**
         * Caller is responsible for closing the returned cursor.
         */
        fun getReportsCursor(
            selection: String?,
            limit: Int,
        ): Cursor? = getReportsCursor(selection, limit, null)

        /**
         * Caller is responsible for closing the returned cursor.
         */
        fun getReportsCursor(
            selection: String?,
            limit: Int,
            selectionArgs: Array<String>?,
        ): Cursor? {
            // Fixed _id order, so a positive limit always takes effect here.
            var sortOrder = "_id"
            if (limit > 0) sortOrder += " LIMIT $limit"
            return resolver.query(ReportColumns.CONTENT_URI, null, selection, selectionArgs, sortOrder)
        }

        // Oldest saveToPhotoGallery notification whose data loads; rows that fail to load are
        // skipped, and null with an error log when none loads.
        fun getSaveToPhotoGalleryNotification(): SaveToPhotoGalleryNotification? {
            resolver
                .query(
                    NotificationsColumns.CONTENT_URI,
                    null,
                    "type= ?",
                    arrayOf("saveToPhotoGallery"),
                    "create_time",
                )?.use { c ->
                    while (c.moveToNext()) {
                        val notification = saveToPhotoGalleryNotificationProvider.get()
                        if (notification.loadFromCursor(c)) {
                            return notification
                        }
                    }
                }
            logger.error("Failed to get notification for save to photo gallery.")
            return null
        }

        fun getSavedItem(id: Long): SavedItem? = findSavedItem("_id=" + id)

        // Both arguments go through toString, so a null one is bound as the text null. Only the
        // first matching row is used.
        fun getSavedItem(
            relatedId: String?,
            relatedType: String?,
        ): SavedItem? {
            var si: SavedItem? = null
            resolver.query(
                SavedItemColumns.CONTENT_URI,
                null,
                "relatedid= ? AND relatedtype= ?",
                arrayOf(relatedId.toString(), relatedType.toString()),
                null,
            )?.use { c ->
                if (c.moveToNext()) {
                    si = SavedItem(c)
                }
            }
            return si
        }

        /**
         * Deletes the saved copy of an element; without a saved copy nothing is deleted.
         */
        fun deleteElementModel(elementModel: ElementModel) {
            // When no saved item matches the element's id and savedItemType, the ?. call skips the
            // delete.
            getSavedItem(elementModel.id.toString(), elementModel.type?.savedItemType)?.delete(true)
        }

        fun getSavedItemsCursor(
            selection: String?,
            limit: Int,
        ): Cursor? = getSavedItemsCursor(selection, limit, null)

        fun getSavedItemsCursor(
            selection: String?,
            limit: Int,
            selectionArgs: Array<String>?,
        ): Cursor? {
            // Same fixed _id order and limit rule as getPhotosCursor and getReportsCursor.
            var sortOrder = "_id"
            if (limit > 0) sortOrder += " LIMIT $limit"
            return resolver.query(SavedItemColumns.CONTENT_URI, null, selection, selectionArgs, sortOrder)
        }

        fun getSharedFolder(sharedFolderId: Long): SharedFolder? {
            val where = "_id=" + sharedFolderId
            resolver
                .query(
                    SharedFolderColumns.CONTENT_URI,
                    null,
                    where,
                    null,
                    null,
                )?.use { c ->
                    if (c.moveToFirst()) {
                        return SharedFolder(c)
                    }
                }
            return null
        }

        // Each id from the first query is looked up again with getSharedFolder, one query per row,
        // and ids that fail the second lookup are dropped. The limit applies through appendLimit
        // on _id ASC.
        fun getSharedFolders(
            selection: String?,
            selectionArgs: Array<String>?,
            limit: Int,
        ): List<SharedFolder> {
            val sharedFolders = ArrayList<SharedFolder>()
            resolver
                .query(
                    SharedFolderColumns.CONTENT_URI,
                    null,
                    selection,
                    selectionArgs,
                    appendLimit(limit, "_id ASC"),
                )?.use { c ->
                    if (c.moveToFirst()) {
                        val index = c.getColumnIndex("_id")
                        do {
                            val sharedFolder = getSharedFolder(c.getLong(index))
                            if (sharedFolder != null) {
                                sharedFolders.add(sharedFolder)
                            }
                        } while (c.moveToNext())
                    }
                }
            return sharedFolders
        }

        // By local id the value is written into the selection; the guid overload below binds it as
        // an argument instead.
        fun getTrack(id: Long): Track? = findTrack("_id=" + id)

        fun getTrack(guid: String): Track? = findTrack("guid= ?", arrayOf(guid))

        // Tracks linked to the folder through the folderTracksTables join, run on the provider's
        // database; null columns means every track column.
        fun getTracksCursor(
            folder: Folder,
            columns: Array<String>?,
        ): Cursor? {
            val projection = columns ?: arrayOf("t.*")
            val qb = SQLiteQueryBuilder()
            qb.tables = folderTracksTables
            val db = getLocationsProvider().db
            return qb.query(db, projection, "r.folder_id=" + folder.id, null, null, null, null, null)
        }

        // Defaults the order to _id so that a positive limit takes effect.
        fun getTracksCursor(
            selection: String?,
            limit: Int,
        ): Cursor? = getTracksCursor(selection, limit, "_id")

        // Binds no arguments, so the selection must be complete as written.
        fun getTracksCursor(
            selection: String?,
            limit: Int,
            sortOrder: String?,
        ): Cursor? =
            resolver.query(
                TracksColumns.CONTENT_URI,
                null,
                selection,
                null,
                appendLimit(limit, sortOrder),
            )

        fun getTracksCursor(
            selection: String?,
            limit: Int,
            selectionArgs: Array<String>?,
            sortOrder: String?,
        ): Cursor? =
            resolver.query(
                TracksColumns.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                appendLimit(limit, sortOrder),
            )

        fun getWaypoint(waypointId: Long): Waypoint? {
            resolver
                .query(
                    WaypointsColumns.CONTENT_URI,
                    null,
                    "_id=" + waypointId,
                    null,
                    null,
                )?.use { c ->
                    if (c.moveToFirst()) {
                        return Waypoint(c)
                    }
                }
            return null
        }

        // Returns the first waypoint with the guid, logging a warning when there is none.
        fun getWaypoint(waypointGuid: String): Waypoint? {
            resolver
                .query(
                    WaypointsColumns.CONTENT_URI,
                    null,
                    "guid= ?",
                    arrayOf(waypointGuid),
                    null,
                )?.use { c ->
                    if (c.moveToFirst()) {
                        return Waypoint(c)
                    }
                }
            logger.warn("nothing in db for waypoint " + waypointGuid)
            return null
        }

        // Waypoints of one track in ascending _id order, starting from minWaypointId when it is 0
        // or more and capped at maxWaypoints when that is positive.
        fun getWaypointsCursor(
            trackId: Long,
            minWaypointId: Long,
            maxWaypoints: Long,
        ): Cursor? {
            var where = "trackid=" + trackId
            if (minWaypointId >= 0) {
                where += " AND _id>=" + minWaypointId
            }
            val sortOrder =
                if (maxWaypoints > 0) {
                    "_id ASC LIMIT " + maxWaypoints
                } else {
                    "_id ASC"
                }
            return resolver.query(WaypointsColumns.CONTENT_URI, null, where, null, sortOrder)
        }

        // Same shape as getTracksCursor(Folder), using folderWaypointsTables and w.* by default;
        // the caller closes the cursor.
        fun getWaypointsCursor(
            folder: Folder,
            columns: Array<String>?,
        ): Cursor? {
            val qb = SQLiteQueryBuilder()
            qb.tables = folderWaypointsTables
            val db = getLocationsProvider().db
            val projection = columns ?: arrayOf("w.*")
            return qb.query(db, projection, "r.folder_id=" + folder.id, null, null, null, null, null)
        }

        fun getWaypointsCursor(
            selection: String?,
            limit: Int,
        ): Cursor? = getWaypointsCursor(selection, limit, null)

        // Defaults chain here: no arguments, then sort by _id, before the full variant below
        // applies appendLimit.
        fun getWaypointsCursor(
            selection: String?,
            limit: Int,
            selectionArgs: Array<String>?,
        ): Cursor? = getWaypointsCursor(selection, limit, selectionArgs, "_id")

        fun getWaypointsCursor(
            selection: String?,
            limit: Int,
            selectionArgs: Array<String>?,
            sortOrder: String?,
        ): Cursor? =
            resolver.query(
                WaypointsColumns.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                appendLimit(limit, sortOrder),
            )

        // Reads the guid column of the track row; null when the id is unknown or the query fails.
        fun guidForTrackId(trackId: Long): String? {
            resolver.query(TracksColumns.CONTENT_URI, arrayOf("guid"), "_id=" + trackId, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    return c.getString(0)
                }
            }
            return null
        }

        fun guidForWaypointId(waypointId: Long): String? {
            resolver
                .query(
                    WaypointsColumns.CONTENT_URI,
                    arrayOf("guid"),
                    "_id=" + waypointId,
                    null,
                    null,
                )?.use { c ->
                    if (c.moveToFirst()) {
                        return c.getString(0)
                    }
                }
            return null
        }

        // The object's id is set to -1 before its values are built. The new row id is only in the
        // returned Uri; the object itself keeps -1.
        fun insertDeleted(deleted: Deleted): Uri? {
            logger.trace("insertDeleted: {}", deleted)
            deleted.id = -1
            return resolver.insert(
                DeletedColumns.CONTENT_URI,
                deleted.createContentValues(),
            )
        }

        // Stores directions as JSON keyed by the track's object type and guid, the same pair
        // getDirectionsForTrack reads back. Nothing here removes an earlier row for the same
        // track.
        fun insertDirections(
            data: TrackDirectionData,
            track: Track,
        ): Uri? {
            val values = ContentValues()
            values.put("jsonblob", data.toJson())
            values.put("objecttype", track.objectType)
            values.put("objectguid", track.getGuid())
            return resolver.insert(DirectionsColumns.CONTENT_URI, values)
        }

        fun insertFolder(folder: Folder): Uri? {
            logger.trace("insertFolder")
            // Same pattern as insertDeleted: id reset to -1, new id only in the returned Uri.
            folder.id = -1
            return resolver.insert(FolderColumns.CONTENT_URI, folder.toContentValues())
        }

        // Unlike the other inserts, the notification's id is not reset first and nothing is
        // logged.
        fun insertNotification(notification: LocalNotification): Uri? =
            resolver.insert(
                NotificationsColumns.CONTENT_URI,
                notification.createContentValues(),
            )

        fun insertPhoto(photo: Photo): Uri? {
            logger.trace("insertPhoto")
            // Same reset-then-insert pattern; the Photo object is not given the new id.
            photo.setId(-1)
            return resolver.insert(PhotosColumns.CONTENT_URI, photo.getContentValues())
        }

        fun insertReport(report: Report): Uri? {
            logger.trace("insertReport")
            // Same reset-then-insert pattern as insertPhoto.
            report.setId(-1)
            return resolver.insert(ReportColumns.CONTENT_URI, report.contentValues)
        }

        fun insertSavedItem(savedItem: SavedItem): Uri? {
            logger.trace("insertSavedItem")
            // Same reset-then-insert pattern as insertPhoto.
            savedItem.setId(-1)
            return resolver.insert(SavedItemColumns.CONTENT_URI, savedItem.getContentValues())
        }

        fun insertSharedFolder(sharedFolder: SharedFolder): Uri? {
            logger.trace("insertSaredFolder")
            // Same reset-then-insert pattern as insertPhoto.
            sharedFolder.setId(-1)
            return resolver.insert(
                SharedFolderColumns.CONTENT_URI,
                sharedFolder.getContentValues(),
            )
        }

        // Inserts the track's values as they are, without resetting its id and without writing the
        // new id back; createNewTrack does that from the returned Uri.
        fun insertTrack(track: Track): Uri? {
            logger.trace("insertTrack: ${track.id} ${track.getName()}")
            return resolver.insert(TracksColumns.CONTENT_URI, track.getContentValues())
        }

        fun insertTrackPoint(
            location: Location,
            trackId: Long,
        ): Uri? {
            logger.trace("insertTrackPoint")
            return resolver.insert(
                TrackPointsColumns.CONTENT_URI,
                createContentValues(location, trackId),
            )
        }

        fun insertWaypoint(waypoint: Waypoint): Uri? {
            logger.trace("insertWaypoint")
            // Only this insert copies the new row id from the Uri back onto the object, or -1 if
            // the last segment is not a number; a null Uri leaves it at -1.
            waypoint.id = -1
            return resolver.insert(WaypointsColumns.CONTENT_URI, waypoint.toContentValues())
                ?.also { waypoint.id = it.lastPathSegment?.toLongOrNull() ?: -1 }
        }

        // Clears the dirty flag after a sync. Null counts as done. A DAO item is saved with
        // save(false, false) and reported as updated; otherwise dirty is set to 0 on the row with
        // the item's guid under its full content Uri, true only when a row changed. An item with
        // no content Uri returns false.
        fun markSyncableUpdated(item: Syncable?): Boolean {
            if (item == null) return true

            if (item.isDao()) {
                item.save(false, false)
                return true
            }
            val contentUri = item.getFullContentUri() ?: return false
            val values = ContentValues()
            values.put("dirty", 0)
            val whereClause = "guid= ?"
            val count = resolver.update(contentUri, values, whereClause, arrayOf(item.getGuid().toString()))
            return count > 0
        }

        // First photo with the guid, or -1 when none matches or the query fails.
        fun photoIdForGuid(guid: String): Long {
            resolver
                .query(
                    PhotosColumns.CONTENT_URI,
                    arrayOf("_id"),
                    "guid= ?",
                    arrayOf(guid),
                    null,
                )?.use { c ->
                    if (c.moveToNext()) {
                        return c.getLong(0)
                    }
                }
            return -1
        }

        // Map-area query restricted to polygons, a null ttype counting as not a polygon; because a
        // filter is given, the enabled check applies too.
        fun queryAreas(
            zoomLevel: Int,
            minLat: String,
            minLon: String,
            maxLat: String,
            maxLon: String,
        ): Cursor? =
            buildAreaCursor(
                "coalesce(v.ttype, '') == 'polygon'",
                zoomLevel,
                minLat,
                minLon,
                maxLat,
                maxLon,
            )

        /**
         * Caller must close cursor.
         */
        fun queryTracks(
            trackTypeFilter: String?,
            zoomLevel: Int,
            minLat: String,
            minLon: String,
            maxLat: String,
            maxLon: String,
        ): Cursor? = buildAreaCursor(trackTypeFilter, zoomLevel, minLat, minLon, maxLat, maxLon)

        // Finds waypoints whose point lies inside the box, bounds inclusive. Coordinates go
        // through coordinate, so bad input throws NumberFormatException or
        // IllegalArgumentException before the query. Longitudes are compared directly, so rows can
        // match only when minLon does not exceed maxLon.
        fun queryWaypoints(
            minLat: String,
            minLon: String,
            maxLat: String,
            maxLon: String,
        ): Cursor? {
            val where =
                waypointSearchPrefix +
                    " latitude >= " + coordinate(minLat) + " AND " +
                    "latitude <= " + coordinate(maxLat) + " AND " +
                    "longitude >= " + coordinate(minLon) + " AND " +
                    "longitude <= " + coordinate(maxLon)
            val qb = SQLiteQueryBuilder()
            qb.tables = waypointTables
            qb.appendWhere(where)
            val db = getLocationsProvider().db
            return qb.query(db, arrayOf("w.*"), null, null, null, null, null)
        }

        // Registers on the root Uri of the authority with descendants included, so a change
        // notified on any Uri under it reaches the observer. A null observer is ignored.
        fun registerContentObserver(observer: ContentObserver?) {
            if (observer == null) return

            val uri = Uri.parse("content://$AUTHORITY/")
            resolver.registerContentObserver(uri, true, observer)
        }

        /*
       Remove an object from every folder.
         */
        fun removeObjectFromAllFolders(
            type: Int,
            guid: String?,
        ): Boolean {
            // Folders holding the item are found with folderItemsSelection bound to type and guid,
            // with no limit; a null guid finds none.
            val folders: List<Folder> =
                if (guid == null) {
                    emptyList()
                } else {
                    val selectionArgs =
                        arrayOf(
                            type.toString(),
                            guid,
                        )
                    getFolders(folderItemsSelection, selectionArgs, 0)
                }

            // Save every folder that holds the item before deleting the
            // target type/guid rows.
            for (folder in folders) {
                folder.save(true, false)
            }

            val where = "type = ? AND guid = ?"
            // True when at least one related row was removed for this type and guid, across every
            // folder.
            return resolver.delete(
                FolderColumns.RELATED_CONTENT_URI,
                where,
                arrayOf(type.toString(), guid),
            ) > 0
        }

        // Unlinks one item from one folder only; the folder row and its other links stay. True
        // when a row was removed.
        fun removeRelatedFolderItem(
            folderId: Long,
            type: Int,
            guid: String,
        ): Boolean {
            val folderIdStr = folderId.toString()
            val typeStr = type.toString()
            return resolver.delete(
                FolderColumns.RELATED_CONTENT_URI,
                "folder_id= ? AND type= ? AND guid= ?",
                arrayOf(folderIdStr, typeStr, guid),
            ) > 0
        }

        // Returns the first report's _id for the guid, or -1 with a warning.
        fun reportIdForGuid(guid: String): Long {
            resolver.query(ReportColumns.CONTENT_URI, arrayOf("_id"), "guid= ?", arrayOf(guid), null)?.use { c ->
                if (c.moveToNext()) {
                    return c.getLong(0)
                }
            }
            logger.warn("report not found for $guid")
            return -1
        }

        // Returns the first saved item's _id for the guid, or -1 with a warning.
        fun savedItemIdForGuid(guid: String): Long {
            resolver
                .query(
                    SavedItemColumns.CONTENT_URI,
                    arrayOf("_id"),
                    "guid= ?",
                    arrayOf(guid),
                    null,
                )?.use { c ->
                    if (c.moveToNext()) {
                        return c.getLong(0)
                    }
                }
            logger.warn("Savide Item without a local ID $guid")
            return -1
        }

        /**
         * Sets a Folder as the parent of the specified item.
         *
         * @param relatedType type of the related item
         * @param childGuid guid of the related item
         * @param newParent Folder that should contain the item
         */
        fun setParentFolder(
            relatedType: Int,
            childGuid: String?,
            newParent: Folder?,
        ) {
            // The current folder is found first, and if it has the same guid as the target nothing
            // changes. A null newParent with an existing parent only removes the item from it.
            // Example: moving a waypoint from folder A to B calls removeRelatedType on A, then
            // adds the link to B and saves B.
            val currentParent = getParentFolder(relatedType, childGuid)
            if (currentParent != null && newParent != null &&
                currentParent.getGuid() == newParent.getGuid()
            ) {
                logger.trace("item is already in folder, nothing to do")
                return
            }

            // remove related item from former folder
            if ((childGuid != null) && (currentParent != null)) {
                currentParent.removeRelatedType(relatedType, childGuid)
            }
            // add related item to target folder
            if ((newParent != null) && (childGuid != null)) {
                // The link is added to the target and the target is saved with save(true, false);
                // the former parent is changed only through removeRelatedType.
                newParent.addRelatedType(relatedType, childGuid)
                newParent.save(
                    true,
                    false,
                )

                // Analytics gets a kind for types 0 to 3; any other type, such as 5 or 6, is sent
                // as unknown item type.
                val kind =
                    when (relatedType) {
                        0 -> "folder"
                        1 -> "track"
                        2 -> "waypoint"
                        3 -> "map"
                        else -> "unknown item type"
                    }
                analyticsController.track(ItlyAnalyticsRunnable(kind, 2))
            }
        }

        // Returns -1 with a warning when no row matches or the _id column is missing.
        fun sharedFolderIdForGuid(guid: String): Long {
            resolver.query(SharedFolderColumns.CONTENT_URI, arrayOf("_id"), "guid= ?", arrayOf(guid), null)?.use { c ->
                if (c.moveToFirst()) {
                    val index = c.getColumnIndex("_id")
                    if (index > -1) {
                        return c.getLong(index)
                    }
                }
            }
            logger.warn("shared folder has no local id $guid")
            return -1
        }

        /**
         * Returns true if a track exists with either the given
         * guid or source id.
         */
        fun trackExistsWithSourceId(guid: String?): Boolean {
            // Matches when the value equals either the guid or the sourceid column, the same
            // string bound twice; a null input returns false without a query.
            if (guid == null) {
                return false
            }
            return findTrack(
                "guid= ? OR sourceid= ?",
                arrayOf(guid, guid),
            ) != null
        }

        /**
         * Return set of GUIDs of tracks with directions already calculated
         */
        fun trackGuidsWithDirections(): Set<String>? {
            // Collects objectguid from every directions row into a set, so repeated guids merge.
            // Returns null, not an empty set, when the table is empty or the query fails.
            resolver
                .query(DirectionsColumns.CONTENT_URI, null, null, null, null)?.use { c ->
                    if (c.moveToFirst()) {
                        val guids = mutableSetOf<String>()
                        val guidIndex = c.getColumnIndex("objectguid")
                        do {
                            val guid: String = c.getString(guidIndex)
                            guids.add(guid)
                        } while (c.moveToNext())
                        return guids.toSet()
                    }
                }
            return null
        }

        /**
         * Returns the ID of the track with the specified GUID.
         *
         * @param guid guid of search track
         * @return Track ID, or -1 if none in db
         */
        fun trackIdForGuid(guid: String?): Long {
            // Returns -1 for a null guid, no match or a failed query.
            if (guid == null) return -1
            resolver.query(TracksColumns.CONTENT_URI, arrayOf("_id"), "guid= ?", arrayOf(guid), null)?.use { c ->
                if (c.moveToFirst()) {
                    return c.getLong(0)
                }
            }
            return -1
        }

        // Null is ignored, as in registerContentObserver.
        fun unregisterContentObserver(observer: ContentObserver?) {
            if (observer == null) return

            resolver.unregisterContentObserver(observer)
        }

        // True only when exactly one row was updated; zero or several rows both count as failure.
        fun updateFolder(folder: Folder): Boolean {
            val rowsUpdated =
                resolver.update(
                    FolderColumns.CONTENT_URI,
                    folder.toContentValues(),
                    "_id=" + folder.id,
                    null,
                )
            return rowsUpdated == 1
        }

        // A RuntimeException from the provider is logged and reported as false instead of being
        // thrown; otherwise the same one-row rule as updateFolder applies.
        fun updateLocalNotification(notification: LocalNotification): Boolean =
            try {
                val updated =
                    resolver.update(
                        NotificationsColumns.CONTENT_URI,
                        notification.createContentValues(),
                        "_id=" + notification.id,
                        null,
                    )
                updated == 1
            } catch (re: RuntimeException) {
                logger.error("Caught unexpected exception.", re)
                false
            }

        fun updatePhoto(photo: Photo): Boolean {
            // Same exactly-one-row rule as updateFolder.
            val rowsUpdated =
                resolver.update(
                    PhotosColumns.CONTENT_URI,
                    photo.getContentValues(),
                    "_id=" + photo.id,
                    null,
                )
            return rowsUpdated == 1
        }

        fun updateReport(report: Report): Boolean {
            // Same exactly-one-row rule as updateFolder.
            val rowsUpdated =
                resolver.update(
                    ReportColumns.CONTENT_URI,
                    report.contentValues,
                    "_id=" + report.id,
                    null,
                )
            return rowsUpdated == 1
        }

        fun updateSavedItem(savedItem: SavedItem): Boolean {
            // Same exactly-one-row rule as updateFolder.
            val rowsUpdated =
                resolver.update(
                    SavedItemColumns.CONTENT_URI,
                    savedItem.getContentValues(),
                    "_id=" + savedItem.id,
                    null,
                )
            return rowsUpdated == 1
        }

        fun updateSharedFolder(sharedFolder: SharedFolder): Boolean {
            // Same exactly-one-row rule as updateFolder.
            val rowsUpdated =
                resolver.update(
                    SharedFolderColumns.CONTENT_URI,
                    sharedFolder.getContentValues(),
                    "_id=" + sharedFolder.id,
                    null,
                )
            return rowsUpdated == 1
        }

        // Returns nothing, so the caller cannot tell whether the row existed or was changed.
        fun updateTrack(track: Track) {
            logger.trace("updateTrack: " + track.id)
            resolver.update(
                TracksColumns.CONTENT_URI,
                track.getContentValues(),
                "_id=" + track.id,
                null,
            )
        }

        // Same exactly-one-row rule as updateFolder.
        fun updateWaypoint(waypoint: Waypoint): Boolean {
            val rowsUpdated =
                resolver.update(
                    WaypointsColumns.CONTENT_URI,
                    waypoint.toContentValues(),
                    "_id=" + waypoint.id,
                    null,
                )
            return rowsUpdated == 1
        }

        // Returns -1 for a null guid, no match or a failed query.
        fun waypointIdForGuid(guid: String?): Long {
            if (guid == null) return -1
            resolver.query(WaypointsColumns.CONTENT_URI, arrayOf("_id"), "guid= ?", arrayOf(guid), null)?.use { c ->
                if (c.moveToFirst()) {
                    return c.getLong(0)
                }
            }
            return -1
        }

        companion object {
            @JvmField
            val AUTHORITY = MapApplication.authorityPrefix + "_locations"

            /**
             * Marker location; its coordinates are set in the init block at the end of the
             * companion.
             */
            @JvmStatic
            val SEPARATOR: Location = Location("separator")

            // True when both coordinates are at or beyond the separator's.
            @JvmStatic
            fun isSeparator(
                latitude: Double,
                longitude: Double,
            ): Boolean = (latitude >= SEPARATOR.latitude) && (longitude >= SEPARATOR.longitude)

            /**
             * A location counts as a separator when its provider name equals the marker's, or when
             * its latitude and longitude are at or beyond the marker's 90 and 100. Example:
             * latitude 90 with longitude 120 counts, latitude 89 does not.
             */
            @JvmStatic
            fun isSeparator(location: Location): Boolean =
                location.provider == SEPARATOR.provider || isSeparator(location.latitude, location.longitude)

            /**
             * Inverse of createContentValues: integer latitude and longitude are divided by 1E6,
             * so 45123456 becomes 45.123456. Each field is set only when its column is not null,
             * so a point saved without altitude or accuracy comes back with those unset.
             */
            private fun cursorToLocation(track: Cursor): Location {
                val location = Location("")
                var colIndex = track.getColumnIndex("latitude")
                if (!track.isNull(colIndex)) {
                    location.setLatitude(track.getInt(colIndex) * 1.0 / 1E6)
                }

                colIndex = track.getColumnIndex("longitude")
                if (!track.isNull(colIndex)) {
                    location.setLongitude(track.getInt(colIndex) * 1.0 / 1E6)
                }

                colIndex = track.getColumnIndex("elevation")
                if (!track.isNull(colIndex)) {
                    location.setAltitude(track.getFloat(colIndex).toDouble())
                }

                colIndex = track.getColumnIndex("time")
                if (!track.isNull(colIndex)) {
                    location.setTime(track.getLong(colIndex))
                }

                colIndex = track.getColumnIndex("accuracy")
                if (!track.isNull(colIndex)) {
                    location.accuracy = track.getFloat(colIndex)
                }
                return location
            }

            /**
             * Trims and parses the text, rejects NaN and infinity, and returns Double's own
             * rendering, so " 12.5 " becomes "12.5".
             */
            private fun coordinate(value: String): String {
                val number = value.trim().toDouble()
                require(!number.isNaN() && !number.isInfinite()) { "Invalid coordinate: $value" }
                return number.toString()
            }

            /**
             * Adds LIMIT to the sort text only when the limit is positive and a sort order exists:
             * (20, "_id ASC") gives "_id ASC LIMIT 20", while (20, null) stays null and the limit
             * is lost.
             */
            private fun appendLimit(
                limit: Int,
                sortOrder: String?,
            ): String? {
                if ((limit > 0) && (sortOrder != null)) {
                    return "$sortOrder LIMIT $limit"
                }
                return sortOrder
            }

            /**
             * Latitude and longitude are scaled by 1E6 and truncated toward zero by toInt, so
             * 45.1234567 stores 45123456 and -122.4194159 stores -122419415. Time is always
             * written; altitude and accuracy only when the Location has them.
             */
            fun createContentValues(
                location: Location,
                trackId: Long,
            ): ContentValues {
                val values = ContentValues()
                values.put("trackid", trackId)
                values.put(
                    "latitude",
                    (location.latitude * 1E6).toInt(),
                )
                values.put(
                    "longitude",
                    (location.longitude * 1E6).toInt(),
                )
                values.put("time", location.getTime())
                if (location.hasAltitude()) {
                    values.put("elevation", location.altitude)
                }
                if (location.hasAccuracy()) {
                    values.put("accuracy", location.accuracy)
                }
                return values
            }

            /**
             * Shared logger for the whole class; internal, so other code in the module can use it
             * too.
             */
            internal val logger: Logger = LogUtil.getLogger(LocationsProviderUtils::class.java)

            /**
             * Runs after the companion's property initializers, so SEPARATOR already exists when
             * its coordinates are set.
             */
            init {
                SEPARATOR.latitude = 90.0
                SEPARATOR.longitude = 100.0
            }
        }
    }
