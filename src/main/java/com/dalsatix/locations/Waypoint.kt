package com.dalsatix.locations

import android.content.ContentValues
import android.database.Cursor
import android.location.Location
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.BaseColumns
import app.cache.ObjectCache
import com.amplitude.ampli.DeleteObject
import com.amplitude.ampli.ampli
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.BooleanNode
import com.fasterxml.jackson.databind.node.NumericNode
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.util.KParcelable
import extensions.formatShortDate
import extensions.formatXmlTime
import extensions.parseMillis
import extensions.toLocation
import extensions.toPoint
import app.util3.GeoUtils2
import app.waypoint.util.IconUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locationdata.LocationProviderUtils
import app.data.Photo
import app.data.PhotosContract
import locationdata.Track
import app.data.WaypointTarget
import app.data.WaypointsContract
import app.map.MapHostGroup
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.notify.params.ParcelReader
import app.maneuver.RoutingController
import settings.SettingsController
import app.sync3.CloudFolderSync
import app.sync3.GaiaCloudController
import app.sections.ViewUtils
import app.util.AppUtils

/**
 * A waypoint that is stored in the local database and synced with the cloud as JSON.
 */
class Waypoint : KParcelable, CloudFolderSync {

    @Inject
    lateinit var settingsController: SettingsController
    @Inject
    lateinit var locationProviderUtils: LocationProviderUtils
    @Inject
    lateinit var gaiaCloudController: GaiaCloudController
    @Inject
    lateinit var mainMapProvider: MapHostGroup
    @Inject
    lateinit var routingController: RoutingController
    @Inject
    lateinit var dataController: ObjectCache
    @Inject
    lateinit var objectMapper: ObjectMapper
    @Inject
    lateinit var ioCoroutineScope: CoroutineScope
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    private val logger: Lazy<Logger> = lazy { LoggerFactory.getLogger(Waypoint::class.java) }

    /**
     * Runs before every constructor body, so the injected members are set before any constructor
     * or the methods it calls use them.
     */
    init {
        MapApplication.getInstance().dependencies.injectWaypoint(this)
    }

    var dirty: Boolean = true
    var location: Location = GeoUtils2.getNullIsland()
    var name: String? = ""
    var notes: String? = ""
    var order: Int = -1
    /**
     * -1 means no time is known.
     */
    var time: Long = -1
    var trackId: Long = -1
    var type: Int = 0
    var folderName: String? = null
    var category: String? = ""
    var elevationSource: WaypointTarget = WaypointTarget.NONE
    private var guid: String? = null
    /**
     * -1 means the waypoint has no database row yet.
     */
    var rowId: Long = -1
    var itemPublic: Boolean = false
    var owner: Boolean = true
    var write: Boolean = true
    var imported: Boolean = false
    var icon: WaypointIcon = WaypointIcon(null, null, null)
    private var trackGuid: String? = ""

    @Suppress("LeakingThis")
    constructor() {
        // The default name includes the current time, so waypoints created in a row get distinct
        // names unless the short date format hides the difference.
        setDefaultName()
        icon = IconUtils.defaultWaypointIcon()
        time = System.currentTimeMillis()
    }

    constructor(cursor: Cursor) {
        // getColumnIndexOrThrow throws if any of these columns is missing from the projection,
        // even when the value is not needed.
        val idColumn = cursor.getColumnIndexOrThrow("_id")
        val nameColumn = cursor.getColumnIndexOrThrow("name")
        val notesColumn = cursor.getColumnIndexOrThrow("description")
        val categoryColumn = cursor.getColumnIndexOrThrow("category")
        val iconColumn = cursor.getColumnIndexOrThrow("icon")
        val trackIdColumn = cursor.getColumnIndexOrThrow("trackid")
        val trackGuidColumn = cursor.getColumnIndexOrThrow("trackguid")
        val typeColumn = cursor.getColumnIndexOrThrow("type")
        val latColumn = cursor.getColumnIndexOrThrow("latitude")
        val lngColumn = cursor.getColumnIndexOrThrow("longitude")
        val altColumn = cursor.getColumnIndexOrThrow("elevation")
        val timeColumn = cursor.getColumnIndexOrThrow("time")
        val hdColumn = cursor.getColumnIndexOrThrow("accuracy")
        val orderColumn = cursor.getColumnIndexOrThrow("trackorder")
        val dirtyColumn = cursor.getColumnIndexOrThrow("dirty")
        val guidColumn = cursor.getColumnIndexOrThrow("guid")
        val ownerColumn = cursor.getColumnIndexOrThrow("owner")
        val writeColumn = cursor.getColumnIndexOrThrow("write")
        val importedColumn = cursor.getColumnIndexOrThrow("imported")
        val publicColumn = cursor.getColumnIndexOrThrow("itempublic")
        val elevationSourceColumn = cursor.getColumnIndexOrThrow("elevationsource")
        val markerTypeColumn = cursor.getColumnIndexOrThrow("marker_type")
        val markerColorColumn = cursor.getColumnIndexOrThrow("marker_color")
        val markerDecorationColumn = cursor.getColumnIndexOrThrow("marker_decoration")

        val loc = Location("")

        if (!cursor.isNull(idColumn)) {
            rowId = cursor.getLong(idColumn)
        }
        if (!cursor.isNull(nameColumn)) {
            name = cursor.getString(nameColumn)
        }
        if (!cursor.isNull(notesColumn)) {
            notes = cursor.getString(notesColumn)
        }
        if (!cursor.isNull(categoryColumn)) {
            category = cursor.getString(categoryColumn)
        }
        if (!cursor.isNull(trackIdColumn)) {
            trackId = cursor.getLong(trackIdColumn)
        }
        if (!cursor.isNull(trackGuidColumn)) {
            trackGuid = cursor.getString(trackGuidColumn)
        }
        if (!cursor.isNull(typeColumn)) {
            type = cursor.getInt(typeColumn)
        }
        if (!cursor.isNull(orderColumn)) {
            order = cursor.getInt(orderColumn)
        }
        if (!cursor.isNull(importedColumn)) {
            // Only a stored 1 counts as true; any other value reads as false.
            imported = cursor.getShort(importedColumn) == 1.toShort()
        }
        if (!cursor.isNull(dirtyColumn)) {
            dirty = cursor.getShort(dirtyColumn) == 1.toShort()
        }
        if (!cursor.isNull(guidColumn)) {
            setLastSyncToken(cursor.getString(guidColumn))
        }
        if (!cursor.isNull(ownerColumn)) {
            owner = cursor.getShort(ownerColumn) == 1.toShort()
        }
        if (!cursor.isNull(writeColumn)) {
            write = cursor.getShort(writeColumn) == 1.toShort()
        }
        if (!cursor.isNull(publicColumn)) {
            itemPublic = cursor.getShort(publicColumn) == 1.toShort()
        }

        // Coordinates are stored as integer micro-degrees
        loc.latitude = (if (!cursor.isNull(latColumn) && !cursor.isNull(lngColumn))
            (cursor.getInt(latColumn)).toDouble() / 1E6
        else
            0.0)
        // Both coordinates fall back to 0.0 when either column is null, so a half-stored position
        // never yields a mixed point.
        loc.longitude = (if (!cursor.isNull(latColumn) && !cursor.isNull(lngColumn))
            (cursor.getInt(lngColumn)).toDouble() / 1E6
        else
            0.0)
        if (!cursor.isNull(altColumn)) {
            loc.altitude = (cursor.getFloat(altColumn)).toDouble()
        }

        if (!cursor.isNull(elevationSourceColumn)) {
            // valueOf throws on a name that is not a WaypointTarget constant.
            elevationSource = WaypointTarget.valueOf(cursor.getString(elevationSourceColumn))
        }

        time = if (!cursor.isNull(timeColumn)) cursor.getLong(timeColumn) else -1

        if (!cursor.isNull(hdColumn)) {
            loc.accuracy = cursor.getFloat(hdColumn)
        }

        // Marker columns are read before the legacy icon so the check below can see whether a
        // marker was stored.
        if (!cursor.isNull(markerTypeColumn)) {
            icon.markerType = cursor.getString(markerTypeColumn)
        }
        if (!cursor.isNull(markerColorColumn)) {
            icon.markerColor = cursor.getString(markerColorColumn)
        }
        if (!cursor.isNull(markerDecorationColumn)) {
            icon.markerDecoration = cursor.getString(markerDecorationColumn)
        }
        if (!cursor.isNull(iconColumn)) {
            val iconName = cursor.getString(iconColumn)
            // Legacy icon names are only used when no marker is stored
            if (iconName.isNotBlank() && icon.markerType == null && icon.markerDecoration == null) {
                icon = IconUtils.resolveWaypointIcon(iconName, gpx = true)
            }
        }

        location = loc
    }

    /**
     * Type 1 is the value getMetadata writes as attr "route".
     */
    constructor(location: Location) {
        this.location = location
        time = System.currentTimeMillis()
        type = 1
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Adding a field means changing both
     * in step.
     */
    constructor(parcel: Parcel) {
        notes = parcel.readString()
        dirty = parcel.readByte().toInt() == 1
        elevationSource = ParcelReader.readEnum(parcel, WaypointTarget::class.java) ?: WaypointTarget.NONE
        imported = parcel.readByte().toInt() == 1
        location = ParcelReader.readParcelable(parcel, Location::class.java) ?: Location("gaiagps")
        name = parcel.readString()
        order = parcel.readInt()
        time = parcel.readLong()
        trackId = parcel.readLong()
        type = parcel.readInt()
        trackGuid = parcel.readString()
        category = parcel.readString()
        guid = parcel.readString()
        rowId = parcel.readLong()
        itemPublic = parcel.readByte().toInt() == 1
        owner = parcel.readByte().toInt() == 1
        write = parcel.readByte().toInt() == 1
        icon = ParcelReader.readParcelable(parcel, WaypointIcon::class.java) ?: WaypointIcon(null, null, null)
    }

    constructor(point: Point) {
        location = point.toLocation()
        time = System.currentTimeMillis()
        type = 1
    }

    /**
     * icon and location are assigned by reference, so both waypoints share and mutate the same
     * objects. folderName is not carried over.
     */
    constructor(other: Waypoint) {
        notes = other.notes
        category = other.category
        dirty = other.dirty
        elevationSource = other.elevationSource
        guid = other.guid
        icon = other.icon
        rowId = other.rowId
        imported = other.imported
        itemPublic = other.itemPublic
        location = other.location
        name = other.name
        order = other.order
        owner = other.owner
        time = other.time
        trackGuid = other.trackGuid
        trackId = other.trackId
        type = other.type
        write = other.write
    }

    override fun setLastSyncToken(guid: String) {
        this.guid = guid
    }

    override fun isSyncing(): Boolean {
        return itemPublic
    }

    override fun getSyncToken(): String {
        return "waypoint"
    }

    override suspend fun applyRemoteChanges(metadata: JsonNode) {
        logger.value.run {
            metadata.get("id")?.let { guid = it.textValue() }
            // Qualified because inside run the Logger receiver's own name property would otherwise
            // be chosen.
            metadata.get("title")?.let { this@Waypoint.name = it.textValue() }
            // A missing or unparseable time_created becomes -1, which getMetadata then leaves out.
            // A parse failure is also logged.
            metadata.get("time_created")?.let { time = it.textValue()?.let { text -> try {
                text.parseMillis() } catch (e: IllegalArgumentException) { error("Error parsing date string: $text", e); null}} ?: -1 }
            metadata.get("notes")?.let { notes = it.textValue() }
            metadata.get("order")?.let { order = if (it is NumericNode) it.intValue() else -1 }
            // Unlike the other fields, type is always reset: a missing or unknown attr gives 0,
            // which matches getMetadata writing no attr for type 0.
            type = when (metadata.get("attr")?.textValue()) {
                "route" -> 1
                "photo" -> 2
                else -> 0
            }
            metadata.get("latitude")?.let { location.latitude = if (it is NumericNode) it.doubleValue() else 0.0 }
            metadata.get("longitude")?.let { location.longitude = if (it is NumericNode) it.doubleValue() else 0.0 }
            metadata.get("elevation")?.let {
                location.altitude = (if (it is NumericNode) it.doubleValue() else 0.0).also {
                    // The also block runs before the assignment, so it compares the incoming value
                    // with the old altitude. The source becomes ONLINE only when a numeric value
                    // differs; a non-numeric value sets altitude to 0.0 and keeps the source.
                    a -> if (it is NumericNode && location.altitude != a) elevationSource = WaypointTarget.ONLINE
                }
            }
            // A track_id of one character or fewer is treated as no track.
            metadata.get("track_id")?.let { trackGuid = it.textValue()?.let { g ->
                if (g.length > 1) g else null } }
            metadata.get("imported")?.let { imported = if (it is BooleanNode) it.booleanValue() else false }
            metadata.get("public")?.let { itemPublic = if (it is BooleanNode) it.booleanValue() else false }
            metadata.get("folder")?.let { folderName = it.textValue() }
            metadata.get("marker_type")?.let { icon.markerType = it.textValue() }
            metadata.get("marker_color")?.let { icon.markerColor = it.textValue() }
            metadata.get("marker_decoration")?.let { icon.markerDecoration = it.textValue() }
            // The legacy icon name is applied only when the payload has no non-null marker field.
            // getMetadata writes the marker keys even when they are null.
            metadata.get("icon")?.let {
                if (!it.textValue().isNullOrBlank()
                    && !metadata.hasNonNull("marker_type")
                    && !metadata.hasNonNull("marker_color")
                    && !metadata.hasNonNull("marker_decoration")
                ) {
                    icon = IconUtils.resolveWaypointIcon(it.textValue(), gpx = true)
                }
            }
        }
    }

    override suspend fun uploadChanges(
        touchItems: Boolean,
        saveItemToDb: Boolean,
    ) {
        withContext(ioDispatcher) {
            gaiaCloudController.saveItemCoroutine(touchItems, this@Waypoint, saveItemToDb)
        }
    }

    override fun getRemoteId(): String {
        // Assigns a random guid on first use and keeps it, so toContentValues, getMetadata and
        // getFolder all see the same id.
        var remoteId = guid
        if (remoteId == null) {
            remoteId = AppUtils.randomUuid()
            guid = remoteId
        }
        return remoteId
    }

    fun toPointAnnotationOptions(iconImage: String): PointAnnotationOptions {
        return PointAnnotationOptions()
            .withGeometry(location.toPoint())
            .withIconAnchor(IconAnchor.BOTTOM)
            .withIconImage(iconImage)
            .withTextField(if (settingsController.getBoolean("waypoint-data-provider.labels-enabled", false)) name ?: "" else "")
            .withTextColor(ViewUtils.getColor2(R.attr.mapStyleColorOnBackground))
            .withTextHaloBlur(0.5)
            .withTextHaloColor(ViewUtils.getColor2(R.attr.mapStyleColorBackground))
            .withTextHaloWidth(0.8)
            .withTextOffset(listOf(0.0, 1.0))
            .withTextSize(12.0)
    }

    suspend fun resetTrackAndSave(): Waypoint {
        trackId = -1
        trackGuid = ""
        folderName = null
        // Clears the track and folder link, then uploads without writing to the database.
        uploadChanges(touchItems = true, saveItemToDb = false)
        return this
    }

    fun toContentValues(): ContentValues {
        val cv = ContentValues()

        // A negative rowId leaves out _id, so an insert gets a new row id.
        if (rowId >= 0) {
            cv.put("_id", rowId)
        }

        cv.put("name", name)
        cv.put("description", notes)
        cv.put("category", category)
        cv.put("icon", icon.iconName)
        cv.put("marker_type", icon.markerType)
        cv.put("marker_color", icon.markerColor)
        cv.put("marker_decoration", icon.markerDecoration)
        cv.put("trackid", trackId)
        cv.put("trackguid", getTrackGuid())
        cv.put("type", type)
        cv.put("dirty", dirty)
        cv.put("trackorder", order)
        cv.put("guid", getRemoteId())
        cv.put("owner", owner)
        cv.put("write", write)
        cv.put("imported", imported)
        cv.put("itempublic", itemPublic)
        cv.put("time", time)

        // Coordinates are stored as integer micro-degrees
        cv.put("latitude", (location.latitude * 1E6).toInt())
        // For example, -122.4194155 is stored as -122419415; toInt truncates toward zero. The
        // range ±180,000,000 fits in an Int.
        cv.put("longitude", (location.longitude * 1E6).toInt())
        // Elevation and accuracy are written only when the Location has them, so stored nulls read
        // back as "absent".
        if (location.hasAltitude()) {
            cv.put("elevation", location.altitude)
        }
        if (location.hasAccuracy()) {
            cv.put("accuracy", location.accuracy)
        }

        cv.put("elevationsource", elevationSource.toString())
        return cv
    }

    fun getLocationProvider(): LocationProviderUtils = locationProviderUtils

    fun getChildRows(): ArrayList<Photo> {
        val childWaypoints: ArrayList<Photo> = ArrayList()

        getLocationProvider().let { provider ->
            val cursor = provider.resolver.query(
                PhotosContract.CONTENT_URI,
                null,
                "waypointid=" + rowId,
                null,
                BaseColumns._ID + " ASC"
            )
            // Rows come back ordered by _id ascending. use closes the cursor even if building a
            // Photo throws.
            cursor?.use {
                while (it.moveToNext()) {
                    childWaypoints.add(Photo(it))
                }
            }
        }
        return childWaypoints
    }

    /**
     * An empty trackGuid counts as absent. It then falls back to looking up the guid of trackId,
     * returning null when trackId is -1 or no such track row exists. The result is not cached.
     */
    fun getTrackGuid(): String? {
        if (trackGuid != null && trackGuid!!.isNotEmpty())
            return trackGuid

        if (trackId == -1L)
            return null

        getLocationProvider().let { provider ->
            val tempCursor = provider.resolver.query(
                Track.CONTENT_URI,
                arrayOf("guid"),
                "_id=" + trackId,
                null,
                null
            )
            tempCursor?.use {
                if (it.moveToFirst()) {
                    return it.getString(0)
                }
            }
        }
        return null
    }

    fun save(runnable: Runnable?, touchItems: Boolean, saveItemToDb: Boolean) {
        ioCoroutineScope.launch {
            // The runnable runs only after uploadChanges has finished.
            uploadChanges(true, saveItemToDb)
            runnable?.run()
        }
    }

    fun setDefaultName() {
        name = "${MapApplication.getInstance().getString(R.string.waypoint_short)} ${System.currentTimeMillis().formatShortDate()}"
    }

    override fun isRunning(): Boolean {
        return dirty
    }

    override fun isCanceled(): Boolean {
        return owner
    }

    override fun getVersion(): Int {
        return R.id.navigate_to_waypoint_details
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun listFolders(itemsOnly: Boolean): List<CloudFolderSync> {
        val changedItems = mutableListOf<CloudFolderSync>()

        // Only dirty photos are collected. With itemsOnly, each one's own listFolders(false)
        // results follow it.
        for (waypoint in getChildRows()) {
            if (waypoint.dirty) {
                changedItems.add(waypoint)
                if (itemsOnly) {
                    changedItems.addAll(waypoint.listFolders(false))
                }
            }
        }

        return changedItems
    }

    override fun setSyncAll(syncAll: Boolean) {
        ampli.deleteObject(DeleteObject.Type.WAYPOINT)
        // The remote delete happens only when syncAll is true and a guid has been assigned.
        guid?.let { if (syncAll) gaiaCloudController.deleteItem("waypoint", it, false) }
        for (photo in this.getChildRows()) {
            photo.setSyncAll(syncAll)
        }

        // The local row is deleted in a launched coroutine, so it may still exist when this method
        // returns.
        ioCoroutineScope.launch {
            getLocationProvider().deleteWaypoint(this@Waypoint)
        }

        routingController.let {
            // Routing stops only when its target is type 0 with this waypoint's rowId.
            if (it.targetType == 0 && it.targetId == rowId) {
                it.stopRouting()

                // Iterate over a copy, since listeners that fail are removed from the original list
                ArrayList(it.listeners).forEach { item ->
                    try {
                        item.mapItemDeleted(it.targetId)
                    } catch (e: Exception) {
                        it.listeners.remove(item)
                        RoutingController.logger.error("failed to notify listener of map item deleted")
                    }
                }
            }
        }
        mainMapProvider.pauseAll()
    }

    override suspend fun syncFolder(
        folder: Folder?,
        curChanges: Boolean,
    ) {
        withContext(ioDispatcher) {
            gaiaCloudController.saveItemCoroutine(itemToSave = this@Waypoint, itemToSaveFolder = folder, curChanges = curChanges)
        }
    }

    override fun getId(): Long? {
        return rowId
    }

    override suspend fun fetchRemoteTree() {
        trackGuid?.let {
            if (it.isNotEmpty()) {
                trackId = getLocationProvider().getTrackIdByGuid(it)
            }
        }

        // folderName holds a folder guid here.
        val folderGuid = if (folderName.isNullOrEmpty()) null else folderName

        if (!folderName.isNullOrEmpty()) {
            val folderId = getLocationProvider().getFolderIdByGuid(folderGuid)
            if (folderId != -1L) {
                getLocationProvider().getFolder(folderId)?.let {
                    syncFolder(it, false)
                }
            }
            // When the folder guid is not known locally, or its folder cannot be loaded, nothing
            // is synced. The early return skips the null-folder sync.
            return
        }
        syncFolder(null, false)
    }

    override fun getParent(): CloudFolderSync? {
        // Calling this clears dirty as a side effect.
        this.dirty = false
        return this
    }

    override fun getUri(): Uri {
        return WaypointsContract.CONTENT_URI
    }

    override fun getFolder(): Folder? {
        return getLocationProvider().getParentFolder(2, getRemoteId())
    }

    override fun setWifiOnly(mapWifiOnly: Boolean) {
        itemPublic = mapWifiOnly
    }

    override fun setMeteredAllowed(trackWifiOnly: Boolean) {
        write = trackWifiOnly
    }

    override fun setPaused(paused: Boolean) {
        owner = paused
    }

    override fun hasChanges(): Boolean {
        return write
    }

    override fun isFolder(): Boolean {
        return false
    }

    /**
     * The field order here must match the Parcel constructor exactly, since fields are read back
     * by position rather than by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(notes)
        dest.writeByte((if (dirty) 1 else 0).toByte())
        dest.writeSerializable(elevationSource)
        dest.writeByte((if (imported) 1 else 0).toByte())
        dest.writeParcelable(location, flags)
        dest.writeString(name)
        dest.writeInt(order)
        dest.writeLong(time)
        dest.writeLong(trackId)
        dest.writeInt(type)
        dest.writeString(trackGuid)
        dest.writeString(category)
        dest.writeString(guid)
        dest.writeLong(rowId)
        dest.writeByte((if (itemPublic) 1 else 0).toByte())
        dest.writeByte((if (owner) 1 else 0).toByte())
        dest.writeByte((if (write) 1 else 0).toByte())
        dest.writeParcelable(icon, flags)
    }

    override fun getMetadata(): JsonNode {
        return objectMapper.createObjectNode().apply {
            put("id", getRemoteId())
            name?.let { put("title", it) }
            icon.iconName?.let { put("icon", it) }
            // These keys are written even when null, which keeps applyRemoteChanges from falling
            // back to the legacy icon.
            put("marker_type", icon.markerType)
            put("marker_color", icon.markerColor)
            put("marker_decoration", icon.markerDecoration)
            notes?.let { put("notes", it) }
            if (time != -1L) put("time_created", time.formatXmlTime())
            put("latitude", location.latitude)
            put("longitude", location.longitude)
            // Written even when the Location has no altitude, in which case it is 0.0.
            put("elevation", location.altitude)
            when (type) {
                1 -> put("attr", "route")
                2 -> put("attr", "photo")
                else -> {}
            }
            put("order", order)
            // Only linked waypoints get track_id; getTrackGuid may still return null here.
            if (trackId != -1L) put("track_id", getTrackGuid())
            put("imported", imported)
            put("public", itemPublic)
            getFolder()?.getRemoteId()?.let { put("folder", it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Waypoint> = object : Parcelable.Creator<Waypoint> {
            override fun createFromParcel(parcel: Parcel): Waypoint = Waypoint(parcel)

            override fun newArray(size: Int): Array<Waypoint?> = arrayOfNulls(size)
        }
    }
}
