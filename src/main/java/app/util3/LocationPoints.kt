package app.util3

import android.location.Location
import com.mapbox.geojson.Point

// Extension forms of GeometryUtils's conversions; altitude is carried both ways.
fun Location.toPoint(): Point = GeometryUtils.toPoint(this)

fun Point.toLocation(): Location = GeometryUtils.toLocation(this)
