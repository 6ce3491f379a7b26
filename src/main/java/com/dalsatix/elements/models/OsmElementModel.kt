/*
 * Element model for a map feature that adds a cover image URL, stats, a permalink, popular hikes,
 * metadata and websites on top of the fields ElementModel holds. It is created in one of three
 * ways: from a Parcel through CREATOR, from the full constructor, or through Builder, which
 * collects every field and passes them to that constructor in build(). writeToParcel writes the
 * base fields first and then the six added fields, and the Parcel constructor reads them back in
 * that same order, so the two must change together. minimalModel makes a slimmer copy through the
 * same full constructor.
 */
package com.dalsatix.elements.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import app.notify.params.ParcelReader
import com.dalsatix.elements.ElementType

class OsmElementModel : ElementModel {
    /**
     * The six fields below live only in this class and none is passed to the base constructor, so
     * they reach a parcel only through this class's writeToParcel and come back only through its
     * Parcel constructor.
     */
    val coverUrl: String?
    val elementStatsModel: ElementStatsModel?
    val permalink: String?
    val popularHikes: List<HikeElementModel>?
    val metadata: List<ElementMetadataModel>?
    val websites: List<ElementWebsiteModel>?

    constructor(parcel: Parcel) : super(parcel) {
        // super(parcel) has already read the base fields at this point, so each read here must
        // line up with the matching write in writeToParcel.
        coverUrl = parcel.readString()
        // Pairs with writeParcelable in writeToParcel; a null written there comes back as null
        // here, hence the nullable cast.
        elementStatsModel = ParcelReader.readParcelableCompat(parcel, ElementStatsModel::class.java) as ElementStatsModel?
        permalink = parcel.readString()
        // A list written as null by writeTypedList comes back as null here, so null survives the
        // round trip instead of becoming an empty list; toList() turns the returned ArrayList into
        // a read-only List.
        popularHikes = parcel.createTypedArrayList(HikeElementModel.CREATOR)?.toList()
        metadata = parcel.createTypedArrayList(ElementMetadataModel.CREATOR)?.toList()
        websites = parcel.createTypedArrayList(ElementWebsiteModel.CREATOR)?.toList()
    }

    /**
     * build() calls this constructor with positional arguments, and many parameters share the type
     * String?, so reordering or inserting a parameter here silently shifts values unless build()
     * changes in step.
     */
    constructor(
        boundingBox: BoundingBox?,
        breadcrumbs: ElementBreadcrumbsModel?,
        coverPhotoId: String?,
        coverUrl: String?,
        elementDescriptionSectionModels: List<ElementDescriptionSectionModel>?,
        elementStatsModel: ElementStatsModel?,
        geometry: Geometry?,
        hikeUiPermalink: String?,
        iconName: String?,
        iconResourceId: Int?,
        id: Long?,
        json: String?,
        location: Location?,
        monthlyVisits: IntArray?,
        permalink: String?,
        photoCount: Int?,
        photoIds: List<String>?,
        popularHikes: List<HikeElementModel>?,
        stars: Float?,
        title: String?,
        type: ElementType?,
        subtitle: String?,
        metadata: List<ElementMetadataModel>?,
        websites: List<ElementWebsiteModel>?,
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
        this.coverUrl = coverUrl
        this.elementStatsModel = elementStatsModel
        this.permalink = permalink
        this.popularHikes = popularHikes
        this.metadata = metadata
        this.websites = websites
    }

    /**
     * This is a partial copy. Only boundingBox, hikeUiPermalink, id, location, permalink, title and type
     * carry over, and every other field is reset to null.
     */
    override fun minimalModel(): ElementModel {
        return OsmElementModel(
            boundingBox = boundingBox,
            breadcrumbs = null,
            coverPhotoId = null,
            coverUrl = null,
            elementDescriptionSectionModels = null,
            elementStatsModel = null,
            geometry = null,
            hikeUiPermalink = hikeUiPermalink,
            iconName = null,
            iconResourceId = null,
            id = id,
            json = null,
            location = location,
            monthlyVisits = null,
            permalink = permalink,
            photoCount = null,
            photoIds = null,
            popularHikes = null,
            stars = null,
            title = title,
            type = type,
            subtitle = null,
            metadata = null,
            websites = null
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base fields must go first because the Parcel constructor calls super(parcel) before it
        // reads the fields written below.
        super.writeToParcel(parcel, flags)
        parcel.writeString(coverUrl)
        parcel.writeParcelable(elementStatsModel, flags)
        parcel.writeString(permalink)
        parcel.writeTypedList(popularHikes)
        parcel.writeTypedList(metadata)
        parcel.writeTypedList(websites)
    }

    class Builder : ElementModel.Builder {
        @JvmField var coverUrl: String? = null
        @JvmField var elementStatsModel: ElementStatsModel? = null
        @JvmField var permalink: String? = null
        @JvmField var popularHikes: List<HikeElementModel>? = null
        @JvmField var metadata: List<ElementMetadataModel>? = null
        @JvmField var websites: List<ElementWebsiteModel>? = null

        constructor(id: Long?, type: ElementType?) : super(id, type)

        /**
         * Only references are copied, so the builder and the model share the same list instances.
         */
        constructor(model: OsmElementModel) : super(model) {
            coverUrl = model.coverUrl
            elementStatsModel = model.elementStatsModel
            permalink = model.permalink
            popularHikes = model.popularHikes
            metadata = model.metadata
            websites = model.websites
        }

        /**
         * Lets a caller branch a partly filled builder; as with the model constructor, lists are
         * shared and not copied.
         */
        constructor(other: Builder) : super(other) {
            coverUrl = other.coverUrl
            elementStatsModel = other.elementStatsModel
            permalink = other.permalink
            popularHikes = other.popularHikes
            metadata = other.metadata
            websites = other.websites
        }

        /**
         * Each setter returns this builder so calls can be chained, e.g. Builder(id,
         * type).setCoverUrl(url).setPermalink(link).build().
         */
        fun setCoverUrl(coverUrl: String?): Builder = apply { this.coverUrl = coverUrl }
        fun setElementStatsModel(elementStatsModel: ElementStatsModel?): Builder = apply { this.elementStatsModel = elementStatsModel }
        fun setPermalink(permalink: String?): Builder = apply { this.permalink = permalink }
        fun setPopularHikes(popularHikes: List<HikeElementModel>?): Builder = apply { this.popularHikes = popularHikes }
        fun setMetadata(metadata: List<ElementMetadataModel>?): Builder = apply { this.metadata = metadata }
        fun setWebsites(websites: List<ElementWebsiteModel>?): Builder = apply { this.websites = websites }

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
         * Values follow the parameter order of the full constructor; base fields such as
         * boundingBox and title come from ElementModel.Builder.
         */
        fun build(): OsmElementModel =
            OsmElementModel(
                boundingBox, breadcrumbs, coverPhotoId, coverUrl, elementDescriptionSectionModels,
                elementStatsModel, geometry, hikeUiPermalink, iconName, iconResourceId, id, json,
                location, monthlyVisits, permalink, photoCount, photoIds, popularHikes, stars, title,
                type, subtitle, metadata, websites,
            )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OsmElementModel> = object : Parcelable.Creator<OsmElementModel> {
            override fun createFromParcel(parcel: Parcel): OsmElementModel = OsmElementModel(parcel)
            override fun newArray(size: Int): Array<OsmElementModel?> = arrayOfNulls(size)
        }
    }
}
