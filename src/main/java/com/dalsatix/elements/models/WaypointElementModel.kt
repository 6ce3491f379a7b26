package com.dalsatix.elements.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.amplitude.ampli.OpenObjectDrawer
import com.dalsatix.locations.Waypoint
import app.elements2.ElementModelCreator
import com.dalsatix.elements.ElementType
import app.util3.DateFormats
import app.util3.GeoUtils2

/**
 * Element model for a single waypoint. It adds the lock state, photo URIs, creation timestamp,
 * description and folder name to the base fields.
 */
class WaypointElementModel : ElementModel {

    val canExport: Boolean = true
    /**
     * -1 marks an unknown timestamp, which is what the id-only constructor passes.
     */
    var timestamp: Long = -1L
    val elementObjectType: OpenObjectDrawer.ObjectType = OpenObjectDrawer.ObjectType.WAYPOINT
    val isLocked: Boolean
    val tags: List<String>?
    val description: String?
    val notes: String?
    var sourceWaypoint: Waypoint? = null

    // Construct a model that only knows the waypoint id.
    constructor(id: Long) : this(
        icon = null,
        id = id,
        location = null,
        photoCount = null,
        photos = null,
        name = null,
        dateCreated = null,
        isLocked = false,
        timestamp = -1L,
        description = null,
        collection = null,
    )

    // Construct an ElementModel from a Waypoint object directly.
    constructor(waypoint: Waypoint) : this(
        icon = waypoint.icon.label(),
        id = waypoint.rowId,
        location = waypoint.location,
        photoCount = waypoint.childRows.size,
        photos = waypoint.childRows.map { photo ->
            photo.getPhotoFile("_large.jpg").toURI().toString()
        }.toCollection(ArrayList()),
        name = waypoint.name,
        dateCreated = DateFormats.formatDate(waypoint.time),
        isLocked = waypoint.locked,
        timestamp = waypoint.dateCreated,
        description = waypoint.description,
        collection = waypoint.folder?.name,
    ) {
        this.sourceWaypoint = waypoint
    }

    // Construct an ElementModel with a combination of arguments.
    constructor(
        icon: String?,
        id: Long?,
        location: Location?,
        photoCount: Int?,
        photos: ArrayList<String>?,
        name: String?,
        dateCreated: String?,
        isLocked: Boolean,
        timestamp: Long,
        description: String?,
        collection: String?,
    ) : super(
        null,
        null,
        null,
        null,
        location?.let { GeoUtils2.toPoint(it) },
        null,
        icon,
        null,
        id,
        null,
        location,
        null,
        photoCount,
        null,
        null,
        name,
        ElementType.WAYPOINT,
        dateCreated,
    ) {
        // Tags receives the photo URI list and notes receives the collection (folder) name.
        this.isLocked = isLocked
        tags = photos
        this.timestamp = timestamp
        this.description = description
        notes = collection
    }

    /**
     * Field order must mirror writeToParcel: lock byte, tags, timestamp, description, notes.
     */
    constructor(parcel: Parcel) : super(parcel) {
        isLocked = parcel.readByte() == 1.toByte()
        tags = parcel.createStringArrayList()
        timestamp = parcel.readLong()
        description = parcel.readString()
        notes = parcel.readString()
    }

    override fun getObjectType(): OpenObjectDrawer.ObjectType {
        // Always WAYPOINT, whatever data the model holds.
        return elementObjectType
    }

    override fun isEditable(): Boolean {
        return canExport
    }

    override fun copy(): ElementModel {
        // Requires a non-null id; a model without one throws here. The copy keeps only the id.
        return WaypointElementModel(osmId!!)
    }

    /**
     * The lock state is written as a single byte, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeByte(if (isLocked == true) 1.toByte() else 0.toByte())
        parcel.writeStringList(tags)
        parcel.writeLong(timestamp)
        parcel.writeString(description)
        parcel.writeString(notes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaypointElementModel> = ElementModelCreator(4)
    }
}
