/*
 * Element model for a public track, area or route, built from a GeoJSON track envelope or from a
 * Parcel. The envelope constructor turns the track into arguments for the main constructor, which
 * hands most of them to BaseTrackElementModel and keeps the creator's name and profile image here;
 * the envelope's waypoints and first activity are added afterwards. Parceling appends four strings
 * after the base fields, and minimalModel rebuilds a slim model from title, subtitle, trackGuid
 * and notes2.
 */
package com.dalsatix.elements.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.elements2.ElementModelCreator
import com.amplitude.ampli.OpenObjectDrawer
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Polygon
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.io.GeoJsonTrackEnvelope
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.elements.ElementType
import java.util.Date

class PublicTrackElementModel : BaseTrackElementModel {

    override val objectType = OpenObjectDrawer.ObjectType.PUBLIC_TRACK

    /**
     * The envelope constructor fills this with one model per envelope waypoint.
     */
    val waypoints: ArrayList<PublicWaypointElementModel> = ArrayList()

    val selectable: Boolean = true

    val createdByUsername: String?
    val createdByUserProfileImgUrl: String?
    var activity: String? = null

    override val isSaveRestrictedToSubscribers: Boolean
        get() { return false }

    override val canSave: Boolean get() {
        return selectable
    }

    /**
     * Builds a new model from only title, subtitle and trackGuid, plus notes2. All other fields
     * take their constructor defaults.
     */
    override fun minimalModel(): ElementModel {
        // The main constructor recomputes the numeric id from the hash of trackGuid, or -1 when it
        // is null; notes2 is set afterwards because the constructor has no parameter for it, and
        // notes is not carried over.
        return PublicTrackElementModel(
            title = this.title,
            id = this.trackGuid,
            source = this.subtitle
        ).also { it.notes2 = this.notes2 }
    }

    /**
     * Read order must match writeToParcel: createdByUserProfileImgUrl, createdByUsername, notes2,
     * activity.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.createdByUserProfileImgUrl = parcel.readString()
        this.createdByUsername = parcel.readString()
        this.notes2 = parcel.readString()
        this.activity = parcel.readString()
    }

    /**
     * Every parameter has a default so callers can pass only what they have. The numeric id is the
     * String id's hashCode widened to Long, e.g. "a" gives 97, and -1 when id is null; the String
     * id itself is also passed on.
     */
    constructor(
        location: Location? = null,
        geometryAsObject: Geometry? = null,
        boundingBox: BoundingBox? = null,
        preferredLink: String? = null,
        geometry: String? = null,
        coverPhotoId: String? = null,
        photoIds: List<String>? = null,
        photoUrls: ArrayList<String>? = null,
        title: String? = null,
        timeCreated: Date? = null,
        createdByUsername: String? = null,
        createdByUserProfileImgUrl: String? = null,
        id: String? = null,
        hexColor: String? = null,
        stats: ElementStatsModel? = null,
        source: String? = null,
        notes: String? = null,
        isArea: Boolean = false,
        isRoute: Boolean = false,
    ) : super(
        id?.hashCode()?.toLong() ?: -1L,
        location,
        geometryAsObject,
        boundingBox,
        geometry,
        preferredLink,
        coverPhotoId,
        null,
        photoIds,
        photoUrls,
        title,
        source,
        stats,
        isArea,
        isRoute,
        notes,
        null,
        hexColor,
        timeCreated,
        R.drawable.ic_location_trailhead,
        null,
        id,
        ElementType.PUBLIC_TRACK,
    ) {
        this.createdByUsername = createdByUsername
        this.createdByUserProfileImgUrl = createdByUserProfileImgUrl
    }

    /**
     * isArea and isRoute come from exact, case-sensitive matches of trackType against "polygon"
     * and "route"; a missing track or type makes both false.
     */
    constructor(geoJson: GeoJsonTrackEnvelope) : this(
        Location("outdoorapp").apply {
            geoJson.track?.let {
                this.latitude = it.latitude
            }
            geoJson.track?.let {
                this.longitude = it.longitude
            }
        },
        geoJson.track?.geometryAsObject,
        geoJson.track?.boundingBox,
        geoJson.track?.preferredLink,
        geoJson.track?.geometry,
        geoJson.track?.coverPhotoId,
        geoJson.track?.photoIds,
        geoJson.track?.photos?.let { photos -> photos.mapNotNull { photo -> photo.fullsizeUrl }.let { ArrayList(it) } },
        geoJson.track?.title,
        geoJson.track?.timeCreated,
        geoJson.track?.createdBy?.displayName,
        geoJson.track?.createdBy?.imageUrl,
        geoJson.track?.id,
        geoJson.track?.hexColor,
        when(geoJson.track?.trackType) {
            "polygon" -> {
                // Only a Polygon geometry is measured, with area in square meters and outline
                // length in meters from Turf; any other geometry type, or none, gives stats with
                // every argument null.
                val polygon = geoJson.track?.geometryAsObject as? Polygon
                if(polygon != null) {
                    ElementStatsModel(TurfMeasurement.area(polygon), null, null, TurfMeasurement.length(polygon, TurfConstants.UNIT_METERS))
                } else {
                    ElementStatsModel(null, null, null, null)
                }
            } else -> {
                // Tracks and routes take ascent and distance as Float and pass total time
                // unchanged.
                ElementStatsModel(null, geoJson.track?.totalAscent?.toFloat(), geoJson.track?.distance?.toFloat(), null, geoJson.track?.totalTime)
            }
            },
        null,
        geoJson.track?.notes,
        geoJson.track?.trackType?.equals("polygon") ?: false,
        geoJson.track?.trackType?.equals("route") ?: false,
    ) {

        for (way in geoJson.waypoints) {
            this.waypoints.add(PublicWaypointElementModel(way))
        }

        // Takes the first listed activity only; it is null when the track or its activity list is
        // missing or empty.
        this.activity = geoJson.track?.activities?.firstOrNull()
    }

    /**
     * Although it is declared after the constructors, its null initializer runs before any
     * constructor body, so the Parcel constructor's assignment is not overwritten.
     */
    var notes2: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Written after the base fields, in the order the Parcel constructor reads them back.
        parcel.writeString(this.createdByUserProfileImgUrl)
        parcel.writeString(this.createdByUsername)
        parcel.writeString(this.notes2)
        parcel.writeString(this.activity)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicTrackElementModel> = ElementModelCreator(1) as Parcelable.Creator<PublicTrackElementModel>
    }
}
