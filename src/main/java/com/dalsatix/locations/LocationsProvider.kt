/*
 * Exposes one SQLite database of track points, tracks, waypoints, folders, map downloads and
 * related tables through Android's ContentProvider API. onCreate opens the writable database,
 * turns on write-ahead logging, compiles a reusable track point INSERT and registers the uri
 * patterns, so every later call depends on it having run. query, insert, bulkInsert, update,
 * delete and getType each look the incoming uri up in the shared UriMatcher and turn the resulting
 * code into a table name, then act on the shared db. Single-row uris carry the row id as their
 * second path segment, which becomes an "_id=" clause. Writes other than bulk track point inserts
 * notify ContentResolver observers, so cursors from query, which watch their request uri, learn of
 * changes.
 */
package com.dalsatix.locations

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteQueryBuilder
import android.database.sqlite.SQLiteStatement
import android.net.Uri
import android.text.TextUtils
import app.data.DatabaseHelper
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSourcesColumns
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LocationsProvider : ContentProvider() {
    /**
     * Opened once in onCreate and shared by every query, insert, update and delete; because it is
     * lateinit, any call made after onCreate failed to open the database throws
     * UninitializedPropertyAccessException instead of reaching SQLite.
     */
    lateinit var db: SQLiteDatabase

    /**
     * The sqlite_master type ("table", "view", "index" or "trigger") of the named schema object, or
     * null when no object has that name.
     */
    fun getSqliteObjectType(name: String): String? =
        db.rawQuery("SELECT type FROM sqlite_master WHERE name = ?", arrayOf(name)).use { c ->
            if (c.moveToFirst()) c.getString(0) else null
        }

    /**
     * Starts empty with NO_MATCH as the root code, so any uri not added by registerUris matches -1
     * and falls into the else branch of each when, which throws IllegalArgumentException.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    /**
     * Compiled once in onCreate and reused for every track point insert; since a single statement
     * object holds the bindings, insertRow locks on it while binding and executing so two threads
     * cannot interleave their parameters.
     */
    lateinit var compiledTrackPointsInsertStatement: SQLiteStatement

    /**
     * Inserts all rows in one transaction, so the batch is all or nothing: if insertRow throws for
     * any row, endTransaction runs without setTransactionSuccessful, every earlier row of the
     * batch is rolled back, the exception propagates and no notification is sent.
     */
    override fun bulkInsert(uri: Uri, valuesBulk: Array<ContentValues>): Int {
        val insertedUris = ArrayList<Uri>()
        val match = uriMatcher.match(uri)
        try {
            db.beginTransaction()
            for (values in valuesBulk) {
                val url = insertRow(uri, match, values)
                insertedUris.add(url)
            }
            // Marking success must come after the loop; endTransaction commits only when this call
            // was reached, otherwise it rolls back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Code 1 is TRACKPOINTS, so bulk track point loads skip the notification; every other
        // matched table notifies all inserted row uris at once, and the flag asks for the change
        // to be synced to the network as well.
        if (match != 1) {
            context?.contentResolver?.notifyChange(insertedUris, null, ContentResolver.NOTIFY_SYNC_TO_NETWORK)
        } else {
            // Trackpoint inserts are not notified.
            if (logger.isTraceEnabled) {
                logger.trace("insert: Not notifying for trackpoint insert")
            }
        }
        // On success this equals valuesBulk.size, because each row either adds one uri or throws
        // and aborts the whole batch.
        return insertedUris.size
    }

    /**
     * Codes handed to UriMatcher; most tables pair an odd collection code with the next even code
     * for a single row, e.g. TRACKS 3 and TRACKS_ID 4, while the views, MAPSOURCE_UPDATES and
     * DIRECTIONS have only a collection code.
     */
    companion object {
        val logger: Logger = LoggerFactory.getLogger(LocationsProvider::class.java)
        /**
         * Set in onCreate before the DatabaseHelper is built; kept in the companion so it can be
         * read without a provider instance.
         */
        var dbName: String? = null
        const val TRACKPOINTS: Int = 1
        const val TRACKPOINTS_ID: Int = 2
        const val TRACKS: Int = 3
        const val TRACKS_ID: Int = 4
        const val WAYPOINTS: Int = 5
        const val WAYPOINTS_ID: Int = 6
        const val DELETES: Int = 7
        const val DELETES_ID: Int = 8
        const val PHOTOS: Int = 9
        const val PHOTOS_ID: Int = 10
        const val FOLDERS: Int = 11
        const val FOLDERS_ID: Int = 12
        const val FOLDERS_RELATED: Int = 13
        const val FOLDERS_RELATED_ID: Int = 14
        const val OFFLINE_MAPS: Int = 15
        const val OFFLINE_MAPS_ID: Int = 16
        const val MAP_SOURCES: Int = 17
        const val MAP_SOURCES_ID: Int = 18
        const val FOLDERS_RELATED_VIEW: Int = 19
        const val RELATED_TYPES_VIEW: Int = 20
        const val SHARED_FOLDERS: Int = 21
        const val SHARED_FOLDERS_ID: Int = 22
        const val SAVED_ITEMS: Int = 23
        const val SAVED_ITEMS_ID: Int = 24
        const val REPORTS: Int = 25
        const val REPORTS_ID: Int = 26
        const val NOTIFICATIONS: Int = 27
        const val NOTIFICATIONS_ID: Int = 28
        const val MAPSOURCE_UPDATES: Int = 29
        const val DIRECTIONS: Int = 30

        // Restricts the selection to the row whose id is the second path segment of the uri.
        fun idSelection(uri: Uri, selection: String?): String {
            var selection = selection
            val id = uri.pathSegments[1]
            if (!TextUtils.isEmpty(selection)) {
                selection = "_id=" + id + " AND (" + selection + ")"
            } else {
                selection = "_id=" + id
            }
            return selection
        }
    }

    /**
     * Adds each path pattern under the provider authority; "#" only matches a numeric segment, so
     * a uri like tracks/abc matches nothing and is rejected as unknown by every entry point.
     * Called once, from the finally block of onCreate.
     */
    fun registerUris() {
        val authority = LocationsProviderUtils.AUTHORITY

        uriMatcher.addURI(authority, "trackpoints", TRACKPOINTS)
        uriMatcher.addURI(authority, "trackpoints/#", TRACKPOINTS_ID)
        uriMatcher.addURI(authority, "tracks", TRACKS)
        uriMatcher.addURI(authority, "tracks/#", TRACKS_ID)
        uriMatcher.addURI(authority, "waypoints", WAYPOINTS)
        uriMatcher.addURI(authority, "waypoints/#", WAYPOINTS_ID)
        uriMatcher.addURI(authority, "deletes", DELETES)
        uriMatcher.addURI(authority, "deletes/#", DELETES_ID)
        uriMatcher.addURI(authority, "photos", PHOTOS)
        uriMatcher.addURI(authority, "photos/#", PHOTOS_ID)
        uriMatcher.addURI(authority, "folders", FOLDERS)
        uriMatcher.addURI(authority, "folders/#", FOLDERS_ID)
        uriMatcher.addURI(authority, "folders_related", FOLDERS_RELATED)
        uriMatcher.addURI(authority, "folders_related/#", FOLDERS_RELATED_ID)
        uriMatcher.addURI(authority, "folders_related_view", FOLDERS_RELATED_VIEW)
        uriMatcher.addURI(authority, "related_types_view", RELATED_TYPES_VIEW)
        uriMatcher.addURI(authority, "maps", OFFLINE_MAPS)
        uriMatcher.addURI(authority, "maps/#", OFFLINE_MAPS_ID)
        uriMatcher.addURI(authority, "mapsources", MAP_SOURCES)
        uriMatcher.addURI(authority, "mapsources/#", MAP_SOURCES_ID)
        uriMatcher.addURI(authority, "reports", REPORTS)
        uriMatcher.addURI(authority, "reports/#", REPORTS_ID)
        uriMatcher.addURI(authority, "sharedfolders", SHARED_FOLDERS)
        uriMatcher.addURI(authority, "sharedfolders/#", SHARED_FOLDERS_ID)
        uriMatcher.addURI(authority, "saveditems", SAVED_ITEMS)
        uriMatcher.addURI(authority, "saveditems/#", SAVED_ITEMS_ID)
        uriMatcher.addURI(authority, "notifications", NOTIFICATIONS)
        uriMatcher.addURI(authority, "notifications/#", NOTIFICATIONS_ID)
        uriMatcher.addURI(authority, "mapsource_updates", MAPSOURCE_UPDATES)
        uriMatcher.addURI(authority, "directions", DIRECTIONS)
    }

    /**
     * Accepts only collection uris; a single-row uri such as tracks/5 throws
     * IllegalArgumentException, so callers delete one row by passing an "_id" selection. A null
     * selection deletes every row of the table, and the returned count is the number of rows
     * removed.
     */
    @Throws(android.database.SQLException::class)
    override fun delete(url: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val match = uriMatcher.match(url)
        val table: String

        when (match) {
            FOLDERS_RELATED -> table = "folders_related"
            FOLDERS -> table = "folders"
            TRACKPOINTS -> table = "trackpoints"
            TRACKS -> table = "tracks"
            WAYPOINTS -> table = "waypoints"
            DELETES -> table = "deletes"
            PHOTOS -> table = "photos"
            MAP_SOURCES -> table = "mapsources"
            OFFLINE_MAPS -> table = "maps"
            SHARED_FOLDERS -> table = "sharedfolders"
            REPORTS -> table = "reports"
            NOTIFICATIONS -> table = "notifications"
            SAVED_ITEMS -> table = "saveditems"
            RELATED_TYPES_VIEW -> table = "related_types_view"
            MAPSOURCE_UPDATES -> table = "mapsource_updates"
            DIRECTIONS -> table = "directions"
            else -> throw IllegalArgumentException("Unknown URL $url")
        }
        logger.debug("delete: table = $table, message = selection: $selection selectionArgs: $selectionArgs")
        val count = db.delete(table, selection, selectionArgs)

        // Notifies even when count is 0, so observers of the uri are told of a change whether or
        // not any row was removed.
        context?.contentResolver?.notifyChange(url, null)

        return count
    }

    /**
     * Collection codes answer with a vnd.android.cursor.dir type and single-row codes with
     * vnd.android.cursor.item, following the ContentProvider MIME convention; unknown uris throw
     * instead of returning null.
     */
    override fun getType(url: Uri): String? {
        when (uriMatcher.match(url)) {
            TRACKPOINTS -> return "vnd.android.cursor.dir/vnd.google.trackpoint"
            TRACKPOINTS_ID -> return "vnd.android.cursor.item/vnd.google.trackpoint"
            TRACKS -> return "vnd.android.cursor.dir/vnd.gaiagps.track"
            TRACKS_ID -> return "vnd.android.cursor.item/vnd.gaiagps.track"
            WAYPOINTS -> return "vnd.android.cursor.dir/vnd.gaiagps.waypoint"
            WAYPOINTS_ID -> return "vnd.android.cursor.item/vnd.gaiagps.waypoint"
            DELETES -> return "vnd.android.cursor.dir/vnd.gaiagps.delete"
            DELETES_ID -> return "vnd.android.cursor.item/vnd.gaiagps.delete"
            PHOTOS -> return "vnd.android.cursor.dir/vnd.gaiagps.photo"
            PHOTOS_ID -> return "vnd.android.cursor.item/vnd.gaiagps.photo"
            FOLDERS -> return "vnd.android.cursor.dir/vnd.gaiagps.folder"
            FOLDERS_ID -> return "vnd.android.cursor.item/vnd.gaiagps.folder"
            FOLDERS_RELATED_VIEW -> return "vnd.android.cursor.dir/vnd.gaiagps.folder_rel_view"
            FOLDERS_RELATED -> return "vnd.android.cursor.dir/vnd.gaiagps.folder_rel"
            FOLDERS_RELATED_ID -> return "vnd.android.cursor.item/vnd.gaiagps.folder_rel"
            OFFLINE_MAPS -> return "vnd.android.cursor.dir/vnd.gaiagps.mapdownload"
            OFFLINE_MAPS_ID -> return "vnd.android.cursor.item/vnd.gaiagps.mapdownload"
            MAP_SOURCES -> return "vnd.android.cursor.dir/vnd.gaiagps.mapsource"
            MAP_SOURCES_ID -> return "vnd.android.cursor.item/vnd.gaiagps.mapsource"
            SHARED_FOLDERS -> return "vnd.android.cursor.dir/vnd.gaiagps.sharedfolder"
            SHARED_FOLDERS_ID -> return "vnd.android.cursor.item/vnd.gaiagps.sharedfolder"
            SAVED_ITEMS -> return "vnd.android.cursor.dir/vnd.gaiagps.saveditem"
            SAVED_ITEMS_ID -> return "vnd.android.cursor.item/vnd.gaiagps.saveditem"
            REPORTS -> return "vnd.android.cursor.dir/vnd.gaiagps.report"
            REPORTS_ID -> return "vnd.android.cursor.item/vnd.gaiagps.report"
            NOTIFICATIONS -> return "vnd.android.cursor.dir/vnd.gaiagps.notifications"
            NOTIFICATIONS_ID -> return "vnd.android.cursor.item/vnd.gaiagps.notifications"
            RELATED_TYPES_VIEW -> return "vnd.android.cursor.dir/vnd.gaiagps.related_types_view"
            MAPSOURCE_UPDATES -> return "vnd.android.cursor.dir/vnd.gaiagps.mapsourceupdates"
            DIRECTIONS -> return "vnd.android.cursor.dir/vnd.gaiagps.directions"
            else -> throw IllegalArgumentException("Unknown URL $url")
        }
    }

    /**
     * A null values argument is replaced by an empty ContentValues, which for track points
     * triggers the required-fields IllegalArgumentException and for the other tables inserts a row
     * whose only set column is "_id" as NULL.
     */
    @Throws(android.database.SQLException::class)
    override fun insert(url: Uri, values: ContentValues?): Uri? {
        logger.debug("insert")
        val match = uriMatcher.match(url)
        val row = insertRow(url, match, values ?: ContentValues())

        // The uri notified here is the new row's uri returned by insertRow; a few tables have
        // insertRow send an extra notification for the collection uri as well.
        context?.contentResolver?.notifyChange(row, null)

        return row
    }

    /**
     * Shared by insert and bulkInsert; returns the uri of the new row or throws, never returns
     * null, which lets bulkInsert count rows by the uris it collects. Only collection codes are
     * accepted, so inserting through a single-row uri throws IllegalArgumentException.
     */
    @Throws(android.database.SQLException::class)
    private fun insertRow(uri: Uri, match: Int, values: ContentValues): Uri {
        val initialValues = values

        when (match) {
            TRACKPOINTS -> {
                val hasLatitude = values.containsKey("latitude")
                val hasLongitude = values.containsKey("longitude")
                val hasTime = values.containsKey("time")
                // Track points take the precompiled statement instead of db.insert; latitude,
                // longitude and time must all be present as keys, though a key present with a null
                // value still passes this check and is bound as NULL below.
                if (hasLatitude && hasLongitude && hasTime) synchronized(compiledTrackPointsInsertStatement) {
                    // Clearing first drops the previous row's values, so a parameter left unbound
                    // by mistake becomes NULL rather than silently reusing the last caller's
                    // value.
                    compiledTrackPointsInsertStatement.clearBindings()
                    // Parameter numbers 1 to 6 follow the column order of the INSERT compiled in
                    // onCreate (trackid, latitude, longitude, time, elevation, accuracy); changing
                    // that column list means renumbering every bind here.
                    val trackId = values.getAsLong("trackid")
                    if (trackId == null) {
                        compiledTrackPointsInsertStatement.bindNull(1)
                    } else {
                        compiledTrackPointsInsertStatement.bindLong(1, trackId)
                    }
                    // Latitude and longitude are read with getAsLong and bound as integers, so a
                    // Double supplied here is converted to a whole number before it is stored.
                    val latitude = values.getAsLong("latitude")
                    if (latitude == null) {
                        compiledTrackPointsInsertStatement.bindNull(2)
                    } else {
                        compiledTrackPointsInsertStatement.bindLong(2, latitude)
                    }
                    val longitude = values.getAsLong("longitude")
                    if (longitude == null) {
                        compiledTrackPointsInsertStatement.bindNull(3)
                    } else {
                        compiledTrackPointsInsertStatement.bindLong(3, longitude)
                    }
                    val time =
                        values.getAsLong("time")
                    if (time == null) {
                        compiledTrackPointsInsertStatement.bindNull(4)
                    } else {
                        compiledTrackPointsInsertStatement.bindLong(4, time)
                    }
                    // Elevation and accuracy are optional and bound as doubles; a missing key and
                    // an explicit null both end up as NULL in the row.
                    val elevation =
                        values.getAsDouble("elevation")
                    if (elevation == null) {
                        compiledTrackPointsInsertStatement.bindNull(5)
                    } else {
                        compiledTrackPointsInsertStatement.bindDouble(5, elevation)
                    }
                    val accuracy =
                        values.getAsDouble("accuracy")
                    if (accuracy == null) {
                        compiledTrackPointsInsertStatement.bindNull(6)
                    } else {
                        compiledTrackPointsInsertStatement.bindDouble(6, accuracy)
                    }

                    // executeInsert returns the new rowid, or -1 when the insert did not happen;
                    // only a non-negative id produces a uri.
                    val rowId = compiledTrackPointsInsertStatement.executeInsert()

                    if (rowId >= 0) {
                        return ContentUris.appendId(TrackPointsColumns.CONTENT_URI.buildUpon(), rowId)
                            .build()
                    }
                } else {
                    throw IllegalArgumentException("Latitude, longitude, and time values are required.")
                }

                // Reached only when the locked block finished without returning, i.e.
                // executeInsert gave a negative id.
                throw SQLiteException("Failed to insert row into $uri")
            }

            TRACKS -> {
                // The "_id" null-column hack lets an empty ContentValues still produce a row;
                // db.insert reports an error as -1 rather than throwing, and this branch turns
                // that into an SQLException.
                val rowId = db.insert("tracks", "_id", initialValues)
                if (rowId > 0) {
                    return ContentUris.appendId(TracksColumns.CONTENT_URI.buildUpon(), rowId).build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            WAYPOINTS -> {
                val rowId =
                    db.insert("waypoints", "_id", initialValues)
                if (rowId > 0) {
                    return ContentUris.appendId(WaypointsColumns.CONTENT_URI.buildUpon(), rowId).build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            DELETES -> {
                val rowId =
                    db.insert("deletes", "_id", initialValues)
                if (rowId > 0) {
                    return ContentUris.appendId(DeletedColumns.CONTENT_URI.buildUpon(), rowId).build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            PHOTOS -> {
                val rowId =
                    db.insert("photos", "_id", initialValues)
                if (rowId > 0) {
                    return ContentUris.appendId(PhotosColumns.CONTENT_URI.buildUpon(), rowId)
                        .build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            FOLDERS -> {
                val rowId =
                    db.insert("folders", "_id", initialValues)
                if (rowId > 0) {
                    return ContentUris.appendId(FolderColumns.CONTENT_URI.buildUpon(), rowId).build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            FOLDERS_RELATED -> {
                val rowId =
                    db.insert("folders_related", "_id", initialValues)
                if (rowId > 0) {
                    return ContentUris.appendId(FolderColumns.RELATED_CONTENT_URI.buildUpon(), rowId).build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            OFFLINE_MAPS -> {
                val rowId =
                    db.insert("maps", "_id", initialValues)
                if (rowId > 0) {
                    // Unlike most tables, the returned uri is built from the incoming uri rather
                    // than a column class constant, and the collection uri is notified here in
                    // addition to the row uri notified by insert or bulkInsert.
                    val mapsUri =
                        ContentUris.appendId(uri.buildUpon(), rowId)
                            .build()
                    context?.contentResolver?.notifyChange(uri, null)
                    return mapsUri
                }

                throw SQLException("Failed to insert row into $uri")
            }

            MAP_SOURCES -> {
                val rowId =
                    db.insert("mapsources", "_id", initialValues)
                if (rowId > 0) {
                    return ContentUris.appendId(MapSourcesColumns.mapSourcesContentUri.buildUpon(), rowId)
                        .build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            // The row uri is appended to the incoming uri, so its authority and path are whatever
            // the caller used.
            SHARED_FOLDERS -> {
                val rowId =
                    db.insert("sharedfolders", "_id", initialValues)
                if (rowId > 0) {
                    return ContentUris.appendId(uri.buildUpon(), rowId)
                        .build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            SAVED_ITEMS -> {
                val rowId =
                    db.insert("saveditems", "_id", initialValues)
                if (rowId > 0) {
                    return ContentUris.appendId(SavedItemColumns.CONTENT_URI.buildUpon(), rowId).build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            REPORTS -> {
                val rowId =
                    db.insert("reports", "_id", initialValues)
                if (rowId > 0) {
                    return ContentUris.appendId(ReportColumns.CONTENT_URI.buildUpon(), rowId).build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            NOTIFICATIONS -> {
                val rowId =
                    db.insert("notifications", "_id", initialValues)
                if (rowId > 0) {
                    // Notifies the collection uri before returning, giving observers of the
                    // notifications list a change even when they do not watch individual rows.
                    context?.contentResolver?.notifyChange(uri, null)
                    return ContentUris.appendId(NotificationsColumns.CONTENT_URI.buildUpon(), rowId)
                        .build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            DIRECTIONS -> {
                // With CONFLICT_REPLACE a row that would break a unique or primary key constraint
                // is deleted and the new one inserted, so repeating an insert for the same key
                // replaces the old row instead of failing.
                val rowId =
                    db.insertWithOnConflict("directions", null, initialValues, SQLiteDatabase.CONFLICT_REPLACE)
                if (rowId > 0) {
                    context?.contentResolver?.notifyChange(uri, null)
                    return ContentUris.appendId(uri.buildUpon(), rowId)
                        .build()
                }

                throw SQLException("Failed to insert row into $uri")
            }

            else -> throw IllegalArgumentException("Unknown URL $uri")
        }
    }

    /**
     * Builds the database file name, opens the database and prepares the compiled statement;
     * returning false reports to Android that the provider failed to start.
     */
    override fun onCreate(): Boolean {
        dbName = "${MapApplication.shortPackageId}_tracks.db"
        // The beta database name is replaced by the production one.
        if (dbName == "gaiagps_beta_tracks.db") {
            dbName = "gaiagps_tracks.db"
        }

        // Opening the writable database may create or upgrade the schema, which is why the open is
        // inside the try that catches SQLiteException.
        val dbHelper: SQLiteOpenHelper = DatabaseHelper(context)

        try {
            val writableDatabase = dbHelper.writableDatabase
            // Write-ahead logging lets queries read while another connection writes, instead of
            // blocking on the writer.
            writableDatabase.enableWriteAheadLogging()
            db = writableDatabase
            // Must run after db is assigned; its six placeholders are the parameters numbered 1 to
            // 6 in insertRow.
            compiledTrackPointsInsertStatement = db.compileStatement(
                "INSERT INTO trackpoints (trackid, latitude, longitude, time, elevation, accuracy) VALUES (?, ?, ?, ?, ?, ?);"
            )
        } catch (e: SQLiteException) {
            logger.error("Failed to open db", e)
            // Only SQLiteException is caught; db and the compiled statement stay uninitialized, so
            // later calls that touch them throw. Other exceptions propagate after registerUris has
            // run.
            return false
        } finally {
            // URIs are registered even if opening the database fails.
            registerUris()
        }

        return true
    }

    /**
     * Chooses the table from the uri, fills in a default sort order where the caller gave none,
     * and for single-row uris adds an _id restriction; the caller's projection, selection and
     * arguments are passed through unchanged.
     */
    override fun query(
        url: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?,
    ): Cursor? {
        var sortOrder = sortOrder
        // SQLiteQueryBuilder combines the where clause added by appendWhere with the caller's
        // selection using AND, so an id uri plus a selection narrows rather than replaces.
        val qb = SQLiteQueryBuilder()

        // Generate the body of the query
        when (uriMatcher.match(url)) {
            TRACKPOINTS -> {
                qb.tables = "trackpoints"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            TRACKPOINTS_ID -> {
                qb.tables = "trackpoints"
                // For trackpoints/7 this adds "_id=7"; the sort order is dropped because at most
                // one row can match.
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            TRACKS -> {
                qb.tables = "tracks"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            TRACKS_ID -> {
                qb.tables = "tracks"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            WAYPOINTS -> {
                qb.tables = "waypoints"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            WAYPOINTS_ID -> {
                qb.tables = "waypoints"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            DELETES -> {
                qb.tables = "deletes"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            DELETES_ID -> {
                qb.tables = "deletes"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            PHOTOS -> {
                qb.tables = "photos"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            PHOTOS_ID -> {
                qb.tables = "photos"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            FOLDERS -> {
                qb.tables = "folders"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            FOLDERS_ID -> {
                qb.tables = "folders"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            // The relation table and its view always discard the caller's sort order, so their
            // rows come back in whatever order SQLite chooses.
            FOLDERS_RELATED -> {
                qb.tables = "folders_related"
                sortOrder = null
            }
            FOLDERS_RELATED_ID -> {
                qb.tables = "folders_related"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            OFFLINE_MAPS -> {
                qb.tables = "maps"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            OFFLINE_MAPS_ID -> {
                qb.tables = "maps"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            MAP_SOURCES -> {
                qb.tables = "mapsources"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            MAP_SOURCES_ID -> {
                qb.tables = "mapsources"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            FOLDERS_RELATED_VIEW -> {
                qb.tables = "folders_related_view"
                sortOrder = null
            }
            // Leaves sortOrder as the caller passed it, which may be null, so no default order is
            // applied to this view.
            RELATED_TYPES_VIEW -> qb.tables = "related_types_view"
            SHARED_FOLDERS -> {
                qb.tables = "sharedfolders"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            SHARED_FOLDERS_ID -> {
                qb.tables = "sharedfolders"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            SAVED_ITEMS -> {
                qb.tables = "saveditems"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            SAVED_ITEMS_ID -> {
                qb.tables = "saveditems"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            REPORTS -> {
                qb.tables = "reports"
                if (sortOrder == null) {
                    sortOrder = "_id"
                }
            }

            REPORTS_ID -> {
                qb.tables = "reports"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            NOTIFICATIONS -> {
                qb.tables = "notifications"
                if (sortOrder == null) {
                    // Notifications default to create_time order, map source updates to source_key
                    // and directions to objectguid; the other collections default to _id.
                    sortOrder = "create_time"
                }
            }

            NOTIFICATIONS_ID -> {
                qb.tables = "notifications"
                qb.appendWhere("_id" + "=" + url.pathSegments[1])
                sortOrder = null
            }

            MAPSOURCE_UPDATES -> {
                qb.tables = "mapsource_updates"
                if (sortOrder == null) {
                    sortOrder = "source_key"
                }
            }

            DIRECTIONS -> {
                qb.tables = "directions"
                if (sortOrder == null) {
                    sortOrder = "objectguid"
                }
            }

            else -> throw IllegalArgumentException("Unknown URL $url")
        }

        // No group by or having is used; the cursor is returned unread, so it is the caller's job
        // to close it.
        val c = qb.query(
            db, projection, selection, selectionArgs,
            null, null, sortOrder
        )

        // Tell the cursor what uri to watch, so it knows when its source data changes
        c.setNotificationUri(context?.contentResolver, url)

        return c
    }

    /**
     * Collection uris apply the caller's selection as is, so a null selection updates every row of
     * the table; single-row uris restrict it with idSelection. SQLiteDatabase.update throws
     * IllegalArgumentException when values is null or empty.
     */
    override fun update(url: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        var count: Int

        when (uriMatcher.match(url)) {
            TRACKPOINTS -> count = db.update(
                "trackpoints",
                values, selection,
                selectionArgs
            )
            // idSelection takes the id from the uri, so for trackpoints/9 with selection "time >
            // ?" the update runs with "_id=9 AND (time > ?)" and the same selectionArgs.
            TRACKPOINTS_ID -> {
                count = db.update(
                    "trackpoints", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            TRACKS -> count = db.update(
                "tracks",
                values, selection,
                selectionArgs
            )
            TRACKS_ID -> {
                count = db.update(
                    "tracks", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            WAYPOINTS -> count = db.update(
                "waypoints", values,
                selection, selectionArgs
            )
            WAYPOINTS_ID -> {
                count = db.update(
                    "waypoints", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            DELETES -> count = db.update(
                "deletes", values,
                selection, selectionArgs
            )
            DELETES_ID -> {
                count = db.update(
                    "deletes", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            PHOTOS -> count = db.update(
                "photos",
                values, selection,
                selectionArgs
            )
            PHOTOS_ID -> {
                count = db.update(
                    "photos", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            FOLDERS -> count = db.update(
                "folders", values,
                selection, selectionArgs
            )
            FOLDERS_ID -> {
                count = db.update(
                    "folders", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            FOLDERS_RELATED -> count = db.update(
                "folders_related", values,
                selection, selectionArgs
            )
            FOLDERS_RELATED_ID -> {
                count = db.update(
                    "folders_related", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            OFFLINE_MAPS -> count = db.update(
                "maps",
                values, selection,
                selectionArgs
            )
            OFFLINE_MAPS_ID -> {
                count = db.update(
                    "maps", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            MAP_SOURCES -> count = db.update(
                "mapsources",
                values, selection,
                selectionArgs
            )
            MAP_SOURCES_ID -> {
                count = db.update(
                    "mapsources", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            SHARED_FOLDERS -> count = db.update(
                "sharedfolders",
                values, selection,
                selectionArgs
            )
            SHARED_FOLDERS_ID -> {
                count = db.update(
                    "sharedfolders", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            SAVED_ITEMS -> count = db.update(
                "saveditems", values, selection,
                selectionArgs
            )
            SAVED_ITEMS_ID -> {
                count = db.update(
                    "saveditems", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            REPORTS -> count = db.update(
                "reports", values, selection,
                selectionArgs
            )
            REPORTS_ID -> {
                count = db.update(
                    "reports", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            NOTIFICATIONS -> count = db.update(
                "notifications", values, selection,
                selectionArgs
            )
            NOTIFICATIONS_ID -> {
                count = db.update(
                    "notifications", values,
                    idSelection(url, selection), selectionArgs
                )
            }

            // Directions can be updated only through the collection uri; map source updates and
            // the two views have no update branch and throw as unknown.
            DIRECTIONS -> count = db.update(
                "directions", values, selection,
                selectionArgs
            )
            else -> throw IllegalArgumentException("Unknown URL $url")
        }

        // The request uri is notified even when count is 0, so observers may reload without any
        // row having changed.
        context?.contentResolver?.notifyChange(url, null)

        return count
    }
}
