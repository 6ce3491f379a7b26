package com.dalsatix.elements.models

import app.notify.params.ParcelReader
import android.location.Location
import android.os.Parcel
import com.amplitude.ampli.OpenObjectDrawer.ObjectType
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.dalsatix.util.KParcelable
import geo.geometryFromJson
import com.dalsatix.elements.ElementType

/**
 * Base class for all map elements.
 */
abstract class ElementModel : KParcelable {
    /** The bounds of this element, if present. */
    val bounds: BoundingBox?

    val breadcrumbs: ElementBreadcrumbsModel?

    /** Name of this element. */
    val name: String?

    /** Sections of the description. */
    val descriptionSections: List<ElementDescriptionSectionModel>?

    /** Geometry of this element. */
    val geometry: Geometry?

    /** The element's address. */
    val address: String?

    /** The model's URL. */
    val url: String?

    /** The model's sort order. */
    val sortOrder: Int?

    /** The model's OSM ID. */
    val osmId: Long?

    /** The model's code. */
    val code: String?

    /** The model's location. */
    val location: Location?

    /** An array of indices. */
    val indices: IntArray?

    /** The number of elements. */
    val count: Int?

    /** Tags for the element. */
    val tags: List<String>?

    /** The rating of the element. */
    val rating: Float?

    /** The phone number of the element represented. */
    val phone: String?

    /** The type identifier for the element represented. */
    val elementType: ElementType?

    /** An external ID for the element. */
    val externalId: String?

    /** If false, [code] is written to the parcel as an empty string. */
    val visible = true

    /**
     * Subclasses override objectType; POI is only the fallback.
     */
    val defaultObjectType: ObjectType = ObjectType.POI
    open val objectType: ObjectType
        get() = defaultObjectType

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
        count: Int?,
        tags: List<String>?,
        rating: Float?,
        phone: String?,
        elementType: ElementType?,
        externalId: String?,
    ) {
        this.bounds = bounds
        this.breadcrumbs = breadcrumbs
        this.name = name
        this.descriptionSections = descriptionSections
        this.geometry = geometry
        this.address = address
        this.url = url
        this.sortOrder = sortOrder
        this.osmId = osmId
        this.code = code
        this.location = location
        this.indices = indices
        this.count = count
        this.tags = tags
        this.rating = rating
        this.phone = phone
        this.elementType = elementType
        this.externalId = externalId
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
        geometryFromJson(p.readString()),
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
    )

    final override fun describeContents(): Int {
        return 0
    }

    open fun isSaved() = false

    open fun isImported() = false

    open fun isVisible() = visible

    /**
     * True for HikeElementModel instances only, whatever the subclass overrides elsewhere.
     */
    open fun isHike() = (this is HikeElementModel)

    open fun isEditable() = false

    abstract fun copy(): ElementModel

    /**
     * Nullable numbers use writeValue so that null survives the round trip. Strings, lists and
     * arrays encode null themselves.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeSerializable(bounds)
        out.writeParcelable(breadcrumbs, flags)
        out.writeString(name)
        out.writeTypedList(descriptionSections)
        // The geometry travels as GeoJSON text and is rebuilt with geometryFromJson when read.
        out.writeString(geometry?.toJson())
        out.writeString(address)
        out.writeString(url)
        out.writeValue(sortOrder)
        out.writeValue(osmId)
        // When isVisible() is false the code is written as "". The object read back then has an
        // empty code, not the original value and not null.
        out.writeString(if (isVisible()) code else "")
        out.writeParcelable(location, flags)
        out.writeIntArray(indices)
        out.writeValue(count)
        out.writeStringList(tags)
        out.writeValue(rating)
        out.writeString(phone)
        out.writeSerializable(elementType)
        out.writeString(externalId)
    }
}
