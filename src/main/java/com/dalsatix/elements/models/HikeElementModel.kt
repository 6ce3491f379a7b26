package com.dalsatix.elements.models

import app.notify.params.ParcelReader
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.amplitude.ampli.OpenObjectDrawer.ObjectType
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.dalsatix.elements.HikeDifficulty
import com.dalsatix.elements.ElementType
import com.dalsatix.elements.HikeType

/**
 * Information about hikes.
 *
 * @property alternateHikes Alternate hikes to this one.
 * @property elementStatsModel The stats for this element.
 * @property hikeDifficulty The difficulty rating of this hike.
 * @property hikeType The hike type.
 * @property landCount The number of hikes in the hike's land.
 * @property landRank The hike's rank within its land.
 * @property landTitle The title of the land the hike lies in.
 * @property nearbyHikes Hikes near this one.
 */
class HikeElementModel : ElementModel {
    /**
     * Both route lists are parceled with this class's own CREATOR, so nesting depth is limited
     * only by the data.
     */
    val alternateHikes: List<HikeElementModel>?
    val elementStatsModel: ElementStatsModel?

    val hikeDifficulty: HikeDifficulty?

    val hikeType: HikeType?

    val landCount: Int?

    val landRank: Int?

    val landTitle: String?

    val nearbyHikes: List<HikeElementModel>?

    val importable = true

    /**
     * importable and recordable are always true, so canSave and canDelete are always true.
     */
    val recordable = true

    /**
     * Keeps only boundingBox, coverPhotoId, hikeDifficulty, hikeType, hikeUiPermalink, iconResourceId, id, location, stars,
     * title and subtitle. Every other field comes back null, and type is set to
     * KNOWN_ROUTE by the constructor.
     */
    override fun minimalModel(): ElementModel =
        HikeElementModel(
            null,
            this.boundingBox,
            null,
            this.coverPhotoId,
            null,
            null,
            null,
            this.hikeDifficulty,
            this.hikeType,
            this.hikeUiPermalink,
            null,
            this.iconResourceId,
            this.id,
            null,
            null,
            null,
            null,
            this.location,
            null,
            null,
            null,
            null,
            this.stars,
            this.title,
            this.subtitle,
        )

    override val objectType: ObjectType = ObjectType.KNOWN_ROUTE

    /**
     * Always false, so the base writeToParcel writes the json as "" and a parceled hike loses its
     * json.
     */
    override fun isVisible() = false

    override val canDelete: Boolean
        get() = recordable

    override val canSave: Boolean
        get() = importable

    /**
     * type is not a parameter; the base always receives KNOWN_ROUTE here. The parcel
     * constructor instead takes whatever type the parcel holds.
     */
    constructor(
        alternateHikes: List<HikeElementModel>?,
        boundingBox: BoundingBox?,
        breadcrumbs: ElementBreadcrumbsModel?,
        coverPhotoId: String?,
        elementDescriptionSectionModels: List<ElementDescriptionSectionModel>?,
        elementStatsModel: ElementStatsModel?,
        geometry: Geometry?,
        hikeDifficulty: HikeDifficulty?,
        hikeType: HikeType?,
        hikeUiPermalink: String?,
        iconName: String?,
        iconResourceId: Int?,
        id: Long?,
        json: String?,
        landCount: Int?,
        landRank: Int?,
        landTitle: String?,
        location: Location?,
        monthlyVisits: IntArray?,
        nearbyHikes: List<HikeElementModel>?,
        photoCount: Int?,
        photoIds: List<String>?,
        stars: Float?,
        title: String?,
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
        ElementType.KNOWN_ROUTE,
        subtitle,
    ) {
        this.alternateHikes = alternateHikes
        this.elementStatsModel = elementStatsModel
        this.hikeDifficulty = hikeDifficulty
        this.hikeType = hikeType
        this.landCount = landCount
        this.landRank = landRank
        this.landTitle = landTitle
        this.nearbyHikes = nearbyHikes
    }

    /**
     * Reads after the base fields, in the same order writeToParcel writes them.
     */
    constructor(p: Parcel) : super(p) {
        // Each list comes back as a read-only List built from the ArrayList the parcel creates.
        alternateHikes = p.createTypedArrayList(CREATOR)?.toList()
        elementStatsModel = ParcelReader.readParcelable(p, ElementStatsModel::class.java)
        hikeDifficulty = ParcelReader.readSerializable(p, HikeDifficulty::class.java)
        hikeType = ParcelReader.readSerializable(p, HikeType::class.java)
        landCount = p.readValue(Int::class.java.classLoader) as? Int
        landRank = p.readValue(Int::class.java.classLoader) as? Int
        landTitle = p.readString()
        nearbyHikes = p.createTypedArrayList(CREATOR)?.toList()
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        super.writeToParcel(out, flags)
        out.writeTypedList(alternateHikes)
        out.writeParcelable(elementStatsModel, flags)
        out.writeSerializable(hikeDifficulty)
        out.writeSerializable(hikeType)
        out.writeValue(landCount)
        out.writeValue(landRank)
        out.writeString(landTitle)
        out.writeTypedList(nearbyHikes)
    }

    /** Builds hike models; the type is always KNOWN_ROUTE. */
    class Builder : ElementModel.Builder {
        @JvmField var alternateHikes: List<HikeElementModel>? = null
        @JvmField var elementStatsModel: ElementStatsModel? = null
        @JvmField var hikeDifficulty: HikeDifficulty? = null
        @JvmField var hikeType: HikeType? = null
        @JvmField var landCount: Int? = null
        @JvmField var landRank: Int? = null
        @JvmField var landTitle: String? = null
        @JvmField var nearbyHikes: List<HikeElementModel>? = null

        constructor(id: Long?) : super(id, ElementType.KNOWN_ROUTE)

        fun setAlternateHikes(alternateHikes: List<HikeElementModel>?): Builder = apply { this.alternateHikes = alternateHikes }
        fun setElementStatsModel(elementStatsModel: ElementStatsModel?): Builder = apply { this.elementStatsModel = elementStatsModel }
        fun setHikeDifficulty(hikeDifficulty: HikeDifficulty?): Builder = apply { this.hikeDifficulty = hikeDifficulty }
        fun setHikeType(hikeType: HikeType?): Builder = apply { this.hikeType = hikeType }
        fun setLandCount(landCount: Int?): Builder = apply { this.landCount = landCount }
        fun setLandRank(landRank: Int?): Builder = apply { this.landRank = landRank }
        fun setLandTitle(landTitle: String?): Builder = apply { this.landTitle = landTitle }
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

        fun build(): HikeElementModel =
            HikeElementModel(
                alternateHikes, boundingBox, breadcrumbs, coverPhotoId, elementDescriptionSectionModels,
                elementStatsModel, geometry, hikeDifficulty, hikeType, hikeUiPermalink, iconName,
                iconResourceId, id, json, landCount, landRank, landTitle, location, monthlyVisits,
                nearbyHikes, photoCount, photoIds, stars, title, subtitle,
            )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HikeElementModel> =
            object : Parcelable.Creator<HikeElementModel> {
                override fun createFromParcel(source: Parcel): HikeElementModel = HikeElementModel(source)

                override fun newArray(size: Int): Array<HikeElementModel?> = arrayOfNulls(size)
            }
    }
}
