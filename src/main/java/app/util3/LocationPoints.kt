package app.util3

import android.location.Location
import com.mapbox.geojson.Point

// Extension forms of GeoUtils2's conversions; altitude is carried both ways.
fun Location.toPoint(): Point = GeoUtils2.toPoint(this)

fun Point.toLocation(): Location = GeoUtils2.toLocation(this)
