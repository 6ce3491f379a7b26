package com.dalsatix.elements.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.dalsatix.elements.ElementType

/**
 * Information about locations.
 *
 * @property hikes An array of hiking information for this location.
 */
class LocationElementModel : ElementModel {
    /**
     * copy() sets this to null and carries every other field over.
     */
    val hikes: List<HikeElementModel>?

    override fun copy(): ElementModel =
        LocationElementModel(
            this.bounds,
            this.breadcrumbs,
            this.name,
            this.descriptionSections,
            this.geometry,
            this.address,
            this.url,
            this.sortOrder,
            this.osmId,
            this.code,
            this.location,
            this.indices,
            null,
            this.count,
            this.tags,
            this.rating,
            this.phone,
            this.elementType,
            this.externalId,
        )

    constructor(
        bounds: BoundingBox?,
        breadcrumbs: ElementBreadcrumbsModel?,
        name: String?,
        descriptionSections: List<ElementDescriptionSectionModel>?,
        geometry: Geometry?,
        address: String?,
        url: String?,
        sortOrder: Int?,
        osmId: Long?,
        code: String?,
        location: Location?,
        indices: IntArray?,
        hikes: List<HikeElementModel>?,
        count: Int?,
        tags: List<String>?,
        rating: Float?,
        phone: String?,
        elementType: ElementType?,
        externalId: String?,
    ) : super(
        bounds,
        breadcrumbs,
        name,
        descriptionSections,
        geometry,
        address,
        url,
        sortOrder,
        osmId,
        code,
        location,
        indices,
        count,
        tags,
        rating,
        phone,
        elementType,
        externalId,
    ) {
        this.hikes = hikes
    }

    /**
     * Hikes are read right after the base fields, matching writeToParcel. Each hike is rebuilt by
     * HikeElementModel.CREATOR, so its code arrives as "".
     */
    constructor(p: Parcel) : super(p) {
        this.hikes = p.createTypedArrayList(HikeElementModel.CREATOR)?.toList()
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Base fields go first and hikes last; the parcel constructor expects this order.
        super.writeToParcel(out, flags)
        out.writeTypedList(this.hikes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationElementModel> =
            object : Parcelable.Creator<LocationElementModel> {
                override fun createFromParcel(source: Parcel): LocationElementModel = LocationElementModel(source)

                override fun newArray(size: Int): Array<LocationElementModel?> = arrayOfNulls(size)
            }
    }
}
