/*
 * Holds a trip's bounding box, time, length and restriction flag read by Jackson; the JSON key
 * min_lon fills mix_lon.
 */
package com.dalsatix.directions

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class TrackDirectionSummary(
    val has_time_restrictions: Boolean,
    val max_lon: Double,
    val max_lat: Double,
    @JsonProperty("min_lon")
    val mix_lon: Double,
    val min_lat: Double,
    val time: Double,
    val length: Double
)
