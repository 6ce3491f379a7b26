/*
 * Models one waypoint and moves it between four forms: a database row (read from a Cursor, written
 * as ContentValues), a cloud JSON object (read by updateFromJson, written by asJson), a Parcel,
 * and Mapbox map objects. The init block injects every dependency before any secondary constructor
 * body runs, so all constructors, including the Parcel one, start with the same collaborators.
 * Writes go through save, which inserts or updates the row through locationProviderUtils, may
 * invalidate the map's data providers, and starts a cloud sync when asked to mark the waypoint
 * dirty. Links to a track and a folder are held both as local ids and as guids:
 * connectRelationships turns guids into ids after a JSON update, and disconnectRelationships
 * clears them. Child photos are found by rowId and are used for sync and for delete.
 */
package com.dalsatix.locations

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.location.Location
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.BaseColumns
import com.amplitude.ampli.DeleteObject
import com.amplitude.ampli.ampli
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.BooleanNode
import com.fasterxml.jackson.databind.node.NumericNode
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.routing.RoutingController
import com.dalsatix.settings.SettingsController
import com.dalsatix.util.DateUtils
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.KParcelable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.sections.ViewUtils

/**
 * A waypoint that is stored in the local database and synced with the cloud as JSON.
 */
class Waypoint : KParcelable, Syncable {

    /**
     * Read only by toPointAnnotationOptions, to decide whether the map label shows the name.
     */
    @Inject
    lateinit var settingsController: SettingsController
    /**
     * Database access for inserts, updates, track and folder lookups and folder links;
     * getLocationProvider returns this same instance.
     */
    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils
    /**
     * Used by save to start a sync and by delete to record the remote delete under this waypoint's
     * guid.
     */
    @Inject
    lateinit var gaiaCloudController: GaiaCloudController
    /**
     * Asked to invalidate its data providers after a save that requests it, and on every delete.
     */
    @Inject
    lateinit var mainMapProvider: MainMapProvider
    /**
     * Told of a delete by rowId.
     */
    @Inject
    lateinit var routingController: RoutingController
    @Inject
    lateinit var dataProvidersObjectCache: DataProvidersObjectCache
    /**
     * Creates the node that asJson fills.
     */
    @Inject
    lateinit var objectMapper: ObjectMapper
    /**
     * Passed to the sync call in save.
     */
    @Inject
    @ApplicationContext
    lateinit var ctx: Context

    /**
     * Each waypoint gets its own scope on the IO dispatcher; the async save and the database part
     * of delete run here, off the caller's thread.
     */
    private val ioCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Created on first use; updateFromJson runs with the Logger as receiver, so the bare error
     * call there logs through it.
     */
    private val logger: Lazy<Logger> = lazy { LoggerFactory.getLogger(Waypoint::class.java) }

    init {
        // A class with only secondary constructors runs its initializers and init blocks before
        // each constructor body, so this injection happens for every way of building a Waypoint.
        MapApplication.getInstance().applicationComponent.inject(this)
    }

    /**
     * A new waypoint starts as unsynced; only rows, parcels, copies or setDirty give it another
     * value.
     */
    var dirty: Boolean = true
    /**
     * An empty provider name and coordinates of (0, 0) until a constructor or updateFromJson sets
     * them.
     */
    var location: Location = Location("")
    var name: String? = ""
    var notes: String? = ""
    /**
     * -1 means unset: asJson leaves out time_created for time -1 and track_id for trackId -1,
     * while toContentValues still stores -1.
     */
    var order: Int = -1
    var time: Long = -1
    var trackId: Long = -1
    /**
     * 0 is a plain waypoint, 1 route, 2 photo; getTypeName, asJson and updateFromJson all use this
     * mapping.
     */
    var type: Int = 0
    /**
     * Holds the folder guid from updateFromJson's "folder" key until connectRelationships uses it;
     * it is not stored in the row or in the parcel.
     */
    var folderName: String? = null
    var category: String? = ""
    /**
     * Stored by its enum name; updateFromJson switches it to ONLINE when a new numeric elevation
     * differs from the current one.
     */
    var elevationSource: ElevationSource = ElevationSource.NONE
    /**
     * Null until setGuid runs or getGuid creates one.
     */
    internal var guid: String? = null
    /**
     * -1 until save inserts the row and reads the new id back.
     */
    var rowId: Long = -1
    override fun getId(): Long = rowId
    fun setId(id: Long) {
        rowId = id
    }
    var itemPublic: Boolean = false
    private var owner: Boolean = true
    var write: Boolean = true
    var imported: Boolean = false
    /**
     * A fresh all-null icon per instance, so the Cursor constructor can set its marker fields in
     * place without touching any other waypoint.
     */
    var icon: WaypointIcon = WaypointIcon(null, null, null)
    /**
     * Empty or null means unknown; getTrackGuid then falls back to a lookup by trackId.
     */
    private var trackGuid: String? = ""

    @Suppress("LeakingThis")
    constructor() {
        setDefaultName()
        icon = WaypointIcon.defaultIcon
        time = System.currentTimeMillis()
    }

    /**
     * The cursor must include all 24 columns below, or getColumnIndexOrThrow throws
     * IllegalArgumentException; a null column keeps the field's default.
     */
    constructor(cursor: Cursor) {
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
            // Flags are stored as 1 or 0; any other stored value reads as false.
            imported = cursor.getShort(importedColumn) == 1.toShort()
        }
        if (!cursor.isNull(dirtyColumn)) {
            dirty = cursor.getShort(dirtyColumn) == 1.toShort()
        }
        if (!cursor.isNull(guidColumn)) {
            setGuid(cursor.getString(guidColumn))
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
        // If either coordinate is null, both become 0.0. For example, a stored latitude of
        // 47606200 reads back as 47.6062.
        loc.longitude = (if (!cursor.isNull(latColumn) && !cursor.isNull(lngColumn))
            (cursor.getInt(lngColumn)).toDouble() / 1E6
        else
            0.0)
        // Altitude is set only when present, so hasAltitude stays false otherwise and
        // toContentValues then leaves elevation out.
        if (!cursor.isNull(altColumn)) {
            loc.altitude = (cursor.getFloat(altColumn)).toDouble()
        }

        if (!cursor.isNull(elevationSourceColumn)) {
            // valueOf throws on a name that is not a ElevationSource constant.
            elevationSource = ElevationSource.valueOf(cursor.getString(elevationSourceColumn))
        }

        // A null time gives -1, which asJson treats as no creation time.
        time = if (!cursor.isNull(timeColumn)) cursor.getLong(timeColumn) else -1

        // As with altitude, accuracy is set only when stored, so hasAccuracy reflects the row.
        if (!cursor.isNull(hdColumn)) {
            loc.accuracy = cursor.getFloat(hdColumn)
        }

        // The marker fields are read before the legacy icon so the check below can see whether any
        // marker is stored.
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
            if (iconName.isNotBlank() && icon.markerType == null && icon.markerColor == null && icon.markerDecoration == null) {
                icon = WaypointIcon.fromLegacyIconName(iconName, true)
            }
        }

        // The Location is assigned only once it is fully built.
        location = loc
    }

    /**
     * Type 1 is the value asJson writes as attr "route".
     */
    constructor(location: Location) {
        // The caller's Location object is kept, not copied; the name stays the empty string,
        // unlike in the no-argument constructor.
        this.location = location
        time = System.currentTimeMillis()
        type = 1
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one must be made
     * to both. folderName is not in the parcel and comes back null.
     */
    constructor(parcel: Parcel) {
        notes = parcel.readString()
        dirty = parcel.readByte().toInt() == 1
        // A null or non-ElevationSource value falls back to NONE.
        elevationSource = parcel.readSerializable() as? ElevationSource ?: ElevationSource.NONE
        imported = parcel.readByte().toInt() == 1
        // A missing location gives a fresh one at (0, 0).
        location = parcel.readParcelable(Location::class.java.classLoader) ?: Location("gaiagps")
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
        icon = parcel.readParcelable(WaypointIcon::class.java.classLoader) ?: WaypointIcon(null, null, null)
    }

    /**
     * GeometryUtil builds the Location from the point; like the Location constructor, this one
     * marks the waypoint as type 1.
     */
    constructor(point: Point) {
        location = GeometryUtil.locationFromPoint(point)
        time = System.currentTimeMillis()
        type = 1
    }

    /**
     * Copies every field except folderName; location and icon are the same objects as in other, so
     * in-place edits such as updateFromJson's coordinate or marker writes show in both.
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

    override fun setGuid(guid: String) {
        this.guid = guid
    }

    override fun isPublic(): Boolean {
        return itemPublic
    }

    override fun getObjectType(): String {
        return "waypoint"
    }

    /**
     * Only keys present in metadata change fields, except type, which is always reset.
     */
    override fun updateFromJson(metadata: JsonNode) {
        logger.value.run {
            // textValue is null for a non-text node, so a non-string id clears guid and the next
            // getGuid creates a new one.
            metadata.get("id")?.let { guid = it.textValue() }
            metadata.get("title")?.let { this@Waypoint.name = it.textValue() }
            // A missing or unparseable time_created becomes -1, which asJson then leaves out.
            // A parse failure is also logged.
            metadata.get("time_created")?.let { time = it.textValue()?.let { text -> try {
                DateUtils.parseTimestampToMilliseconds(text) } catch (e: IllegalArgumentException) { error("Error parsing date string: $text", e); null}} ?: -1 }
            metadata.get("notes")?.let { notes = it.textValue() }
            // A non-numeric order becomes -1.
            metadata.get("order")?.let { order = if (it is NumericNode) it.intValue() else -1 }
            // Unlike the other fields, type is always reset: a missing or unknown attr gives 0,
            // which matches asJson writing no attr for type 0.
            type = when (metadata.get("attr")?.textValue()) {
                "route" -> 1
                "photo" -> 2
                else -> 0
            }
            // Coordinates are written into the existing Location in place; a non-numeric value
            // becomes 0.0.
            metadata.get("latitude")?.let { location.latitude = if (it is NumericNode) it.doubleValue() else 0.0 }
            metadata.get("longitude")?.let { location.longitude = if (it is NumericNode) it.doubleValue() else 0.0 }
            // The check runs before the assignment, so it compares with the old altitude: 120.0 in
            // place and 135.5 in JSON sets ONLINE, while 120.0 in both leaves the source alone. A
            // non-numeric value stores 0.0 with no source change.
            metadata.get("elevation")?.let {
                location.altitude = (if (it is NumericNode) it.doubleValue() else 0.0).also {
                    a -> if (it is NumericNode && location.altitude != a) elevationSource = ElevationSource.ONLINE
                }
            }
            // A guid of length 0 or 1 is treated as no track; for example, "" or "x" becomes null.
            metadata.get("track_id")?.let { trackGuid = it.textValue()?.let { g ->
                if (g.length > 1) g else null } }
            // Anything other than a JSON boolean reads as false, for both imported and public.
            metadata.get("imported")?.let { imported = if (it is BooleanNode) it.booleanValue() else false }
            metadata.get("public")?.let { itemPublic = if (it is BooleanNode) it.booleanValue() else false }
            metadata.get("folder")?.let { folderName = it.textValue() }
            // Marker fields are set on the current icon object in place.
            metadata.get("marker_type")?.let { icon.markerType = it.textValue() }
            metadata.get("marker_color")?.let { icon.markerColor = it.textValue() }
            metadata.get("marker_decoration")?.let { icon.markerDecoration = it.textValue() }
            // The legacy icon name is applied only when the payload has no non-null marker field.
            // asJson writes the marker keys even when they are null.
            metadata.get("icon")?.let {
                if (!it.textValue().isNullOrBlank()
                    && !metadata.hasNonNull("marker_type")
                    && !metadata.hasNonNull("marker_color")
                    && !metadata.hasNonNull("marker_decoration")
                ) {
                    icon = WaypointIcon.fromLegacyIconName(it.textValue(), true)
                }
            }
        }
    }

    /**
     * dirty = false does not clear an existing dirty flag; it only skips marking the waypoint and
     * skips the sync.
     */
    override fun save(dirty: Boolean, invalidateDataProviders: Boolean) {
        if (dirty) {
            this.dirty = true
        }
        // A rowId of -1 means the row has never been inserted; the new id is the insert uri's
        // last segment.
        if (rowId == -1L) {
            // A null insert uri leaves rowId at -1, so the next save tries an insert again; a last
            // segment that is not a number makes toLong throw.
            rowId = locationProviderUtils.insertWaypoint(this)?.lastPathSegment?.toLong() ?: -1
        } else {
            locationProviderUtils.updateWaypoint(this)
        }
        if (invalidateDataProviders) {
            mainMapProvider.invalidateDataProviders()
        }
        if (dirty) {
            // The sync is requested only after the row has been written.
            gaiaCloudController.syncIfEnabled(ctx, SyncTrigger.WAYPOINT_SAVE, true)
        }
    }

    override fun getGuid(): String {
        // Assigns a random guid on first use and keeps it, so toContentValues, asJson and
        // getParentFolder all see the same id.
        var remoteId = guid
        if (remoteId == null) {
            remoteId = GaiaCloudUtils.generateUniqueId()
            guid = remoteId
        }
        return remoteId
    }

    /**
     * The bottom-anchored icon sits above the coordinate, and the (0, 1) text offset puts the
     * label beneath it; the label is empty unless the labels setting is on (default off), and a
     * null name gives "".
     */
    fun toPointAnnotationOptions(iconImage: String): PointAnnotationOptions {
        return PointAnnotationOptions()
            .withGeometry(Point.fromLngLat(location.longitude, location.latitude))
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

    /**
     * The map feature of this waypoint alone, keyed by rowId; the label is set only when labels
     * are shown.
     */
    fun getFeature(showLabels: Boolean): Feature {
        // The feature id is rowId as text, so a waypoint that was never inserted gets "-1".
        val properties = JsonObject()
        properties.addProperty("icon", icon.toKey())
        properties.addProperty("name", name)
        properties.addProperty("object-type", "waypoint")
        if (showLabels) {
            properties.addProperty("label", name)
        }
        return Feature.fromGeometry(Point.fromLngLat(location.longitude, location.latitude), properties, rowId.toString())
    }

    fun disconnectRelationships(): Waypoint {
        // trackGuid becomes empty rather than null; getTrackGuid treats both alike and, with
        // trackId -1, returns null.
        trackId = -1
        trackGuid = ""
        folderName = null
        // Clears the track and folder link, then saves it as dirty.
        save(true, false)
        return this
    }

    /**
     * getTrackGuid may query the tracks table, and getGuid assigns a guid if none exists, so
     * writing the row fixes this waypoint's guid.
     */
    fun toContentValues(): ContentValues {
        val cv = ContentValues()

        // _id is left out while rowId is -1, so the database assigns it on insert.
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
        cv.put("guid", getGuid())
        cv.put("owner", owner)
        cv.put("write", write)
        cv.put("imported", imported)
        cv.put("itempublic", itemPublic)
        cv.put("time", time)

        // Coordinates are stored as integer micro-degrees
        cv.put("latitude", (location.latitude * 1E6).toInt())
        // toInt truncates toward zero, so anything finer than a millionth of a degree is dropped.
        cv.put("longitude", (location.longitude * 1E6).toInt())
        // Elevation and accuracy are left out of the values entirely when the Location has none.
        if (location.hasAltitude()) {
            cv.put("elevation", location.altitude)
        }
        if (location.hasAccuracy()) {
            cv.put("accuracy", location.accuracy)
        }

        // The enum name, which the Cursor constructor reads back with valueOf.
        cv.put("elevationsource", elevationSource.toString())
        return cv
    }

    fun getLocationProvider(): LocationsProviderUtils = locationProviderUtils

    /**
     * Queries the photos table for rows whose waypointid is this rowId, ordered by _id, and builds
     * one Photo per row; a null cursor gives an empty list, and use closes the cursor.
     */
    fun getChildRows(): ArrayList<Photo> {
        val childWaypoints: ArrayList<Photo> = ArrayList()

        getLocationProvider().let { provider ->
            val cursor = provider.resolver.query(
                PhotosColumns.CONTENT_URI,
                null,
                "waypointid=" + rowId,
                null,
                BaseColumns._ID + " ASC"
            )
            cursor?.use {
                while (it.moveToNext()) {
                    childWaypoints.add(Photo(it))
                }
            }
        }
        return childWaypoints
    }

    fun setTrackGuid(guid: String?) {
        trackGuid = guid
    }

    /**
     * A stored guid wins; otherwise trackId -1 gives null, and any other id is looked up in the
     * tracks table, with null when no row matches. The result is not stored back, so each call
     * without a trackGuid queries again.
     */
    fun getTrackGuid(): String? {
        if (trackGuid != null && trackGuid!!.isNotEmpty())
            return trackGuid

        if (trackId == -1L)
            return null

        getLocationProvider().let { provider ->
            val tempCursor = provider.resolver.query(
                TracksColumns.CONTENT_URI,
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

    /**
     * Always saves as dirty; saveItemToDb is passed on as the invalidateDataProviders flag, and
     * the runnable runs on the IO dispatcher, not on the caller's thread.
     */
    fun save(runnable: Runnable?, touchItems: Boolean, saveItemToDb: Boolean) {
        ioCoroutineScope.launch {
            // The runnable runs only after save has finished.
            save(true, saveItemToDb)
            runnable?.run()
        }
    }

    /**
     * The type as GPX and KML write it, the same words asJson uses for attr: null for a plain
     * waypoint.
     */
    fun getTypeName(): String? = when (type) {
        1 -> "route"
        2 -> "photo"
        else -> null
    }

    // The notes as HTML, one line break per newline.
    fun getHtmlDescription(): String? = notes?.replace("\n", "<br/>")

    /**
     * Replaces the name with a new timestamped default.
     */
    fun setDefaultName() {
        name = getDefaultName()
    }

    override fun isDirty(): Boolean {
        return dirty
    }

    override fun isOwner(): Boolean {
        return owner
    }

    override fun getFolderNavigationTarget(): Int {
        return R.id.navigate_to_waypoint_details
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Children are photos; recursive calls pass recursive = false, so the walk goes at most two
     * levels down.
     */
    override fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): List<Syncable> {
        val changedItems = mutableListOf<Syncable>()

        // With dirtyOnly, only dirty photos are collected. With recursive, each one's own related
        // objects follow it.
        for (waypoint in getChildRows()) {
            if (!dirtyOnly || waypoint.isDirty()) {
                changedItems.add(waypoint)
                if (recursive) {
                    changedItems.addAll(waypoint.getRelatedObjects(dirtyOnly, false))
                }
            }
        }

        return changedItems
    }

    /**
     * Steps in order: the analytics event, the remote delete mark, each photo's delete, then the
     * database work launched on IO. The routing and map calls at the end run right away, without
     * waiting for that launched work.
     */
    override fun delete(createDelete: Boolean) {
        ampli.deleteObject(DeleteObject.Type.WAYPOINT)
        // The remote delete happens only when createDelete is true and a guid has been assigned.
        guid?.let { if (createDelete) gaiaCloudController.markObjectDeleted("waypoint", it, false) }
        for (photo in this.getChildRows()) {
            photo.delete(createDelete)
        }

        ioCoroutineScope.launch {
            // getGuid here may assign a guid if none exists; the folder links are removed before
            // the row itself.
            getLocationProvider().removeObjectFromAllFolders(2, getGuid())
            getLocationProvider().deleteWaypoint(rowId)
        }

        // Guidance to this waypoint stops, and the routing listeners hear of the delete.
        routingController.mapItemDeleted(rowId)
        mainMapProvider.invalidateDataProviders()
    }

    /**
     * A null folder is passed through to locationProviderUtils; connectRelationships passes null
     * when no folder guid is held.
     */
    override fun setParentFolder(folder: Folder?) {
        locationProviderUtils.setParentFolder(2, getGuid(), folder)
    }

    /**
     * Run after updateFromJson to turn guids into local ids. A non-empty trackGuid replaces
     * trackId with the lookup's result.
     */
    override fun connectRelationships() {
        trackGuid?.let {
            if (it.isNotEmpty()) {
                trackId = getLocationProvider().trackIdForGuid(it)
            }
        }

        val folderGuid = if (folderName.isNullOrEmpty()) null else folderName

        // A folder guid that resolves to no folder id (-1) or to no folder leaves the current
        // folder link as it is; only an empty folderName sets the parent folder to null.
        if (!folderName.isNullOrEmpty()) {
            val folderId = getLocationProvider().folderIdForGuid(folderGuid)
            if (folderId != -1L) {
                getLocationProvider().getFolder(folderId)?.let {
                    setParentFolder(it)
                }
            }
            return
        }
        setParentFolder(null)
    }

    /**
     * Returns this so the call can be chained.
     */
    override fun setDirty(dirty: Boolean): Waypoint {
        this.dirty = dirty
        return this
    }

    override fun getFullContentUri(): Uri {
        return WaypointsColumns.CONTENT_URI
    }

    override fun getParentFolder(): Folder? {
        return getLocationProvider().getParentFolder(2, getGuid())
    }

    override fun setPublic(isPublic: Boolean) {
        itemPublic = isPublic
    }

    override fun setWriteAllowed(write: Boolean) {
        this.write = write
    }

    override fun setOwner(owner: Boolean) {
        this.owner = owner
    }

    override fun isWriteAllowed(): Boolean {
        return write
    }

    override fun isDao(): Boolean {
        return false
    }

    /**
     * The field order must match the Parcel constructor exactly; folderName is not written.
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

    /**
     * getGuid assigns a guid if none exists, and getParentFolder queries the database. Elevation
     * is always written, as 0.0 when no altitude is set.
     */
    override fun asJson(): JsonNode {
        return objectMapper.createObjectNode().apply {
            put("id", getGuid())
            name?.let { put("title", it) }
            icon.iconName?.let { put("icon", it) }
            // These keys are written even when null, which keeps updateFromJson from falling
            // back to the legacy icon.
            put("marker_type", icon.markerType)
            put("marker_color", icon.markerColor)
            put("marker_decoration", icon.markerDecoration)
            notes?.let { put("notes", it) }
            if (time != -1L) put("time_created", DateUtils.millisecondsToTimestamp(time))
            put("latitude", location.latitude)
            put("longitude", location.longitude)
            put("elevation", location.altitude)
            when (type) {
                1 -> put("attr", "route")
                2 -> put("attr", "photo")
                else -> {}
            }
            put("order", order)
            // When trackId is set but no track guid is found, track_id is written as JSON null.
            if (trackId != -1L) put("track_id", getTrackGuid())
            put("imported", imported)
            put("public", itemPublic)
            getParentFolder()?.getGuid()?.let { put("folder", it) }
        }
    }

    companion object {
        /** The location a waypoint holds before one is set; a new instance on each read. */
        @JvmStatic
        val defaultLocation: Location
            get() = Location("")

        /** The name a new waypoint gets: the short waypoint label and the current date and time. */
        @JvmStatic
        fun getDefaultName(): String =
            "${MapApplication.getInstance().getString(R.string.waypoint_short)} ${DateUtils.dateTimeDisplayString(System.currentTimeMillis())}"

        /**
         * The tint of a legacy icon name: the marker color that name resolves to, or null (no
         * tint) when it resolves to none.
         */
        @JvmStatic
        fun getWaypointIconTint(iconName: String): android.content.res.ColorStateList? =
            WaypointIcon.fromLegacyIconName(iconName, false).markerColor?.let {
                // parseColor throws IllegalArgumentException on a color string it cannot parse.
                android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor(it))
            }

        @JvmField
        val CREATOR: Parcelable.Creator<Waypoint> = object : Parcelable.Creator<Waypoint> {
            override fun createFromParcel(parcel: Parcel): Waypoint = Waypoint(parcel)

            override fun newArray(size: Int): Array<Waypoint?> = arrayOfNulls(size)
        }
    }
}
