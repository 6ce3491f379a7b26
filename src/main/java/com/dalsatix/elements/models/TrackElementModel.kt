/*
 * Builds the element model for a recorded track and makes it Parcelable. The Track constructor
 * collects the geometry, bounds, waypoint photo URIs, formatted creation time and statistics from
 * a Track. It passes them with the write-allowed flag to the main constructor, which forwards
 * everything except that flag to the base class. The parcel constructor and writeToParcel must
 * stay in step, with the base fields first and then the flag as one int.
 */
package com.dalsatix.elements.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.elements2.ElementModelCreator
import com.amplitude.ampli.OpenObjectDrawer
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.dalsatix.locations.Track
import com.dalsatix.util.GeometryUtil
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.elements.ElementType
import app.util3.DateFormats
import app.util3.GeometryUtils
import java.util.Date

/**
 * Element model for a recorded track, area or route. It adds the write-allowed flag, which is parcelled
 * after all of the base fields.
 */
class TrackElementModel : BaseTrackElementModel {

    /**
     * A val initialized to true, so isSyncable below always returns true.
     */
    val canExport: Boolean = true

    val isWriteAllowed: Boolean

    // The track this model was built from, if any.
    var sourceTrack: Track? = null

    /**
     * Fills the base constructor's positional slots, with null in six of them and
     * ElementType.TRACK last; the write-allowed flag is the only argument kept here rather than
     * passed up.
     */
    constructor(
        osmId: Long?,
        iconKey: Location? = null,
        location: Geometry? = null,
        boundingBox: BoundingBox? = null,
        points: ArrayList<String>? = null,
        subtitle: String? = null,
        name: String? = null,
        isWriteAllowed: Boolean = false,
        source: String? = null,
        statistics: ElementStatsModel? = null,
        isArea: Boolean = false,
        isRoute: Boolean = false,
        comment: String? = null,
        extraInfo: String? = null,
        elementId: String? = null,
        timestamp: Date? = null,
        remoteId: String? = null,
    ) : super(
        osmId,
        iconKey,
        location,
        boundingBox,
        null,
        null,
        null,
        null,
        null,
        points,
        subtitle,
        name,
        statistics,
        isArea,
        isRoute,
        comment,
        extraInfo,
        elementId,
        timestamp,
        null,
        source,
        remoteId,
        ElementType.TRACK,
    ) {
        this.isWriteAllowed = isWriteAllowed
    }

    /**
     * Bounds come from the track's own bounds when present, otherwise from the geometry's bbox.
     * Points gather the large-photo file URI of every child row of each waypoint into one flat
     * list. The subtitle takes the track name, while name takes the formatted creation time.
     */
    constructor(track: Track) : this(
        osmId = track.getId(),
        iconKey = track.getCenter()?.let { GeometryUtils.toLocation(it) },
        location = track.geometry,
        boundingBox = track.getTrackBounds()?.let { BoundingBox.fromPoints(it.southwest, it.northeast) }
            ?: track.geometry?.bbox(),
        points = track.getWaypoints(false).flatMapTo(ArrayList()) { waypoint ->
            waypoint.getChildRows().map { photo ->
                photo.getPhotoFile("_large.jpg").toURI().toString()
            }
        },
        subtitle = track.getName(),
        name = DateFormats.formatDateTime(track.getCreateTime()),
        isWriteAllowed = track.isWriteAllowed(),
        source = track.source,
        statistics = track.statistics.let { stats ->
            // Total time is in milliseconds; the model takes whole seconds.
            val durationSeconds = if (stats.totalTime > 0L) stats.totalTime / 1000 else null
            // Polygons fill the first stat slot with the Turf area of the track's locations and
            // the fourth with the raw total distance. Other tracks fill the second, third and
            // fifth slots with elevation gain, distance as floats and the duration. For example, a
            // totalTime of 90500 ms gives 90 seconds by integer division, while 0 gives null.
            if (track.isPolygon) {
                ElementStatsModel(
                    TurfMeasurement.area(GeometryUtil.polygonFromLocations(track.getLocations())),
                    null,
                    null,
                    stats.totalDistance,
                    null,
                )
            } else {
                ElementStatsModel(
                    null,
                    stats.totalElevationGain.toFloat(),
                    stats.totalDistance.toFloat(),
                    null,
                    durationSeconds?.toInt(),
                )
            }
        },
        isArea = track.isPolygon,
        isRoute = track.isRoute,
        comment = track.getNotes(),
        extraInfo = track.getParentFolder()?.name,
        elementId = track.getColor(),
        timestamp = Date(track.getCreateTime()),
        remoteId = track.getGuid(),
    ) {
        // Only this constructor sets the source track. Models rebuilt from a parcel or made by
        // minimalModel() have none.
        sourceTrack = track
    }

    /**
     * Reads the base fields first, then one int; only exactly 1 yields true, so any other value
     * reads as not write-allowed.
     */
    constructor(parcel: Parcel) : super(parcel) {
        isWriteAllowed = parcel.readInt() == 1
    }

    /**
     * Checks isPolygon before isRoute, so a model flagged as both reports AREA; with neither flag
     * set it reports TRACK.
     */
    override val objectType: OpenObjectDrawer.ObjectType
        get() = if (isPolygon) {
            OpenObjectDrawer.ObjectType.AREA
        } else if (isRoute) {
            OpenObjectDrawer.ObjectType.ROUTE
        } else {
            OpenObjectDrawer.ObjectType.TRACK
        }

    override val isSyncable: Boolean get() {
        return canExport
    }

    /**
     * The copy keeps only the id and the write-allowed, area and route flags. Every other field is left
     * empty.
     */
    override fun minimalModel(): ElementModel {
        return TrackElementModel(
            osmId = id,
            iconKey = null,
            location = null,
            boundingBox = null,
            points = null,
            subtitle = null,
            name = null,
            isWriteAllowed = isWriteAllowed,
            source = null,
            statistics = null,
            isArea = isPolygon,
            isRoute = isRoute,
            comment = null,
            extraInfo = null,
            elementId = null,
            timestamp = null,
            remoteId = null,
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Must be written after the base fields, matching the read order in the parcel
        // constructor.
        parcel.writeInt(if (isWriteAllowed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackElementModel> = ElementModelCreator(3) as Parcelable.Creator<TrackElementModel>
    }
}
