/*
 * Splits an item envelope's features at construction. The feature whose id equals the envelope id
 * becomes the track, with its geometry kept as JSON text. Each other feature with properties
 * becomes a waypoint.
 */
package com.dalsatix.locations.io

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode

data class GeoJsonTrackEnvelope(val geoJsonItemEnvelope: GeoJsonItemEnvelope) {
  val objectMapper: Lazy<ObjectMapper> = lazy { ObjectMapper() }

  /**
   * Stays null when no feature matches; when several match, the last overwrites the earlier ones.
   */
  var track: GeoJsonTrack? = null
  val waypoints: ArrayList<GeoJsonWaypoint> = ArrayList()
  init {
    // The feature whose id matches the envelope's id is the track; the others are waypoints.
    (geoJsonItemEnvelope.features as? ArrayNode)?.let { features ->
      for (feature in features) {
        if (feature.hasNonNull("properties")) {
          val id = feature.get("id")?.textValue()
          // A feature lacking an id becomes a waypoint unless the envelope id is null too.
          if (id != geoJsonItemEnvelope.id) {
            val geoJsonWaypoint = objectMapper.value.convertValue(
              feature.get("properties"),
              GeoJsonWaypoint::class.java
            )
            waypoints.add(geoJsonWaypoint!!)
          } else {
            val geoJsonTrack = objectMapper.value.convertValue(
              feature.get("properties"),
              GeoJsonTrack::class.java
            )
            feature.get("geometry")?.toString()?.let {
              geoJsonTrack.geometry = it
            }
            track = geoJsonTrack
          }
        }
      }
    }
  }
}
