/*
 * Holds a sponsored route as a track element, adding sponsor details to what the base model
 * carries, and moves it across a Parcel. One constructor builds it from explicit values and tags
 * it as a route of the sponsored type. The other rebuilds it from a Parcel, reading the sponsor
 * fields in exactly the order writeToParcel writes them after the base fields, so both must change
 * together.
 */
package com.dalsatix.elementpages.sponsor

import android.location.Location
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.amplitude.ampli.OpenObjectDrawer
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.BaseTrackElementModel
import com.dalsatix.elements.models.ElementModel

import elementtype.ElementType

import app.notify.params.ParcelReader

class SponsoredRouteElementModel : BaseTrackElementModel {

    /**
     * Every instance reports the trail object type.
     */
    private val objectType: OpenObjectDrawer.ObjectType = OpenObjectDrawer.ObjectType.TRAIL

    val sponsorName: String?
    val sponsorDescription: String?
    val sponsorDistance: Double?
    val sponsorCode: String?
    val sponsorScore: Float?
    val sponsorLogoUri: Uri?
    val sponsorWebsite: String?
    val sponsorPhone: String?
    val sponsorEmail: String?

    override fun getObjectType(): OpenObjectDrawer.ObjectType = objectType

    /**
     * Returns this same instance rather than a new model.
     */
    override fun copy(): ElementModel {
        return this
    }

    /**
     * The base class reads its own fields first, matching super.writeToParcel running first.
     */
    constructor(parcel: Parcel) :
            super(parcel) {
        sponsorName = parcel.readString()
        sponsorDescription = parcel.readString()
        // The nullable Double and Float go through the serializable form, as writeToParcel writes
        // them.
        sponsorDistance = ParcelReader.readSerializable(parcel, Double::class.java)
        sponsorCode = parcel.readString()
        sponsorScore = ParcelReader.readSerializable(parcel, Float::class.java)
        // The logo travels as a string; a null string leaves the uri null.
        sponsorLogoUri = parcel.readString()?.let { Uri.parse(it) }
        sponsorWebsite = parcel.readString()
        sponsorPhone = parcel.readString()
        sponsorEmail = parcel.readString()
    }

    /**
     * The sid is the hash of code as a Long, or -1 when code is null; code also becomes the unique
     * id string.
     */
    constructor(
        breadcrumbs: List<*>?,
        indices: ArrayList<*>?,
        name: String?,
        sponsorName: String?,
        sponsorDescription: String?,
        sponsorDistance: Double?,
        sponsorCode: String?,
        sponsorScore: Float?,
        sponsorLogoUri: Uri?,
        location: Location?,
        sponsorWebsite: String?,
        sponsorPhone: String?,
        sponsorEmail: String?,
        code: String?
    ) : super(
        sid = code?.hashCode()?.toLong() ?: -1L,
        location = location,
        breadcrumbs = breadcrumbs,
        indices = indices,
        name = name,
        isRoute = true,
        typeLabel = ElementType.SPONSORED_ROUTE,
        imageResource = R.drawable.trailkarma_sponsor_icon,
        uniqueIdString = code
    ) {
        this.sponsorName = sponsorName
        this.sponsorDescription = sponsorDescription
        this.sponsorDistance = sponsorDistance
        this.sponsorCode = sponsorCode
        this.sponsorScore = sponsorScore
        this.sponsorLogoUri = sponsorLogoUri
        this.sponsorWebsite = sponsorWebsite
        this.sponsorPhone = sponsorPhone
        this.sponsorEmail = sponsorEmail
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        parcel.writeString(sponsorName)
        parcel.writeString(sponsorDescription)
        parcel.writeSerializable(sponsorDistance)
        parcel.writeString(sponsorCode)
        parcel.writeSerializable(sponsorScore)
        // Written as a string so the parcel constructor can parse it back with Uri.parse.
        parcel.writeString(sponsorLogoUri?.toString())
        parcel.writeString(sponsorWebsite)
        parcel.writeString(sponsorPhone)
        parcel.writeString(sponsorEmail)

    }

    companion object {
        /**
         * Android finds this field through its JVM static name to rebuild models from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredRouteElementModel> =
            object : Parcelable.Creator<SponsoredRouteElementModel> {
                override fun createFromParcel(parcel: Parcel): SponsoredRouteElementModel {
                    return SponsoredRouteElementModel(parcel)
                }

                override fun newArray(size: Int): Array<SponsoredRouteElementModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
