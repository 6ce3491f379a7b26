/*
 * Models a location element that may list hikes near it, adding that list to the ElementModel
 * fields. Values enter through the full constructor, the Builder's build(), or the parcel
 * constructor via CREATOR; in a parcel the base fields come first and the hike list last, each
 * hike going through HikeElementModel's own parcel methods. The type comes from the caller rather
 * than being fixed, and objectType stays at the base default, POI.
 */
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
 * @property nearbyHikes An array of hiking information for this location.
 */
class LocationElementModel : ElementModel {
    /**
     * minimalModel() sets this to null and carries every other field over.
     */
    val nearbyHikes: List<HikeElementModel>?

    override fun minimalModel(): ElementModel =
        LocationElementModel(
            this.boundingBox,
            this.breadcrumbs,
            this.coverPhotoId,
            this.elementDescriptionSectionModels,
            this.geometry,
            this.hikeUiPermalink,
            this.iconName,
            this.iconResourceId,
            this.id,
            this.json,
            this.location,
            this.monthlyVisits,
            null,
            this.photoCount,
            this.photoIds,
            this.stars,
            this.title,
            this.type,
            this.subtitle,
        )

    /**
     * nearbyHikes sits between monthlyVisits and photoCount in this argument list but is not
     * passed up; every other value goes to ElementModel unchanged.
     */
    constructor(
        boundingBox: BoundingBox?,
        breadcrumbs: ElementBreadcrumbsModel?,
        coverPhotoId: String?,
        elementDescriptionSectionModels: List<ElementDescriptionSectionModel>?,
        geometry: Geometry?,
        hikeUiPermalink: String?,
        iconName: String?,
        iconResourceId: Int?,
        id: Long?,
        json: String?,
        location: Location?,
        monthlyVisits: IntArray?,
        nearbyHikes: List<HikeElementModel>?,
        photoCount: Int?,
        photoIds: List<String>?,
        stars: Float?,
        title: String?,
        type: ElementType?,
        subtitle: String?,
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
        this.nearbyHikes = nearbyHikes
    }

    /**
     * Hikes are read right after the base fields, matching writeToParcel. Each hike is rebuilt by
     * HikeElementModel.CREATOR, so its json arrives as "".
     */
    constructor(p: Parcel) : super(p) {
        // A null list was written as -1 and comes back null; otherwise toList() copies the read
        // list into a read-only List.
        this.nearbyHikes = p.createTypedArrayList(HikeElementModel.CREATOR)?.toList()
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Base fields go first and nearbyHikes last; the parcel constructor expects this order.
        super.writeToParcel(out, flags)
        // writeTypedList writes each hike through its own writeToParcel, so their nested
        // alternateHikes and nearbyHikes lists go into the same parcel.
        out.writeTypedList(this.nearbyHikes)
    }

    /**
     * Unlike the hike and feature builders, this one takes a type from the caller and can start
     * from an existing model.
     */
    class Builder : ElementModel.Builder {
        @JvmField var nearbyHikes: List<HikeElementModel>? = null

        /**
         * Starts with only id and type set; everything else stays null until a setter or field
         * assignment fills it.
         */
        constructor(id: Long?, type: ElementType?) : super(id, type)

        /**
         * Copies the base fields through ElementModel.Builder(model) and then the hike list,
         * sharing lists and arrays rather than duplicating them; publicLinkGuid is not among the
         * Builder's fields, so a model built from this copy has it null.
         */
        constructor(model: LocationElementModel) : super(model) {
            nearbyHikes = model.nearbyHikes
        }

        /**
         * Declared only on this Builder, which is why the inherited setters are narrowed to keep
         * it reachable in a chain.
         */
        fun setNearbyHikes(nearbyHikes: List<HikeElementModel>?): Builder = apply { this.nearbyHikes = nearbyHikes }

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
         * Passes nearbyHikes in its constructor slot between monthlyVisits and photoCount and uses
         * the builder's type unchanged, which may still be null.
         */
        fun build(): LocationElementModel =
            LocationElementModel(
                boundingBox, breadcrumbs, coverPhotoId, elementDescriptionSectionModels, geometry,
                hikeUiPermalink, iconName, iconResourceId, id, json, location, monthlyVisits,
                nearbyHikes, photoCount, photoIds, stars, title, type, subtitle,
            )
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
