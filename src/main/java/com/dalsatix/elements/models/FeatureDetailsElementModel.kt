package com.dalsatix.elements.models

import app.notify.params.ParcelReader
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.amplitude.ampli.OpenObjectDrawer.ObjectType
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.dalsatix.mapbox.interaction.FeatureDetailsModel
import com.dalsatix.elements.ElementType

/**
 * Element backed by a [FeatureDetailsModel].
 *
 * @property details Details about the feature.
 * @property detailsNote Notes about the feature details.
 */
class FeatureDetailsElementModel : ElementModel {
    val details: FeatureDetailsModel?

    val detailsNote: String?

    override val objectType: ObjectType = ObjectType.FEATURE

    /**
     * Passes every field through unchanged. The new object shares the same details, lists and
     * arrays rather than getting duplicates.
     */
    override fun copy(): ElementModel =
        FeatureDetailsElementModel(
            bounds,
            breadcrumbs,
            name,
            details,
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
            detailsNote,
        )

    constructor(
        bounds: BoundingBox?,
        breadcrumbs: ElementBreadcrumbsModel?,
        name: String?,
        details: FeatureDetailsModel?,
        descriptionSections: List<ElementDescriptionSectionModel>?,
        geometry: Geometry?,
        address: String?,
        url: String?,
        sortOrder: Int?,
        osmId: Long?,
        code: String?,
        location: Location?,
        indices: IntArray?,
        count: Int?,
        tags: List<String>?,
        rating: Float?,
        phone: String?,
        elementType: ElementType?,
        externalId: String?,
        detailsNote: String?,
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
        this.details = details
        this.detailsNote = detailsNote
    }

    /**
     * super(p) consumes the base fields first, and then details and detailsNote follow in
     * writeToParcel order.
     */
    constructor(p: Parcel) : super(p) {
        details = ParcelReader.readParcelable(p, FeatureDetailsModel::class.java)
        detailsNote = p.readString()
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // This must stay first, because the parcel constructor reads the base fields through
        // super(p) before reading details.
        super.writeToParcel(out, flags)
        out.writeParcelable(details, flags)
        out.writeString(detailsNote)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureDetailsElementModel> =
            object : Parcelable.Creator<FeatureDetailsElementModel> {
                override fun createFromParcel(source: Parcel): FeatureDetailsElementModel =
                    FeatureDetailsElementModel(source)

                override fun newArray(size: Int): Array<FeatureDetailsElementModel?> = arrayOfNulls(size)
            }
    }
}
