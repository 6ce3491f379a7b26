/*
 * Holds a postal address with coordinates that Jackson reads from JSON and Android passes through
 * a Parcel. The "stability" field and any unknown fields are skipped, and "zip_code" maps to
 * zipCode. toDisplayString turns the address into one line.
 */
package com.dalsatix.activities.lorrirex

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(value = ["stability"], ignoreUnknown = true)
data class LorriRexAddress(
    @JsonProperty val street1: String? = null,
    @JsonProperty val street2: String? = null,
    @JsonProperty val city: String? = null,
    @JsonProperty val state: String? = null,
    @JsonProperty("zip_code") val zipCode: String? = null,
    @JsonProperty val country: String? = null,
    @JsonProperty val latitude: Double,
    @JsonProperty val longitude: Double
) : Parcelable {
    /**
     * The fallback order is: joined non-null text parts (zip excluded), then zip, then coordinates
     * to two decimals. Empty strings are kept by listOfNotNull, so street1 = "" alone yields an
     * empty join and falls through. Example: no text and no zip, latitude 45.678, longitude
     * -122.3, separator ", " gives "45.68, -122.30".
     */
    fun toDisplayString(separator: String): String {
        val addressItems = listOfNotNull(street1, street2, city, state, country)
        val displayString = addressItems.joinToString(separator)
        if (displayString.isNotEmpty()) return displayString
        if (!zipCode.isNullOrEmpty()) return zipCode
        val truncatedLatitude = String.format("%.2f", latitude)
        val truncatedLongitude = String.format("%.2f", longitude)
        return "$truncatedLatitude$separator$truncatedLongitude"
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel; null strings are written as
     * well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(street1)
        writeString(street2)
        writeString(city)
        writeString(state)
        writeString(zipCode)
        writeString(country)
        writeDouble(latitude)
        writeDouble(longitude)
    }

    companion object {
        // Reads the fields in the order written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<LorriRexAddress> = object : Parcelable.Creator<LorriRexAddress> {
            // The arguments are positional, so they depend on the constructor's parameter order:
            // zipCode is the fifth string read.
            override fun createFromParcel(source: Parcel): LorriRexAddress = LorriRexAddress(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readDouble(),
                source.readDouble()
            )

            override fun newArray(size: Int): Array<LorriRexAddress?> = arrayOfNulls(size)
        }
    }
}
