package com.dalsatix.activities.search.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.activities.search.SearchLocationType
import com.dalsatix.elements.HikeDifficulty
import com.dalsatix.util.KParcelable
import com.dalsatix.util.Range
import app.notify.params.ParcelReader
import java.util.EnumSet

/**
 * Parcelable discover search options: where to search, which result types, and the hike filters
 * (elevation gain, difficulty as HikeDifficulty ordinals, length and minimum rating). Built with
 * [Builder]. writeToParcel writes location, location type, result types, then each range as lower
 * and upper, then the rating.
 */
class DiscoverOptionsModel private constructor(
    val location: Location?,
    val locationType: SearchLocationType?,
    val resultTypes: EnumSet<ResultType>,
    val elevationGain: Range<Float>,
    val hikeDifficulty: Range<Int>,
    val hikeLength: Range<Float>,
    val minimumRating: Float,
) : KParcelable {

    /**
     * Kinds of result a discover search returns. The identifier is the activity id the server
     * filters on.
     */
    enum class ResultType(val identifier: String) {
        HIKING("hiking"),
        FOUR_BY_FOUR("offroad.4x4"),
    }

    constructor(parcel: Parcel) : this(
        ParcelReader.readParcelable(parcel, Location::class.java),
        ParcelReader.readSerializable(parcel, SearchLocationType::class.java),
        // A list of names, so an unknown name from an older build is dropped rather than thrown.
        parcel.createStringArrayList().orEmpty()
            .mapNotNull { name -> ResultType.values().firstOrNull { it.name == name } }
            .let { if (it.isEmpty()) EnumSet.noneOf(ResultType::class.java) else EnumSet.copyOf(it) },
        Range(parcel.readFloat(), parcel.readFloat()),
        Range(parcel.readInt(), parcel.readInt()),
        Range(parcel.readFloat(), parcel.readFloat()),
        parcel.readFloat(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
        parcel.writeSerializable(locationType)
        parcel.writeStringList(resultTypes.map { it.name })
        parcel.writeFloat(elevationGain.lower)
        parcel.writeFloat(elevationGain.upper)
        parcel.writeInt(hikeDifficulty.lower)
        parcel.writeInt(hikeDifficulty.upper)
        parcel.writeFloat(hikeLength.lower)
        parcel.writeFloat(hikeLength.upper)
        parcel.writeFloat(minimumRating)
    }

    /**
     * Starts from the defaults, or from a copy of another model; each setter replaces one value.
     */
    class Builder() {
        private var location: Location? = null
        private var locationType: SearchLocationType? = null
        private var resultTypes: EnumSet<ResultType> = EnumSet.copyOf(DEFAULT_RESULT_TYPES)
        private var elevationGain: Range<Float> = DEFAULT_ELEVATION_GAIN
        private var hikeDifficulty: Range<Int> = DEFAULT_HIKE_DIFFICULTY
        private var hikeLength: Range<Float> = DEFAULT_HIKE_LENGTH
        private var minimumRating: Float = 0f

        constructor(model: DiscoverOptionsModel) : this() {
            location = model.location
            locationType = model.locationType
            resultTypes = EnumSet.copyOf(model.resultTypes)
            elevationGain = model.elevationGain
            hikeDifficulty = model.hikeDifficulty
            hikeLength = model.hikeLength
            minimumRating = model.minimumRating
        }

        fun setLocation(location: Location?): Builder = apply { this.location = location }

        fun setLocationType(locationType: SearchLocationType?): Builder = apply { this.locationType = locationType }

        /** The set is copied, so later changes to the argument don't reach the model. */
        fun setResultTypes(resultTypes: Set<ResultType>): Builder = apply {
            this.resultTypes =
                if (resultTypes.isEmpty()) EnumSet.noneOf(ResultType::class.java) else EnumSet.copyOf(resultTypes)
        }

        fun setElevationGain(elevationGain: Range<Float>): Builder = apply { this.elevationGain = elevationGain }

        fun setHikeDifficulty(hikeDifficulty: Range<Int>): Builder = apply { this.hikeDifficulty = hikeDifficulty }

        fun setHikeLength(hikeLength: Range<Float>): Builder = apply { this.hikeLength = hikeLength }

        fun setMinimumRating(minimumRating: Float): Builder = apply { this.minimumRating = minimumRating }

        fun build(): DiscoverOptionsModel =
            DiscoverOptionsModel(
                location,
                locationType,
                EnumSet.copyOf(resultTypes),
                elevationGain,
                hikeDifficulty,
                hikeLength,
                minimumRating,
            )
    }

    companion object {
        /** Hikes only. */
        @JvmField
        val DEFAULT_RESULT_TYPES: EnumSet<ResultType> = EnumSet.of(ResultType.HIKING)

        /** From zero up, with no upper limit. */
        @JvmField
        val DEFAULT_ELEVATION_GAIN: Range<Float> = Range(0f, Float.MAX_VALUE)

        /** Every difficulty, as HikeDifficulty ordinals. */
        @JvmField
        val DEFAULT_HIKE_DIFFICULTY: Range<Int> = Range(0, HikeDifficulty.values().size - 1)

        /** From zero up, with no upper limit. */
        @JvmField
        val DEFAULT_HIKE_LENGTH: Range<Float> = Range(0f, Float.MAX_VALUE)

        @JvmField
        val CREATOR: Parcelable.Creator<DiscoverOptionsModel> =
            object : Parcelable.Creator<DiscoverOptionsModel> {
                override fun createFromParcel(parcel: Parcel): DiscoverOptionsModel =
                    DiscoverOptionsModel(parcel)

                override fun newArray(size: Int): Array<DiscoverOptionsModel?> = arrayOfNulls(size)
            }
    }
}
