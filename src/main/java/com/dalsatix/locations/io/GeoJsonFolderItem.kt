/*
 * Holds one folder entry read from JSON, with every field nullable. @Keep stops the shrinker from
 * removing or renaming it.
 */
package com.dalsatix.locations.io

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@Keep
data class GeoJsonFolderItem(
  @JsonProperty("id") val id: String?,
  @JsonProperty("title") val title: String?,
  @JsonProperty("deleted") val deleted: Boolean?,
  @JsonProperty("time_created") val timeCreated: Date?,
  @JsonProperty("public") val public: Boolean?
)
