/*
 * Converts a geocoder Address into a LorriRexAddress, and returns null unless both latitude and
 * longitude can be read. Street lines come from splitting every address line at commas and keeping
 * the leading pieces up to the first one that matches the city, state, zip, country, or a zip and
 * state or city pairing. Only the first two kept pieces are used, and only when withStreetAddress
 * is set.
 */
package com.dalsatix.util

import android.location.Address

import com.dalsatix.activities.lorrirex.LorriRexAddress

fun Address.toLorriRexAddress(withStreetAddress: Boolean): LorriRexAddress? {
    val lat: Double? = if (hasLatitude()) {
        // The latitude getter throws IllegalStateException when the value is unset, so that case
        // becomes null.
        try {
            latitude
        } catch (e: IllegalStateException) {
            null
        }
    } else {
        null
    }
    val lng: Double? = if (hasLongitude()) {
        try {
            longitude
        } catch (e: IllegalStateException) {
            null
        }
    } else {
        null
    }
    return if (lat != null && lng != null) {
        // When locality is missing, city falls back to subAdminArea.
        val city = locality ?: subAdminArea
        val state = adminArea
        val zip = postalCode
        val countryName = countryName

        val lowcaseCity = city?.lowercase()
        val lowcaseState = state?.lowercase()
        val lowcaseZip = zip?.lowercase()
        val lowcaseCountry = countryName?.lowercase()
        // A null part is interpolated as the text "null", so that combination matches only a piece
        // that literally contains it.
        val lowcaseStateZip = "$lowcaseState $lowcaseZip"
        val lowcaseZipState = "$lowcaseZip $lowcaseState"
        val lowcaseZipCity = "$lowcaseZip $lowcaseCity"

        // For example, pieces [street, unit, city, state zip, country] are trimmed, and empty
        // pieces are dropped.
        val pruned = (0..maxAddressLineIndex).map {
            getAddressLine(it).split(",")
        }.flatten().map { it.trim() }.filter { it.isNotEmpty() }.toList()

        // Once set, it stays true, so every later piece is dropped. In the example above, only
        // [street, unit] remain.
        var cityState = false
        val address = pruned.filter {
            if (cityState) {
                false // no elements of address after city, state, zip or country
            } else {
                val lowerIt = it.lowercase()
                if (
                    lowerIt == lowcaseCity ||
                    lowerIt == lowcaseZipCity ||
                    lowerIt == lowcaseState ||
                    lowerIt == lowcaseZip ||
                    lowerIt == lowcaseStateZip ||
                    lowerIt == lowcaseZipState ||
                    lowerIt == lowcaseCountry
                ) {
                    cityState = true
                    false // no elements of address after city, state, zip or country
                } else {
                    true // keep elements until city, state, zip or country
                }
            }
        }
        LorriRexAddress(
            if (withStreetAddress) address.getOrNull(0) else null,
            if (withStreetAddress) address.getOrNull(1) else null,
            city,
            state,
            zip,
            countryName,
            lat,
            lng
        )
    } else {
        null
    }
}
