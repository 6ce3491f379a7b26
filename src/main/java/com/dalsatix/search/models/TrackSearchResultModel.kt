package com.dalsatix.search.models

import com.dalsatix.locations.Track
import com.mapbox.geojson.Point

/** A saved track, route or area found by name; its element page is built from the track itself. */
class TrackSearchResultModel(val track: Track, location: Point) : SimpleSearchResultModel(
    track.getGuid(), track.getName() ?: "", location, SearchResult.SearchResultType.Track, 0, "", track.getId(),
) {
    companion object {
        /** A track with no points has no place on the map and gives no result. */
        fun fromTrack(track: Track): TrackSearchResultModel? = track.getCenter()?.let { TrackSearchResultModel(track, it) }
    }
}
