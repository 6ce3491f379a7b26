/*
 * Defines the common base for elements that are tracks, routes or areas, adding their track fields
 * on top of ElementModel and carrying them through a Parcel. The field constructor hands the
 * shared values to ElementModel, with the photo list's size as the photo count, and stores the
 * rest here. The parcel constructor lets super(ins) consume the base fields, then reads the track
 * fields in the order writeToParcel writes them after super.writeToParcel, so the two must change
 * together. objectType derives the object type from the two flags.
 */
package com.dalsatix.elements.models

import app.notify.params.ParcelReader
import android.location.Location
import android.os.Parcel
import com.amplitude.ampli.OpenObjectDrawer.ObjectType
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.dalsatix.elements.ElementType
import java.util.Date

/**
 * Base class for content that represents a map track (track, route, trip, or area).
 */
abstract class BaseTrackElementModel :
    ElementModel {
    /**
     * Its size is also passed up as the base photo count, so null photoUris give a null count and
     * an empty list gives 0.
     */
    val photoUris: List<String>?

    /** True if this represents an area (a polygon). */
    val isPolygon: Boolean

    /** True if this represents a route. */
    val isRoute: Boolean

    val notes: String?

    val folderName: String?

    /** Stats for this element, if present. */
    val elementStatsModel: ElementStatsModel?

    var color: String?

    val createdDate: Date?

    val comment: String?

    val trackGuid: String?

    constructor(
        osmId: Long?,
        location: Location?,
        geometry: Geometry? = null,
        bounds: BoundingBox? = null,
        code: String? = null,
        address: String? = null,
        name: String? = null,
        descriptionSections: List<ElementDescriptionSectionModel>? = null,
        tags: List<String>? = null,
        photoUris: List<String>?,
        phone: String?,
        externalId: String? = null,
        elementStatsModel: ElementStatsModel? = null,
        isPolygon: Boolean = false,
        isRoute: Boolean,
        notes: String? = null,
        folderName: String? = null,
        color: String? = null,
        createdDate: Date? = null,
        sortOrder: Int? = null,
        comment: String? = null,
        trackGuid: String?,
        elementType: ElementType,
    ) : super(
        bounds,
        null,
        name,
        descriptionSections,
        geometry,
        address,
        null,
        sortOrder,
        osmId,
        code,
        location,
        null,
        photoUris?.size,
        tags,
        null,
        phone,
        elementType,
        externalId,
    ) {
        this.photoUris = photoUris
        this.isPolygon = isPolygon
        this.isRoute = isRoute
        this.notes = notes
        this.folderName = folderName
        this.elementStatsModel = elementStatsModel
        this.color = color
        this.createdDate = createdDate
        this.comment = comment
        this.trackGuid = trackGuid
    }
    /**
     * Runs after super(ins) has consumed every base field; each read here pairs with the write at
     * the same position in writeToParcel, and one mismatch would shift every value after it.
     */
    constructor(ins: Parcel) : super(ins) {
        // Flags travel as ints and only 1 reads as true, so 0 or any other value gives false.
        isPolygon = ins.readInt() == 1
        isRoute = ins.readInt() == 1
        notes = ins.readString()
        folderName = ins.readString()
        elementStatsModel = ParcelReader.readParcelable(ins, ElementStatsModel::class.java)
        // A null list was written as a -1 length and comes back null, so null and empty stay
        // distinct.
        photoUris = ins.createStringArrayList()
        color = ins.readString()
        createdDate = ParcelReader.readSerializable(ins, Date::class.java)
        comment = ins.readString()
        trackGuid = ins.readString()
    }

    /**
     * isPolygon is checked first: a model with both flags set reports AREA, and one with neither
     * reports TRACK.
     */
    override val objectType: ObjectType
        get() = if (isPolygon) ObjectType.AREA else if (isRoute) ObjectType.ROUTE else ObjectType.TRACK

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Must stay first so the base fields sit ahead of the track fields, as the parcel
        // constructor expects.
        super.writeToParcel(dest, flags)

        dest.writeInt(if (isPolygon) 1 else 0)
        dest.writeInt(if (isRoute) 1 else 0)
        dest.writeString(notes)
        dest.writeString(folderName)
        dest.writeParcelable(elementStatsModel, flags)
        dest.writeStringList(photoUris)
        dest.writeString(color)
        dest.writeSerializable(createdDate)
        dest.writeString(comment)
        dest.writeString(trackGuid)
    }
}
