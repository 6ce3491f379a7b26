/*
 * Models an address element: everything stored by ElementModel plus an optional list of nearby
 * hikes. Parceling writes the base fields first and then the hike list, and the parcel constructor
 * reads them back in that same order. The Builder can be seeded from a model, from another
 * builder, or from an id and type. Its setters return the subclass builder so a chain can end in
 * build(), which passes every field to the primary constructor. minimalModel() uses the builder to
 * make a copy with the hike list cleared.
 */
package com.dalsatix.elements.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.dalsatix.elements.ElementType

class AddressElementModel: ElementModel {
    @JvmField
    val nearbyHikeList: List<HikeElementModel>?
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The list is written after all base fields because the parcel constructor reads the base
        // first. If the two orders differ, the fields read back are misaligned. A null list is
        // written as a marker and is read back as null.
        dest.writeTypedList(nearbyHikeList)
    }

    constructor(
        boundingBox: BoundingBox?,
        breadcrumbs: ElementBreadcrumbsModel?,
        coverPhotoId: String?,
        elementDescriptions: List<ElementDescriptionSectionModel>?,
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
        subtitle: String?
    ) : super(
        boundingBox,
        breadcrumbs,
        coverPhotoId,
        elementDescriptions,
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
        subtitle
    ) {
        nearbyHikeList = nearbyHikes
    }

    constructor(parcel: Parcel) : super(parcel) {
        // createTypedArrayList gives null when a null list was written, so a null list survives
        // the round trip. filterNotNull then drops null entries. For example, a list written as
        // [a, null, b] comes back as [a, b], so its size can shrink.
        nearbyHikeList = parcel.createTypedArrayList(HikeElementModel.CREATOR)?.filterNotNull()
    }

    /**
     * Returns the same list reference held in nearbyHikeList, not a copy.
     */
    val nearbyHikes: List<HikeElementModel>?
        get() = nearbyHikeList

    override fun minimalModel(): ElementModel {
        // Builder(this) carries over every field, including the hikes. Only the hike list is then
        // set to null, so the minimal copy keeps all base data.
        return Builder(this).setNearbyHikes(null).build()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressElementModel> = object : Parcelable.Creator<AddressElementModel> {
            override fun createFromParcel(parcel: Parcel): AddressElementModel {
                return AddressElementModel(parcel)
            }

            override fun newArray(size: Int): Array<AddressElementModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each override calls the base setter and returns this builder typed as
     * AddressElementModel.Builder. Without the overrides a chain would fall back to the base
     * builder type and lose setNearbyHikes and this build().
     */
    class Builder: ElementModel.Builder {
        @JvmField
        var nearbyHikes: List<HikeElementModel>? = null

        constructor(model: AddressElementModel): super(model) {
            // The list reference is shared with the source model rather than duplicated.
            nearbyHikes = model.nearbyHikes
        }

        constructor(other: Builder): super(other) {
            nearbyHikes = other.nearbyHikes
        }

        /**
         * Leaves nearbyHikes null until setNearbyHikes is called.
         */
        constructor(id: Long?, type: ElementType?): super(id, type) {

        }

        fun build(): AddressElementModel {
            // nearbyHikes goes between monthlyVisits and photoCount to match the primary
            // constructor's parameter order. That constructor forwards all the other values to the
            // base class.
            return AddressElementModel(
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
                nearbyHikes,
                photoCount,
                photoIds,
                stars,
                title,
                type,
                subtitle
            )
        }

        /**
         * Accepts null, which minimalModel() uses to drop the hike list.
         */
        fun setNearbyHikes(nearbyHikes: List<HikeElementModel>?): Builder {
            this.nearbyHikes = nearbyHikes
            return this
        }
        override fun setBoundingBox(box: BoundingBox?): Builder {
            super.setBoundingBox(box)
            return this
        }
        override fun setBreadcrumbs(model: ElementBreadcrumbsModel?): Builder {
            super.setBreadcrumbs(model)
            return this
        }
        override fun setCoverPhotoId(coverPhotoId: String?): Builder {
            super.setCoverPhotoId(coverPhotoId)
            return this
        }
        override fun setElementDescriptionSectionModels(descriptions: List<ElementDescriptionSectionModel>?): Builder {
            super.setElementDescriptionSectionModels(descriptions)
            return this
        }
        override fun setGeometry(geometry: Geometry?): Builder {
            super.setGeometry(geometry)
            return this
        }
        override fun setHikeUiPermalink(permalink: String?): Builder {
            super.setHikeUiPermalink(permalink)
            return this
        }
        override fun setIconName(iconName: String?): Builder {
            super.setIconName(iconName)
            return this
        }
        override fun setIconResourceId(resourceId: Int?): Builder {
            super.setIconResourceId(resourceId)
            return this
        }
        override fun setJson(json: String?): Builder {
            super.setJson(json)
            return this
        }
        override fun setLocation(location: Location?): Builder {
            super.setLocation(location)
            return this
        }
        override fun setMonthlyVisits(monthlyVisits: IntArray?): Builder {
            super.setMonthlyVisits(monthlyVisits)
            return this
        }
        override fun setPhotoCount(photoCount: Int?): Builder {
            super.setPhotoCount(photoCount)
            return this
        }
        override fun setPhotoIds(photoIds: List<String>?): Builder {
            super.setPhotoIds(photoIds)
            return this
        }
        override fun setStars(stars: Float?): Builder {
            super.setStars(stars)
            return this
        }
        override fun setSubtitle(subtitle: String?): Builder {
            super.setSubtitle(subtitle)
            return this
        }
        override fun setTitle(title: String?): Builder {
            super.setTitle(title)
            return this
        }
    }
}
