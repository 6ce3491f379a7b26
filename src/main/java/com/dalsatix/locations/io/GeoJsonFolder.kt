/*
 * Jackson-bound folder record holding metadata, arrays of child items grouped by kind, and track
 * stats. containedTracks and containedWaypoints start empty on each instance. getAllItems builds
 * on getTrackTypeItems, and getBoundingBox converts the latitude-first bounds pairs into a Mapbox
 * box.
 */
package com.dalsatix.locations.io

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import java.util.Date

@Keep
data class GeoJsonFolder(
    @JsonProperty("id") val id: String?,
    @JsonProperty("name") val name: String?,
    @JsonProperty("updated_date") val updatedDate: Date?,
    @JsonProperty("time_created") val timeCreated: Date?,
    @JsonProperty("notes") val notes: String?,
    @JsonProperty("cover_photo_id") val coverPhotoId: String?,
    @JsonProperty("public") val public: Boolean?,
    @JsonProperty("bounds") val bounds: Array<Array<Double>>?,
    @JsonProperty("tracks") val tracks: Array<GeoJsonFolderItem>,
    @JsonProperty("routes") val routes: Array<GeoJsonFolderItem>,
    @JsonProperty("areas") val areas: Array<GeoJsonFolderItem>,
    @JsonProperty("waypoints") val waypoints: Array<GeoJsonFolderItem>,
    @JsonProperty("maps") val maps: Array<GeoJsonFolderItem>,
    @JsonProperty("mapSources") val mapSources: Array<GeoJsonFolderItem>,
    @JsonProperty("folders") val folders: Array<GeoJsonFolderItem>,
    @JsonProperty("trackstats") val trackStats: GeoJsonFolderTrackStats,
) {
    val containedTracks: MutableList<GeoJsonTrack> = ArrayList()
    val containedWaypoints: MutableList<GeoJsonWaypoint> = ArrayList()

    /**
     * The order is tracks, routes, areas, waypoints, maps, then mapSources; folders are left out,
     * and each call builds a new list.
     */
    fun getAllItems(): List<GeoJsonFolderItem> {
        return getTrackTypeItems() + waypoints.asList() + maps.asList() + mapSources.asList()
    }

    fun getTrackTypeItems(): List<GeoJsonFolderItem> {
        return tracks.asList() + routes.asList() + areas.asList()
    }

    fun getBoundingBox(): BoundingBox? {
        // Needs two pairs of at least two values each, and each pair is latitude then longitude,
        // so [[40.0, -105.0], [41.0, -104.0]] gives corners (-105, 40) and (-104, 41).
        return if (bounds != null && bounds.size > 1 && bounds[0].size > 1 && bounds[1].size > 1) {
            BoundingBox.fromPoints(
                Point.fromLngLat(bounds[0][1].toDouble(), bounds[0][0].toDouble()),
                Point.fromLngLat(bounds[1][1].toDouble(), bounds[1][0].toDouble()),
            )
        } else {
            // Absent or short bounds give null rather than an index error.
            null
        }
    }
}
