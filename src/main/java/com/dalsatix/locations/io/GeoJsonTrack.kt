/*
 * Holds one track as mapped from JSON by Jackson property names and passes it between Android
 * components as a Parcelable. The geometry is kept as a raw string, and the derived getters parse
 * it again on every read through GeometryUtil.parseGeometry. writeToParcel and createFromParcel
 * must handle the fields in exactly the same order and with the same null-flag encoding. Adding or
 * moving a field means changing both at the same position, or every later field is read from the
 * wrong bytes.
 */
package com.dalsatix.locations.io

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dalsatix.util.GeometryUtil
import com.fasterxml.jackson.annotation.JsonProperty
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import java.util.Date

@Keep
data class GeoJsonTrack(
    @JsonProperty("id") var id: String?,
    @JsonProperty("updated_date") var updatedDate: Date?,
    @JsonProperty("time_created") var timeCreated: Date?,
    @JsonProperty("title") var title: String?,
    @JsonProperty("hexcolor") var hexColor: String?,
    @JsonProperty("notes") var notes: String?,
    @JsonProperty("track_type") var trackType: String?,
    @JsonProperty("routing_mode") var routingMode: String?,
    @JsonProperty("source") var source: String?,
    @JsonProperty("cover_photo_id") var coverPhotoId: String?,

    @JsonProperty("distance") var distance: Double,
    @JsonProperty("total_ascent") var totalAscent: Double,
    @JsonProperty("total_descent") var totalDescent: Double,
    @JsonProperty("stopped_time") var stoppedTime: Int,
    @JsonProperty("total_time") var totalTime: Int,
    @JsonProperty("average_speed") var averageSpeed: Double,
    @JsonProperty("moving_time") var movingTime: Int,
    @JsonProperty("moving_speed") var movingSpeed: Double,
    @JsonProperty("activities") var activities: Array<String>?,
    @JsonProperty("folder") var folder: String?,
    @JsonProperty("preferred_link") var preferredLink: String?,
    @JsonProperty("user_displayname") var userDisplayName: String?,
    @JsonProperty("user_email") var userEmail: String?,
    @JsonProperty("username") var username: String?,
    @JsonProperty("user_id") var userId: Long?,
    @JsonProperty("favorite_count") var favoriteCount: Int?,
    @JsonProperty("comment_count") var commentCount: Int?,
    @JsonProperty("comments") var comments: Array<String>?,
    @JsonProperty("user_photo_count") var photoCount: Int?,
    @JsonProperty("photos") var photos: Array<PhotoResponse>?,
    @JsonProperty("created_by") var createdBy: ProfileInfo,

    @JsonProperty("latitude") var latitude: Double,
    @JsonProperty("longitude") var longitude: Double,
    @JsonProperty("geometry") var geometry: String?
) : Parcelable {

    // Computed on each read, with no caching. Returns null when geometry is null or when parsing
    // gives null.
    val boundingBox: BoundingBox?
        get() {
            // Copying the mutable var into a local lets the compiler smart-cast it to non-null.
            val geom = geometry
            if (geom != null) {
                val geomObj = GeometryUtil.parseGeometry(geom)
                if (geomObj != null) {
                    // bounds are [west, south, east, north]
                    val boundsAry = TurfMeasurement.bbox(geomObj)
                    // The corners are the south-west and north-east points. For example, a line
                    // from lng 10, lat 50 to lng 12, lat 48 gives [10, 48, 12, 50], so the corners
                    // are (10, 48) and (12, 50).
                    return BoundingBox.fromPoints(Point.fromLngLat(boundsAry[0], boundsAry[1]), Point.fromLngLat(boundsAry[2], boundsAry[3]))
                }
            }
            return null
        }

    // Returns null when geometry is null. Otherwise it returns whatever parseGeometry gives,
    // parsed again on each access.
    val geometryAsObject: Geometry?
        get() = geometry?.let {
            GeometryUtil.parseGeometry(it)
        }

    // Returns null only when photos is null, and an empty list when the array is empty. Photos
    // whose id is null are skipped, so the list can be shorter than photos, but the order is kept.
    val photoIds: List<String>?
        get() {
            val photoLocal = photos
            if (photoLocal != null) {
                val photoIdList = mutableListOf<String>()
                photoLocal.forEach { photoResponse ->
                    photoResponse.id?.let { photoId ->
                        photoIdList.add(photoId)
                    }
                }
                return photoIdList
            }
            return null
        }

    companion object CREATOR : Parcelable.Creator<GeoJsonTrack> {
        override fun createFromParcel(parcel: Parcel): GeoJsonTrack {
            // Each nullable number is preceded by an int flag, where 0 means null and any other
            // value means a value follows. For example, a null userId takes a single 0, so the
            // next read is favoriteCount's flag. Strings and string arrays rely on Parcel's own
            // null handling, and the Dates come back through readSerializable.
            return GeoJsonTrack(
                id = parcel.readString(),
                updatedDate = parcel.readSerializable() as Date?,
                timeCreated = parcel.readSerializable() as Date?,
                title = parcel.readString(),
                hexColor = parcel.readString(),
                notes = parcel.readString(),
                trackType = parcel.readString(),
                routingMode = parcel.readString(),
                source = parcel.readString(),
                coverPhotoId = parcel.readString(),
                distance = parcel.readDouble(),
                totalAscent = parcel.readDouble(),
                totalDescent = parcel.readDouble(),
                stoppedTime = parcel.readInt(),
                totalTime = parcel.readInt(),
                averageSpeed = parcel.readDouble(),
                movingTime = parcel.readInt(),
                movingSpeed = parcel.readDouble(),
                activities = parcel.createStringArray(),
                folder = parcel.readString(),
                preferredLink = parcel.readString(),
                userDisplayName = parcel.readString(),
                userEmail = parcel.readString(),
                username = parcel.readString(),
                userId = if (parcel.readInt() == 0) null else parcel.readLong(),
                favoriteCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                commentCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                comments = parcel.createStringArray(),
                photoCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                photos = if (parcel.readInt() == 0) {
                    null
                } else {
                    // This is the element count written just after the photos flag. Each
                    // PhotoResponse is then read in sequence from the same parcel.
                    val count = parcel.readInt()
                    Array(count) {
                        PhotoResponse.CREATOR.createFromParcel(parcel)
                    }
                },
                createdBy = ProfileInfo.CREATOR.createFromParcel(parcel),
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                geometry = parcel.readString(),
            )
        }

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<GeoJsonTrack?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the fields in the same order that createFromParcel reads them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(updatedDate)
        parcel.writeSerializable(timeCreated)
        parcel.writeString(title)
        parcel.writeString(hexColor)
        parcel.writeString(notes)
        parcel.writeString(trackType)
        parcel.writeString(routingMode)
        parcel.writeString(source)
        parcel.writeString(coverPhotoId)
        parcel.writeDouble(distance)
        parcel.writeDouble(totalAscent)
        parcel.writeDouble(totalDescent)
        parcel.writeInt(stoppedTime)
        parcel.writeInt(totalTime)
        parcel.writeDouble(averageSpeed)
        parcel.writeInt(movingTime)
        parcel.writeDouble(movingSpeed)
        parcel.writeStringArray(activities)
        parcel.writeString(folder)
        parcel.writeString(preferredLink)
        parcel.writeString(userDisplayName)
        parcel.writeString(userEmail)
        parcel.writeString(username)
        // A null value writes flag 0 and nothing else. A non-null value writes flag 1 followed by
        // the value, and the also block only names the value as it.
        userId.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        favoriteCount.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        commentCount.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeStringArray(comments)
        photoCount.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // Writes the presence flag, then the array size, then each element through PhotoResponse's
        // own writeToParcel with the same flags.
        photos.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (response in it) {
                    response.writeToParcel(parcel, flags)
                }
            }
        }
        // No null flag is written because createdBy cannot be null. The reader always parses a
        // ProfileInfo at this point.
        createdBy.writeToParcel(parcel, flags)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // geometry is written last, matching the final read in createFromParcel.
        parcel.writeString(geometry)
    }
}
