/*
 * Builds a folder from an item envelope at construction. The envelope's properties decode into the
 * folder. Then each feature with properties, whose id the folder lists, is decoded as a track or
 * waypoint and added to the folder's contained lists. With null properties the folder stays null
 * and no features are read.
 */
package com.dalsatix.locations.io

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode

data class GeoJsonFolderEnvelope(val geoJsonItemEnvelope: GeoJsonItemEnvelope) {
  val objectMapper: Lazy<ObjectMapper> = lazy { ObjectMapper() }

  val folder = geoJsonItemEnvelope.properties?.let {
    objectMapper.value.convertValue(it, GeoJsonFolder::class.java)
  }
  init {
    // Sort each feature into the folder's tracks or waypoints by its id.
    folder?.let { folder ->
      (geoJsonItemEnvelope.features as? ArrayNode)?.let { features ->
        for (feature in features) {
          if (feature.hasNonNull("properties")) {
            val id = feature.get("id")?.textValue()
            // Track ids are checked first, so an id listed as both becomes only a track.
            if (folder.getTrackTypeItems().any { it.id == id }) {
              val geoJsonTrack = objectMapper.value.convertValue(
                feature.get("properties"),
                GeoJsonTrack::class.java
              )
              feature.get("geometry")?.toString()?.let {
                geoJsonTrack.geometry = it
              }
              // A listed feature is still skipped when its own folder value differs from this
              // folder's id.
              if (geoJsonTrack.folder == folder.id) {
                folder.containedTracks.add(geoJsonTrack)
              }
            } else if (folder.waypoints.any { it.id == id }) {
              val geoJsonWaypoint = objectMapper.value.convertValue(
                feature.get("properties"),
                GeoJsonWaypoint::class.java
              )
              if (geoJsonWaypoint.folder == folder.id) {
                folder.containedWaypoints.add(geoJsonWaypoint)
              }
            }
          }
        }
      }
    }
  }

}
