/*
 * Holds a sponsored route's extra details on top of the base track element and carries them
 * through a Parcel. The Parcel constructor reads these fields in exactly the order writeToParcel
 * writes them, each after the base class's own part, so the two must change together. CREATOR
 * builds instances through that constructor. The model cannot be saved, and its minimal form is
 * the object itself.
 */
package com.dalsatix.elementpages.toyota

import android.location.Location
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.dalsatix.R
import com.dalsatix.elements.ElementType
import com.dalsatix.elements.models.BaseTrackElementModel
import com.dalsatix.elements.models.ElementDescriptionSectionModel
import com.dalsatix.elements.models.ElementModel

import com.amplitude.ampli.OpenObjectDrawer

class SponsoredRouteElementModel : BaseTrackElementModel {
    var association: String? = null
    var difficulty: String? = null
    var distanceMeters: Double? = null
    var duration: String? = null
    var highpointMeters: Float? = null
    var karmaUri: Uri? = null
    var media: String? = null
    var state: String? = null
    var vehicles: String? = null

    /**
     * The id is the hash of trackGuid, so different guids can share an id. Without a guid the id
     * is -1. A sponsored route is always a route.
     */
    constructor(elementDescriptionSectionModels: MutableList<ElementDescriptionSectionModel>? = null,
                photoUris: MutableList<String>? = null,
                title: String? = null,
                association: String? = null,
                difficulty: String? = null,
                distanceMeters: Double? = null,
                duration: String? = null,
                highpointMeters: Float? = null,
                karmaUri: Uri? = null,
                location: Location? = null,
                media: String? = null,
                state: String? = null,
                vehicles: String? = null,
                trackGuid: String? = null
    ) : super(
        osmId = trackGuid?.hashCode()?.toLong() ?: -1,
        location = location,
        name = title,
        descriptionSections = elementDescriptionSectionModels,
        photoUris = photoUris,
        phone = null,
        isRoute = true,
        trackGuid = trackGuid,
        elementType = ElementType.SPONSORED_ROUTE,
    ) {
        // The super call takes only the shared fields. The route-only values are copied here
        // afterwards, and any of them may stay null.
        this.association = association
        this.difficulty = difficulty
        this.distanceMeters = distanceMeters
        this.duration = duration
        this.highpointMeters = highpointMeters
        this.karmaUri = karmaUri
        this.media = media
        this.state = state
        this.vehicles = vehicles
    }

    /**
     * super(parcel) must consume exactly what super.writeToParcel wrote, or every read below would
     * start at the wrong position.
     */
    constructor(parcel: Parcel) : super(parcel) {
        association = parcel.readString()
        difficulty = parcel.readString()
        // Nullable numbers travel as Serializable so that null survives the round trip. The safe
        // cast turns null, or any other type, into null.
        distanceMeters = parcel.readSerializable() as? Double
        duration = parcel.readString()
        highpointMeters = parcel.readSerializable() as? Float
        // The Uri travels in its string form, and a null string leaves karmaUri null.
        karmaUri = parcel.readString()?.let { Uri.parse(it) }
        media = parcel.readString()
        state = parcel.readString()
        vehicles = parcel.readString()
    }

    /**
     * The writes below must keep the same sequence as the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(association)
        parcel.writeString(difficulty)
        parcel.writeSerializable(distanceMeters)
        parcel.writeString(duration)
        parcel.writeSerializable(highpointMeters)
        parcel.writeString(karmaUri?.toString())
        parcel.writeString(media)
        parcel.writeString(state)
        parcel.writeString(vehicles)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SponsoredRouteElementModel> {
            override fun createFromParcel(parcel: Parcel): SponsoredRouteElementModel {
                return SponsoredRouteElementModel(parcel)
            }

            override fun newArray(size: Int): Array<SponsoredRouteElementModel?> {
                return arrayOfNulls(size)
            }
        }

        val trailhunterLogoRes = R.drawable.trailhunter_logo
    }

    override val objectType: OpenObjectDrawer.ObjectType = OpenObjectDrawer.ObjectType.TRAIL
    /**
     * Saving is off for every user, so there is no subscriber restriction either.
     */
    override val isSaveRestrictedToSubscribers: Boolean = false
    override val canSave: Boolean = false

    /**
     * Returns this same instance rather than a reduced copy, so any change made through the result
     * also changes this model.
     */
    override fun minimalModel(): ElementModel {
        return this
    }
}
