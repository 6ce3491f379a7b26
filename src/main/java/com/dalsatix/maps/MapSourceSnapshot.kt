/*
 * Lists the map layers present at one event time. Jackson maps these to the JSON keys map_layers
 * and event_time, and reads the time as a millisecond string with no zone.
 */
package com.dalsatix.maps

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@Keep
data class MapSourceSnapshot(
    @param:JsonProperty("map_layers") val sources: List<String>,
    @param:JsonFormat(
        shape = JsonFormat.Shape.STRING,
        pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS",
    )
    @param:JsonProperty("event_time")
    val eventTime: Date,
)
