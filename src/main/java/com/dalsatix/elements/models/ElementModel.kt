package com.dalsatix.elements.models

import app.notify.params.ParcelReader
import android.location.Location
import android.os.Parcel
import com.amplitude.ampli.OpenObjectDrawer.ObjectType
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.dalsatix.util.KParcelable
import com.dalsatix.util.GeometryUtil
import com.dalsatix.elements.ElementType
import com.dalsatix.locations.ElevationSource
import com.dalsatix.mapUtil.ElevationCallback
import com.dalsatix.mapUtil.ElevationLookup
import com.mapbox.geojson.Point
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Base class for all map elements.
 */
abstract class ElementModel : KParcelable {
    /** The bounds of this element, if present. */
    val boundingBox: BoundingBox?

    val breadcrumbs: ElementBreadcrumbsModel?

    /** Id of the cover photo. */
    val coverPhotoId: String?

    /** Sections of the description. */
    val elementDescriptionSectionModels: List<ElementDescriptionSectionModel>?

    /** Geometry of this element. */
    val geometry: Geometry?

    /** Permalink of the element's web page. */
    val hikeUiPermalink: String?

    /** Name of the element's icon. */
    val iconName: String?

    /** Resource id of the element's icon. */
    val iconResourceId: Int?

    /** The element's id. */
    val id: Long?

    /** The raw JSON the element was read from. */
    val json: String?

    /** The model's location. */
    val location: Location?

    /** Visits per month. */
    val monthlyVisits: IntArray?

    /** The number of photos. */
    val photoCount: Int?

    /** Ids of the element's photos. */
    val photoIds: List<String>?

    /** The rating of the element. */
    val stars: Float?

    /** The title of the element represented. */
    val title: String?

    /** The type identifier for the element represented. */
    val type: ElementType?

    /** A subtitle for the element. */
    val subtitle: String?

    /** The guid of the public link the element was opened from, or null. */
    var publicLinkGuid: String? = null

    /** If false, [json] is written to the parcel as an empty string. */
    val visible = true

    /**
     * Subclasses override objectType; POI is only the fallback.
     */
    val defaultObjectType: ObjectType = ObjectType.POI
    open val objectType: ObjectType
        get() = defaultObjectType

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
        photoCount: Int?,
        photoIds: List<String>?,
        stars: Float?,
        title: String?,
        type: ElementType?,
        subtitle: String?,
    ) {
        this.boundingBox = boundingBox
        this.breadcrumbs = breadcrumbs
        this.coverPhotoId = coverPhotoId
        this.elementDescriptionSectionModels = elementDescriptionSectionModels
        this.geometry = geometry
        this.hikeUiPermalink = hikeUiPermalink
        this.iconName = iconName
        this.iconResourceId = iconResourceId
        this.id = id
        this.json = json
        this.location = location
        this.monthlyVisits = monthlyVisits
        this.photoCount = photoCount
        this.photoIds = photoIds
        this.stars = stars
        this.title = title
        this.type = type
        this.subtitle = subtitle
    }

    /**
     * Arguments are read in the same order writeToParcel writes them. A new field must go at the
     * same position in both places.
     */
    constructor(p: Parcel) : this(
        ParcelReader.readSerializable(p, BoundingBox::class.java),
        ParcelReader.readParcelable(p, ElementBreadcrumbsModel::class.java),
        p.readString(),
        p.createTypedArrayList(ElementDescriptionSectionModel.CREATOR)?.toList(),
        GeometryUtil.parseGeometry(p.readString()),
        p.readString(),
        p.readString(),
        p.readValue(Int::class.java.classLoader) as? Int,
        p.readValue(Long::class.java.classLoader) as? Long,
        p.readString(),
        ParcelReader.readParcelable(p, Location::class.java),
        p.createIntArray(),
        p.readValue(Int::class.java.classLoader) as? Int,
        p.createStringArrayList(),
        p.readValue(Float::class.java.classLoader) as? Float,
        p.readString(),
        ParcelReader.readSerializable(p, ElementType::class.java),
        p.readString(),
    ) {
        publicLinkGuid = p.readString()
    }

    final override fun describeContents(): Int {
        return 0
    }

    open val canDelete: Boolean
        get() = false

    open val canSave: Boolean
        get() = false

    open fun isVisible() = visible

    /**
     * Fills in the altitude of the model's location from the elevation lookup, the way a
     * waypoint's altitude is filled in. Without a location, or when the lookup returns no point,
     * nothing changes.
     */
    suspend fun addElevation(elevationLookup: ElevationLookup) {
        val modelLocation = location ?: return
        suspendCoroutine { continuation ->
            elevationLookup.forLocation(
                modelLocation,
                object : ElevationCallback {
                    override fun response(coords: List<Point>, elevationSource: ElevationSource) {
                        coords.firstOrNull()?.let { modelLocation.altitude = it.altitude() }
                        continuation.resume(Unit)
                    }
                },
            )
        }
    }

    /**
     * By default only hikes need a subscription to be saved.
     */
    open val isSaveRestrictedToSubscribers: Boolean
        get() = (this is HikeElementModel)

    open val isSyncable: Boolean
        get() = false

    /** A copy with only the fields needed to find the element again, for passing in arguments. */
    abstract fun minimalModel(): ElementModel

    /**
     * Nullable numbers use writeValue so that null survives the round trip. Strings, lists and
     * arrays encode null themselves.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeSerializable(boundingBox)
        out.writeParcelable(breadcrumbs, flags)
        out.writeString(coverPhotoId)
        out.writeTypedList(elementDescriptionSectionModels)
        // The geometry travels as GeoJSON text and is rebuilt with GeometryUtil.parseGeometry when read.
        out.writeString(geometry?.toJson())
        out.writeString(hikeUiPermalink)
        out.writeString(iconName)
        out.writeValue(iconResourceId)
        out.writeValue(id)
        // When isVisible() is false the json is written as "". The object read back then has an
        // empty json, not the original value and not null.
        out.writeString(if (isVisible()) json else "")
        out.writeParcelable(location, flags)
        out.writeIntArray(monthlyVisits)
        out.writeValue(photoCount)
        out.writeStringList(photoIds)
        out.writeValue(stars)
        out.writeString(title)
        out.writeSerializable(type)
        out.writeString(subtitle)
        out.writeString(publicLinkGuid)
    }

    /**
     * Collects the fields of an element model. Each subclass builder adds its own fields and a
     * build() that makes the model; the setters return the builder so calls can be chained.
     */
    open class Builder {
        @JvmField var boundingBox: BoundingBox? = null
        @JvmField var breadcrumbs: ElementBreadcrumbsModel? = null
        @JvmField var coverPhotoId: String? = null
        @JvmField var elementDescriptionSectionModels: List<ElementDescriptionSectionModel>? = null
        @JvmField var geometry: Geometry? = null
        @JvmField var hikeUiPermalink: String? = null
        @JvmField var iconName: String? = null
        @JvmField var iconResourceId: Int? = null
        @JvmField var id: Long? = null
        @JvmField var json: String? = null
        @JvmField var location: Location? = null
        @JvmField var monthlyVisits: IntArray? = null
        @JvmField var photoCount: Int? = null
        @JvmField var photoIds: List<String>? = null
        @JvmField var stars: Float? = null
        @JvmField var title: String? = null
        @JvmField var type: ElementType? = null
        @JvmField var subtitle: String? = null

        constructor(id: Long?, type: ElementType?) {
            this.id = id
            this.type = type
        }

        constructor(model: ElementModel) {
            boundingBox = model.boundingBox
            breadcrumbs = model.breadcrumbs
            coverPhotoId = model.coverPhotoId
            elementDescriptionSectionModels = model.elementDescriptionSectionModels
            geometry = model.geometry
            hikeUiPermalink = model.hikeUiPermalink
            iconName = model.iconName
            iconResourceId = model.iconResourceId
            id = model.id
            json = model.json
            location = model.location
            monthlyVisits = model.monthlyVisits
            photoCount = model.photoCount
            photoIds = model.photoIds
            stars = model.stars
            title = model.title
            type = model.type
            subtitle = model.subtitle
        }

        constructor(other: Builder) {
            boundingBox = other.boundingBox
            breadcrumbs = other.breadcrumbs
            coverPhotoId = other.coverPhotoId
            elementDescriptionSectionModels = other.elementDescriptionSectionModels
            geometry = other.geometry
            hikeUiPermalink = other.hikeUiPermalink
            iconName = other.iconName
            iconResourceId = other.iconResourceId
            id = other.id
            json = other.json
            location = other.location
            monthlyVisits = other.monthlyVisits
            photoCount = other.photoCount
            photoIds = other.photoIds
            stars = other.stars
            title = other.title
            type = other.type
            subtitle = other.subtitle
        }

        open fun setBoundingBox(box: BoundingBox?): Builder = apply { boundingBox = box }
        open fun setBreadcrumbs(model: ElementBreadcrumbsModel?): Builder = apply { breadcrumbs = model }
        open fun setCoverPhotoId(coverPhotoId: String?): Builder = apply { this.coverPhotoId = coverPhotoId }
        open fun setElementDescriptionSectionModels(descriptions: List<ElementDescriptionSectionModel>?): Builder =
            apply { elementDescriptionSectionModels = descriptions }
        open fun setGeometry(geometry: Geometry?): Builder = apply { this.geometry = geometry }
        open fun setHikeUiPermalink(permalink: String?): Builder = apply { hikeUiPermalink = permalink }
        open fun setIconName(iconName: String?): Builder = apply { this.iconName = iconName }
        open fun setIconResourceId(resourceId: Int?): Builder = apply { iconResourceId = resourceId }
        open fun setJson(json: String?): Builder = apply { this.json = json }
        open fun setLocation(location: Location?): Builder = apply { this.location = location }
        open fun setMonthlyVisits(monthlyVisits: IntArray?): Builder = apply { this.monthlyVisits = monthlyVisits }
        open fun setPhotoCount(photoCount: Int?): Builder = apply { this.photoCount = photoCount }
        open fun setPhotoIds(photoIds: List<String>?): Builder = apply { this.photoIds = photoIds }
        open fun setStars(stars: Float?): Builder = apply { this.stars = stars }
        open fun setSubtitle(subtitle: String?): Builder = apply { this.subtitle = subtitle }
        open fun setTitle(title: String?): Builder = apply { this.title = title }
    }
}
