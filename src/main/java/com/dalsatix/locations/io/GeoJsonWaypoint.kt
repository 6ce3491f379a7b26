/*
 * Holds one waypoint record whose fields are bound to JSON keys through Jackson annotations, and
 * lets it move between Android components as a Parcelable. writeToParcel and createFromParcel form
 * a matched pair: the reader takes values in exactly the order the writer emits them, so adding,
 * removing or reordering a field must change both in step. The geometry property turns the stored
 * coordinates into a Mapbox Point.
 */
package com.dalsatix.locations.io

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.mapbox.geojson.Point

import java.util.Date

/**
 * Every field is nullable and mutable. The order field defaults to 0, and folder has no default,
 * so each caller must pass folder.
 */
@Keep
data class GeoJsonWaypoint(
    @JsonProperty("id")
    var id: String? = null,
    @JsonProperty("updated_date")
    var updatedDate: Date? = null,
    @JsonProperty("time_created")
    var timeCreated: Date? = null,
    @JsonProperty("title")
    var title: String? = null,
    @JsonProperty("notes")
    var notes: String? = null,
    @JsonProperty("latitude")
    var latitude: Double? = null,
    @JsonProperty("longitude")
    var longitude: Double? = null,
    @JsonProperty("elevation")
    var elevation: Double? = null,
    @JsonProperty("icon")
    var icon: String? = null,
    @JsonProperty("attr")
    var attr: String? = null,
    @JsonProperty("trackId")
    var trackId: String? = null,
    @JsonProperty("photos")
    var photos: Array<PhotoResponse>? = null,
    @JsonProperty("order")
    var order: Int? = 0,
    @JsonProperty("created_by")
    var createdBy: ProfileInfo? = null,
    @JsonProperty("folder")
    var folder: String?,
) : Parcelable {

    /**
     * Yields null unless both coordinates are set. Point.fromLngLat takes longitude first, so
     * latitude 51.5 and longitude -0.12 become the point (-0.12, 51.5).
     */
    val geometry: Point?
        get() = if (latitude == null || longitude == null) {
            null
        } else {
            Point.fromLngLat(longitude!!, latitude!!)
        }

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(updatedDate)
        dest.writeSerializable(timeCreated)
        dest.writeString(title)
        dest.writeString(notes)
        // A flag of 0 tells the reader to skip the double. Writing a double anyway would shift
        // every later field out of step.
        if (latitude == null) {
            dest.writeInt(0 and 0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        }
        if (longitude == null) {
            dest.writeInt(0 and 0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude!!)
        }
        if (elevation == null) {
            dest.writeInt(0 and 0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(elevation!!)
        }
        dest.writeString(icon)
        dest.writeString(attr)
        dest.writeString(trackId)
        // Photos are written as a flag, then a count, then each photo in its own parcel form. Two
        // photos give 1, 2, photo, photo.
        if (photos == null) {
            dest.writeInt(0 and 0)
        } else {
            dest.writeInt(1)
            dest.writeInt(photos!!.size)
            photos!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (order == null) {
            dest.writeInt(0 and 0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order!!)
        }
        if (createdBy == null) {
            dest.writeInt(0 and 0)
        } else {
            dest.writeInt(1)
            createdBy!!.writeToParcel(dest, flags)
        }
        dest.writeString(folder)
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android Parcelable framework looks up this object by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<GeoJsonWaypoint> {
        override fun createFromParcel(parcel: Parcel): GeoJsonWaypoint {
            // Arguments follow the constructor's positional order, which matches the write order.
            // Each nullable value first reads its int flag, and a flag of 0 yields null without
            // reading a payload.
            return GeoJsonWaypoint(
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
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) {
                    // Called once per slot, reading the photos from the parcel in array order.
                    PhotoResponse.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ProfileInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
            )
        }

        /**
         * The framework uses this to size arrays of waypoints, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<GeoJsonWaypoint?> {
            return arrayOfNulls(size)
        }
    }
}
