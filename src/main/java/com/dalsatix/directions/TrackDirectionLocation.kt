/*
 * Holds one location entry bound by Jackson, ignoring unknown JSON fields.
 */
package com.dalsatix.directions

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrackDirectionLocation(
    val original_index: Int,
    val lon: Double,
    val lat: Double,
    val type: TrackDirectionLocationType
)
