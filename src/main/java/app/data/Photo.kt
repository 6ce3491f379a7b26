/*
 * Models one photo record that is loaded from a content-provider cursor, written back through
 * toContentValues, and exchanged with the cloud as JSON through applyRemoteChanges and
 * getMetadata. Latitude and longitude are stored in the database as integer microdegrees but sent
 * in JSON as plain doubles. The link to a waypoint is held both as a local row id and as a remote
 * guid, and fetchRemoteTree, relatedWaypoint and getMetadata each fill in one from the other.
 * Image files live in the "photos" app subdirectory, named from filename or remoteId plus a
 * suffix. generateThumbnail reads the "_large.jpg" file and writes "_thumb.jpg", and setSyncAll
 * deletes both files together with the row.
 */
package app.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import com.dalsatix.mapviews.MainMapProvider
import app.sync3.CloudFolderSync
import com.dalsatix.gaiaCloud.GaiaCloudController
import app.util.AppUtils
import app.util3.DateFormats
import com.dalsatix.util.FileUtil
import com.dalsatix.locations.LocationsProviderUtils
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.BooleanNode
import com.fasterxml.jackson.databind.node.NumericNode
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.SaveItemCoroutine
import com.dalsatix.maps.SuspendTask
import com.dalsatix.gaiaCloud.SyncTrigger
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Photo : CloudFolderSync {
    val logger: Logger by lazy { LoggerFactory.getLogger(Photo::class.java) }

    /**
     * Remote id of the photo; if it is still null on first read, remoteId generates one and stores
     * it here.
     */
    internal var guid: String? = null
    /**
     * Starts true for new photos; stored in the "dirty" column and set to false by getParent.
     */
    internal var dirty: Boolean = true
    override var id: Long = -1

    var title: String? = null
        private set
    var description: String? = null
        private set
    var isPublic: Boolean = false
        private set
    private var filename: String? = null
    /**
     * Holds latitude, longitude, altitude, accuracy and bearing; only the parts the Location
     * reports as present are written to the database.
     */
    internal var location: Location = Location("gaiacloud")
    private var owner: Boolean = true
    /**
     * Epoch milliseconds, with -1 meaning unknown; getMetadata omits time_created while it is -1.
     */
    internal var time: Long = -1
    private var waypointGuid: String? = null
    /**
     * -1 means no local waypoint id is known yet; relatedWaypoint and fetchRemoteTree resolve it
     * from waypointGuid.
     */
    internal var waypointId: Long = -1
    private var write: Boolean = true
    private var remotePhotoUrl: String? = null

    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils
    @Inject
    lateinit var mainMapProvider: MainMapProvider
    @Inject
    lateinit var gaiaCloudController: GaiaCloudController
    @Inject
    lateinit var fileUtil: FileUtil
    @Inject
    lateinit var objectMapper: ObjectMapper
    @Inject
    lateinit var appIoCoroutineScope: CoroutineScope
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var ctx: Context

    override val syncToken: String
        get() = "photo"

    override val remoteId: String
        get() {
            // Generates a random UUID on first read and stores it in guid, so later reads,
            // toContentValues, getMetadata and getItemFile all share the same id.
            return guid ?: AppUtils.randomUuid().also { guid = it }
        }
    override val folder: Folder
        get() {
            // Always throws, so sync code must not read folder on a photo; the related waypoint is
            // returned by listFolders instead.
            throw IllegalAccessError("Photos are not added to folders, related waypoints handle this")
        }

    override fun getUri(): Uri = PhotosContract.CONTENT_URI

    override val isSynced: Boolean
        get() = false
    override val isSyncing: Boolean
        get() = isPublic
    override val isRunning: Boolean
        get() = dirty
    override fun isCanceled(): Boolean = owner

    override fun hasChanges(): Boolean = write

    /**
     * Injection must run first because the title below reads ctx. The title is the localized photo
     * title followed by today's short date, and time is set to now.
     */
    constructor() {
        MapApplication.instance.applicationComponent.inject(this)

        title = "${ctx.getString(R.string.photo_title)} ${DateFormats.formatShortDate(System.currentTimeMillis())}"
        time = System.currentTimeMillis()
    }

    /**
     * Every listed column must exist, because getColumnIndexOrThrow throws otherwise; a null value
     * in a column just leaves that field at its default.
     */
    constructor(c: Cursor) {
        MapApplication.instance.applicationComponent.inject(this)

        run {
            val idColumnPos = c.getColumnIndexOrThrow("_id")
            val nameColumnPos = c.getColumnIndexOrThrow("name")
            val descColumnPos = c.getColumnIndexOrThrow("description")
            val latColumnPos = c.getColumnIndexOrThrow("latitude")
            val listColumnPos = c.getColumnIndexOrThrow("longitude")
            val elevationColumnPos = c.getColumnIndexOrThrow("elevation")
            val timeColumnPos = c.getColumnIndexOrThrow("time")
            val accuracyColumnPos = c.getColumnIndexOrThrow("accuracy")
            val bearingColumnPos = c.getColumnIndexOrThrow("bearing")
            val filenameColumnPos = c.getColumnIndexOrThrow("filename")
            val waypointIdColumnPos = c.getColumnIndexOrThrow("waypointid")
            val waypointGuidColumnPos = c.getColumnIndexOrThrow("waypointguid")
            val dirtyColumnPos = c.getColumnIndexOrThrow("dirty")
            val guidColumnPos = c.getColumnIndexOrThrow("guid")
            val ownerColumnPos = c.getColumnIndexOrThrow("owner")
            val writeColumnPos = c.getColumnIndexOrThrow("write")
            val itemPublicColumnPos = c.getColumnIndexOrThrow("itempublic")
            val remotePhotoUrlColumnPos = c.getColumnIndexOrThrow("remotephotourl")
            if (!c.isNull(idColumnPos)) this.id = c.getLong(idColumnPos)
            if (!c.isNull(nameColumnPos)) this.title = c.getString(nameColumnPos)
            if (!c.isNull(descColumnPos)) this.description = c.getString(descColumnPos)
            // Flags are stored as shorts, and only the value 1 counts as true.
            if (!c.isNull(dirtyColumnPos)) this.dirty = c.getShort(dirtyColumnPos).toInt() == 1
            if (!c.isNull(guidColumnPos)) setLastSyncToken(c.getString(guidColumnPos))
            if (!c.isNull(ownerColumnPos)) this.owner = c.getShort(ownerColumnPos).toInt() == 1
            if (!c.isNull(writeColumnPos)) this.write = c.getShort(writeColumnPos).toInt() == 1
            if (!c.isNull(itemPublicColumnPos)) this.isPublic = c.getShort(itemPublicColumnPos).toInt() == 1
            if (!c.isNull(waypointGuidColumnPos)) this.waypointGuid = c.getString(waypointGuidColumnPos)
            if (!c.isNull(waypointIdColumnPos)) this.waypointId = c.getLong(waypointIdColumnPos)
            if (!c.isNull(filenameColumnPos)) this.filename = c.getString(filenameColumnPos)
            // Coordinates are applied only when both are non-null, and are read as integer
            // microdegrees; for example, 47123456 becomes 47.123456.
            if (!c.isNull(latColumnPos) && !c.isNull(listColumnPos)) {
                this.location!!.latitude = c.getInt(latColumnPos) * 1.0 / 1E6
                this.location!!.longitude = c.getInt(listColumnPos) * 1.0 / 1E6
            }
            if (!c.isNull(elevationColumnPos)) this.location!!.altitude = c.getFloat(elevationColumnPos).toDouble()
            if (!c.isNull(timeColumnPos)) this.time = c.getLong(timeColumnPos)
            if (!c.isNull(accuracyColumnPos)) this.location!!.accuracy = c.getFloat(accuracyColumnPos)
            if (!c.isNull(bearingColumnPos)) this.location!!.bearing = c.getFloat(bearingColumnPos)
            if (!c.isNull(remotePhotoUrlColumnPos)) this.remotePhotoUrl = c.getString(remotePhotoUrlColumnPos)
        }
    }

    override fun setLastSyncToken(token: String) {
        this.guid = token
    }

    /**
     * Resolves the local waypoint row id from the remote waypoint guid when that guid is
     * non-empty; otherwise waypointId is left as it is.
     */
    override suspend fun fetchRemoteTree() {
        val wGuid = waypointGuid
        if (wGuid != null
                && waypointGuid!!.isNotEmpty()) {
            waypointId = locationProviderUtils.waypointIdForGuid(wGuid)
        }
    }

    /**
     * Returns the photo itself and, as a side effect, marks it as not dirty.
     */
    override fun getParent(): CloudFolderSync {
        dirty = false
        return this
    }

    /**
     * Only keys present in data overwrite fields; any absent key keeps its current value.
     */
    override suspend fun applyRemoteChanges(data: JsonNode) {
        logger.trace("Applying remote changes to photo")

        val guidNode = data.get("id")
        if (guidNode != null) {
            this.guid = guidNode.textValue()
        }

        val titleNode = data.get("title")
        if (titleNode != null) {
            this.title = titleNode.textValue()
        }

        // A null text value, or a date that fails to parse with an IllegalArgumentException,
        // stores -1 so that time reads as unknown.
        val dateNode = data.get("time_created")
        if (dateNode != null) {
            val dateStr = dateNode.textValue()
            this.time = if (dateStr != null)
                try {
                    val parsed = DateFormats.parseXmlTime(dateStr)
                    parsed
                } catch (e: IllegalArgumentException) {
                    logger.error("Error parsing date string: $dateStr", e)
                    null
                } ?: -1
            else
                -1
        }

        val descNode = data.get("notes")
        if (descNode != null) {
            this.description = descNode.textValue()
        }

        val latNode = data.get("latitude")
        if (latNode != null) {
            // A value that is present but not numeric sets the coordinate to 0.0 instead of
            // keeping the old value.
            location!!.latitude = (latNode as? NumericNode)?.doubleValue() ?: 0.0
        }

        val lonNode = data.get("longitude")
        if (lonNode != null) {
            location!!.longitude = (lonNode as? NumericNode)?.doubleValue() ?: 0.0
        }

        val elevationNode = data.get("elevation")
        if (elevationNode != null) {
            location!!.altitude = (elevationNode as? NumericNode)?.doubleValue() ?: 0.0
        }

        // textValue is null for non-text nodes, so both a non-text value and an empty string clear
        // waypointGuid to null.
        val wIdNode = data.get("waypoint_id")
        if (wIdNode != null) {
            val wIdStr = wIdNode.textValue()
            this.waypointGuid = if (wIdStr != null && wIdStr.length > 0)
                wIdNode.textValue()
            else
                null
        }

        val publicNode = data.get("public")
        if (publicNode != null) {
            // Any value that is not a boolean makes the photo non-public.
            this.isPublic = (publicNode as? BooleanNode)?.booleanValue() ?: false
        }

        // A photo first received from the cloud takes its guid as its filename, so getItemFile
        // names its files after the remote id.
        if (filename == null) {
            filename = guid
        }
    }

    override fun setWifiOnly(value: Boolean) {
        isPublic = value
    }

    override fun setMeteredAllowed(value: Boolean) {
        write = value
    }

    override fun setPaused(value: Boolean) {
        owner = value
    }

    /**
     * SaveItemCoroutine is run on the IO dispatcher, and this call suspends until it finishes.
     */
    override suspend fun uploadChanges(isPaused: Boolean, isMainMap: Boolean) {
        withContext(ioDispatcher) {
            SaveItemCoroutine(isPaused, this@Photo, isMainMap).invoke2()
        }
    }

    /**
     * Scales the longer side to 140 px and keeps the aspect ratio; for example, 4000×3000 becomes
     * 140×105 and 3000×4000 becomes 105×140. Any exception is logged and ends the method.
     */
    fun generateThumbnail() {
        val maxSize = 140
        val newFile: File
        try {

            // Check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight, without
            // allocating pixels.
            BitmapFactory.decodeFile(getItemFile("_large.jpg").absolutePath, options)
            var bitmap2: Bitmap? = null

            val width = options.outWidth.toFloat()
            val height = options.outHeight.toFloat()
            val newWidth: Int
            val newHeight: Int
            if (height > width) {
                newWidth = (width * (maxSize / height)).toInt()
                newHeight = maxSize
            } else {
                newHeight = (height * (maxSize / width)).toInt()
                newWidth = maxSize
            }
            // The second decode loads the full-size image, which createScaledBitmap then shrinks
            // to the computed size.
            options.inJustDecodeBounds = false
            newFile = getItemFile("_thumb.jpg")
            if (!newFile.exists()) {
                newFile.createNewFile()
            }
            val bitmap: Bitmap? = BitmapFactory.decodeFile(getItemFile("_large.jpg").absolutePath, options)
            // An undecodable photo gets no thumbnail
            if (bitmap != null) {
                bitmap2 = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)

                newFile.outputStream().use {
                    // Written as JPEG at quality 70.
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 70, it)
                }

                // Both bitmaps are recycled after writing to release their pixel memory.
                bitmap2.recycle()
                bitmap.recycle()
            }

        } catch (e: Exception) {
            logger.error("Error resizing image", e)
            return
        }

        try {
            logger.trace("Wrote resized photo thumbnail to ${newFile.absolutePath}")
        } catch (e: Exception) {
            logger.error("Error resizing image", e)
        }
    }

    /**
     * Sync reaches a photo's waypoint through this list rather than through folder. The related
     * waypoint is returned only when filter is true and that waypoint is dirty; in every other
     * case the list is empty.
     */
    override fun listFolders(filter: Boolean): List<Waypoint> {
        val res = mutableListOf<Waypoint>()
        if (filter) {
            val waypoint = relatedWaypoint
            if (waypoint?.dirty == true) {
                res.add(waypoint!!)
            }
        }

        return res
    }

    override suspend fun syncFolder(folder: Folder?, isMainMap: Boolean): Any {
        throw RuntimeException("Not implemented -- waypoint should")
    }

    /**
     * Deletes the photo. On the main map it first reports the deletion to the cloud controller,
     * then removes both image files and the provider row by _id. Last, it invalidates the map data
     * providers so that the map reloads.
     */
    override fun setSyncAll(isMainMap: Boolean) {
        if (isMainMap) {
            // Uses guid instead of remoteId, so a photo that was never given an id sends no delete
            // and does not get a new UUID here.
            guid?.let { guid ->
                gaiaCloudController.markObjectDeleted(
                        "photo",
                        guid,
                        false)
            }
        }

        val thumbFile = getItemFile("_thumb.jpg")
        val photoFile = getItemFile("_large.jpg")
        for (f in arrayOf(thumbFile, photoFile)) {
            try {
                if (f.exists()) {
                    logger.trace("Deleting photo file: {}", f.absolutePath)
                    // A file that fails to delete is only logged, and row deletion still goes
                    // ahead.
                    if (!f.delete()) {
                        logger.error("Failed to delete photo file")
                    }
                }
            } catch (e: Exception) {
                logger.error("Error deleting photo file", e)
            }
        }

        locationProviderUtils.resolver.delete(
                PhotosContract.CONTENT_URI,
                "_id=" + this.id, null)

        mainMapProvider.invalidateDataProviders()
    }

    override val navigationType: Int
        get() {
            throw UnsupportedOperationException(
                    "Photo navigation not supported.")
        }

    /**
     * Builds JSON with the same keys that applyRemoteChanges reads. Reading remoteId assigns a
     * guid if none exists. Latitude and longitude are always included, while elevation is included
     * only when the location has an altitude.
     */
    override fun getMetadata(): JsonNode {
            val nodeToPut = objectMapper.createObjectNode()
            nodeToPut.put("id", remoteId)

            if (title != null) {
                nodeToPut.put("title", title)
            }
            if (description != null) {
                nodeToPut.put("notes", description)
            }
            if (time != -1L) {
                nodeToPut.put("time_created", DateFormats.formatXmlTime(time))
            }
            nodeToPut.put("latitude", location!!.latitude)
            nodeToPut.put("longitude", location!!.longitude)

            if (location!!.hasAltitude()) {
                nodeToPut.put("elevation", location!!.altitude)
            }
            // waypoint_id is sent whenever waypointId is not -1. A missing guid with a positive id
            // is looked up in the waypoints table and cached. If no row matches, the guid stays
            // null and waypoint_id is written as null.
            if (this.waypointId != -1L) {
                if (this.waypointGuid == null || this.waypointGuid!!.length == 0) {
                    if (this.waypointId > 0) {
                        val waypointGuid = locationProviderUtils.resolver.query(WaypointsContract.CONTENT_URI,
                                arrayOf("guid"),
                                "_id=" + this.waypointId,
                                null,
                                null)?.use {
                            if (it.moveToFirst()) {
                                it.getString(0)
                            } else {
                                null
                            }
                        }
                        this.waypointGuid = waypointGuid
                    }
                }
                nodeToPut.put("waypoint_id", this.waypointGuid)
            }
            nodeToPut.put("public", isPublic)

            return nodeToPut
        }

    /**
     * Mirrors the cursor constructor. _id is included only when id is 0 or more, so a new row gets
     * its id from the provider. Coordinates are multiplied by 1E6 and truncated to Int; for
     * example, 47.1234567 becomes 47123456.
     */
    fun toContentValues(): ContentValues {
        val args = ContentValues()
        if (this.id >= 0) {
            args.put("_id", this.id)
        }
        args.put("name", this.title)
        args.put("description", this.description)

        args.put("dirty", this.dirty)
        // Uses remoteId, so a guid is assigned before the row is first saved.
        args.put("guid", this.remoteId)
        args.put("owner", this.owner)
        args.put("write", this.write)
        args.put("time", this.time)
        args.put("latitude", (this.location!!.latitude * 1E6).toInt())
        args.put("longitude", (this.location!!.longitude * 1E6).toInt())
        // Elevation, accuracy and bearing are omitted when the Location lacks them, so those
        // columns are left out of these values.
        if (this.location!!.hasAltitude()) {
            args.put("elevation", this.location!!.altitude)
        }
        if (this.location!!.hasAccuracy()) {
            args.put("accuracy", this.location!!.accuracy)
        }
        if (this.location!!.hasBearing()) {
            args.put("bearing", this.location!!.bearing)
        }
        args.put("waypointguid", this.waypointGuid)
        args.put("waypointid", this.waypointId)
        args.put("filename", this.filename)
        args.put("itempublic", this.isPublic)
        args.put("remotephotourl", this.remotePhotoUrl)

        return args
    }

    /**
     * Prefers a positive waypointId. Otherwise it resolves the id from waypointGuid, caches it in
     * waypointId, and returns null when neither resolves to a positive id.
     */
    val relatedWaypoint: Waypoint?
        get() {
            if (this.waypointId > 0) {
                return locationProviderUtils.getWaypoint(this.waypointId)
            } else {
                val wGuid = waypointGuid
                if (wGuid != null && wGuid.length > 0) {
                    this.waypointId = locationProviderUtils.waypointIdForGuid(wGuid)
                    if (this.waypointId > 0) {
                        return locationProviderUtils.getWaypoint(this.waypointId)
                    }
                }
            }
            return null
        }

    /**
     * The base name is filename or, failing that, remoteId, followed by the suffix. Taking
     * File(...).name keeps only the last path segment, so the result always sits directly in the
     * photos directory.
     */
    fun getItemFile(prefix: String): File {
        val dirFile = fileUtil.getSubDirInAppDir("photos")
        val filenamePrefix = filename ?: remoteId

        return File(dirFile, File("$filenamePrefix$prefix").name)
    }

    /**
     * Returns at once; SuspendTask runs later in the app's IO coroutine scope.
     */
    fun launchAsync(runnable: Runnable?, isPaused: Boolean, isMainMap: Boolean) {
        appIoCoroutineScope.launch {
            SuspendTask(this@Photo, isMainMap, runnable).invoke2()
        }
    }
}
