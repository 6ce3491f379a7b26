package com.dalsatix.services.carservice

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.locations.Track
import com.dalsatix.util.GeometryUtil

/**
 * Posts every saved route (a track whose type makes Track.isRoute true) to the loader's closest
 * routes, nearest first. Each distance is in kilometers from the current fix to the route's
 * closest point, as in searchTracks, and Double.MAX_VALUE when there is no fix or it cannot be
 * measured.
 */
fun RouteLoadCoroutine(loader: RouteLoader) {
    val routes = mutableListOf<TrackDistance>()
    loader.locationsProviderUtils.getTracksCursor("ttype in ('route', 'KnownRoute')", 0)?.use { cursor ->
        while (cursor.moveToNext()) {
            val route = Track(cursor)
            // Routes with neither geometry nor a start point are skipped.
            if (route.geometry == null && route.getStart() == null) {
                continue
            }
            val distance = loader.customGpsProvider.location?.let { l ->
                val point = Point.fromLngLat(l.longitude, l.latitude)
                try {
                    val line = Feature.fromJson(GeometryUtil.makeFeature(route.getCoordinates()))
                    GeometryUtil.getClosestPoint(point, line)?.let { p -> TurfMeasurement.distance(point, p) }
                } catch (ignore: Exception) {
                    Double.MAX_VALUE
                }
            } ?: Double.MAX_VALUE
            routes.add(TrackDistance(route, distance))
        }
    }
    loader.closestRoutesData.postValue(routes.sortedWith(RouteDistanceComparator()))
}
