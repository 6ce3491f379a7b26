/*
 * Models a single waypoint for the object drawer and makes it Parcelable. The id-only and Waypoint
 * constructors both route into the full constructor. That constructor converts the location
 * through GeometryUtils.toPoint for the base class and keeps the waypoint-specific fields itself.
 * The parcel constructor must read exactly what writeToParcel writes, in the same order after the
 * base fields.
 */
package com.dalsatix.elements.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.elements2.ElementModelCreator
import com.amplitude.ampli.OpenObjectDrawer
import com.dalsatix.locations.Waypoint
import com.dalsatix.elements.ElementType
import app.util3.DateFormats
import app.util3.GeometryUtils

/**
 * Element model for a single waypoint. It adds the write-allowed flag, photo URIs, creation timestamp,
 * description and folder name to the base fields.
 */
class WaypointElementModel : ElementModel {

    val canExport: Boolean = true
    /**
     * -1 marks an unknown time; the id-only constructor passes it explicitly.
     */
    var timestamp: Long = -1L
    /**
     * Fixed to WAYPOINT; objectType returns it unchanged.
     */
    val elementObjectType: OpenObjectDrawer.ObjectType = OpenObjectDrawer.ObjectType.WAYPOINT
    val isWriteAllowed: Boolean
    val photoUris: List<String>?
    val description: String?
    val folderName: String?
    var sourceWaypoint: Waypoint? = null

    // Construct a model that only knows the waypoint id.
    constructor(id: Long) : this(
        icon = null,
        id = id,
        location = null,
        photoCount = null,
        photoUris = null,
        name = null,
        dateCreated = null,
        isWriteAllowed = false,
        timestamp = -1L,
        description = null,
        folderName = null,
    )

    // Construct an ElementModel from a Waypoint object directly.
    constructor(waypoint: Waypoint) : this(
        icon = waypoint.icon.iconName,
        id = waypoint.rowId,
        location = waypoint.location,
        photoCount = waypoint.getChildRows().size,
        photoUris = waypoint.getChildRows().map { photo ->
            photo.getPhotoFile("_large.jpg").toURI().toString()
        }.toCollection(ArrayList()),
        name = waypoint.name,
        dateCreated = DateFormats.formatDateTime(waypoint.time),
        isWriteAllowed = waypoint.isWriteAllowed(),
        timestamp = waypoint.time,
        description = waypoint.notes,
        folderName = waypoint.getParentFolder()?.name,
    ) {
        // Only this constructor keeps a reference to the source waypoint; id-only and parcelled
        // models leave it null.
        this.sourceWaypoint = waypoint
    }

    // Construct an ElementModel with a combination of arguments.
    constructor(
        icon: String?,
        id: Long?,
        location: Location?,
        photoCount: Int?,
        photoUris: ArrayList<String>?,
        name: String?,
        dateCreated: String?,
        isWriteAllowed: Boolean,
        timestamp: Long,
        description: String?,
        folderName: String?,
    ) : super(
        null,
        null,
        null,
        null,
        location?.let { GeometryUtils.toPoint(it) },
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
        // The location reaches the base class twice, once as a Point and once as the raw Location.
        // photoCount is passed separately from photoUris; the Waypoint constructor derives both
        // from the same child rows.
        this.isWriteAllowed = isWriteAllowed
        this.photoUris = photoUris
        this.timestamp = timestamp
        this.description = description
        this.folderName = folderName
    }

    /**
     * Field order must mirror writeToParcel: write-allowed byte, photo URIs, timestamp, description, folder name.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // Only a byte equal to 1 reads as true.
        isWriteAllowed = parcel.readByte() == 1.toByte()
        // Returns null when a null list was written, so a null photoUris survives the round trip
        // as null.
        photoUris = parcel.createStringArrayList()
        timestamp = parcel.readLong()
        description = parcel.readString()
        folderName = parcel.readString()
    }

    override val objectType: OpenObjectDrawer.ObjectType
        get() = elementObjectType

    /**
     * Always true, since canExport is a val initialized to true.
     */
    override val isSyncable: Boolean get() {
        return canExport
    }

    override fun minimalModel(): ElementModel {
        // The id must be non-null here, because !! throws a NullPointerException otherwise. The
        // copy keeps only the id, with write-allowed set to false and timestamp set to -1.
        return WaypointElementModel(id!!)
    }

    /**
     * The write-allowed flag is written as a single byte, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeByte(if (isWriteAllowed == true) 1.toByte() else 0.toByte())
        parcel.writeStringList(photoUris)
        // The timestamp goes after the photo list and before the two strings; changing this order
        // breaks the reads in the parcel constructor.
        parcel.writeLong(timestamp)
        parcel.writeString(description)
        parcel.writeString(folderName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaypointElementModel> = ElementModelCreator(4) as Parcelable.Creator<WaypointElementModel>
    }
}
