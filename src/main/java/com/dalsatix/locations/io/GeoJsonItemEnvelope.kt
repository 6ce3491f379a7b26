/*
 * Raw top-level item whose features and properties stay as JSON trees for the folder and track
 * envelopes to decode.
 */
package com.dalsatix.locations.io

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

@Keep
data class GeoJsonItemEnvelope(
  @JsonProperty var id: String? = null,
  @JsonProperty var type: String? = null,
  @JsonProperty var features: JsonNode? = null,
  @JsonProperty var properties: JsonNode? = null,
)
