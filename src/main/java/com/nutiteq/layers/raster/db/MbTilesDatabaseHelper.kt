/*
 * Stores map tiles in an SQLite database laid out in the MBTiles style. A map table ties each
 * zoom, column and row to a tile_id, an images table holds one blob per tile_id, and a tiles view
 * joins the two for reads. Every method locks on the instance, and most call initialize first,
 * which opens the database lazily through the nested DatabaseHelper; close and deinitialize drop
 * it again. Writes go through cache, which keys images by the MD5 hex of their bytes so identical
 * tiles share one images row. Deletes go through deleteRange, which also removes images that no
 * other map row uses; cache, contains and deleteRange turn the caller's y into the stored row as
 * 2^zoom - 1 - y.
 */
package com.nutiteq.layers.raster.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dalsatix.maps.maptile.TileRange
import app.util3.StreamUtils
import com.dalsatix.util.isGzip
import com.dalsatix.util.isJpg
import com.dalsatix.maps.TileSource
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.apache.commons.codec.binary.Hex
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Serves one database file named by databaseName; ctx is only used to build the open helper.
 */
class MbTilesDatabaseHelper(private val ctx: Context, private val cacheKey: String, private val databaseName: String) : TileSource {
    // Database Helper
    private var databaseHelper: DatabaseHelper? = null
    /**
     * Null until open runs and again after close; queries dereference it with !!, so every method
     * that queries calls initialize first.
     */
    private var database: SQLiteDatabase? = null
    /**
     * Decides in open whether a writable or a readable handle is requested; isWritable reports it.
     */
    private var writable = false

    /**
     * Reports whether table has a row at the position, flipping y into the stored row: at zoom 3,
     * y 2 is looked up as row 7 - 2 = 5. A query error is logged and counts as absent.
     */
    private fun contains(zoom: Int, x: Int, y: Int, table: String): Boolean {
        initialize()

        try {
            val cursor = database!!.query(
                table, arrayOf(KEY_X),
                WHERE_CLAUSE, arrayOf(zoom.toString(), x.toString(), ((1 shl zoom) - 1 - y).toString()), null, null, null
            )
            cursor.use { c ->
                val tileExists = c.moveToFirst()
                return tileExists
            }
        } catch (e: Exception) {
            LOG.error("Error in MBTilesDatabaseHelper.contains", e)
        }

        return false
    }

    private fun imageExists(tileId: String): Boolean {
        initialize()

        try {
            database!!.query("images", arrayOf("COUNT(1)"), WHERE_TILE_ID_CLAUSE, arrayOf(tileId), null, null, null)
                .use { cursor -> return if (cursor.moveToFirst()) cursor.getInt(0) > 0 else false }
        } catch (e: Exception) {
            LOG.error("", e)
        }
        return false
    }

    /**
     * Stores one tile in a single transaction, map row first and image row second. The transaction
     * is marked successful only if both inserts return a row id, so a half-written tile is rolled
     * back. A null inData still writes a map row, with a null tile_id and no image.
     */
    override fun cache(zoom: Int, x: Int, y: Int, inData: ByteArray?) {
        synchronized(this) {
            initialize()
            try {
                database!!.beginTransaction()
                val data = inData
                // The tile_id is the MD5 of the bytes before compression, so two positions with
                // the same image get the same id and share one images row.
                val md5Hex = if (data == null) {
                    null
                } else {
                    val md5 = try {
                        MessageDigest.getInstance("MD5")
                    } catch (e: NoSuchAlgorithmException) {
                        // Rethrown unchecked; the finally block still ends the transaction.
                        throw IllegalArgumentException(e)
                    }
                    java.lang.String.valueOf(Hex.encodeHex(md5.digest(data)))
                }

                var initialValues = ContentValues(4)
                initialValues.put(KEY_ZOOM, zoom)
                initialValues.put(KEY_X, x)
                initialValues.put(KEY_Y, (1 shl zoom) - 1 - y)
                initialValues.put(KEY_TILE_ID, md5Hex)
                // An earlier row for the same position is removed first, so a repeated cache call
                // replaces the stored row instead of adding another.
                deleteRange(zoom, x, x, y, y)
                // deleteRange opens no transaction of its own, so its deletes join this one and
                // roll back with it.
                if (database!!.insertWithOnConflict(
                        TABLE_MAP,
                        null,
                        initialValues,
                        SQLiteDatabase.CONFLICT_REPLACE
                    ) != -1L
                ) {
                    // PNG data and already compressed data are stored as they are
                    val gzipData = if (data == null || data.isGzip() || data.isJpg() ||
                        (data.size > 7 && ByteBuffer.wrap(data.sliceArray(0..7)).long == -0x76afb1b8f2f5e5f6L)
                    ) {
                        // Already compressed data is left as is: gzip and JPEG by their own
                        // checks, and the PNG case by reading the first eight bytes as one
                        // big-endian long and comparing it with a fixed signature.
                        data
                    } else {
                        try {
                            // The inner use closes the GZIPOutputStream, which writes the gzip
                            // trailer, before toByteArray reads the buffer.
                            ByteArrayOutputStream(data.size).use { obj ->
                                GZIPOutputStream(obj).use { gzip ->
                                    gzip.write(data)
                                }
                                obj.toByteArray()
                            }
                        } catch (e: IOException) {
                            LOG.info("error gzipping maptile: %s", e)
                            // If gzipping fails, the raw bytes are stored rather than dropping the
                            // tile.
                            data
                        }
                    }

                    // The image row is keyed by the uncompressed MD5 even when the blob is
                    // gzipped; getTileImg undoes the gzip on read.
                    initialValues = ContentValues(2)
                    initialValues.put(KEY_TILE_ID, md5Hex)
                    initialValues.put(KEY_TILE_DATA, gzipData)
                    if (database!!.insertWithOnConflict(
                            TABLE_IMAGES,
                            null,
                            initialValues,
                            SQLiteDatabase.CONFLICT_REPLACE
                        ) == -1L
                    ) {
                        LOG.error("Insert to images failed $md5Hex")
                    } else {
                        database!!.setTransactionSuccessful()
                    }
                } else {
                    LOG.error("Insert to map failed " + initialValues.toString())
                }
            } finally {
                // Runs even when an insert or the digest throws; without setTransactionSuccessful,
                // everything since beginTransaction, including the earlier delete, is rolled back.
                database?.endTransaction()
            }
        }
    }

    /**
     * databaseHelper must be non-null here, which deinitialize checks before calling. A later
     * query method reopens the database through initialize.
     */
    fun close() {
        synchronized(this) {
            database = null
            databaseHelper!!.close()
            databaseHelper = null
        }
    }

    /**
     * Looks in the tiles view, so a position counts only when its map row joins an images row; a
     * tile cached with null data is not found.
     */
    override fun contains(zoom: Int, x: Int, y: Int): Boolean {
        return synchronized(this) {
            contains(zoom, x, y, TABLE_TILE)
        }
    }

    /**
     * Looks in the map table directly, so it is also true for positions cached with null data.
     */
    override fun containsOrNull(zoom: Int, x: Int, y: Int): Boolean {
        return synchronized(this) {
            contains(zoom, x, y, TABLE_MAP)
        }
    }

    override fun deinitialize() {
        synchronized(this) {
            if (databaseHelper != null) {
                close()
            }
        }
    }

    override fun delete(zoom: Int, x: Int, y: Int) {
        synchronized(this) {
            deleteRange(zoom, x, x, y, y)
        }
    }

    /**
     * Deletes a rectangle of tiles at one zoom, taking x and y bounds in either order. Flipping
     * reverses the y order, so the bounds are sorted after flipping: at zoom 2, minY 0 and maxY 1
     * become rows 3 and 2, and the query uses 2..3.
     */
    override fun deleteRange(zoom: Int, minX: Int, maxX: Int, minY: Int, maxY: Int): Int {
        return synchronized(this) {
            initialize()

            val flippedTileY0 = (1 shl zoom) - 1 - minY
            val flippedTileY1 = (1 shl zoom) - 1 - maxY

            val where = arrayOfNulls<String>(5)
            where[0] = zoom.toString()
            where[1] = minOf(minX, maxX).toString()
            where[2] = maxOf(minX, maxX).toString()
            where[3] = minOf(flippedTileY0, flippedTileY1).toString()
            where[4] = maxOf(flippedTileY0, flippedTileY1).toString()
            var nDeleted = 0
            try {
                // Images go first because their clause finds tile_ids through the map rows in the
                // range, which the next delete removes. An image is deleted only if its tile_id
                // appears in exactly one row of the whole map table.
                nDeleted = database!!.delete(
                    TABLE_IMAGES,
                    WHERE_TABLE_IMAGES_RANGE_LAST_CLAUSE,
                    where
                )

                // The returned count is this delete's result and replaces the images count; if
                // this delete throws, the images count is returned.
                nDeleted = database!!.delete(
                    TABLE_MAP,
                    WHERE_RANGE_CLAUSE,
                    where
                )
            } catch (e: Exception) {
                LOG.error("error deleting tiles", e)
            }

            return@synchronized nDeleted
        }
    }

    override fun deleteRange(range: TileRange?): Int {
        // A null range deletes nothing.
        if (range == null) return 0
        return synchronized(this) {
            deleteRange(range.zoom, range.startX, range.endX, range.startY, range.endY)
        }
    }

    /**
     * Runs on garbage collection and releases the database if deinitialize was never called.
     */
    protected fun finalize() {
        synchronized(this) {
            deinitialize()
        }
    }

    /**
     * Reads every name and value pair; the unique index on name keeps one value per key. Query
     * errors are not caught here.
     */
    override val metadata: HashMap<String?, String?>
        get() = synchronized(this) {
            initialize()

            val metadata = HashMap<String?, String?>()
            database!!.rawQuery("SELECT name,value FROM metadata", null).use { c ->
                while (c.moveToNext()) {
                    metadata[c.getString(0)] = c.getString(1)
                }
            }
            metadata
        }

    /**
     * Returns the cursor still open; the caller must close it, and it is read outside this lock.
     */
    fun getTables(): Cursor {
        return synchronized(this) {
            initialize()
            database!!.rawQuery(
                "select name from SQLITE_MASTER where type = 'table' OR type = 'view'",
                arrayOf()
            )
        }
    }

    /**
     * Counts rows of the tiles view, so map rows without an image are left out; -1 signals a
     * failed query.
     */
    override val tileCount: Int
        get() = synchronized(this) {
            initialize()
            try {
                database!!.rawQuery("SELECT count(*) FROM tiles", null)
                    .use { cursor ->
                        cursor.moveToFirst()
                        cursor.getInt(0)
                    }
            } catch (e: Exception) {
                LOG.error("Failed to get tile count.", e)
                -1
            }
        }

    /**
     * Reads the blob from the tiles view by zoom, column and the y exactly as passed. Returns null
     * when no row matches or any error occurs.
     */
    @Synchronized
    override fun getTileImg(zoom: Int, x: Int, y: Int): ByteArray? {
        initialize()
        try {
            database!!.query(
                TABLE_TILE,
                arrayOf(KEY_TILE_DATA),
                WHERE_CLAUSE,
                arrayOf(zoom.toString(), x.toString(), y.toString()),
                null,
                null,
                null
            ).use { cursor ->
                if (!cursor.moveToFirst()) return null
                var data = cursor.getBlob(cursor.getColumnIndexOrThrow(KEY_TILE_DATA))
                // Gzip blobs are gunzipped before they are returned. Other blobs
                // are returned as stored.
                if (data.isGzip()) {
                    val unzipper = GZIPInputStream(
                        ByteArrayInputStream(
                            data,
                            0,
                            data.size
                        )
                    )
                    // readAllBytes drains the decompressed stream, and use closes it afterwards.
                    data = unzipper.use { StreamUtils.readAllBytes(it) }
                }

                return data
            }
        } catch (e: Exception) {
            LOG.error("Error in MBTilesDatabaseHelper.getTileImg", e)
        }

        return null
    }

    /**
     * Returns [min, max] zoom over the tiles view. An aggregate over no rows still yields one row
     * of NULLs, so moveToFirst succeeds and the isNull check is what detects an empty database.
     */
    fun getZoomRange(): IntArray? {
        synchronized(this) {
            initialize()
            var c: Cursor? = null
            try {
                c = database!!.rawQuery("select min(zoom_level),max(zoom_level) from tiles", arrayOf())
                if (!c!!.moveToFirst() || c!!.isNull(0)) return null
                return intArrayOf(c!!.getInt(0), c!!.getInt(1))
            } catch (e: Exception) {
                LOG.error("Error in MBTilesDatabaseHelper.getZoomRange", e)
                return null
            } finally {
                c?.close()
            }
        }
    }

    /**
     * Opens only when no handle is held, so repeated calls are cheap.
     */
    override fun initialize() {
        synchronized(this) {
            if (database == null) {
                open()
            }
        }
    }

    /**
     * False before the first initialize, after close, or when the handle has been closed.
     */
    override val isReady: Boolean
        get() = synchronized(this) {
            database != null && database!!.isOpen
        }

    override val isWritable: Boolean
        get() = synchronized(this) {
            writable
        }

    /**
     * Builds a new DatabaseHelper on every call; initialize calls it only when no handle is held.
     */
    fun open() {
        synchronized(this) {
            databaseHelper = DatabaseHelper(ctx, databaseName)
            database =
                if (this.writable) databaseHelper?.getWritableDatabase() else databaseHelper?.getReadableDatabase()
        }
    }

    /**
     * Returns [minX, maxX, maxY, minY] for one zoom, with rows turned back into caller y. Because
     * flipping reverses the order, the smallest stored row gives the largest y: at zoom 3, rows
     * 1..4 give 6 and 3.
     */
    fun tileBounds(zoom: Int): IntArray? {
        return synchronized(this) {
            initialize()
            try {
                database!!.rawQuery(
                    "select min(tile_column),max(tile_column),min(tile_row),max(tile_row) from tiles where zoom_level = ?",
                    arrayOf(zoom.toString())
                ).use { c ->
                    if (!c.moveToFirst()) return null
                    // This is the highest tile index at this zoom, not the number of tiles.
                    val mapSize = (1 shl zoom) - 1
                    val bounds = intArrayOf(c.getInt(0), c.getInt(1), mapSize - c.getInt(2), mapSize - c.getInt(3))
                    return bounds
                }
            } catch (e: Exception) {
                LOG.error("Error in MBTilesDatabaseHelper.getTileBounds", e)
                return null
            }
        }
    }

    /**
     * Creates the schema only when SQLiteOpenHelper finds the file new.
     */
    class DatabaseHelper(context: Context, name: String) :
        SQLiteOpenHelper(context, name, null, DATABASE_VERSION) {
        /**
         * True only if onCreate ran through this helper, that is, when the schema was created by
         * this open.
         */
        var tablesCreated: Boolean = false
            private set

        override fun onCreate(db: SQLiteDatabase) {
            tablesCreated = true

            // IF NOT EXISTS lets each statement run against a file that already holds some of
            // these objects.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS map " +
                    "( zoom_level INTEGER, " +
                    "tile_column INTEGER ," +
                    "tile_row INTEGER, " +
                    "tile_id TEXT, " +
                    "grid_id TEXT );"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS images " +
                    "( tile_data blob, " +
                    "tile_id text );"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS metadata " +
                    "( name text, " +
                    "value text );"
            )
            db.execSQL("CREATE INDEX IF NOT EXISTS map_index ON map (zoom_level, tile_column, tile_row);")
            // This unique index makes CONFLICT_REPLACE in cache replace an existing image instead
            // of adding a duplicate.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS images_index ON images (tile_id);")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS name ON metadata (name);")
            // The inner join drops map rows whose tile_id matches no image, including null ids.
            db.execSQL(
                "CREATE VIEW IF NOT EXISTS tiles AS " +
                    "SELECT map.zoom_level AS zoom_level, " +
                    "map.tile_column AS tile_column, " +
                    "map.tile_row AS tile_row, " +
                    "images.tile_data AS tile_data " +
                    "FROM map " +
                    "JOIN images ON images.tile_id = map.tile_id;"
            )
        }

        /**
         * Empty, so a version change leaves the schema untouched.
         */
        override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        }

        /**
         * SQLiteOpenHelper's default onDowngrade throws; the empty override lets a file with a
         * newer version number still open.
         */
        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(MbTilesDatabaseHelper::class.java)

        //Database Constants
        private const val DATABASE_VERSION = 1
        private const val KEY_TILE_ID = "tile_id"
        private const val KEY_TILE_DATA = "tile_data"
        private const val KEY_X = "tile_column"
        private const val KEY_Y = "tile_row"
        private const val KEY_ZOOM = "zoom_level"
        private const val TABLE_TILE = "tiles"
        private const val TABLE_MAP = "map"
        private const val TABLE_IMAGES = "images"
        private const val TABLE_METADATA = "metadata"
        /**
         * Parameters are zoom, column and row, in that order.
         */
        private const val WHERE_CLAUSE = "$KEY_ZOOM = ? and $KEY_X = ? and $KEY_Y = ?"
        /**
         * Takes five parameters: zoom, then inclusive column bounds, then inclusive row bounds,
         * matching the where array built in deleteRange.
         */
        private const val WHERE_RANGE_CLAUSE = "$KEY_ZOOM = ? and $KEY_X >= ? and $KEY_X <= ? and $KEY_Y >= ? and $KEY_Y <= ?"

        // The tile_id is shared by maps and images. Deletes from images only entries referenced by a single map row in the range
        private const val WHERE_TABLE_IMAGES_RANGE_LAST_CLAUSE =
            "$KEY_TILE_ID IN ( SELECT $KEY_TILE_ID FROM $TABLE_MAP WHERE $KEY_TILE_ID IN ( SELECT $KEY_TILE_ID FROM $TABLE_MAP WHERE $KEY_ZOOM = ? and $KEY_X >= ? and $KEY_X <= ? and $KEY_Y >= ? and $KEY_Y <= ?) GROUP BY $KEY_TILE_ID HAVING COUNT(1) = 1)"

        private const val WHERE_TILE_ID_CLAUSE = "$KEY_TILE_ID=?"
    }
}
