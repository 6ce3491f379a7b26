/*
 * Carries a search query and its filters across Android parcels. The builder supplies defaults or
 * copies a model, the private constructor fixes the values, writeToParcel flattens them and
 * CREATOR rebuilds them. Reading depends wholly on field order, so writeToParcel and
 * createFromParcel must change together. Enum sets travel as lists of constant names and come back
 * as sets. Names that match no constant are dropped instead of failing.
 */
package com.dalsatix.activities.search.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.activities.search.HikeSort
import com.dalsatix.activities.search.SearchLocationType
import com.dalsatix.elements.ElementType
import com.dalsatix.elements.HikeDifficulty
import com.dalsatix.util.KParcelable
import com.dalsatix.util.Range
import app.notify.params.ParcelReader
import java.util.EnumSet

/**
 * Parcelable search query with where to search (an explicit location or a location type), the
 * element types wanted and the hike filters. Built with [Builder]; any of query, location,
 * location type and element types may be null.
 */
class SearchOptionsModel private constructor(
    val query: String?,
    val location: Location?,
    val locationType: SearchLocationType?,
    val elementTypes: Set<ElementType>?,
    val sort: HikeSort,
    val hikeDifficulties: Set<HikeDifficulty>,
    val hikeLength: Range<Float>,
    val elevationGain: Range<Float>,
    val minimumRating: Float,
) : KParcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Written as location, location type, query, element types, sort, difficulties, length,
     * elevation gain and rating; createFromParcel reads in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
        parcel.writeSerializable(locationType)
        parcel.writeString(query)
        // A null set is written as a null list and read back as null, so a null value stays
        // distinct from an empty set.
        parcel.writeStringList(elementTypes?.map { it.name })
        // Written as Serializable; if null is read back, createFromParcel falls back to POPULAR,
        // the builder's default.
        parcel.writeSerializable(sort)
        // The field is non-null, so a list is always written here; orEmpty on the read side only
        // guards a null list.
        parcel.writeStringList(hikeDifficulties.map { it.name })
        // Each range takes two floats, lower then upper; the default Range(0f, Float.MAX_VALUE)
        // writes 0.0 and Float.MAX_VALUE and reads back unchanged.
        parcel.writeFloat(hikeLength.lower)
        parcel.writeFloat(hikeLength.upper)
        parcel.writeFloat(elevationGain.lower)
        parcel.writeFloat(elevationGain.upper)
        parcel.writeFloat(minimumRating)
    }

    /**
     * Starts from the defaults, or from a copy of another model; each setter replaces one value.
     */
    class Builder() {
        private var query: String? = null
        private var location: Location? = null
        private var locationType: SearchLocationType? = null
        /**
         * Null is kept as null through build and parceling, apart from an empty set.
         */
        private var elementTypes: Set<ElementType>? = null
        private var sort: HikeSort = HikeSort.POPULAR
        /**
         * Starts as the companion's shared set; the builder stores every set as given, without
         * copying it.
         */
        private var hikeDifficulties: Set<HikeDifficulty> = DEFAULT_HIKE_DIFFICULTIES
        /**
         * A Float.MAX_VALUE upper bound means no upper limit; elevation gain below uses the same
         * default.
         */
        private var hikeLength: Range<Float> = Range(0f, Float.MAX_VALUE)
        private var elevationGain: Range<Float> = Range(0f, Float.MAX_VALUE)
        private var minimumRating: Float = 0f

        /**
         * Each field reference is copied, so until a setter is called the builder rebuilds a model
         * with the same values.
         */
        constructor(model: SearchOptionsModel) : this() {
            query = model.query
            location = model.location
            locationType = model.locationType
            elementTypes = model.elementTypes
            sort = model.sort
            hikeDifficulties = model.hikeDifficulties
            hikeLength = model.hikeLength
            elevationGain = model.elevationGain
            minimumRating = model.minimumRating
        }

        fun setQuery(query: String?): Builder = apply { this.query = query }

        fun setLocation(location: Location?): Builder = apply { this.location = location }

        fun setLocationType(locationType: SearchLocationType?): Builder = apply { this.locationType = locationType }

        fun setElementTypes(elementTypes: Set<ElementType>?): Builder = apply { this.elementTypes = elementTypes }

        fun setSort(sort: HikeSort): Builder = apply { this.sort = sort }

        fun setHikeDifficulties(hikeDifficulties: Set<HikeDifficulty>): Builder =
            apply { this.hikeDifficulties = hikeDifficulties }

        fun setHikeLength(hikeLength: Range<Float>): Builder = apply { this.hikeLength = hikeLength }

        fun setElevationGain(elevationGain: Range<Float>): Builder = apply { this.elevationGain = elevationGain }

        fun setMinimumRating(minimumRating: Float): Builder = apply { this.minimumRating = minimumRating }

        fun build(): SearchOptionsModel =
            SearchOptionsModel(
                query,
                location,
                locationType,
                elementTypes,
                sort,
                hikeDifficulties,
                hikeLength,
                elevationGain,
                minimumRating,
            )
    }

    companion object {
        /** Every difficulty; a search with all of them selected sends no difficulty filter. */
        @JvmField
        val DEFAULT_HIKE_DIFFICULTIES: Set<HikeDifficulty> = EnumSet.allOf(HikeDifficulty::class.java)

        @JvmField
        val CREATOR: Parcelable.Creator<SearchOptionsModel> =
            object : Parcelable.Creator<SearchOptionsModel> {
                // Named arguments are evaluated in the order written at the call site, not in
                // parameter order. This list must therefore keep writeToParcel's sequence:
                // location, location type, query and so on.
                override fun createFromParcel(parcel: Parcel): SearchOptionsModel =
                    SearchOptionsModel(
                        location = ParcelReader.readParcelable(parcel, Location::class.java),
                        locationType = ParcelReader.readSerializable(parcel, SearchLocationType::class.java),
                        query = parcel.readString(),
                        elementTypes = parcel.createStringArrayList()
                            ?.mapNotNull { name -> ElementType.values().firstOrNull { it.name == name } }
                            ?.toSet(),
                        sort = ParcelReader.readSerializable(parcel, HikeSort::class.java) ?: HikeSort.POPULAR,
                        hikeDifficulties = parcel.createStringArrayList().orEmpty()
                            .mapNotNull { name -> HikeDifficulty.values().firstOrNull { it.name == name } }
                            .toSet(),
                        hikeLength = Range(parcel.readFloat(), parcel.readFloat()),
                        elevationGain = Range(parcel.readFloat(), parcel.readFloat()),
                        minimumRating = parcel.readFloat(),
                    )

                override fun newArray(size: Int): Array<SearchOptionsModel?> = arrayOfNulls(size)
            }
    }
}
