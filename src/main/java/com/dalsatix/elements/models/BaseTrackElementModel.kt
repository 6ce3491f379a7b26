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
     * Its size is also passed up as the base count, so null segments give a null count and an
     * empty list gives 0.
     */
    val segments: List<String>?

    /** True if this represents an area. */
    val isArea: Boolean

    /** True if this represents a route. */
    val isRoute: Boolean

    val subtitle: String?

    val notes: String?

    /** Stats for this element, if present. */
    val stats: ElementStatsModel?

    var source: String?

    val timestamp: Date?

    val comment: String?

    val extraInfo: String?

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
        segments: List<String>?,
        phone: String?,
        externalId: String? = null,
        stats: ElementStatsModel? = null,
        isArea: Boolean = false,
        isRoute: Boolean,
        subtitle: String? = null,
        notes: String? = null,
        source: String? = null,
        timestamp: Date? = null,
        sortOrder: Int? = null,
        comment: String? = null,
        extraInfo: String?,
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
        segments?.size,
        tags,
        null,
        phone,
        elementType,
        externalId,
    ) {
        this.segments = segments
        this.isArea = isArea
        this.isRoute = isRoute
        this.subtitle = subtitle
        this.notes = notes
        this.stats = stats
        this.source = source
        this.timestamp = timestamp
        this.comment = comment
        this.extraInfo = extraInfo
    }
    /**
     * Reads the track fields after the base ones, in exactly the order writeToParcel writes them.
     * Reordering either side breaks the round trip.
     */
    constructor(ins: Parcel) : super(ins) {
        // Booleans travel as ints. Only 1 reads back as true, and any other value reads as false.
        isArea = ins.readInt() == 1
        isRoute = ins.readInt() == 1
        subtitle = ins.readString()
        notes = ins.readString()
        stats = ParcelReader.readParcelable(ins, ElementStatsModel::class.java)
        segments = ins.createStringArrayList()
        source = ins.readString()
        timestamp = ParcelReader.readSerializable(ins, Date::class.java)
        comment = ins.readString()
        extraInfo = ins.readString()
    }

    /**
     * Area takes precedence over route. An element with both flags set reports AREA, and one with
     * neither flag set reports TRACK.
     */
    override val objectType: ObjectType
        get() = if (isArea) ObjectType.AREA else if (isRoute) ObjectType.ROUTE else ObjectType.TRACK

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Base fields must come first, because the parcel constructor calls super(ins) before
        // reading the track fields.
        super.writeToParcel(dest, flags)

        dest.writeInt(if (isArea) 1 else 0)
        dest.writeInt(if (isRoute) 1 else 0)
        dest.writeString(subtitle)
        dest.writeString(notes)
        dest.writeParcelable(stats, flags)
        dest.writeStringList(segments)
        dest.writeString(source)
        dest.writeSerializable(timestamp)
        dest.writeString(comment)
        dest.writeString(extraInfo)
    }
}
