package com.dalsatix.elements.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.amplitude.ampli.OpenObjectDrawer
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.CoordinateContainer
import app.elements2.ElementModelCreator
import data.Track
import app.util3.GeoUtils
import com.dalsatix.elements.ElementType
import app.util3.DateFormats
import app.util3.GeoUtils2
import java.util.Date

/**
 * Element model for a recorded track, area or route. It adds the recorded flag, which is parcelled
 * after all of the base fields.
 */
class TrackElementModel : BaseTrackElementModel {

    val canExport: Boolean = true

    val recorded: Boolean

    // The track this model was built from, if any.
    var sourceTrack: Track? = null

    constructor(
        osmId: Long?,
        iconKey: Location? = null,
        location: CoordinateContainer? = null,
        boundingBox: BoundingBox? = null,
        points: ArrayList<String>? = null,
        subtitle: String? = null,
        name: String? = null,
        isRecorded: Boolean = false,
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
        this.recorded = isRecorded
    }

    /**
     * Builds the model from a stored track. The bounding box uses the track's bounds when present
     * and falls back to the geometry's own bbox. Points collects the large-photo URIs of every
     * photo attached to every waypoint.
     */
    constructor(track: Track) : this(
        osmId = track.rowId,
        iconKey = track.centerPoint?.let { GeoUtils2.toLocation(it) },
        location = track.geometry,
        boundingBox = track.bounds?.let { BoundingBox.fromPoints(it.southwest, it.northeast) }
            ?: track.geometry?.bbox(),
        points = track.getWaypoints(false).flatMapTo(ArrayList()) { waypoint ->
            waypoint.childRows.map { photo ->
                photo.getPhotoFile("_large.jpg").toURI().toString()
            }
        },
        subtitle = track.name,
        name = DateFormats.formatDate(track.time),
        isRecorded = track.recorded,
        source = track.source,
        statistics = track.statistics.let { stats ->
            // Total time is in milliseconds; the model takes whole seconds.
            val durationSeconds = if (stats.totalTime > 0L) stats.totalTime / 1000 else null
            // Areas carry the computed area plus the total distance. Tracks and routes carry
            // elevation gain, distance and duration instead. A total time of 90500 ms becomes 90
            // s, and zero or less becomes null.
            if (track.isArea) {
                ElementStatsModel(
                    GeoUtils.computeArea(GeoUtils2.toLatLngs(track.locations)),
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
        isArea = track.isArea,
        isRoute = track.isRoute,
        comment = track.comment,
        extraInfo = track.folder?.name,
        elementId = track.elementId,
        timestamp = Date(track.time),
        remoteId = track.remoteId,
    ) {
        // Only this constructor sets the source track. Models rebuilt from a parcel or made by
        // copy() have none.
        sourceTrack = track
    }

    /**
     * Must read in the same order writeToParcel writes: base fields first, then the flag as 1 or
     * 0.
     */
    constructor(parcel: Parcel) : super(parcel) {
        recorded = parcel.readInt() == 1
    }

    override fun getObjectType(): OpenObjectDrawer.ObjectType {
        // Area is checked before route, so a track flagged as both reports AREA.
        return if (isArea) {
            OpenObjectDrawer.ObjectType.AREA
        } else if (isRoute) {
            OpenObjectDrawer.ObjectType.ROUTE
        } else {
            OpenObjectDrawer.ObjectType.TRACK
        }
    }

    override fun isEditable(): Boolean {
        return canExport
    }

    /**
     * The copy keeps only the id and the recorded, area and route flags. Every other field is left
     * empty.
     */
    override fun copy(): ElementModel {
        return TrackElementModel(
            osmId = osmId,
            iconKey = null,
            location = null,
            boundingBox = null,
            points = null,
            subtitle = null,
            name = null,
            isRecorded = recorded,
            source = null,
            statistics = null,
            isArea = isArea,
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
        parcel.writeInt(if (recorded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackElementModel> = ElementModelCreator(3)
    }
}
