/*
 * Reads tracks that match a query from a cursor and turns each one into a search entry. Each entry
 * carries the distance from the current GPS location to the nearest point on the track's line.
 * Rows with no geometry and no start are skipped. routesOnly decides whether each row becomes a
 * route entry or a track entry.
 */
package com.dalsatix.services.carservice

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.locations.Track
import com.dalsatix.util.GeometryUtil

suspend fun searchTracks(loader: SearchLoader, query: String, routesOnly: Boolean): List<SearchEntry> =
    mutableListOf<SearchEntry>().apply {
        loader.locationsProviderUtils.getTracksCursor(query, 0)?.use { cursor ->
            while (cursor.moveToNext()) {
                val next = Track(cursor)
                // A track is skipped only when both its geometry and its start are null.
                if (next.geometry == null && next.getStart() == null) {
                    continue
                }
                // The distance falls back to Double.MAX_VALUE in three cases: there is no location
                // fix, no closest point is found, or building the feature throws.
                val distance = loader.customGpsProvider.location?.let { l ->
                    val geom = GeometryUtil.makeFeature(next.getCoordinates())
                    val point = Point.fromLngLat(l.longitude, l.latitude)
                    // A malformed geometry makes parsing throw. The failure is recorded as an
                    // unknown distance instead of aborting the search.
                    return@let try {
                        val line = Feature.fromJson(geom)
                        val closest = GeometryUtil.getClosestPoint(point, line)
                        closest?.let { p -> TurfMeasurement.distance(point, p) }
                    } catch (ignore: Exception) {
                        Double.MAX_VALUE
                    }
                } ?: Double.MAX_VALUE
                if (routesOnly) {
                    add(SearchEntry.fromRoute(next, distance))
                } else {
                    add(SearchEntry.fromTrack(next, distance))
                }
            }
            // This runs only when a cursor was returned, after all of its rows have been read.
            loader.loadStarted = false
        }
    }
