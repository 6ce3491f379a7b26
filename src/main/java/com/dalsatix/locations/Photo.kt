/*
 * Keeps one photo in step across three forms: a database row (read by the cursor constructor,
 * written by getContentValues), JSON for cloud sync (asJson and updateFromJson), and image files
 * in the app's "photos" directory. save inserts or updates the row through LocationsProviderUtils,
 * refreshes the map's data providers and, when asked to mark the photo dirty, starts a sync.
 * delete removes the files and the row, and can also record the deletion for the cloud. The
 * waypoint link is held both as a local id and as a guid, and each is looked up from the other
 * when needed. Both constructors run injection first, so the injected fields are set before any
 * other code in the constructor uses them.
 */
package com.dalsatix.locations

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.BooleanNode
import com.fasterxml.jackson.databind.node.NumericNode
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.util.DateUtils
import com.dalsatix.util.FileUtil
import com.dalsatix.util.GeometryUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Photo : Syncable {
    var name: String? = null
    var notes: String? = null
    /**
     * Generates a guid on the first call and keeps it, so every later call returns the same value.
     * getContentValues and asJson call this, so writing a photo fixes its guid.
     */
    override fun getGuid(): String {
        if (guidValue == null) {
            guidValue = GaiaCloudUtils.generateUniqueId()
        }
        return guidValue ?: ""
    }

    override fun setGuid(guid: String) {
        guidValue = guid
    }
    var localFileName: String? = null
    var location = Location("gaiacloud")
    /**
     * DEFAULT_TIME (-1) marks an unknown time, and asJson leaves time_created out for it.
     */
    var time = DEFAULT_TIME
    /**
     * Starts true, so a new photo counts as needing sync until setDirty(false) or a loaded row
     * clears it.
     */
    private var dirty: Boolean = true
    override fun isDirty(): Boolean = dirty
    private var owner: Boolean = true
    override fun isOwner(): Boolean = owner
    override fun setOwner(owner: Boolean) {
        this.owner = owner
    }
    /**
     * -1 means no linked waypoint. The waypoint getter and connectRelationships fill it in from
     * waypointGuid.
     */
    var waypointId: Long = -1
    private var itemPublic: Boolean = DEFAULT_ITEM_IS_PUBLIC
    override fun isPublic(): Boolean = itemPublic
    override fun setPublic(isPublic: Boolean) {
        itemPublic = isPublic
    }

    private val logger: Logger by lazy { LoggerFactory.getLogger(Photo::class.java) }
    @Inject
    @ApplicationContext
    lateinit var ctx: Context
    @Inject
    lateinit var mainMapProvider: MainMapProvider

    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var objectMapper: ObjectMapper

    @Inject
    lateinit var gaiaCloudController: GaiaCloudController

    constructor() {
        MapApplication.getInstance().applicationComponent.inject(this)
        // The title's date and the stored time come from two separate currentTimeMillis calls, so
        // they can differ by a few milliseconds.
        name = ctx.getString(R.string.photo_title) + " " +
            DateUtils.dateTimeDisplayString(System.currentTimeMillis())
        time = System.currentTimeMillis()
    }

    /**
     * Creates a photo from a SQL cursor.
     */
    constructor(cursor: Cursor) {
        MapApplication.getInstance().applicationComponent.inject(this)
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the
        // cursor must include all of these columns, even where their values are null.
        val idColumn: Int = cursor.getColumnIndexOrThrow("_id")
        val nameColumn: Int = cursor.getColumnIndexOrThrow("name")
        val descriptionColumn: Int = cursor.getColumnIndexOrThrow("description")
        val latColumn: Int = cursor.getColumnIndexOrThrow("latitude")
        val lonColumn: Int = cursor.getColumnIndexOrThrow("longitude")
        val elevationColumn: Int = cursor.getColumnIndexOrThrow("elevation")
        val timeColumn: Int = cursor.getColumnIndexOrThrow("time")
        val accColumn: Int = cursor.getColumnIndexOrThrow("accuracy")
        val bearingColumn: Int = cursor.getColumnIndexOrThrow("bearing")
        val filenameColumn: Int = cursor.getColumnIndexOrThrow("filename")
        val waypointColumn: Int = cursor.getColumnIndexOrThrow("waypointid")
        val waypointGuidColumn: Int = cursor.getColumnIndexOrThrow("waypointguid")
        val dirtyColumn: Int = cursor.getColumnIndexOrThrow("dirty")
        val guidColumn: Int = cursor.getColumnIndexOrThrow("guid")
        val ownerColumn: Int = cursor.getColumnIndexOrThrow("owner")
        val writeColumn: Int = cursor.getColumnIndexOrThrow("write")
        val publicColumn: Int = cursor.getColumnIndexOrThrow("itempublic")
        val remotePhotoColumn: Int = cursor.getColumnIndexOrThrow("remotephotourl")
        // Each column is null-checked, so a null value leaves the field at its default.
        if (!cursor.isNull(idColumn)) {
            id = cursor.getLong(idColumn)
        }
        if (!cursor.isNull(nameColumn)) {
            name = cursor.getString(nameColumn)
        }
        if (!cursor.isNull(descriptionColumn)) {
            notes = cursor.getString(descriptionColumn)
        }
        if (!cursor.isNull(dirtyColumn)) {
            // Flags are stored as 1 or 0, and any value other than 1 reads as false.
            dirty = cursor.getShort(dirtyColumn).toInt() == 1
        }
        if (!cursor.isNull(guidColumn)) {
            setGuid(cursor.getString(guidColumn))
        }
        if (!cursor.isNull(ownerColumn)) {
            owner = cursor.getShort(ownerColumn).toInt() == 1
        }
        if (!cursor.isNull(writeColumn)) {
            writeAllowed = cursor.getShort(writeColumn).toInt() == 1
        }
        if (!cursor.isNull(publicColumn)) {
            itemPublic = cursor.getShort(publicColumn).toInt() == 1
        }
        if (!cursor.isNull(waypointGuidColumn)) {
            waypointGuid = cursor.getString(waypointGuidColumn)
        }
        if (!cursor.isNull(waypointColumn)) {
            waypointId = cursor.getLong(waypointColumn)
        }
        if (!cursor.isNull(filenameColumn)) {
            localFileName = cursor.getString(filenameColumn)
        }
        // Coordinates are stored as integer microdegrees: 47123456 becomes 47.123456. Both values
        // must be present, or the location keeps its default coordinates.
        if (!cursor.isNull(latColumn) && !cursor.isNull(lonColumn)) {
            location.latitude = cursor.getInt(latColumn) * 1.0 / 1e6
            location.longitude = cursor.getInt(lonColumn) * 1.0 / 1e6
        }
        if (!cursor.isNull(elevationColumn)) {
            // setAltitude also makes hasAltitude true, so getContentValues writes the elevation
            // back.
            location.setAltitude(cursor.getFloat(elevationColumn).toDouble())
        }
        if (!cursor.isNull(timeColumn)) {
            time = cursor.getLong(timeColumn)
        }
        if (!cursor.isNull(accColumn)) {
            location.accuracy = cursor.getFloat(accColumn)
        }
        if (!cursor.isNull(bearingColumn)) {
            location.bearing = cursor.getFloat(bearingColumn)
        }
        if (!cursor.isNull(remotePhotoColumn)) {
            remotePhotoUrl = cursor.getString(remotePhotoColumn)
        }
    }

    fun asPointAnnotationOptions(iconImage: String): PointAnnotationOptions {
        // A bottom anchor puts the base of the icon on the photo's point.
        return PointAnnotationOptions().withIconAnchor(IconAnchor.BOTTOM).withIconImage(iconImage)
            .withGeometry(GeometryUtil.pointFromLocation(location))
    }

    /**
     * Decodes the image twice, first only for its size and then fully, and scales it so the
     * shorter side becomes MAX_DIMENSION. A 4000x3000 image has a ratio of 1.333 and takes the
     * else branch, giving 186x140. A 3000x4000 image gives 140x186, and a square one gives
     * 140x140. Every exception is caught and logged, so callers never see a failure.
     */
    fun createThumbnail() {
        try {
            // Determine target size
            val opts = BitmapFactory.Options()
            // With inJustDecodeBounds set, only outWidth and outHeight are filled, and no pixel
            // memory is allocated.
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(fullSizeFile.absolutePath, opts)

            val rawW = opts.outWidth
            val rawH = opts.outHeight
            val ratio = rawW.toDouble() / rawH

            val (newW, newH) = if (rawH > rawW) {
                MAX_DIMENSION to (MAX_DIMENSION / ratio).toInt()
            } else {
                (MAX_DIMENSION * ratio).toInt() to MAX_DIMENSION
            }

            // Create, save thumbnail file
            opts.inJustDecodeBounds = false
            val thumbnailFile = thumbnailFile
            if (!thumbnailFile.exists()) thumbnailFile.createNewFile()

            // Create scaled bitmap
            val originalBitmap = BitmapFactory.decodeFile(fullSizeFile.absolutePath, opts)
            // A null decode writes nothing. The file created above stays in place, and the debug
            // line below still runs.
            originalBitmap?.let {
                val thumbnailBitmap = Bitmap.createScaledBitmap(it, newW, newH, true)
                // use closes the stream even if compress throws.
                FileOutputStream(thumbnailFile).use { stream ->
                    thumbnailBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        JPG_QUALITY,
                        stream
                    )
                }
                // recycle frees the pixel memory right away. Neither bitmap is needed once the
                // JPEG is written.
                thumbnailBitmap.recycle()

                // Release original bitmap
                it.recycle()
            }

            logger.debug("Created thumbnail ${thumbnailFile.absolutePath} of size $newW x $newH")
        } catch (e: Exception) {
            logger.error("Error resizing image", e)
        }
    }

    public override fun delete(createDelete: Boolean) {
        // Reads guidValue directly because getGuid would create a guid just to report its
        // deletion.
        if (createDelete && guidValue != null) {
            gaiaCloudController.markObjectDeleted(getObjectType(), getGuid())
        }

        val fileList = arrayOf(thumbnailFile, fullSizeFile)
        // Each file is deleted on its own, and failures are only logged, so the row delete and the
        // map refresh below always run.
        for (f in fileList) {
            try {
                if (f.exists()) {
                    logger.debug("deleting photo file ${f.absolutePath}")
                    if (!f.delete()) {
                        logger.error("Failed to delete photo file")
                    }
                }
            } catch (e: Exception) {
                logger.error("Error deleting photo file", e)
            }
        }
        locationProviderUtils.deletePhoto(id)
        mainMapProvider.invalidateDataProviders()
    }

    fun getContentValues(): ContentValues {
        val cv = ContentValues()
        // Leaving out _id when id is negative lets the database assign one on insert.
        if (id >= 0) {
            cv.put("_id", id)
        }
        cv.put("name", name)
        cv.put("description", notes)
        cv.put("dirty", dirty)
        cv.put("guid", getGuid())
        cv.put("owner", owner)
        cv.put("write", writeAllowed)
        cv.put("time", time)

        // The conversion to microdegrees truncates: 47.1234567 becomes 47123456.
        cv.put("latitude", (location.latitude * 1e6).toInt())
        cv.put("longitude", (location.longitude * 1e6).toInt())
        // Optional fields are left out when the location has no value for them, so no value is
        // written for those columns.
        if (location.hasAltitude()) {
            cv.put("elevation", location.altitude)
        }
        if (location.hasAccuracy()) {
            cv.put("accuracy", location.accuracy)
        }
        if (location.hasBearing()) {
            cv.put("bearing", location.bearing)
        }
        cv.put("waypointguid", waypointGuid)
        cv.put("waypointid", waypointId)
        cv.put("filename", localFileName)
        cv.put("itempublic", itemPublic)
        cv.put("remotephotourl", remotePhotoUrl)
        return cv
    }

    val fullSizeFile: File
        get() {
            val dir = fileUtil.getSubDirInAppDir("photos")
            // Uses the guid when localFileName is null. thumbnailFile and getPhotoFile use
            // localFileName directly, with no such fallback.
            return File(dir, if (localFileName != null) localFileName else getGuid())
        }

    val thumbnailFile: File
        get() {
            val dir = fileUtil.getSubDirInAppDir("photos")
            return File(dir, localFileName + THUMB_PHOTO)
        }

    /** The local file of this photo in the size that the suffix names, such as LARGE_PHOTO. */
    fun getPhotoFile(suffix: String): File {
        val dir = fileUtil.getSubDirInAppDir("photos")
        return File(dir, localFileName + suffix)
    }

    val waypoint: Waypoint?
        get() {
            // A waypointId of 0 counts as unlinked, just like -1.
            if (waypointId > 0) {
                return locationProviderUtils.getWaypoint(waypointId)
            }
            // Resolve the waypoint id from its guid and remember it
            if (!waypointGuid.isNullOrEmpty()) {
                // Stores the resolved id, so later calls skip the guid lookup.
                waypointId = locationProviderUtils.waypointIdForGuid(waypointGuid)
                if (waypointId > 0) {
                    return locationProviderUtils.getWaypoint(waypointId)
                }
            }
            return null
        }

    override fun getFullContentUri(): Uri? = PhotosColumns.CONTENT_URI

    override fun isDao(): Boolean = false

    override fun getObjectType(): String = OBJECT_TYPE

    /**
     * The guid goes out as "id". When waypointId is -1, waypoint_id is left out. Otherwise the
     * guid is looked up from a positive local id if it is missing, and kept for later calls.
     */
    override fun asJson(): JsonNode {
        val objectNode = objectMapper.createObjectNode()

        objectNode.put("id", getGuid())
        if (name != null) objectNode.put("title", name)
        if (notes != null) objectNode.put("notes", notes)
        // A time of DEFAULT_TIME means unknown, so time_created is omitted.
        if (time != DEFAULT_TIME) {
            objectNode.put("time_created", DateUtils.millisecondsToTimestamp(time))
        }
        // Latitude and longitude are always written, even when they still hold their 0.0 defaults.
        objectNode.put("latitude", location.latitude)
        objectNode.put("longitude", location.longitude)
        if (location.hasAltitude()) {
            objectNode.put("elevation", location.altitude)
        }
        if (waypointId != -1L) {
            if (waypointGuid.isNullOrEmpty() && waypointId > 0) {
                waypointGuid = locationProviderUtils.guidForWaypointId(waypointId)
            }
            objectNode.put("waypoint_id", waypointGuid)
        }
        objectNode.put("public", itemPublic)
        return objectNode
    }

    override fun connectRelationships() {
        // A guid must be longer than one character to be resolved. Whatever the lookup returns
        // replaces waypointId.
        if (waypointGuid != null && waypointGuid!!.length > 1) {
            waypointId = locationProviderUtils.waypointIdForGuid(waypointGuid)
        }
    }

    /**
     * Returns at most the linked waypoint, and only when recursive is true. dirtyOnly drops it if
     * it is already clean. Reading waypoint may store the resolved waypointId.
     */
    override fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): List<Syncable> {
        val objects = mutableListOf<Syncable>()
        if (recursive) {
            waypoint?.let {
                if (!dirtyOnly || it.isDirty()) {
                    objects.add(it)
                }
            }
        }
        return objects
    }

    override fun save(dirty: Boolean, invalidateDataProviders: Boolean) {
        // Passing false keeps the current flag rather than clearing it.
        if (dirty) {
            this.dirty = true
        }
        if (id == -1L) {
            // save it to the db
            val insertUri = locationProviderUtils.insertPhoto(this)
            // A null Uri leaves id at -1, so the next save inserts again. A last path segment that
            // is not numeric throws NumberFormatException.
            id = insertUri?.lastPathSegment?.toLong() ?: -1
        } else {
            locationProviderUtils.updatePhoto(this)
        }
        if (invalidateDataProviders) {
            mainMapProvider.invalidateDataProviders()
        }

        // A sync starts only when this call marked the photo dirty. It runs after the database
        // write.
        if (dirty) {
            gaiaCloudController.syncIfEnabled(
                ctx,
                SyncTrigger.PHOTO_SAVE,
                true
            )
        }
    }

    /**
     * Only keys present in the JSON change fields. A key with the wrong type falls back to a
     * default: a non-numeric latitude becomes 0.0, a non-boolean public becomes false, and a
     * non-text or unparseable time_created becomes DEFAULT_TIME. For a non-text id, textValue
     * returns null, which clears the guid.
     */
    override fun updateFromJson(jsonNode: JsonNode) {
        logger.debug("updateFromJson")
        jsonNode.get("id")?.let {
            guidValue = it.textValue()
        }
        jsonNode.get("title")?.let {
            name = it.textValue()
        }
        jsonNode.get("time_created")?.let {
            val timestamp = it.textValue()
            // parseTimestampToMilliseconds returning null is also treated as an unknown time.
            time = if (timestamp != null) {
                try {
                    DateUtils.parseTimestampToMilliseconds(timestamp) ?: DEFAULT_TIME
                } catch (e: IllegalArgumentException) {
                    logger.error("Error parsing date string: $timestamp", e)
                    DEFAULT_TIME
                }
            } else {
                DEFAULT_TIME
            }
        }

        jsonNode.get("notes")?.let {
            notes = it.textValue()
        }

        jsonNode.get("latitude")?.let {
            location.latitude = if (it is NumericNode) it.doubleValue() else DEFAULT_LATITUDE
        }
        jsonNode.get("longitude")?.let {
            location.longitude = if (it is NumericNode) it.doubleValue() else DEFAULT_LONGITUDE
        }
        jsonNode.get("elevation")?.let {
            location.altitude = if (it is NumericNode) it.doubleValue() else DEFAULT_ALTITUDE
        }
        jsonNode.get("waypoint_id")?.let {
            // An empty string is stored as no waypoint link.
            waypointGuid = if (!it.textValue().isNullOrEmpty()) it.textValue() else null
        }
        jsonNode.get("public")?.let {
            itemPublic = if (it is BooleanNode) it.booleanValue() else DEFAULT_ITEM_IS_PUBLIC
        }
        // Photos that come from sync are named by their guid, which matches the name fullSizeFile
        // falls back to.
        if (localFileName == null) {
            localFileName = guidValue
        }
    }

    override fun getFolderNavigationTarget(): Int {
        // Photos have no folder of their own, so the folder methods here and below all throw.
        throw UnsupportedOperationException("Photo navigation not supported.")
    }

    override fun getParentFolder(): Folder {
        // IllegalAccessError is an Error, so a catch (e: Exception) around this call will not
        // catch it.
        throw IllegalAccessError("Photos are not added to folders, related waypoints handle this")
    }

    /**
     * Returns this so calls can be chained. Apart from loading a row, this is the only way to
     * clear the flag.
     */
    override fun setDirty(dirty: Boolean): Syncable {
        this.dirty = dirty
        return this
    }

    private var writeAllowed: Boolean = true
    override fun isWriteAllowed(): Boolean = writeAllowed
    override fun setWriteAllowed(write: Boolean) {
        writeAllowed = write
    }

    override fun setParentFolder(folder: Folder?) {
        throw RuntimeException("Not implemented -- waypoint should")
    }

    companion object {
        const val OBJECT_TYPE = "photo"
        const val DEFAULT_LATITUDE: Double = 0.0
        const val DEFAULT_LONGITUDE: Double = 0.0
        const val DEFAULT_ALTITUDE: Double = 0.0
        /**
         * A negative time stands for unknown and can never be a real creation time from this code.
         */
        const val DEFAULT_TIME: Long = -1L
        const val DEFAULT_ITEM_IS_PUBLIC: Boolean = false
        /**
         * These suffixes are added to localFileName to name the thumbnail and sized variants.
         */
        const val THUMB_PHOTO = "_thumb.jpg"
        const val LARGE_PHOTO = "_large.jpg"

        /**
         * The target size in pixels for the shorter side of a thumbnail.
         */
        const val MAX_DIMENSION = 140
        /**
         * JPEG quality on Bitmap.compress's 0 to 100 scale.
         */
        const val JPG_QUALITY = 70
    }

    private var guidValue: String? = null
    /**
     * -1 means the photo is not stored yet, and save uses it to choose between insert and update.
     */
    private var id: Long = -1
    override fun getId(): Long = id
    fun setId(id: Long) {
        this.id = id
    }

    /**
     * The remote photo url, if available.
     */
    var remotePhotoUrl: String? = null

    /**
     * The waypoint link in the form that sync uses, kept alongside waypointId.
     */
    internal var waypointGuid: String? = null
}
