/*
 * Converts between GeoJSON geometries and Android Location objects and measures those geometries.
 * Centers come from boundingBoxOf, which recursively walks nested coordinate lists through
 * collectExtents, and then from centerOf. For line geometries the center is then snapped to the
 * nearest vertex through closestPointOnGeometry and closestPointInList. isSimple tests whether a
 * point list, once closed into a ring, touches or crosses itself. The object also parses geometry
 * JSON and builds feature JSON by hand, and its only state is a logger that is created on first
 * use.
 */
package app.util3

import android.location.Location
import com.dalsatix.stats.ExtremityMonitor
import com.dalsatix.stats.LatitudeExtremityMonitor
import com.dalsatix.stats.LongitudeExtremityMonitor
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
import com.mapbox.turf.TurfException
import com.mapbox.turf.models.LineIntersectsResult
import app.util3.GeoUtils
import java.util.Locale
import kotlin.math.max
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object GeometryUtils
{

  // Created on first access, so loading the object does not create a logger.
  private val loggerLazy: Lazy<Logger> = lazy {
    LoggerFactory.getLogger(GeometryUtils::class.java)
  }
  val logger : Logger get() = loggerLazy.value

  // Points are returned as they are. Multipoints and polygons get the center of their bounding
  // box. For LineString and MultiLineString the box center is replaced by the nearest vertex, so
  // the result lies on the line. Any other geometry type yields null, and an invalid nested list
  // is logged and also yields null.
  fun centerOfFeature(feature: Feature): Point? {
    try {
      val geo = feature.geometry()
      if (geo != null) {
        if (geo is Point) {
          // Going through Location keeps longitude, latitude and altitude.
          val loc = firstLocationOf(geo)

          if (loc != null)
            return toPoint(loc)
        } else if (geo is MultiPoint) {
          val allPts = geo.coordinates()
          val bounds = boundingBoxOf(allPts)
          return centerOf(bounds)
        } else if (geo is LineString) {
          val allPts = geo.coordinates()
          var center = centerOf(boundingBoxOf(allPts))

          if (center != null)
            // The snap picks a vertex, not a point inside a segment. For (0,0),(2,0),(10,10), the
            // box center is (5,5) and (2,0) is the nearest vertex.
            return closestPointOfFeature(center, feature)
        } else if (geo is MultiLineString) {
          val lists = geo.coordinates()
          var center = centerOf(boundingBoxOf(lists))

          if (center != null)
            return closestPointOfFeature(center, feature)
        } else if (geo is Polygon) {
          val allPts = geo.coordinates()
          val bounds = boundingBoxOf(allPts)
          return centerOf(bounds)
        } else if(geo is MultiPolygon) {
          val allPts = geo.coordinates()
          val bounds = boundingBoxOf(allPts)
          return centerOf(bounds)
        }
      } else
        return null

    } catch (e: IllegalArgumentException) {
      logger.warn("Failed to getCenterCoordinates of feature $feature", e)
    }

    return null
  }

  // Plain midpoint of the box edges: west 10 and east 20 give longitude 15.
  fun centerOf(box: BoundingBox?): Point? {
    if (box != null) {
      val lngCenter = (box.east() + box.west()) / 2.0
      val latCenter = (box.north() + box.south()) / 2.0
      return Point.fromLngLat(lngCenter, latCenter)
    }

    return null
  }

  // Returns null for a feature without geometry. If nested coordinates are invalid, the exception
  // is logged and null is returned.
  fun closestPointOfFeature(refLoc:Point, feature: Feature) : Point? {
    try {
      val geo = feature.geometry()
      if(geo == null)
        return null

      return closestPointOnGeometry(refLoc, geo)
    } catch (e: IllegalArgumentException) {
      logger.warn("Failed to getClosestCoordinates of feature $feature", e)
    }

    return null
  }

  @JvmStatic
  fun closestPointOnGeometry(refLoc:Point, geo: Geometry?) : Point? {
    if( geo is Point )
    {
      val loc = firstLocationOf(geo)

      if( loc != null )
        return (toPoint(loc))
    }
    else if(geo is MultiPoint)
    {
      val allPts = geo.coordinates()
      return closestPointInList(refLoc, allPts)
    }
    else if( geo is LineString )
    {
      val allPts = geo.coordinates()
      return closestPointInList(refLoc, allPts)
    }
    else if( geo is MultiLineString )
    {
      val lists = geo.coordinates()
      return closestPointInList(refLoc, lists)
    }
    else if(geo is Polygon)
    {
      val lists = geo.coordinates()
      return closestPointInList(refLoc, lists)
    }
    else if(geo is MultiPolygon)
    {
      val lists = geo.coordinates()
      return closestPointInList(refLoc, lists)
    }

    return null
  }

  // Searches depth-first through any nesting of lists whose leaves are Points. Distance is in
  // meters, and because the comparison is strict, the first of several equally distant points
  // wins. An empty list returns null, and any element that is neither a Point nor a List throws
  // IllegalArgumentException.
  fun closestPointInList(refLoc: Point, allPts_: List<*>) : Point? {
    var minDist = Double.MAX_VALUE
    var closest : Point? = null

    for (pts in allPts_) {
      var closestInSub : Point? = null
      if (pts is Point) {
        closestInSub = pts
      } else if (pts is List<*>) {
        // The cast is unchecked, and the recursive call only iterates the elements, so deeper
        // nesting works the same way.
        closestInSub = closestPointInList(refLoc, pts as List<List<Any>>)
      } else // Only points or nested lists of points are supported
      {
        throw IllegalArgumentException("Invalid List passed to method.")
      }

      if (closestInSub != null) {
        val dist = GeoUtils.distance(refLoc, closestInSub, "meters")

        if (dist < minDist) {
          minDist = dist
          closest = closestInSub
        }
      }
    }

    return closest
  }

  // Returns the point itself, the first vertex of a LineString, or the first vertex of a polygon's
  // outer ring. Other types and empty coordinates give null.
  fun firstLocationOf(geo: Geometry?): Location?
  {
    if (geo is Point) {
      return toLocation(geo)
    }
    else if (geo is LineString)
    {
      val allPts = geo.coordinates()

      if (allPts.isNotEmpty()) {
        val locPoint = allPts.first()
        return toLocation(locPoint)
      }
    }
    else if (geo is Polygon)
    {
      val lists = geo.coordinates()

      if (lists.isNotEmpty()) {
        val allPts = lists.first()

        if (allPts.isNotEmpty()) {
          val locPoint = allPts.first()
          return (toLocation(locPoint))
        }
      }
    }

    return null
  }

  @JvmStatic
  fun toLocation(point: Point) : Location
  {
    val location = Location("fieldnotes")
    location.latitude = point.latitude()
    location.longitude = point.longitude()
    location.altitude = point.altitude()
    return location
  }

  @JvmStatic
  fun toPoint(location: Location) : Point
  {
    // GeoJSON order: longitude before latitude, then altitude.
    return Point.fromLngLat(location.longitude, location.latitude, location.altitude)
  }

  fun toLocations(points: List<Point>): ArrayList<Location> {
    val locs = ArrayList<Location>(points.size)

    for (point in points) {
      val loc = toLocation(point)
      locs.add(loc)
    }

    return locs
  }

  fun toPoints(locations: List<Location>): ArrayList<Point> {
    val points = ArrayList<Point>(locations.size)

    for (l in locations) {
      val pt = Point.fromLngLat(l.longitude, l.latitude, l.altitude)
      points.add(pt)
    }

    return points
  }

  @JvmStatic
  fun toPolygon(locations: List<Location>) : Polygon {
    val points = toPoints(locations)
    return com.mapbox.geojson.Polygon.fromLngLats(listOf(points))
  }

  @JvmStatic
  fun copyLineString(lineString: LineString) : LineString
  {
    // The copy is built from a new list of the same Point objects.
    val copy = LineString.fromLngLats(lineString.coordinates().toMutableList())
    return copy
  }

  // Returns false for null or empty input and for rings with fewer than four points once closed
  // and de-duplicated. It then runs two tests: whether any vertex lies on a later edge, and
  // whether any two non-adjacent edges intersect. Either finding returns false.
  fun isSimple(pointList:ArrayList<Point>?) : Boolean
  {
    if(pointList == null || pointList.isEmpty())
      return false

    val allPts = ArrayList<Point>(pointList)

    // Ensure polyline is closed before checking for intersections
    if (allPts[0] != allPts.last()) // Polyline is not closed
      // For example, [A,B,C] becomes [A,B,C,A].
      allPts.add(allPts[0])

    // Remove duplicates
    var prevPt: Point? = null
    val iterator = allPts.listIterator()
    while(iterator.hasNext())
    {
      val pt = iterator.next()
      // Only consecutive equal points are removed; a point repeated elsewhere stays.
      if (prevPt != null && prevPt.equals(pt)) {
        iterator.remove()
      }

      prevPt = pt
    }

    // A closed triangle A,B,C,A is the smallest ring with four points.
    if (allPts.size < 4)      return false

    // For the closed list [A,B,C,D,A] of size 5 and i = 0, j runs over 1 and 2, so vertex A is
    // tested against edges B-C and C-D.
    for (i in 0 until allPts.size - 1) {
      val snapPoint = allPts[i]
      for (j in i + 1 until allPts.size - 2) {
        // Get closest point to all edges in the polyline
        val edges = listOf(
          allPts[j],
          allPts[j + 1]
        )

        if (edges.size < 2) {
          throw TurfException("Turf nearestPointOnLine requires a List of Points made up of at least 2 coordinates.")
        }
        // Starting at an infinite distance lets the first real candidate replace it.
        var closest = Feature.fromGeometry(
          Point.fromLngLat(
            Double.POSITIVE_INFINITY,
            Double.POSITIVE_INFINITY
          )
        )
        closest.addNumberProperty("dist", Double.POSITIVE_INFINITY)
        // edges always holds two points, so this loop runs once with k = 0.
        for (k in 0 until edges.size - 1) {
          var start = Feature.fromGeometry(edges[k])
          var stop = Feature.fromGeometry(edges[k + 1])

          // Find the distance from the edge to the current polyline point
          start.addNumberProperty(
            "dist", GeoUtils.distance(
              snapPoint,
              start.geometry() as Point,
              "kilometers"
            )
          )
          stop.addNumberProperty(
            "dist", GeoUtils.distance(
              snapPoint,
              stop.geometry() as Point,
              "kilometers"
            )
          )

          // Polyline cant use a simple getDistance() from this point to snapPoint
          // It is possible that even though this next coordinate neighbor is not the closest POINT along the line,
          // it still could be a closer distance TO the line then the snapPoint is to either edge point
          // So we calculate a perpendicular line coming from the next polyline point over to the line made by the edge points
          val h0 = max(
            start.properties()!!.get("dist").asDouble,
            stop.properties()!!.get("dist").asDouble
          )

          // Bearing provides line direction/slop
          val direction: Double = GeoUtils.bearing(
            start.geometry() as Point,
            stop.geometry() as Point
          )

          // If snap point is perpendicular to the slope of the line
          val perpendicularPt1 = Feature.fromGeometry(
            GeoUtils.destination(
              snapPoint,
              h0,
              direction + 90,
              "kilometers"
            )
          )
          // The two probe ends lie h0 km from the vertex at bearings 90° either side of the edge
          // direction, forming a segment through the vertex perpendicular to the edge. h0 is the
          // larger endpoint distance, so the probe reaches the edge's line when the foot of the
          // perpendicular falls between the endpoints.
          val perpendicularPt2 =
            Feature.fromGeometry(GeoUtils.destination(snapPoint, h0, direction - 90, "kilometers"))
          // The intersection is solved in plain longitude/latitude coordinates, not on the sphere.
          val x = (perpendicularPt1.geometry() as Point).longitude()
          val y = (perpendicularPt1.geometry() as Point).latitude()
          val x2 = (perpendicularPt2.geometry() as Point).longitude()
          val y2 = (perpendicularPt2.geometry() as Point).latitude()
          val x3 = (start.geometry() as Point).longitude()
          val y3 = (start.geometry() as Point).latitude()
          val x4 = (stop.geometry() as Point).longitude()
          val y4 = (stop.geometry() as Point).latitude()
          // A zero denominator means the probe and the edge are parallel, so there is no
          // intersection point.
          var denomA = (y4 - y3) * (x2 - x) - (x4 - x3) * (y2 - y)
          val intersectPt: LineIntersectsResult? = if (denomA != 0.0) {
            val ua = (x4 - x3) * (y - y3) - (y4 - y3) * (x - x3)
            val denom = (y4 - y3) * (x2 - x) - (x4 - x3) * (y2 - y)
            // uaT is the position along the probe (0 at the first end, 1 at the second) and unT is
            // the position along the edge from start to stop. The foot counts only when both lie
            // in [0,1].
            val uaT: Double = ua / denom
            val unT: Double = ((x2 - x) * (y - y3) - (y2 - y) * (x - x3)) / denom
            var result = LineIntersectsResult.builder()
              .horizontalIntersection(x + uaT * (x2 - x))
              .verticalIntersection(y + uaT * (y2 - y))
              .onLine1(false)
              .onLine2(false)
              .build()

            if (uaT in 0.0..1.0) {
              result = result.toBuilder().onLine1(true).build()
            }
            if (unT in 0.0..1.0) {
              result = result.toBuilder().onLine2(true).build()
            }

            if (result.onLine1() && result.onLine2()) {
              result
            } else {
              null
            }
          } else null
          // The foot gets its own distance to the vertex in kilometers so it can be compared with
          // the endpoints below.
          var intersectFeat: Feature? = null
          if (intersectPt != null) {
            intersectFeat = Feature.fromGeometry(
              Point.fromLngLat(
                intersectPt.horizontalIntersection()!!,
                intersectPt.verticalIntersection()!!
              )
            )
            intersectFeat.addNumberProperty(
              "dist", GeoUtils.distance(
                snapPoint,
                intersectFeat.geometry() as Point,
                "kilometers"
              )
            )
          }

          // Modify the start point and stop point properties indexes to this
          if ((start.getNumberProperty("dist") as Double) < (closest.getNumberProperty("dist") as Double)) {
            // Candidates are checked in the order start, stop, foot, and only a strictly smaller
            // distance replaces the current one.
            start.addNumberProperty("index", k)
            closest = start
          }
          if ((stop.getNumberProperty("dist") as Double) < (closest.getNumberProperty("dist") as Double)) {
            stop.addNumberProperty("index", k)
            closest = stop
          }
          if (intersectFeat != null && (intersectFeat.getNumberProperty("dist") as Double) < (closest.getNumberProperty(
              "dist"
            ) as Double)
          ) {
            intersectFeat.addNumberProperty("index", k)
            closest = intersectFeat
          }
        }

        // The snap point lies on another edge, so the polyline is not simple
        if (snapPoint == closest.geometry()) {
          // This happens, for example, for the closed list [A,B,C,D,B,A]: at i = 1 and j = 3 the
          // edge D-B ends exactly at vertex B.
          return false
        }
      }
    }

    // Check every pair of non-adjacent edges for an intersection
    val lastIndex = allPts.size - 1
    // Edges i and j are tested only when j ≥ i+2, so edges that share a vertex are skipped.
    for (i in 0 until lastIndex) {
      val pt1 = allPts[i]
      val pt2 = allPts[i + 1]
      for (j in i + 2 until lastIndex) {
        // The first and last edges meet at the closing point
        if (i != 0 || j + 1 != lastIndex) {
          val otherPt1 = allPts[j]
          val otherPt2 = allPts[j + 1]

          // Line equation between this one and next point
          val a1 = pt2.longitude() - pt1.longitude()
          val b1 = pt2.latitude() - pt1.latitude()

          // Line equation of the other edge
          val a2 = otherPt2.longitude() - otherPt1.longitude()
          val b2 = otherPt2.latitude() - otherPt1.latitude()
          // For parallel edges the denominator is zero, so ua and ub become infinite or NaN, fail
          // the range test and are not counted.
          val denom = a1 * b2 + -a2 * b1
          val ua =
            ((pt1.latitude() - otherPt1.latitude()) * a1 + (pt1.longitude() - otherPt1.longitude()) * -b1) / denom
          val ub =
            ((pt1.latitude() - otherPt1.latitude()) * a2 - (pt1.longitude() - otherPt1.longitude()) * b2) / denom
          // Both parameters in [0,1] means the edges cross or touch inside both segments,
          // endpoints included.
          if (0.0 <= ua && ua <= 1.0 && 0.0 <= ub && ub <= 1.0) {
            return false
          }
        }
      }
    }

    return true
  }

  // Adds every leaf Point's latitude and longitude to the given monitors, recursing into nested
  // lists. The monitors are changed in place, and any element that is neither a Point nor a List
  // throws IllegalArgumentException.
  fun collectExtents(latRange: ExtremityMonitor, lngRange: ExtremityMonitor, list: List<*>) {
    for (pts in list)
    {
      if (pts is Point)
      {
        var loc = pts
        latRange.update(loc.latitude())
        lngRange.update(loc.longitude())
      }
      else if(pts is List<*>)
      {
        collectExtents(latRange, lngRange, pts)
      }
      else // Only points or nested lists of points are supported
      {
        throw IllegalArgumentException("Invalid List passed to method.")
      }
    }
  }

  // Fresh monitors are used on each call. If no point is found, as with an empty list or only
  // empty nested lists, the result is null. The box is built in west, south, east, north order.
  fun boundingBoxOf(list: List<*>) : BoundingBox? {
    val latRange = LatitudeExtremityMonitor()
    val lngRange = LongitudeExtremityMonitor()

    collectExtents(latRange, lngRange, list)

    if (latRange.hasData() && lngRange.hasData())
      return BoundingBox.fromLngLats(
        lngRange.getMin(),
        latRange.getMin(),
        lngRange.getMax(),
        latRange.getMax()
      )
    else
      return null
  }

  fun pointFromNode(node: ArrayNode) : Point
  {
    // The node must hold at least three numbers, in the order longitude, latitude, altitude.
    return Point.fromLngLat(node.get(0).asDouble(), node.get(1).asDouble(), node.get(2).asDouble())
  }

  // The type is read with org.json, and the original string is then parsed by the matching GeoJSON
  // class. Null or empty input, an unknown type, a missing "type" key (which raises JSONException)
  // and malformed geometry JSON are all logged where caught and return null.
  fun toGeometry(str: String?) : Geometry?
  {
    if(str.isNullOrEmpty())
      return null

    try {
      val json = JSONObject(str)
      val geoType = json.getString("type")

      when(geoType) {
        "Point" -> { return Point.fromJson(str) }

        "MultiPoint" -> { return MultiPoint.fromJson(str) }

        "LineString" -> { return LineString.fromJson(str) }

        "MultiLineString" -> { return MultiLineString.fromJson(str) }

        "Polygon" -> { return Polygon.fromJson(str) }

        "MultiPolygon" -> { return MultiPolygon.fromJson(str) }

        "GeometryCollection" -> { return GeometryCollection.fromJson(str) }
      }

      logger.error("Unrecognized geometry type $geoType")
    } catch (e: JSONException) {
      logger.error("Failed to parse geometry", e)
    } catch (e: JsonSyntaxException) {
      logger.error("Failed to parse geometry", e)
    }
    return null
  }

  fun toFeatureJson(coords: List<Point>) : String
  {
    // Exactly one coordinate produces a Point with a bare [lng,lat] pair. More than one produces a
    // LineString whose pairs are wrapped in outer brackets.
    val featStr = StringBuilder("{\"type\": \"Feature\",")
    featStr.append(
      "\"geometry\": {" + "\"type\": " + (if (coords.size == 1) {
        "\"Point\", "
      } else {
        "\"LineString\", "
      }) +
          "\"coordinates\": "
    )
    if (coords.size > 1) featStr.append("[")

    for (pt in coords) {
      // Locale.US keeps a dot as the decimal separator, and %f writes six decimals, such as
      // 1.000000.
      featStr.append(String.format(Locale.US, "[%f,%f]", pt.longitude(), pt.latitude()))
      featStr.append(",")

    }

    if (coords.size > 1) featStr.append("]")
    featStr.append("}}")
    // Each pair is followed by a comma, and the trailing one is dropped here:
    // "[1.000000,2.000000],}}" becomes "[1.000000,2.000000]}}", and "[[..],[..],]" becomes
    // "[[..],[..]]".
    val sanitized = featStr.toString().replace(",]", "]").replace(",}", "}")
    return sanitized
  }

}
