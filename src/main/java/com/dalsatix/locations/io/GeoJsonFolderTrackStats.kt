/*
 * Carries a track's summary figures as read from JSON, each nullable when its key is absent.
 */
package com.dalsatix.locations.io

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class GeoJsonFolderTrackStats(
  @JsonProperty("distance") val distance: Double?,
  @JsonProperty("ascent") val ascent: Double?,
  @JsonProperty("descent") val descent: Double?,
  @JsonProperty("total_time") val totalTime: Double?
)
