package com.dalsatix.activities.search.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.util.KParcelable
import app.notify.params.ParcelReader
import app.search4.SearchFilter

/**
 * Parcelable search query with its location and filter source; any of the three may be null.
 */
class SearchOptionsModel(query: String?, location: Location?, source: SearchFilter?) : KParcelable {
    val query: String?
    val location: Location?
    val source: SearchFilter?

    init {
        this.query = query
        this.location = location
        this.source = source
    }

    override fun describeContents(): Int = 0

    /**
     * Written as location, source, query; createFromParcel reads in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
        parcel.writeSerializable(source)
        parcel.writeString(query)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchOptionsModel> =
            object : Parcelable.Creator<SearchOptionsModel> {
                override fun createFromParcel(parcel: Parcel): SearchOptionsModel {
                    val location: Location? = ParcelReader.readParcelable(parcel, Location::class.java)
                    val source: SearchFilter? = ParcelReader.readSerializable(parcel, SearchFilter::class.java)
                    // The query is read last to match the write order, even though it is the
                    // constructor's first argument.
                    return SearchOptionsModel(parcel.readString(), location, source)
                }

                override fun newArray(size: Int): Array<SearchOptionsModel?> = arrayOfNulls(size)
            }
    }
}
