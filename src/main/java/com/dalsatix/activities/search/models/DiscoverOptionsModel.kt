package com.dalsatix.activities.search.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.util.KParcelable
import java.io.Serializable
import java.util.ArrayList
import java.util.EnumSet
import com.dalsatix.util.Range
import app.notify.params.ParcelReader
import results.ResultType
import app.search4.DiscoverSort
import app.search4.SearchFilter
import trailfilters.Difficulty

/**
 * Parcelable discover search options. writeToParcel writes distance, size and duration ranges
 * (each lower then upper), location, source, radius, sort, then activities.
 */
class DiscoverOptionsModel : KParcelable {
    val activities: EnumSet<ResultType>
    val distanceRange: Range<Float>
    val sizeRange: Range<Int>
    val durationRange: Range<Float>
    val location: Location?
    val source: SearchFilter?
    val radius: Float
    val sort: DiscoverSort?

    constructor(parcel: Parcel) {
        ParcelReader.readList(parcel, ArrayList<Difficulty>(), Difficulty::class.java)
        distanceRange = Range(parcel.readFloat(), parcel.readFloat())
        sizeRange = Range(parcel.readInt(), parcel.readInt())
        durationRange = Range(parcel.readFloat(), parcel.readFloat())
        location = ParcelReader.readParcelable(parcel, Location::class.java)
        source = ParcelReader.readSerializable(parcel, SearchFilter::class.java)
        radius = parcel.readFloat()
        sort = ParcelReader.readSerializable(parcel, DiscoverSort::class.java)
        val serializable: Serializable? = ParcelReader.readSerializable(parcel, Serializable::class.java)
        // Anything other than an EnumSet, null included, falls back to defaultActivities. Elements
        // that aren't ResultType are dropped.
        activities = if (serializable is EnumSet<*>) {
            val list = serializable.filterIsInstance<ResultType>()
            // EnumSet.copyOf can't tell the element type of an empty list
            if (list.isEmpty()) EnumSet.noneOf(ResultType::class.java) else EnumSet.copyOf(list)
        } else {
            defaultActivities
        }
    }

    constructor(
        distanceRange: Range<Float>,
        sizeRange: Range<Int>,
        durationRange: Range<Float>,
        location: Location?,
        source: SearchFilter?,
        radius: Float,
        sort: DiscoverSort?,
        activities: EnumSet<ResultType>,
    ) {
        this.distanceRange = distanceRange
        this.sizeRange = sizeRange
        this.durationRange = durationRange
        this.location = location
        this.source = source
        this.radius = radius
        this.sort = sort
        this.activities = activities
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(distanceRange.lower)
        parcel.writeFloat(distanceRange.upper)
        parcel.writeInt(sizeRange.lower)
        parcel.writeInt(sizeRange.upper)
        parcel.writeFloat(durationRange.lower)
        parcel.writeFloat(durationRange.upper)
        parcel.writeParcelable(location, flags)
        parcel.writeSerializable(source)
        parcel.writeFloat(radius)
        parcel.writeSerializable(sort)
        // EnumSet is Serializable, so the whole set is written as a single value.
        parcel.writeSerializable(activities)
    }

    companion object {
        @JvmField
        val unboundedFloatRange: Range<Float> = Range(0f, Float.MAX_VALUE)
        @JvmField
        val defaultIntRange: Range<Int> = Range(0, 2)
        @JvmField
        val defaultFloatRange: Range<Float> = Range(0f, Float.MAX_VALUE)
        @JvmField
        val defaultSource: SearchFilter = SearchFilter.GPS_LOCATION
        @JvmField
        val defaultSort: DiscoverSort = DiscoverSort.POPULAR
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoverOptionsModel> =
            object : Parcelable.Creator<DiscoverOptionsModel> {
                override fun createFromParcel(parcel: Parcel): DiscoverOptionsModel =
                    DiscoverOptionsModel(parcel)

                override fun newArray(size: Int): Array<DiscoverOptionsModel?> = arrayOfNulls(size)
            }
        @JvmField
        val defaultActivities: EnumSet<ResultType> =
            EnumSet.of<ResultType>(ResultType.HIKING)
    }
}
