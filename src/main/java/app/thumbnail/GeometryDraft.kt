package app.thumbnail

import app.data.Track
import com.mapbox.geojson.Point

/**
 * The geometry a track thumbnail is drawn from: one list of points per line, in track order.
 * Without a track it holds no lines.
 */
open class GeometryDraft(val track: Track?) {
    var coordinates: MutableList<MutableList<Point>> =
        track?.getPoints()?.let { points ->
            // Longitude comes before latitude, in the order Point.fromLngLat expects.
            mutableListOf(points.mapTo(ArrayList(points.size)) { Point.fromLngLat(it.longitude, it.latitude) })
        } ?: mutableListOf()
}
