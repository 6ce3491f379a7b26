/*
 * Holds the names and URIs of the country, state and land levels of an element's location
 * breadcrumbs, and carries them through a Parcel. writeToParcel writes the six values in a fixed
 * order, and the private Parcel constructor reads them back in that same order. CREATOR uses that
 * constructor to rebuild instances. The companion also holds string keys for the three breadcrumb
 * levels and for their name and uri fields.
 */
package com.dalsatix.elements.models

import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.util.KParcelable

class ElementBreadcrumbsModel(val countryName: String?,
                              val countryUri: String?,
                              val stateName: String?,
                              val stateUri: String?,
                              val landName: String?,
                              val landUri: String?) : KParcelable {
    /**
     * Wraps each value in single quotes; a null field prints as 'null'.
     */
    override fun toString() =
        "ElementBreadcrumbsModel{" +
        "countryName='" + countryName + '\''.toString() +
        ", countryUri='" + countryUri + '\''.toString() +
        ", stateName='" + stateName + '\''.toString() +
        ", stateUri='" + stateUri + '\''.toString() +
        ", landName='" + landName + '\''.toString() +
        ", landUri='" + landUri + '\''.toString() +
        '}'.toString()

    /**
     * Any of the six values may be null, since writeString and readString both accept null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.run {
            writeString(countryName)
            writeString(countryUri)
            writeString(stateName)
            writeString(stateUri)
            writeString(landName)
            writeString(landUri)
        }

    /**
     * Reads must follow writeToParcel's order, because any mismatch puts values in the wrong
     * fields.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementBreadcrumbsModel> = object : Parcelable.Creator<ElementBreadcrumbsModel> {
            override fun createFromParcel(source: Parcel): ElementBreadcrumbsModel = ElementBreadcrumbsModel(source)

            // The new array starts with every slot null.
            override fun newArray(size: Int): Array<ElementBreadcrumbsModel?> = arrayOfNulls(size)
        }

        const val KEY_BREADCRUMBS_STATE = "state"
        const val KEY_BREADCRUMBS_COUNTRY = "country"
        const val KEY_BREADCRUMBS_LAND = "land"
        const val KEY_BREADCRUMBS_NAME = "name"
        const val KEY_BREADCRUMBS_URI = "uri"
    }
}
