/*
 * Gathers stateless geographic helpers over Mapbox GeoJSON points, Android locations and map
 * bounds. Lengths come from Turf's distance in metres, while destinationPoint takes kilometres on
 * a 6371 km sphere, so routeMidpoint and interpolatePoints divide metres by 1000 before calling
 * it. routeMidpoint walks cumulative segment lengths and hands two-point lists, and lists whose
 * running length never passes half, to computeMidpoint, which uses Turf in miles or rhumb-line
 * formulas otherwise. Other helpers check coordinates, pick the better of two fixes, test segments
 * and estimate a zoom level; the only shared values are the fixed zero and world bounds.
 */
package app.util3

import android.location.Location
import app.collections.ListUtils
import app.linedraw.MidPointAndBearing
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.turf.TurfMeasurement.bearing
import com.mapbox.turf.TurfMeasurement.destination
import com.mapbox.turf.TurfMeasurement.distance
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.tan

object GeoUtils {
    val zeroPoint: Point = Point.fromLngLat(0.0, 0.0)
    /**
     * Both corners sit at (0, 0); isNonEmptyBounds reports such bounds as empty.
     */
    val zeroBounds: CoordinateBounds = CoordinateBounds(zeroPoint, zeroPoint, false)
    /**
     * Covers every longitude from -180 to 180 and every latitude from -90 to 90.
     */
    val worldBounds: CoordinateBounds =
        CoordinateBounds(Point.fromLngLat(-180.0, -90.0), Point.fromLngLat(180.0, 90.0), false)

    // Turf's great-circle measurements, for callers that reach them through GeoUtils.
    @JvmStatic
    fun distance(point1: Point, point2: Point, units: String): Double =
        com.mapbox.turf.TurfMeasurement.distance(point1, point2, units)

    @JvmStatic
    fun bearing(point1: Point, point2: Point): Double = com.mapbox.turf.TurfMeasurement.bearing(point1, point2)

    @JvmStatic
    fun destination(point: Point, distance: Double, bearing: Double, units: String): Point =
        com.mapbox.turf.TurfMeasurement.destination(point, distance, bearing, units)

    /** Area of the polygon in square metres. */
    @JvmStatic
    fun area(polygon: com.mapbox.geojson.Polygon): Double = com.mapbox.turf.TurfMeasurement.area(polygon)

    // Returns true if point is inside bounds
    fun containsPoint(bounds: DoubleArray, p: Point): Boolean {
        // bounds is read as [west, south, east, north] in degrees and needs at least four entries.
        // Points on an edge count as inside, and when west exceeds east no point matches.
        return (p.longitude() >= bounds[0] &&
                p.latitude() >= bounds[1] &&
                p.longitude() <= bounds[2] &&
                p.latitude() <= bounds[3])
    }

    /**
     * Finds the point half the total length along the polyline and returns it with the bearing of
     * the segment it lies on and that segment's end index. The index is null on the other paths,
     * and the bearing is also null for a single point.
     */
    fun routeMidpoint(
        points: List<Point>,
        shouldReportTrailUseInMiles: Boolean
    ): MidPointAndBearing {
        // An empty list has no midpoint.
        if (points.isEmpty()) {
            throw IllegalArgumentException("Invalid points list.")
        } else if (points.size == 1) {
            // A single point is its own midpoint, with no bearing or index.
            return MidPointAndBearing(points.get(0), null, null)
        }

        // The midpoint lies between the first and the last point.
        val firstPoint = points[0]
        val lastPoint = ListUtils.elementFromEnd(1, points) as Point
        if (points.size == 2) {
            return computeMidpoint(firstPoint, lastPoint, shouldReportTrailUseInMiles)
        }

        // distances[i] is the length in metres of the segment ending at points[i]; index 0 stays
        // 0.
        val distances = DoubleArray(points.size)
        var totalDistance = 0.0

        for (i in 1..<points.size) {
            distances[i] = distance(points[i - 1], points[i], "meters")
            totalDistance += distances[i]
        }

        // Example: segment lengths 100, 300 and 200 m give a total of 600 and a half of 300. At i
        // = 2 the running sum 400 first exceeds 300, so the result lies 200 m (0.2 km) from
        // points[1] on the bearing towards points[2], with index 2.
        val halfDistance = totalDistance / 2.0
        var distanceSoFar = 0.0
        var prevPoint = points[0]
        for (i in 1..<points.size) {
            val lastPoint = points[i]

            val previousDistance = distanceSoFar
            distanceSoFar += distances[i]
            // The test is strict, so a half that falls exactly on a vertex is placed at offset 0
            // on the following segment: lengths 300 and 300 return points[1] with i = 2.
            if (distanceSoFar > halfDistance) {
                val halfBearing = bearing(prevPoint, lastPoint)
                val halfPoint =
                    destinationPoint(prevPoint, halfBearing, (halfDistance - previousDistance) / 1000.0, null)

                return MidPointAndBearing(halfPoint, halfBearing, i)
            }

            prevPoint = lastPoint
        }

        // Reached when no running sum exceeds half, for example when every point is identical and
        // the total is 0.
        return computeMidpoint(firstPoint, lastPoint, shouldReportTrailUseInMiles)
    }

    fun boundingBoxAround(location: Location, distanceInMeters: Double): BoundingBox {
        // 0.000539957 converts metres to nautical miles, and one nautical mile spans about one
        // minute of latitude, so dividing by 60 gives degrees. For example, 1852 m is about 1
        // nautical mile, or about 0.0167 degrees of latitude on each side.
        val distanceInNauticalMiles = distanceInMeters * 0.000539957

        val minLat = location.getLatitude() - (distanceInNauticalMiles / 60)
        val maxLat = location.getLatitude() + (distanceInNauticalMiles / 60)
        // Longitude degrees shrink with cos(latitude), so the half-width grows. At 60 degrees,
        // where cos is 0.5, the 1852 m example spans about 0.0333 degrees on each side.
        val deltaLng = distanceInNauticalMiles / cos(Math.toRadians(location.getLatitude())) / 60

        return BoundingBox.fromLngLats(
            (location.getLongitude() - deltaLng), minLat, (location.getLongitude() + deltaLng), maxLat
        )
    }

    /**
     * Interpolates a line between two points and returns the points along the line
     * at an interval based on the length of the line.
     */
    fun segmentPoints(startPoint: Point, endPoint: Point): ArrayList<Point> {
        val distance = distance(startPoint, endPoint, "meters")
        // The spacing is a hundredth of the length, but max keeps it at no less than
        // maximumMeters. For example, 1000 m gives 10 m, which is raised to 30 m, while 6000 m
        // keeps 60 m and yields 100 intervals.
        val desiredNumberOfPoints = 100.0
        val maximumMeters = 30.0
        val calculatedIntervalMeters = distance / desiredNumberOfPoints
        val adjustedIntervalMeters = max(calculatedIntervalMeters.toDouble(), maximumMeters)

        return interpolatePoints(startPoint, endPoint, adjustedIntervalMeters)
    }

    /**
     * Interpolates a line between two points and returns the points along the line
     * at a given interval.
     */
    fun interpolatePoints(
        startPoint: Point,
        endPoint: Point,
        intervalMeters: Double
    ): ArrayList<Point> {
        val bearing = bearing(startPoint, endPoint)
        val distance = distance(startPoint, endPoint, "meters")
        // This is the truncated count of whole intervals. The loop adds count - 1 inner points, so
        // with start and end the list holds count + 1 points. Example: 100 m at 30 m gives 3, with
        // inner points at 30 and 60 m and a final 40 m gap.
        val numberOfPoints = (distance / intervalMeters).toInt()

        var deltaAlt = 0.0
        if (startPoint.hasAltitude() && endPoint.hasAltitude()) {
            // Altitude rises linearly per interval, e.g. from 0 to 90 with a count of 3 gives 30
            // per step. With a count of 0 the step is infinite or NaN, but the loop adds nothing
            // and only start and end are returned.
            deltaAlt = (endPoint.altitude() - startPoint.altitude()) / numberOfPoints
        }

        val points: ArrayList<Point> = ArrayList()
        points.add(startPoint)
        // Each inner point is projected from startPoint along the initial bearing rather than from
        // the previous point, so spacing errors do not accumulate.
        for (i in 1..<numberOfPoints) {
            var altitude: Double? = null
            if (startPoint.hasAltitude() && endPoint.hasAltitude()) {
                altitude = (deltaAlt * i) + startPoint.altitude()
            }
            points.add(
                destinationPoint(
                    startPoint,
                    bearing,
                    (i * intervalMeters) / 1000.0,
                    altitude
                )
            )
        }
        // endPoint is appended as given, so when the count is at least 1 the last gap ranges from
        // one interval up to just under two.
        points.add(endPoint)

        return points
    }

    /**
     * Get the distance in meters from a point to a line segment
     *
     * @param c0 Point
     * @param c1 Point of line segment
     * @param c2 other Point of line segment
     */
    fun distanceToSegment(c0: Point, c1: Point, c2: Point): Double {
        // A zero-length segment reduces to the distance to that single point.
        if (c1 == c2) {
            return distance(c0, c2, "meters")
        } else {
            val S = Math.PI / 180.0
            val x0 = c0.latitude() * S
            val y0 = c0.longitude() * S
            val x1 = c1.latitude() * S
            val y1 = c1.longitude() * S
            val x2 = c2.latitude() * S
            val y2 = c2.longitude() * S
            val dx = x2 - x1
            val dy = y2 - y1

            // t locates the foot of the perpendicular on the line through c1 and c2, treating
            // latitude and longitude as plane coordinates; the radian scale S cancels out of t.
            // Example: c1 at (0, 0), c2 at lon 2, lat 0 and c0 at lon 1, lat 1 give t = 0.5, so
            // the distance is measured to lon 1, lat 0, about 111 km.
            val t = ((x0 - x1) * dx + (y0 - y1) * dy) /
                    (dx * dx + dy * dy)

            if (t <= 0.0) {
                return distance(c0, c1, "meters")
            } else if (t >= 1.0) {
                return distance(c0, c2, "meters")
            } else {
                // Values of t outside 0 to 1 were clamped to the nearer endpoint above. Here the
                // projected point is interpolated in degrees before Turf measures the distance to
                // it.
                return distance(
                    c0,
                    Point.fromLngLat(
                        c1.longitude() + t * (c2.longitude() - c1.longitude()),
                        c1.latitude() + t * (c2.latitude() - c1.latitude())
                    ),
                    "meters"
                )
            }
        }
    }

    /**
     * Returns the best location based on time and accuracy.
     */
    fun bestLocation(location: Location?, currentBestLocation: Location?): Location? {
        // When both arguments are null the result is null.
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return location
        }
        if (location == null) {
            return currentBestLocation
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.getTime() - currentBestLocation.getTime()
        val isSignificantlyNewer = timeDelta > 120000L
        val isSignificantlyOlder = timeDelta < -120000L
        val isNewer = timeDelta > 0

        // If it's been more than two minutes since the current location, use the new location
        // because the user has likely moved
        if (isSignificantlyNewer) {
            return location
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return currentBestLocation
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = (location.getAccuracy() - currentBestLocation.getAccuracy()).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        // Example: a fix 30 s newer with accuracy 50 m against 20 m has a delta of 30. It is less
        // accurate but not by more than 200, so it wins only if both fixes share a provider.
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider = isSameProvider(
            location.getProvider(),
            currentBestLocation.getProvider()
        )

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            return location
        } else if (isNewer && !isLessAccurate) {
            return location
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return location
        } else {
            return currentBestLocation
        }
    }

    @JvmStatic
    fun isNonEmptyBounds(bounds: CoordinateBounds?): Boolean {
        // Empty means null or all four corner coordinates exactly 0, as in zeroBounds; a single
        // nonzero coordinate is enough to count as non-empty.
        return (bounds != null
                && (bounds.northeast.latitude() != 0.0 || bounds.northeast.longitude() != 0.0
                || bounds.southwest.latitude() != 0.0 || bounds.southwest.longitude() != 0.0))
    }


    @JvmStatic
    fun isValidAltitude(altitude: Double): Boolean {
        // Both limits are exclusive, so -19999 and 30000 themselves are rejected.
        return (altitude > -19999 && altitude < 30000)
    }

    @JvmStatic
    fun isValidLocation(mapLocation: Location?): Boolean {
        if (mapLocation != null) {
            val lat: Double = mapLocation.getLatitude()
            val lon: Double = mapLocation.getLongitude()
            // Rejects the exact (0, 0) origin. Because every bound is strict, it also rejects
            // latitude ±90 and longitude ±180; lon 180, for example, returns false.
            return (!(lon == 0.0 && lat == 0.0) && (lat > -90.0) && (lat < 90.0) && (lon > -180.0) && (lon < 180.0))
        }
        return false
    }

    /**
     * Check for valid coordinates
     */
    fun isValidPoint(userGeom: Point?): Boolean {
        // Applies the same rules as isValidLocation to a Point, and null also returns false.
        return (userGeom != null && !(userGeom.longitude() == 0.0 && userGeom.latitude() == 0.0) && userGeom.latitude() > -90.0 && userGeom.latitude() < 90.0) && (userGeom.longitude() > -180.0 && userGeom.longitude() < 180.0)
    }


    fun segmentsIntersect(
        a0: Point,
        a1: Point,
        b0: Point,
        b1: Point
    ): Boolean {
        //noinspection UnnecessaryLocalVariable
        val x1 = a0
        val x2 = a1
        //noinspection UnnecessaryLocalVariable
        val y1 = b0
        val y2 = b1
        // Solves a0 + s(a, b) = b0 + r(c, d) in longitude/latitude plane coordinates by Cramer's
        // rule, so s is the position along the first segment and r along the second. Example: a
        // segment from (0, 0) to (2, 2) and another from (0, 2) to (2, 0) give r = s = 0.5.
        val a = x2.longitude() - x1.longitude()
        val b = x2.latitude() - x1.latitude()
        val c = y2.longitude() - y1.longitude()
        val d = y2.latitude() - y1.latitude()
        val denom = a * d + -c * b
        val r =
            ((x1.latitude() - y1.latitude()) * a + (x1.longitude() - y1.longitude()) * -b) / denom
        val s =
            ((x1.latitude() - y1.latitude()) * c - (x1.longitude() - y1.longitude()) * d) / denom
        // Touching endpoints count as intersecting because both ranges are inclusive. Parallel or
        // collinear segments make denom 0, so r and s become infinite or NaN and the result is
        // false.
        val segmentsIntersect = (r >= 0 && r <= 1 && s >= 0 && s <= 1)
        return segmentsIntersect
    }


    /**
     * Returns the midpoint between two points together with the bearing from the first to the second.
     */
    private fun computeMidpoint(
        firstPoint: Point,
        lastPoint: Point,
        shouldReportTrailUseInMiles: Boolean
    ): MidPointAndBearing {
        // In miles mode the midpoint lies half the Turf distance along Turf's great-circle
        // bearing. The other branch uses rhumb-line formulas and the makeBearing bearing instead.
        if (shouldReportTrailUseInMiles) {
            val midPoint = destination(
                firstPoint,
                distance(
                    firstPoint,
                    lastPoint,
                    "miles"
                ) / 2.0,
                bearing(firstPoint, lastPoint),
                "miles"
            )

            val midBearing = bearing(firstPoint, lastPoint)
            return MidPointAndBearing(midPoint, midBearing, null)
        } else {
            val lat1 = Math.toRadians(firstPoint.latitude())
            var lng1 = Math.toRadians(firstPoint.longitude())
            val lat2 = Math.toRadians(lastPoint.latitude())
            var lng2 = Math.toRadians(lastPoint.longitude())
            // When the longitudes are more than 180 degrees apart, lng1 is shifted by 360 degrees
            // so the rhumb line crosses the antimeridian. For example, 170 and -170 become 530 and
            // -170, whose mean is 180.
            if (abs(lng2 - lng1) > PI) {
                lng1 += Math.PI * 2.0
            }
            // Despite the names, lng3 holds the mean latitude and lat3 the longitude of the
            // rhumb-line midpoint, and fromLngLat below receives them in that order.
            val lng3 = (lat1 + lat2) / 2
            val f1 = tan(Math.PI / 4 + lat1 / 2)
            val f2 = tan(Math.PI / 4 + lat2 / 2)
            val lat3 =
                ((lng2 - lng1) * ln(tan(Math.PI / 4 + lng3 / 2)) + lng1 * ln(f2) - lng2 * ln(f1)) / ln(
                    f2 / f1
                )
            var midPoint: Point

            // When both latitudes are equal, ln(f2 / f1) is 0 and lat3 is not finite, so the
            // midpoint falls back to the plain mean of the longitudes and latitudes.
            if (!lat3.isFinite()) {
                midPoint = Point.fromLngLat(
                    Math.toDegrees((lng1 + lng2) / 2),
                    Math.toDegrees((lat1 + lat2) / 2)
                )
            } else {
                midPoint = Point.fromLngLat(
                    Math.toDegrees(lat3),
                    Math.toDegrees(lng3)
                )
            }

            val midBearing = makeBearing(firstPoint, lastPoint)

            return MidPointAndBearing(midPoint, midBearing, null)
        }
    }

    /**
     * North: bearing = 0
     * East: bearing = 90
     */
    private fun makeBearing(
        locationA: Point,
        locationB: Point
    ): Double {
        val lat1 = Math.toRadians(locationA.latitude())
        val lat2 = Math.toRadians(locationB.latitude())
        val dLong = Math.toRadians(locationB.longitude()) - Math.toRadians(
            locationA.longitude()
        )

        // dPhi is the difference of Mercator-stretched latitudes, which makes atan2 yield the
        // constant rhumb-line bearing.
        val dPhi = ln(
            tan(lat2 / 2 + PI / 4) /
                    tan(lat1 / 2 + PI / 4)
        )

        var q: Double
        // Longitude differences beyond 180 degrees are wrapped to the shorter way round, so +340
        // degrees becomes -20.
        if (dLong.absoluteValue > PI) {
            if (dLong > 0.0) {
                q = -(2.0 * PI - dLong)
            } else {
                q = 2.0 * PI + dLong
            }
        } else {
            q = dLong
        }

        // The result is in degrees between -180 and 180: due east gives 90 and due west gives -90,
        // not 270.
        val bearing = atan2(q, dPhi) * 180 / PI
        return bearing
    }

    fun destinationPoint(
        point: Point,
        bearing: Double,
        distanceInKilometers: Double,
        altitude: Double?
    ): Point {
        val radBearing = Math.toRadians(bearing)
        val radLongitude = Math.toRadians(point.longitude())
        val radLatitude = Math.toRadians(point.latitude())
        // Angular distance on a sphere with the earth's mean radius in kilometers
        val angularDistance = distanceInKilometers / 6371.0

        // Computes the great-circle destination on a sphere from the start latitude, the angular
        // distance and the bearing.
        val destLatitude = asin(
            (sin(radLatitude) * cos(angularDistance))
                    + (cos(radLatitude)
                    * sin(angularDistance)
                    * cos(radBearing))
        )
        var tempDestLongitude = radLongitude + (atan2(
            (sin(radBearing)
                    * sin(angularDistance)
                    * cos(radLatitude)),
            (cos(angularDistance)
                    - (sin(radLatitude) * sin(destLatitude)))
        ))

        // Normalize the longitude to [-PI, PI)
        val floatPi = Math.PI.toFloat().toDouble()
        // Example: a longitude of 190 degrees becomes -170.
        tempDestLongitude = ((tempDestLongitude + 3 * floatPi) % (2 * Math.PI.toFloat()).toDouble()) - floatPi

        // NaN results collapse to (0, 0), which isValidPoint and isValidLocation reject.
        val isValid = !java.lang.Double.isNaN(destLatitude) && !java.lang.Double.isNaN(tempDestLongitude)
        val lat = if (isValid) Math.toDegrees(destLatitude) else 0.0
        val lng = if (isValid) Math.toDegrees(tempDestLongitude) else 0.0

        // The altitude is kept only when the source point has one and a value is passed; otherwise
        // the result is two-dimensional.
        return (if (point.hasAltitude() && altitude != null)
            Point.fromLngLat(
                lng,
                lat,
                altitude
            )
        else
            Point.fromLngLat(lng, lat))
    }

    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        // Two null providers count as the same.
        if (provider1 == null) {
            return provider2 == null
        }
        return provider1 == provider2
    }

    fun zoomForBounds(bounds: CoordinateBounds, widthPx: Int, heightPx: Int): Double {
        // The local worldBounds hides the object's property of that name; only the differences
        // between the two projected corners are used below.
        val worldBounds = TileMath.projectToWorld(bounds.southwest)
        val tile = TileMath.projectToWorld(bounds.northeast)
        val latDiff = worldBounds.longitude() - tile.longitude()
        val lonDiff = worldBounds.latitude() - tile.latitude()
        // These values are pixels per projected unit. shr 8 then divides by 256 with truncation,
        // and log2 gives the zoom. Example: 1024 gives 4 and zoom 2, and 767 gives 2 and zoom 1,
        // while anything under 256 gives ln(0), which is negative infinity.
        val widthOfTile = widthPx / latDiff
        val heightOfTile = heightPx / lonDiff
        // from the tile size in pixels, get the zoom level
        val zoomWidth =
            ln(abs((widthOfTile.toInt() shr 8).toDouble())) / ln(2.0)
        val zoomHeight =
            ln(abs((heightOfTile.toInt() shr 8).toDouble())) / ln(
                2.0
            )
        // Returns the smaller of the two per-axis zooms, so the bounds fit both the width and the
        // height.
        return Math.min(zoomHeight, zoomWidth)
    }
}
