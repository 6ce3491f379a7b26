/*
 * Lists every waypoint as a search entry, measuring the straight-line distance in kilometres from
 * the current GPS location to each one.
 */
package com.dalsatix.services.carservice

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.locations.Waypoint

suspend fun searchWaypoints(loader: SearchLoader): List<SearchEntry> =
    mutableListOf<SearchEntry>().apply {
        loader.locationsProviderUtils.getWaypointsCursor(null, 0)?.use { cursor ->
            while (cursor.moveToNext()) {
                val w = Waypoint(cursor)
                // Without a location fix, every waypoint gets Double.MAX_VALUE, which the rows
                // treat as an unknown distance.
                val distance = loader.customGpsProvider.location?.let { l ->
                    val a = Point.fromLngLat(l.longitude, l.latitude)
                    val b = w.location.run { Point.fromLngLat(longitude, latitude) }
                    return@let TurfMeasurement.distance(a, b)
                } ?: Double.MAX_VALUE
                add(SearchEntry.fromWaypoint(w, distance))
            }
        }
    }
