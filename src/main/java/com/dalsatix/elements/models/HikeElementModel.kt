package com.dalsatix.elements.models

import app.notify.params.ParcelReader
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.amplitude.ampli.OpenObjectDrawer.ObjectType
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import elementtypes.Difficulty
import com.dalsatix.elements.ElementType
import elementtypes.RouteType

/**
 * Information about hikes.
 *
 * @property subRoutes An array of sub-routes.
 * @property stats The stats for this element.
 * @property difficulty The difficulty rating of this hike.
 * @property trailType The trail type.
 * @property minElevation The minimum elevation.
 * @property maxElevation The maximum elevation.
 * @property trailhead A single trail head.
 * @property relatedRoutes An array of closely related routes.
 */
class HikeElementModel : ElementModel {
    /**
     * Both route lists are parceled with this class's own CREATOR, so nesting depth is limited
     * only by the data.
     */
    val subRoutes: List<HikeElementModel>?
    val stats: ElementStatsModel?

    val difficulty: Difficulty?

    val trailType: RouteType?

    val minElevation: Int?

    val maxElevation: Int?

    val trailhead: String?

    val relatedRoutes: List<HikeElementModel>?

    val importable = true

    /**
     * importable and recordable are always true, so isImported() and isSaved() always return true.
     */
    val recordable = true

    /**
     * Keeps only bounds, name, difficulty, trailType, address, sortOrder, osmId, location, rating,
     * phone and externalId. Every other field comes back null, and elementType is set to
     * KNOWN_ROUTE by the constructor.
     */
    override fun copy(): ElementModel =
        HikeElementModel(
            null,
            this.bounds,
            null,
            this.name,
            null,
            null,
            null,
            this.difficulty,
            this.trailType,
            this.address,
            null,
            this.sortOrder,
            this.osmId,
            null,
            null,
            null,
            null,
            this.location,
            null,
            null,
            null,
            null,
            this.rating,
            this.phone,
            this.externalId,
        )

    override val objectType: ObjectType = ObjectType.KNOWN_ROUTE

    /**
     * Always false, so the base writeToParcel writes the code as "" and a parceled hike loses its
     * code.
     */
    override fun isVisible() = false

    override fun isSaved(): Boolean = recordable

    override fun isImported(): Boolean = importable

    /**
     * elementType is not a parameter; the base always receives KNOWN_ROUTE here. The parcel
     * constructor instead takes whatever type the parcel holds.
     */
    constructor(
        subRoutes: ArrayList<HikeElementModel>?,
        bounds: BoundingBox?,
        breadcrumbs: ElementBreadcrumbsModel?,
        name: String?,
        descriptionSections: List<ElementDescriptionSectionModel>?,
        stats: ElementStatsModel?,
        geometry: Geometry?,
        difficulty: Difficulty?,
        trailType: RouteType?,
        address: String?,
        url: String?,
        sortOrder: Int?,
        osmId: Long?,
        code: String?,
        minElevation: Int?,
        maxElevation: Int?,
        trailhead: String?,
        location: Location?,
        indices: IntArray?,
        relatedRoutes: ArrayList<HikeElementModel>?,
        count: Int?,
        tags: List<String>?,
        rating: Float?,
        phone: String?,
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
        ElementType.KNOWN_ROUTE,
        externalId,
    ) {
        this.subRoutes = subRoutes
        this.stats = stats
        this.difficulty = difficulty
        this.trailType = trailType
        this.minElevation = minElevation
        this.maxElevation = maxElevation
        this.trailhead = trailhead
        this.relatedRoutes = relatedRoutes
    }

    /**
     * Reads after the base fields, in the same order writeToParcel writes them.
     */
    constructor(p: Parcel) : super(p) {
        // Each list comes back as a read-only List built from the ArrayList the parcel creates.
        subRoutes = p.createTypedArrayList(CREATOR)?.toList()
        stats = ParcelReader.readParcelable(p, ElementStatsModel::class.java)
        difficulty = ParcelReader.readSerializable(p, Difficulty::class.java)
        trailType = ParcelReader.readSerializable(p, RouteType::class.java)
        minElevation = p.readValue(Int::class.java.classLoader) as? Int
        maxElevation = p.readValue(Int::class.java.classLoader) as? Int
        trailhead = p.readString()
        relatedRoutes = p.createTypedArrayList(CREATOR)?.toList()
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        super.writeToParcel(out, flags)
        out.writeTypedList(subRoutes)
        out.writeParcelable(stats, flags)
        out.writeSerializable(difficulty)
        out.writeSerializable(trailType)
        out.writeValue(minElevation)
        out.writeValue(maxElevation)
        out.writeString(trailhead)
        out.writeTypedList(relatedRoutes)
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
