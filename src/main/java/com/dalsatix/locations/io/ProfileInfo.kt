/*
 * Holds a user profile's id, display name, profile link and image link, filled from JSON by
 * Jackson and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order.
 */
package com.dalsatix.locations.io

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ProfileInfo(
    @JsonProperty("id") var id: Long?,
    @JsonProperty("displayName") var displayName: String?,
    @JsonProperty("link") var profileUrl: String?,
    @JsonProperty("image") var imageUrl: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Long has no direct parcel form, so a 0 or 1 flag is written first, and
        // createFromParcel reads that flag to decide whether a long follows.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(displayName)
        dest.writeString(profileUrl)
        dest.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProfileInfo> {
        override fun createFromParcel(parcel: Parcel): ProfileInfo {
            return ProfileInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProfileInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileInfo> = Creator()
    }
}
