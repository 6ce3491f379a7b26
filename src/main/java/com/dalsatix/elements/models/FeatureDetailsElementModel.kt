/*
 * Models a map element built from a FeatureDetailsModel, adding that model and an icon URL to the
 * ElementModel fields. It can be made by the full constructor, by the Builder, which collects
 * values field by field and hands them to that constructor in build(), or by the parcel
 * constructor reached through CREATOR. The parcel form is the base fields from
 * ElementModel.writeToParcel followed by featureDetailsModel and iconUrl, so writing and reading
 * must keep that order. objectType is fixed to FEATURE whatever type the element carries.
 */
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
 * @property featureDetailsModel Details about the feature.
 * @property iconUrl URL of the icon of the feature's map source.
 */
class FeatureDetailsElementModel : ElementModel {
    val featureDetailsModel: FeatureDetailsModel?

    val iconUrl: String?

    override val objectType: ObjectType = ObjectType.FEATURE

    /**
     * Passes every field through unchanged. The new object shares the same featureDetailsModel, lists and
     * arrays rather than getting duplicates.
     */
    override fun minimalModel(): ElementModel =
        FeatureDetailsElementModel(
            boundingBox,
            breadcrumbs,
            coverPhotoId,
            featureDetailsModel,
            elementDescriptionSectionModels,
            geometry,
            hikeUiPermalink,
            iconName,
            iconResourceId,
            id,
            json,
            location,
            monthlyVisits,
            photoCount,
            photoIds,
            stars,
            title,
            type,
            subtitle,
            iconUrl,
        )

    /**
     * The argument order differs from ElementModel: featureDetailsModel comes fourth and iconUrl
     * last, and every other value goes up unchanged, including type, which is not forced to
     * FEATURE_DETAILS here.
     */
    constructor(
        boundingBox: BoundingBox?,
        breadcrumbs: ElementBreadcrumbsModel?,
        coverPhotoId: String?,
        featureDetailsModel: FeatureDetailsModel?,
        elementDescriptionSectionModels: List<ElementDescriptionSectionModel>?,
        geometry: Geometry?,
        hikeUiPermalink: String?,
        iconName: String?,
        iconResourceId: Int?,
        id: Long?,
        json: String?,
        location: Location?,
        monthlyVisits: IntArray?,
        photoCount: Int?,
        photoIds: List<String>?,
        stars: Float?,
        title: String?,
        type: ElementType?,
        subtitle: String?,
        iconUrl: String?,
    ) : super(
        boundingBox,
        breadcrumbs,
        coverPhotoId,
        elementDescriptionSectionModels,
        geometry,
        hikeUiPermalink,
        iconName,
        iconResourceId,
        id,
        json,
        location,
        monthlyVisits,
        photoCount,
        photoIds,
        stars,
        title,
        type,
        subtitle,
    ) {
        this.featureDetailsModel = featureDetailsModel
        this.iconUrl = iconUrl
    }

    /**
     * super(p) consumes the base fields first, and then featureDetailsModel and iconUrl follow in
     * writeToParcel order.
     */
    constructor(p: Parcel) : super(p) {
        featureDetailsModel = ParcelReader.readParcelable(p, FeatureDetailsModel::class.java)
        iconUrl = p.readString()
    }

    /**
     * isVisible() is not overridden here, so unlike a hike the base keeps json in the parcel.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // This must stay first, because the parcel constructor reads the base fields through
        // super(p) before reading featureDetailsModel.
        super.writeToParcel(out, flags)
        out.writeParcelable(featureDetailsModel, flags)
        out.writeString(iconUrl)
    }

    /**
     * Starts with no id and type FEATURE_DETAILS; there is no setter for id or type, so a chain
     * keeps those unless the public fields are assigned directly.
     */
    class Builder : ElementModel.Builder {
        @JvmField var featureDetailsModel: FeatureDetailsModel?
        @JvmField var iconUrl: String? = null

        /**
         * featureDetailsModel has no setter, so it is set here, though the public field can still
         * be reassigned.
         */
        constructor(featureDetailsModel: FeatureDetailsModel?) : super(null, ElementType.FEATURE_DETAILS) {
            this.featureDetailsModel = featureDetailsModel
        }

        /**
         * Declared only on this Builder, so it is reachable only while the chain's static type is
         * this Builder.
         */
        fun setIconUrl(iconUrl: String?): Builder = apply { this.iconUrl = iconUrl }

        // The base setters are narrowed to this Builder so that a chain can still reach the
        // setters and build() of this class.
        override fun setBoundingBox(box: BoundingBox?): Builder = apply { super.setBoundingBox(box) }
        override fun setBreadcrumbs(model: ElementBreadcrumbsModel?): Builder = apply { super.setBreadcrumbs(model) }
        override fun setCoverPhotoId(coverPhotoId: String?): Builder = apply { super.setCoverPhotoId(coverPhotoId) }
        override fun setElementDescriptionSectionModels(descriptions: List<ElementDescriptionSectionModel>?): Builder = apply { super.setElementDescriptionSectionModels(descriptions) }
        override fun setGeometry(geometry: Geometry?): Builder = apply { super.setGeometry(geometry) }
        override fun setHikeUiPermalink(permalink: String?): Builder = apply { super.setHikeUiPermalink(permalink) }
        override fun setIconName(iconName: String?): Builder = apply { super.setIconName(iconName) }
        override fun setIconResourceId(resourceId: Int?): Builder = apply { super.setIconResourceId(resourceId) }
        override fun setJson(json: String?): Builder = apply { super.setJson(json) }
        override fun setLocation(location: Location?): Builder = apply { super.setLocation(location) }
        override fun setMonthlyVisits(monthlyVisits: IntArray?): Builder = apply { super.setMonthlyVisits(monthlyVisits) }
        override fun setPhotoCount(photoCount: Int?): Builder = apply { super.setPhotoCount(photoCount) }
        override fun setPhotoIds(photoIds: List<String>?): Builder = apply { super.setPhotoIds(photoIds) }
        override fun setStars(stars: Float?): Builder = apply { super.setStars(stars) }
        override fun setSubtitle(subtitle: String?): Builder = apply { super.setSubtitle(subtitle) }
        override fun setTitle(title: String?): Builder = apply { super.setTitle(title) }

        /**
         * Passes the collected fields in the constructor's own order, with featureDetailsModel
         * fourth; lists and arrays are handed over as the same references, so later changes to
         * them show in the built model.
         */
        fun build(): FeatureDetailsElementModel =
            FeatureDetailsElementModel(
                boundingBox, breadcrumbs, coverPhotoId, featureDetailsModel, elementDescriptionSectionModels,
                geometry, hikeUiPermalink, iconName, iconResourceId, id, json, location, monthlyVisits,
                photoCount, photoIds, stars, title, type, subtitle, iconUrl,
            )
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
