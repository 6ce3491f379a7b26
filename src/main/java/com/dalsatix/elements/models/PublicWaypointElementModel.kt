/*
 * Element model for a public waypoint, built from a GeoJSON waypoint or from a Parcel. The GeoJSON
 * constructor maps geometry, icon, title and photo ids into the base model, and keeps here the
 * creator details, creation date, a kind code, notes, the raw id and the full photo list.
 * writeToParcel and the Parcel constructor carry these extra fields in one fixed order.
 */
package com.dalsatix.elements.models

import android.os.Parcel
import android.os.Parcelable
import app.elements2.ElementModelCreator
import com.amplitude.ampli.OpenObjectDrawer
import com.dalsatix.locations.io.GeoJsonWaypoint
import com.dalsatix.locations.io.PhotoResponse
import app.lazy.LazyFactory
import app.notify.params.ParcelReader
import com.dalsatix.elements.ElementType
import org.slf4j.LoggerFactory
import app.util3.GeometryUtils
import java.util.Date

class PublicWaypointElementModel : ElementModel {

    private val log = LazyFactory.create { LoggerFactory.getLogger(PublicWaypointElementModel::class.java) }

    val createdByUserProfileImgUrl: String?
    val createdByUsername: String?
    val createdDate: Date?
    var kind: Int = -1
        private set
    /**
     * The GeoJSON constructor leaves this null; only a parcel or an outside caller sets it.
     */
    var url2: String? = null
    val photos: ArrayList<PhotoResponse> = ArrayList()

    /**
     * Full-size URLs of the photos, listed as a public track lists its photos.
     */
    val photoUris: List<String>
        get() = photos.mapNotNull { it.fullsizeUrl }
    val notes: String?
    val waypointId: String?

    val selectable: Boolean = true

    override val objectType = OpenObjectDrawer.ObjectType.WAYPOINT

    override val isSaveRestrictedToSubscribers: Boolean
        get() { return false }

    override val canSave: Boolean get() {
        return selectable
    }

    /**
     * Returns this same instance, not a trimmed copy.
     */
    override fun minimalModel(): ElementModel {
        return this
    }

    /**
     * Read order must match writeToParcel. createdDate travels as a Serializable, and photos come
     * last.
     */
    constructor(parcel: Parcel): super(parcel) {
        this.createdByUserProfileImgUrl = parcel.readString()
        this.createdByUsername = parcel.readString()
        this.createdDate = ParcelReader.readSerializableCompat(parcel, Date::class.java) as Date?
        this.url2 = parcel.readString()
        this.kind = parcel.readInt()
        this.notes = parcel.readString()
        this.waypointId = parcel.readString()
        // Fills the existing photos list in place, since the field is a val that cannot be
        // reassigned.
        ParcelReader.readListCompat(parcel, photos, PhotoResponse::class.java)
    }

    /**
     * The numeric id is the hashCode of the waypoint's String id widened to Long, or -1 without an
     * id. photoCount counts every photo, but photoIds drops photos without an id, so 3 photos with
     * one missing id give a count of 3 and 2 ids.
     */
    constructor(geoJsonWaypoint: GeoJsonWaypoint) : super(
            null,
            null,
            null,
            null,
            geoJsonWaypoint.geometry,
            null,
            geoJsonWaypoint.icon,
            null,
            geoJsonWaypoint.id?.hashCode()?.toLong() ?: -1L,
            null,
            geoJsonWaypoint.geometry?.let{
                // A location exists only when there is geometry; an elevation, if present, becomes
                // its altitude.
                GeometryUtils.toLocation(it).apply {
                    geoJsonWaypoint.elevation?.let {
                        altitude = it.toDouble()
                    }
                }
            },
            null,
            geoJsonWaypoint.photos?.size,
            geoJsonWaypoint.photos?.let{
                ArrayList(it.mapNotNull { it.id })
            },
            null,
            geoJsonWaypoint.title,
            ElementType.WAYPOINT,
            null) {
        this.createdByUserProfileImgUrl = geoJsonWaypoint.createdBy?.imageUrl
        this.createdByUsername = geoJsonWaypoint.createdBy?.displayName
        this.createdDate = geoJsonWaypoint.timeCreated
        // 2 for photo points, 1 for route points, 0 otherwise
        this.kind = when(geoJsonWaypoint.attr) {
            "photo" -> 2
            "route" -> 1
            else -> 0
        }
        this.waypointId = geoJsonWaypoint.id
        this.notes = geoJsonWaypoint.notes
        // A null photo array leaves the list empty.
        photos.addAll(geoJsonWaypoint.photos?.toList() ?: listOf())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(createdByUserProfileImgUrl)
        parcel.writeString(createdByUsername)
        parcel.writeSerializable(createdDate)
        parcel.writeString(url2)
        parcel.writeInt(kind)
        parcel.writeString(notes)
        parcel.writeString(waypointId)
        // Pairs with readListCompat, which reads the list last in the Parcel constructor.
        parcel.writeList(photos)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicWaypointElementModel> = ElementModelCreator(2) as Parcelable.Creator<PublicWaypointElementModel>
    }
}
