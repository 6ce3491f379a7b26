/*
 * Holds one photo record mapped from JSON by Jackson through the @JsonProperty names on the
 * constructor parameters. It can also be passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must read and write the fields in exactly the same
 * order and with the same types, so any field change has to be made in both places.
 */
package com.dalsatix.locations.io

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@Keep
data class PhotoResponse(
    @param:JsonProperty("id")
    var id: String?,
    @param:JsonProperty("updated_date")
    var updatedDate: Date?,
    @param:JsonProperty("time_created")
    var timeCreated: Date?,
    @param:JsonProperty("title")
    var title: String?,
    @param:JsonProperty("notes")
    var notes: String?,
    @param:JsonProperty("latitude")
    var latitude: Double?,
    @param:JsonProperty("longitude")
    var longitude: Double?,
    @param:JsonProperty("elevation")
    var elevation: Double?,
    @param:JsonProperty("waypoint_id")
    var waypointId: String?,
    @param:JsonProperty("thumbnail_url")
    var thumbnailUrl: String?,
    @param:JsonProperty("web_url")
    var webUrl: String?,
    @param:JsonProperty("scaled_url")
    var scaledUrl: String?,
    @param:JsonProperty("fullsize_url")
    var fullsizeUrl: String?,
) : Parcelable {
    
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(id)
        // Dates go through Java serialization and may be null.
        writeSerializable(updatedDate)
        writeSerializable(timeCreated)
        writeString(title)
        writeString(notes)
        // Each nullable Double is written as a presence flag (1 or 0) followed by the value only
        // when present. For example, a null elevation writes just 0, and the reader returns null
        // on seeing 0.
        latitude?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        longitude?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        elevation?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        writeString(waypointId)
        writeString(thumbnailUrl)
        writeString(webUrl)
        writeString(scaledUrl)
        writeString(fullsizeUrl)
    }

    class Creator : Parcelable.Creator<PhotoResponse> {
        override fun createFromParcel(parcel: Parcel): PhotoResponse {
            // Arguments are read positionally in the order they were written. Each nullable Double
            // reads its flag before the optional value.
            return PhotoResponse(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PhotoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoResponse> = Creator()
    }

}
