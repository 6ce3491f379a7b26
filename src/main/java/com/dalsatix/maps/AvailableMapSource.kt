package com.dalsatix.maps

import com.fasterxml.jackson.databind.JsonNode

/**
 * A MapSource that also carries a source URL and an availability flag.
 */
class AvailableMapSource : MapSource() {
  var sourceUrl: String? = null

  var isAvailable: Boolean = false

  /** The "deprecated" flag of the source's JSON definition; a deprecated source is not offered. */
  var deprecated: Boolean = false

  fun isDeprecated(): Boolean = deprecated

  override fun updateFromJson(node: JsonNode) {
  }

  fun matchesSource(source: MapSource): Boolean {
    throw NullPointerException()
  }
}
