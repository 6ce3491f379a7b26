/*
 * Converts between Android Location, Mapbox GeoJSON geometries and ValhallaLocation values, and
 * derives bounding boxes, centre points and closest vertices from features. The feature-level
 * entry points unwrap the geometry and pass its nested coordinate lists to private recursive
 * walkers. Those walkers accept only Point elements or further lists and throw
 * IllegalArgumentException otherwise, which the entry points catch, log and turn into null. The
 * object also validates simple polygons, parses GeoJSON text by its "type" field and builds small
 * Feature JSON strings by hand. Its only state is a lazily created logger.
 */
package com.dalsatix.util

import android.location.Location

import com.fasterxml.jackson.databind.node.ArrayNode
import com.google.gson.JsonSyntaxException
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfMisc
import com.mapzen.model.ValhallaLocation
import com.dalsatix.stats.LatitudeExtremityMonitor
import com.dalsatix.stats.LongitudeExtremityMonitor

import java.util.Locale

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Suppress("unused")
object GeometryUtil {
    /**
     * Created on first use, so the logger is only looked up once something actually logs.
     */
    private val logger: Logger by lazy { LoggerFactory.getLogger(GeometryUtil::class.java) }

    /**
     * Type names as they appear in a GeoJSON "type" member; parseGeometry matches the same strings
     * as literals.
     */
    object GeoJsonType {
        const val POINT: String = "Point"
        const val MULTI_POINT: String = "MultiPoint"

        const val LINE_STRING: String = "LineString"
        const val MULTI_LINE_STRING: String = "MultiLineString"

        const val POLYGON: String = "Polygon"
        const val MULTI_POLYGON: String = "MultiPolygon"

        const val GEOMETRY_COLLECTION: String = "GeometryCollection"
    }

    /**
     * Accepts any nesting depth (MultiPolygon coordinates are lists of lists of lists of points),
     * since updateExtremities recurses into sublists.
     */
    private fun boundingBoxFromCoordinates(list: List<Any>): BoundingBox? {
        val latMonitor = LatitudeExtremityMonitor()
        val lonMonitor = LongitudeExtremityMonitor()
        updateExtremities(latMonitor, lonMonitor, list)
        // Both monitors must report data before a box is built; otherwise the result is null.
        return if (latMonitor.hasData() && lonMonitor.hasData()) {
            // BoundingBox.fromLngLats takes west, south, east, north, so the longitude minimum
            // comes first.
            BoundingBox.fromLngLats(lonMonitor.getMin(), latMonitor.getMin(), lonMonitor.getMax(), latMonitor.getMax())
        } else null
    }

    /**
     * Plain average of the edges, e.g. west 10, east 20, south 0, north 4 gives the point (15, 2);
     * a null box gives null.
     */
    private fun boundingBoxCenter(boundingBox: BoundingBox?): Point? {
        return boundingBox?.let {
            Point.fromLngLat(
                ((it.west() + it.east()) / 2.0),
                ((it.south() + it.north()) / 2)
            )
        }
    }

    /**
     * Depth-first search for the vertex nearest to point, recursing through nested coordinate
     * lists; an empty list yields null.
     */
    private fun closestPointInList(point: Point, list: List<*>): Point? {
        var minDistance = Double.MAX_VALUE
        var minPoint: Point? = null

        for (item in list) {
            val closestPoint: Point?

            when (item) {
                is Point -> closestPoint = item
                is List<*> -> closestPoint = closestPointInList(point, item)
                else -> throw IllegalArgumentException("Invalid List passed to method.")
            }

            closestPoint?.let { closest ->
                // distance is in meters
                val distance = TurfMeasurement.distance(point, closest, TurfConstants.UNIT_METERS)
                // Strict less-than keeps the earliest vertex when two are equally distant.
                if (distance < minDistance) {
                    minDistance = distance
                    minPoint = closest
                }
            }
        }

        return minPoint
    }

    /**
     * Feeds every Point found at any depth into both monitors; any other element type aborts with
     * IllegalArgumentException, which the Feature-level callers catch.
     */
    private fun updateExtremities(
        latMonitor: LatitudeExtremityMonitor,
        lonMonitor: LongitudeExtremityMonitor,
        list: List<*>
    ) {
        for (item in list) {
            when (item) {
                is Point -> {
                    latMonitor.update(item.latitude())
                    lonMonitor.update(item.longitude())
                }

                is List<*> -> {
                    updateExtremities(latMonitor, lonMonitor, item)
                }

                else -> throw IllegalArgumentException("Invalid List passed to method.")
            }
        }
    }

    @JvmStatic
    fun getFirstCoordinates(geometry: Geometry?): Location? {
        // Only Point, LineString and Polygon are handled; for a Polygon this is the first vertex
        // of the outer ring, and any other type or an empty coordinate list gives null.
        return when (geometry) {
            is Point -> locationFromPoint(geometry)
            is LineString -> geometry.coordinates().firstOrNull()?.let(GeometryUtil::locationFromPoint)
            is Polygon -> geometry.coordinates().firstOrNull()?.firstOrNull()?.let(GeometryUtil::locationFromPoint)
            else -> null
        }
    }

    /**
     * Treats the points as one ring and returns true only if, after closing it and dropping
     * repeated neighbours, it has at least three distinct vertices and no two non-adjacent edges
     * cross.
     */
    @JvmStatic
    fun isValidPolygon(points: List<Point>?): Boolean {
        if (points.isNullOrEmpty()) {
            return false
        }

        // Copy the list so the original list of points is not mutated.
        val mutablePoints = points.toMutableList()

        // Make sure the last point and first point are always the same if possible.
        if (mutablePoints[0] != mutablePoints[mutablePoints.size - 1]) {
            // Closes the ring, e.g. a triangle A, B, C becomes A, B, C, A, which has the four
            // points the size check needs.
            mutablePoints.add(mutablePoints.first())
        }

        // Remove consecutive duplicate points.
        val iterator = mutablePoints.listIterator()
        var last: Point? = null
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Only neighbours are compared, so A, A, B becomes A, B while A, B, A keeps all three.
            if (next == last) {
                iterator.remove()
            }
            last = next
        }

        // Need at least 3 unique points to form a closed boundary.
        if (mutablePoints.size < 4) {
            // Four entries here are three distinct vertices plus the closing copy; a single point
            // or a two-point list fails.
            return false
        }

        // Assert that no external vertex falls on any segments.
        for (i in 0 until mutablePoints.size - 1) {
            val vertex = mutablePoints[i]
            for (j in i + 1 until mutablePoints.size - 2) {
                val segment = listOf(mutablePoints[j], mutablePoints[j + 1])
                val nearest = TurfMisc.nearestPointOnLine(vertex, segment)
                if (vertex == nearest.geometry()) return false
            }
        }

        val lastIndex = mutablePoints.size - 1

        // Assert that no segments intersect.
        for (i in 0 until lastIndex) { // `lastIndex` is the repeated first vertex.
            val a = mutablePoints[i]
            val b = mutablePoints[i + 1]
            for (j in i + 2 until lastIndex) {

                // Skip the *first* and *last* segments only.
                if (i == 0 && j + 1 == lastIndex) continue

                // Checks if the segments `AB` and `CD` intersect.
                val c = mutablePoints[j]
                val d = mutablePoints[j + 1]

                // s and t are the direction vectors of AB and CD, using longitude as x and
                // latitude as y.
                val sx = b.longitude() - a.longitude()
                val sy = b.latitude() - a.latitude()
                val tx = d.longitude() - c.longitude()
                val ty = d.latitude() - c.latitude()
                // The 2D cross product of the two direction vectors.
                val denominator = sx * ty + -tx * sy
                // u and v are the fractional positions of the crossing point along the two edges;
                // both lying in [0, 1] means the edges meet.
                val u = ((a.latitude() - c.latitude()) * sx + (a.longitude() - c.longitude()) * -sy) / denominator
                val v = ((a.latitude() - c.latitude()) * tx - (a.longitude() - c.longitude()) * ty) / denominator
                if (0.0 <= u && u <= 1.0 && 0.0 <= v && v <= 1.0) {
                    return false
                }
            }
        }

        return true
    }

    @JvmStatic
    fun locationFromPoint(point: Point): Location {
        // Altitude is copied only when the point has one; otherwise the Location keeps its
        // default.
        return Location(GAIAGPS_PROVIDER).apply {
            latitude = point.latitude()
            longitude = point.longitude()
            if (point.hasAltitude()) altitude = point.altitude()
        }
    }

    @JvmStatic
    fun locationsFromPoints(points: List<Point>): List<Location> {
        return points.map(GeometryUtil::locationFromPoint)
    }

    @JvmStatic
    fun parseGeometry(geoJsonString: String?): Geometry? {
        try {
            // Null or empty input returns null without parsing or logging.
            if (geoJsonString.isNullOrEmpty()) {
                return null
            }

            // org.json is used only to read "type" and pick the Mapbox class; getString throws
            // JSONException when "type" is absent, which the handler below catches.
            val json = JSONObject(geoJsonString)
            val type = json.getString("type")
            when (type) {
                "GeometryCollection" -> return GeometryCollection.fromJson(geoJsonString)
                "LineString" -> return LineString.fromJson(geoJsonString)
                "MultiLineString" -> return MultiLineString.fromJson(geoJsonString)
                "MultiPoint" -> return MultiPoint.fromJson(geoJsonString)
                "MultiPolygon" -> return MultiPolygon.fromJson(geoJsonString)
                "Point" -> return Point.fromJson(geoJsonString)
                "Polygon" -> return Polygon.fromJson(geoJsonString)
            }

            // Reached for a valid JSON object whose type is not one of the seven geometry names;
            // it then falls through to return null.
            logger.error("Unrecognized geometry type ${type}")
        } catch (e: JSONException) {
            logger.error("Failed to parse geometry", e)
        } catch (e: JsonSyntaxException) {
            logger.error("Failed to parse geometry", e)
        }
        return null
    }

    @JvmStatic
    fun pointFromLocation(location: Location): Point =
        Point.fromLngLat(location.longitude, location.latitude, location.altitude)

    @JvmStatic
    fun pointsFromLocations(locations: List<Location>): List<Point> {
        return locations.map(GeometryUtil::pointFromLocation)
    }

    @JvmStatic
    fun polygonFromLocations(locations: List<Location>): Polygon =
        Polygon.fromLngLats(listOf(pointsFromLocations(locations)))

    @JvmStatic
    fun reverseLineString(lineString: LineString): LineString {
        // reversed() returns a new list, so the input LineString is left unchanged.
        return lineString.coordinates().reversed().let {
            LineString.fromLngLats(it)
        }
    }

    fun createLocation(latitude: Double, longitude: Double): Location {
        // No altitude is set, unlike locationFromPoint.
        val location = Location(GAIAGPS_PROVIDER)
        location.latitude = latitude
        location.longitude = longitude
        return location
    }

    fun getBoundingBox(feature: Feature): BoundingBox? {
        try {
            // A feature without geometry returns null at once; a GeometryCollection falls to else
            // and also gives null.
            return when (val geometry = feature.geometry() ?: return null) {
                is Point -> boundingBoxFromCoordinates(listOf(geometry))
                is MultiPoint -> boundingBoxFromCoordinates(geometry.coordinates())
                is LineString -> boundingBoxFromCoordinates(geometry.coordinates())
                is MultiLineString -> boundingBoxFromCoordinates(geometry.coordinates())
                is Polygon -> boundingBoxFromCoordinates(geometry.coordinates())
                is MultiPolygon -> boundingBoxFromCoordinates(geometry.coordinates())
                else -> null
            }
        } catch (x: IllegalArgumentException) {
            logger.warn("Failed to getBoundingBox of feature $feature", x)
        }
        return null
    }

    fun getCenterPoint(feature: Feature): Point? {
        try {
            // Point uses its own coordinates; multipoints and polygons use the bounding box centre
            // directly.
            return when (val geometry = feature.geometry() ?: return null) {
                is Point -> getFirstCoordinates(geometry)?.let {
                    pointFromLocation(it)
                }

                is MultiPoint -> boundingBoxCenter(boundingBoxFromCoordinates(geometry.coordinates()))
                is LineString -> boundingBoxCenter(boundingBoxFromCoordinates(geometry.coordinates()))?.let {
                    // For lines the box centre is snapped to the nearest vertex, so the result
                    // lies on the line itself.
                    getClosestPoint(it, feature)
                }

                is MultiLineString -> boundingBoxCenter(boundingBoxFromCoordinates(geometry.coordinates()))?.let {
                    getClosestPoint(it, feature)
                }

                is Polygon -> boundingBoxCenter(boundingBoxFromCoordinates(geometry.coordinates()))
                is MultiPolygon -> boundingBoxCenter(boundingBoxFromCoordinates(geometry.coordinates()))
                else -> null
            }
        } catch (x: IllegalArgumentException) {
            logger.warn("Failed to getCenterCoordinates of feature $feature", x)
        }
        return null
    }

    fun getClosestPoint(origin: Point, feature: Feature): Point? {
        try {
            // The when has only an else branch, so this just delegates; its purpose is to catch
            // IllegalArgumentException from the list walker.
            return when (val geometry = feature.geometry() ?: return null) {
                else -> getClosestPoint(origin, geometry)
            }
        } catch (x: IllegalArgumentException) {
            logger.warn("Failed to getClosestCoordinates of feature $feature", x)
        }
        return null
    }

    fun getClosestPoint(origin: Point, geometry: Geometry?): Point? {
        return when (geometry) {
            is Point -> getFirstCoordinates(geometry)?.let {
                pointFromLocation(it)
            }

            is MultiPoint -> closestPointInList(origin, geometry.coordinates())

            is LineString -> closestPointInList(origin, geometry.coordinates())

            is MultiLineString -> closestPointInList(origin, geometry.coordinates())

            is Polygon -> closestPointInList(origin, geometry.coordinates())

            is MultiPolygon -> closestPointInList(origin, geometry.coordinates())

            else -> null
        }
    }

    fun makeFeature(location: Location): String {
        return makeFeature(listOf(pointFromLocation(location)))
    }

    /**
     * A single point becomes a Point geometry and anything else, including an empty list, a
     * LineString.
     */
    fun makeFeature(coords: List<Point>): String {
        val sb = StringBuilder(
            "{\"type\": \"Feature\"," +
                "\"geometry\": {\"type\": \""
        )
        // Each coordinate is printed as "[%f,%f]" in longitude, latitude order with six decimals,
        // e.g. lon 1, lat 2 gives [1.000000,2.000000].
        sb.append(if (coords.size == 1) "Point" else "LineString")
        sb.append("\", \"coordinates\": ")

        if (coords.size != 1) {
            sb.append("[")
        }
        for (point in coords) {
            sb.append(
                String.format(
                    Locale.US,
                    "[%f,%f]",
                    point.longitude(),
                    point.latitude()
                )
            )
            // A comma follows every coordinate, including the last; the replace calls below strip
            // the trailing one.
            sb.append(",")
        }
        if (coords.size != 1) {
            sb.append("]")
        }
        // Removes the trailing comma before "]" for line strings and before "}" for a single
        // point, whose coordinates are not wrapped in an extra array.
        return sb.append("}}").toString().replace(",]", "]").replace(",}", "}")
    }

    /**
     * Reads longitude, latitude and altitude from indexes 0 to 2; Jackson's get returns null for a
     * missing index, so a shorter array makes the call fail.
     */
    fun makePoint(node: ArrayNode): Point =
        Point.fromLngLat(
            node.get(0).asDouble(),
            node.get(1).asDouble(),
            node.get(2).asDouble()
        )

    fun pointFromValhallaLocation(location: ValhallaLocation): Point =
        Point.fromLngLat(location.longitude, location.latitude)

    fun pointsFromValhallaLocations(locations: List<ValhallaLocation>?): List<Point> {
        // A null list gives an empty list rather than null.
        return locations?.map(GeometryUtil::pointFromValhallaLocation) ?: emptyList()
    }
}
