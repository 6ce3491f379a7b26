package com.dalsatix.util

import android.hardware.SensorManager
import android.location.Location
import android.view.Surface
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfConversion
import com.mapbox.turf.TurfMeasurement
import com.mapzen.model.ValhallaLocation
import com.dalsatix.mapbox.interaction.MidPointAndBearing
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.tan
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D

object GeoMath {

    /**
     * Marks missing elevation data.
     */
    const val ELEVATION_UNSET = -20000.0

    /**
     * About 111111 m per degree of latitude; a degree of longitude shrinks by cos(latitude).
     */
    const val METERS_TO_LAT_LON_APPROXIMATE = 111111.0

    /**
     * Fast algorithm for determining if a bounding box (usually a GPX segment bbox)
     * either contains any of a specific line, or intersects it.
     * What this algorithm does is look at the edges of the bounding box, and looks
     * for an intersect with the line segment, or just that one of the points of the
     * line is within the bounding box. It skips the expensive part of looking at the
     * internal track points, instead relying on the fact that one of the bounding box boundaries
     * has a 50/50 chance of touching the line. Caveat: for very large line segments, this doesn't
     * work.
     *
     * @param bounds  The bounding box of another thing.
     * @param p0      The tip of the line.
     * @param p1      The tail end of the line.
     * @return True iff the bounding box either contains the line, or intersects it.
     */
    @JvmStatic
    fun boundsContainsOrIntersectsLine(bounds: DoubleArray, p0: Point, p1: Point): Boolean {
        // The point tests run first because they are cheaper than the four edge intersections.
        return boundsContainsPoint(bounds, p0) || boundsContainsPoint(bounds, p1) || lineIntersectsBounds(p0, p1, bounds)
    }

    /**
     * Simple function to do a test if a point is inside a bounding box.
     * Assumes lon, lat, west, south, east, north order.
     *
     * @param bounds The bounding box of another thing.
     * @param p      The subject point
     * @return True if the point is inside the boundary.
     */
    @JvmStatic
    fun boundsContainsPoint(bounds: DoubleArray, p: Point): Boolean {
        // Edges count as inside. A box with west greater than east, such as one crossing the
        // antimeridian, contains no point under this test.
        return bounds[0] <= p.longitude() &&
                bounds[1] <= p.latitude() &&
                bounds[2] >= p.longitude() &&
                bounds[3] >= p.latitude()
    }

    /**
     * Calculates the azimuth based on the rotation matrix and the device rotation.
     *
     * Implements the following steps:
     * <ul>
     * <li>rotates the matrix depending on the current device rotation</li>
     * <li>gets the degree of bearing compared to the magnetic north pole</li>
     * </ul>
     * </p>
     */
    @JvmStatic
    fun calculateAzimuth(rotationVector: RotationVector, displayRotation: Int): Double {
        val rotationMatrix = FloatArray(9).apply {
            SensorManager.getRotationMatrixFromVector(this, rotationVector.toArray())
        }
        // Remapping by display rotation makes the azimuth follow the top of the screen. The else
        // branch gives ROTATION_0 and any other value an identity remap.
        val rotationMatrixAdjusted = when (displayRotation) {
            Surface.ROTATION_90 -> FloatArray(9).apply {
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_Y,
                    SensorManager.AXIS_MINUS_X,
                    this,
                )
            }
            Surface.ROTATION_180 -> FloatArray(9).apply {
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_MINUS_X,
                    SensorManager.AXIS_MINUS_Y,
                    this,
                )
            }
            Surface.ROTATION_270 -> FloatArray(9).apply {
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_MINUS_Y,
                    SensorManager.AXIS_X,
                    this,
                )
            }
            else -> FloatArray(9).apply {
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_X,
                    SensorManager.AXIS_Y,
                    this,
                )
            }
        }

        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotationMatrixAdjusted, orientation)

        // orientation[0] is the azimuth in radians within [-π, π], so the result is in [-180, 180]
        // rather than 0-360; normalizeBearing can map it.
        return Math.toDegrees(orientation[0].toDouble())
    }

    /**
     * Calculate the point where the path is bisected. Best used for segments less than 200km in distance
     * to avoid issues with using a planar projection.
     *
     * @param points List of points to calculate the midpoint of
     * @param alongGreatCircle Use great circle to calculate midpoint
     * @return The point and bearing of the midpoint along the path
     */
    @JvmStatic
    fun calculateMidPointAndBearing(
        points: List<Point>,
        alongGreatCircle: Boolean
    ): MidPointAndBearing {
        // An empty list throws IllegalArgumentException.
        require(points.isNotEmpty()) { "Invalid points list." }

        // A single point has no direction, so the bearing is null.
        if (points.size == 1) {
            return MidPointAndBearing(points[0], null)
        }
        val start = points[0]
        val end = points[points.size - 1]

        // if there are only two, no need for more processing
        if (points.size == 2) {
            return if (alongGreatCircle) {
                MidPointAndBearing(
                    TurfMeasurement.midpoint(start, end),
                    TurfMeasurement.bearing(start, end)
                )
            } else {
                val midpoint = calculateMidpointOnRhumbLine(start, end)
                val phi1 = TurfConversion.degreesToRadians(start.latitude())
                val phi2 = TurfConversion.degreesToRadians(end.latitude())
                val lam1 = TurfConversion.degreesToRadians(start.longitude())
                val lam2 = TurfConversion.degreesToRadians(end.longitude())
                val deltaY = Math.tan((Math.PI / 4) + (phi2 / 2)) / Math.tan((Math.PI / 4) + (phi1 / 2))
                var deltaLam = lam2 - lam1
                // Wraps the longitude difference into [-π, π] so the bearing takes the shorter way
                // across the antimeridian. Going from 170° to -170° gives -340°, which becomes
                // +20°.
                if (Math.abs(deltaLam) > Math.PI) {
                    if (deltaLam > 0) {
                        deltaLam = -(2 * Math.PI - deltaLam)
                    } else {
                        deltaLam += 2 * Math.PI
                    }
                }
                // The log of deltaY is the Mercator-projected latitude difference. The result is
                // in degrees within (-180, 180] and is not normalized to 0-360.
                val bearing = 180 * atan2(deltaLam, Math.log(deltaY)) / Math.PI

                MidPointAndBearing(
                    midpoint,
                    bearing
                )
            }
        }

        // From three points on, alongGreatCircle matters only for the fallback, because the walk
        // always uses Turf great-circle distance and bearing. distances[i] holds the length of the
        // segment ending at point i, and slot 0 stays 0.
        val distances = DoubleArray(points.size)

        // calculate total length for all points in meters
        var total = 0.0
        for (i in 1 until points.size) {
            val rawDistance = TurfMeasurement.distance(points[i - 1], points[i], TurfConstants.UNIT_METERS)
            distances[i] = rawDistance
            total += distances[i]
        }

        // the bisected halfway distance in meters
        val distanceHalf = total / 2.0

        // the distance covered up to the current segment
        var current = 0.0

        // the current point based on the iterations through the line segments
        var foundPoint: Point

        var previousPoint = points[0]

        points.forEachIndexed { index, nextPoint ->
            if (index == 0) return@forEachIndexed
            val nextDistance = current + distances[index]
            // The comparison is strict, so a vertex exactly at the half distance is passed over
            // and the point lands at the start of the next segment. When the total length is zero,
            // as with all points identical, this never fires and the start/end fallback below is
            // used.
            if (nextDistance > distanceHalf) {
                val previousDistance = distanceHalf - current
                val bearing = TurfMeasurement.bearing(previousPoint, nextPoint)
                foundPoint = projectPoint(previousPoint, bearing, previousDistance / 1000, null)
                // The index is that of the segment's end point in points.
                return MidPointAndBearing(
                    foundPoint,
                    bearing,
                    index
                )
            } else {
                current = nextDistance
                previousPoint = nextPoint
            }
        }

        // in case no segment passes the half distance, fall back to the start and end points
        return if (alongGreatCircle) {
            MidPointAndBearing(
                TurfMeasurement.midpoint(start, end),
                TurfMeasurement.bearing(start, end)
            )
        } else {
            val midpoint = calculateMidpointOnRhumbLine(start, end)
            val phi1 = TurfConversion.degreesToRadians(start.latitude())
            val phi2 = TurfConversion.degreesToRadians(end.latitude())
            val lam1 = TurfConversion.degreesToRadians(start.longitude())
            val lam2 = TurfConversion.degreesToRadians(end.longitude())
            val deltaY = Math.tan((Math.PI / 4) + (phi2 / 2)) / Math.tan((Math.PI / 4) + (phi1 / 2))
            var deltaLam = lam2 - lam1
            if (Math.abs(deltaLam) > Math.PI) {
                if (deltaLam > 0) {
                    deltaLam = -(2 * Math.PI - deltaLam)
                } else {
                    deltaLam += 2 * Math.PI
                }
            }
            val bearing = 180 * atan2(deltaLam, Math.log(deltaY)) / Math.PI

            MidPointAndBearing(
                midpoint,
                bearing
            )
        }
    }

    /**
     * Calculates the midpoint between two point on a loxodrome.
     *
     * @param startPoint the first point
     * @param endPoint the second point
     * @return the midpoint between the two given points
     */
    @JvmStatic
    fun calculateMidpointOnRhumbLine(startPoint: Point, endPoint: Point): Point {
        val phi1 = TurfConversion.degreesToRadians(startPoint.latitude())
        var lam1 = TurfConversion.degreesToRadians(startPoint.longitude())
        val phi2 = TurfConversion.degreesToRadians(endPoint.latitude())
        var lam2 = TurfConversion.degreesToRadians(endPoint.longitude())
        // crossing the antimeridian
        if (abs(lam2 - lam1) > Math.PI) {
            if (lam1 < lam2) lam1 += 2 * Math.PI else lam2 += 2 * Math.PI
        }
        val midLat = (phi1 + phi2) / 2
        val deltaX = tan((Math.PI / 4) + (phi1 / 2))
        val deltaY = tan((Math.PI / 4) + (phi2 / 2))
        val deltaMid = tan((Math.PI / 4) + (midLat / 2))
        // When both latitudes are equal, ln(deltaY / deltaX) is 0 and the quotient is infinite or NaN.
        // The check below then falls back to averaging the longitudes.
        var midLong = (lam1 * ln(deltaY) + ln(deltaMid) * (lam2 - lam1) - lam2 * ln(deltaX)) / ln(deltaY / deltaX)
        if (midLong.isInfinite() || midLong.isNaN()) {
            // both points on the same parallel
            midLong = (lam1 + lam2) / 2
        }
        midLong = (midLong + Math.PI).mod(2 * Math.PI) - Math.PI
        return Point.fromLngLat(TurfConversion.radiansToDegrees(midLong), TurfConversion.radiansToDegrees(midLat))
    }

    /**
     * Returns a 4-sided bounding box centered on the given location with sides
     * that are the meters parameter away from the center.
     *
     * @param location Center of bounding box
     * @param meters   Distance in meters from the center to each side
     * @return The bounding box
     */
    @JvmStatic
    fun createBoundingBoxForLocation(location: Location, meters: Double): BoundingBox {

        // Meters to degrees
        val milesToDegrees = meters * 0.000539957
        // 0.000539957 converts metres to nautical miles, and one nautical mile is about one minute
        // of latitude, so dividing by 60 gives degrees. 1000 m is 0.54 nm, or about 0.009°.
        val miles = milesToDegrees / 60
        // The longitude half-width is divided by cos(latitude), so at 60° it doubles to about
        // 0.018° for 1000 m. Nothing is clamped, so near the poles the box can extend past ±180.
        val longitude = milesToDegrees / Math.cos(Math.toRadians(location.latitude)) / 60

        // Calculate min/max for both the x and y axis
        val southLat = location.latitude - miles
        val northLat = location.latitude + miles
        val westLon = location.longitude - longitude
        val eastLon = location.longitude + longitude

        return BoundingBox.fromLngLats(westLon, southLat, eastLon, northLat)
    }

    @JvmStatic
    fun createSegmentizedPoints(startPoint: Point, endPoint: Point): List<Point> {
        // Approximately 100 points
        var increment = TurfMeasurement.distance(startPoint, endPoint, TurfConstants.UNIT_METERS) / 100
        // Because of the 30 m floor, lines shorter than 3000 m get fewer than 100 points: 1 km is
        // split into 33 steps.
        if (increment < 30) {
            // ... unless they are really really close together,
            // in which case just subdivide it a bit
            increment = 30.0 //30m
        }
        return createSegmentizedPointsWithInterval(startPoint, endPoint, increment)
    }

    /**
     * Create points along the line of two points at a specific interval.
     *
     * @param startPoint start point
     * @param endPoint end point
     * @param intervalM the step size as distance threshold
     * @return the list of cooordinates, from start to end, including the start point, each
     *         interval point and the end point.
     */
    @JvmStatic
    fun createSegmentizedPointsWithInterval(startPoint: Point, endPoint: Point, intervalM: Double): List<Point> {
        val coordsAlongLine = mutableListOf<Point>()

        val dist = TurfMeasurement.distance(startPoint, endPoint, TurfConstants.UNIT_METERS)
        val bearing = TurfMeasurement.bearing(startPoint, endPoint)

        // numSteps is truncated, so the last gap can be longer than one interval. 95 m at 30 m
        // gives points at 0, 30, 60 and 95 m. Below one interval the result is only the start and
        // end points.
        val numSteps = (dist / intervalM).toInt()
        // When numSteps is 0 this divides by zero, but the loop then never runs, so eleStep is not
        // used.
        val eleStep = if (startPoint.hasAltitude() && endPoint.hasAltitude()) {
            (endPoint.altitude() - startPoint.altitude()) / numSteps
        } else {
            null
        }

        // add starting point.
        coordsAlongLine.add(startPoint)
        for (i in 1 until numSteps) {
            val ele = if (eleStep != null) startPoint.altitude() + (eleStep * i) else null
            // Every point is projected from the start along one initial bearing, so errors do not
            // build up from step to step.
            val extrapolated = projectPoint(startPoint, bearing, (i * intervalM) / 1000, ele)
            coordsAlongLine.add(extrapolated)
        }
        // add ending point
        coordsAlongLine.add(endPoint)

        return coordsAlongLine
    }

    /**
     * Calculates the shortest distance from a point to a line.
     *
     * @param c0      The point away from the line.
     * @param c1,     c2 The two points defining the line.
     * @return The shortest distance from the point to the line, in meters.
     */

    @JvmStatic
    fun distance(c0: Location, c1: Location, c2: Location): Double {
        // Equal endpoints would make the denominator below zero, so the distance to that single
        // point is returned instead.
        if (c1 == c2) {
            return c2.distanceTo(c0).toDouble()
        }
        val lat0 = Math.PI / 180.0 * c0.latitude
        val lon0 = Math.PI / 180.0 * c0.longitude
        val lat1 = Math.PI / 180.0 * c1.latitude
        val lon1 = Math.PI / 180.0 * c1.longitude
        val lat2 = Math.PI / 180.0 * c2.latitude
        val lon2 = Math.PI / 180.0 * c2.longitude

        // r is the projection of c0 onto c1→c2 as a fraction, worked out in planar radians: 0 at
        // c1 and 1 at c2. Outside (0, 1) the nearest point is an endpoint.
        val r = doubleArrayOf((lat0 - lat1) * (lat2 - lat1) + (lon0 - lon1) * (lon2 - lon1))
        r[0] /= (lat2 - lat1) * (lat2 - lat1) + (lon2 - lon1) * (lon2 - lon1)
        return if (r[0] <= 0) {
            c0.distanceTo(c1).toDouble()
        } else if (r[0] >= 1) {
            c0.distanceTo(c2).toDouble()
        } else {
            // Both points are degree offsets from c1, placed around 0, 0. The distance between
            // them stands for the distance from c0 to the foot of the perpendicular.
            val pl = Location("")
            pl.latitude = c0.latitude - c1.latitude
            pl.longitude = c0.longitude - c1.longitude
            val pb = Location("")
            pb.latitude = r[0] * (c2.latitude - c1.latitude)
            pb.longitude = r[0] * (c2.longitude - c1.longitude)
            pl.distanceTo(pb).toDouble()
        }
    }

    /**
     * Calculates the shortest distance in meters from a point to a line, using Points.
     */
    @JvmStatic
    fun distance(c0: Point, c1: Point, c2: Point): Double {
        if (c1 == c2) {
            return TurfMeasurement.distance(c0, c2, TurfConstants.UNIT_METERS)
        }
        val lat0 = Math.PI / 180.0 * c0.latitude()
        val lon0 = Math.PI / 180.0 * c0.longitude()
        val lat1 = Math.PI / 180.0 * c1.latitude()
        val lon1 = Math.PI / 180.0 * c1.longitude()
        val lat2 = Math.PI / 180.0 * c2.latitude()
        val lon2 = Math.PI / 180.0 * c2.longitude()

        // Same projection fraction as in the Location overload.
        val r = ((lon0 - lon1) * (lon2 - lon1) + (lat0 - lat1) * (lat2 - lat1)) /
            ((lon2 - lon1) * (lon2 - lon1) + (lat2 - lat1) * (lat2 - lat1))

        return if (r <= 0) {
            TurfMeasurement.distance(c0, c1, TurfConstants.UNIT_METERS)
        } else if (r >= 1) {
            TurfMeasurement.distance(c0, c2, TurfConstants.UNIT_METERS)
        } else {
            val pl = Point.fromLngLat((c0.longitude() - c1.longitude()), ((c0.latitude() - c1.latitude())))
            val pb = Point.fromLngLat( (r * (c2.longitude() - c1.longitude())), (r * (c2.latitude() - c1.latitude())))
            TurfMeasurement.distance( pl, pb, TurfConstants.UNIT_METERS)
        }
    }

    /**
     * Combines the given list of [Location] into an average [Location].
     */
    @JvmStatic
    fun getAverageLocation(locations: List<Location>): Location? {
        if (locations.isEmpty()) return null

        // average the locations as vectors on the unit sphere
        val cartesianCoords = locations.map { location ->
            val latitude = Math.toRadians((90 - location.latitude))
            val longitude = Math.toRadians(location.longitude)
            Vector3D(
                sin(latitude).times(cos(longitude)),
                sin(latitude).times(sin(longitude)),
                cos(latitude)
            )
        }
        // Vectors are summed instead of degrees so points on both sides of the antimeridian stay
        // together: 179 and -179 average to 180, not 0. The list is known to be non-empty here, so
        // reduce cannot fail.
        val sumCartesian = cartesianCoords.reduce { a, b -> a.add(b) }
        // Points that cancel out, such as (0, 0) and (180, 0), leave a near-zero sum with no
        // direction, so null is returned instead of normalizing it.
        if (sumCartesian.norm < 0.0001) return null
        val avgCartesian = sumCartesian.normalize()
        val avgLatitude = atan2(avgCartesian.y, avgCartesian.x)
        val avgLongitude = acos(avgCartesian.z)
        // atan2 of y and x gives the azimuthal angle, so avgLatitude goes into the longitude slot.
        // acos of z gives the colatitude, so 90 minus it is the latitude. Example: (0, 10) and (0,
        // -10) sum to a vector on the x axis, which gives longitude 0 and latitude 0.
        val point = Point.fromLngLat(Math.toDegrees(avgLatitude), 90 - Math.toDegrees(avgLongitude))
        return GeometryUtil.locationFromPoint(point)
    }

    /** Determines whether one Location reading is better than the current Location fix
     * @param location  The new Location that you want to evaluate
     * @param currentBestLocation  The current Location fix, to which you want to compare the new one
     * @return The better Location object based on recency and accuracy.
     */
    @JvmStatic
    fun getBetterLocation(location: Location?, currentBestLocation: Location?): Location? {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return location
        }
        if (location == null) {
            return currentBestLocation
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - currentBestLocation.time
        // 120000 ms is two minutes. The time checks run before any accuracy check.
        val isSignificantlyNewer = timeDelta > 120000L
        val isSignificantlyOlder = timeDelta < -120000L
        // A fix with the same time as the current one is never newer, so it can only win by being
        // more accurate.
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
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        // A newer but less accurate fix is still taken if it is at most 200 m worse and comes from
        // the same provider. Two null providers count as the same.
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider =
                location.provider?.equals(currentBestLocation.provider) ?: (null == currentBestLocation.provider)

        // Determine location quality using a combination of timeliness and accuracy
        return if (isMoreAccurate) {
            location
        } else if (isNewer && !isLessAccurate) {
            location
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            location
        } else {
            currentBestLocation
        }
    }

    /**
     * Bounds are valid, if one of the lon and lat values are not 0.0 (which is null island)
     *
     */
    @JvmStatic
    fun isValidBounds(bounds: CoordinateBounds?): Boolean {
        // Only all four coordinates at zero counts as invalid, so NULL_ISLAND_BOUNDS fails this
        // check.
        return bounds != null &&
                (bounds.northeast.latitude() != 0.0 || bounds.northeast.longitude() != 0.0 ||
                        bounds.southwest.latitude() != 0.0 ||
                        bounds.southwest.longitude() != 0.0)
    }

    /**
     * Check if the altitude is a valid number.
     *
     * @param z The altitude within the bounds to check.
     * @return true, if valid.
     */
    @JvmStatic
    fun isValidElevation(z: Double): Boolean {
        // as we use -20000.0 to represent elevation data gaps, excluding that anomaly
        return z < 30000.0 && z > ELEVATION_UNSET + 1.0
    }

    /**
     * Location can be invalid with lon/lat of 0.0/0.0. We can safely ignore those values as
     * they are not within our production area.
     */
    @JvmStatic
    fun isValidLocation(location: Location?): Boolean {
        // Limits are exclusive, so exactly ±180 longitude or ±90 latitude is rejected, unlike
        // Assert.WGS84(lat, lon), which includes them.
        return location != null &&
                (location.longitude != 0.0 || location.latitude != 0.0) &&
                location.longitude < MAX_LONGITUDE &&
                location.longitude > MIN_LONGITUDE &&
                location.latitude < MAX_LATITUDE &&
                location.latitude > MIN_LATITUDE
    }

    /**
     * Null safe mapbox Point validation skipping check for Null Island.
     *
     */
    @JvmStatic
    fun isValidPoint(point: Point?): Boolean {
        // Unlike isValidLocation, 0, 0 passes here.
        return point != null &&
                point.longitude() < MAX_LONGITUDE &&
                point.longitude() > MIN_LONGITUDE &&
                point.latitude() < MAX_LATITUDE &&
                point.latitude() > MIN_LATITUDE
    }

    /**
     * Simple function to detect if two line segments intersect
     *
     * @param a0 Tip of first line segment
     * @param a1 Tail of first line segment
     * @param b0 Tip of second line segment
     * @param b1 Tail of second line segment
     *
     * @return True if two line segments intersect
     */
    @JvmStatic
    fun lineIntersects(a0: Point, a1: Point, b0: Point, b1: Point): Boolean {
        val d1 = a1.longitude() - a0.longitude()
        val d2 = a1.latitude() - a0.latitude()
        val d3 = b1.longitude() - b0.longitude()
        val d4 = b1.latitude() - b0.latitude()
        // det is zero for parallel or collinear segments. s and t then become infinite or NaN,
        // every comparison fails, and the result is false. Touching endpoints count, since 0 and 1
        // are inclusive.
        val det = -d3 * d2 + d1 * d4
        val s = (-d2 * (a0.longitude() - b0.longitude()) + d1 * (a0.latitude() - b0.latitude())) / det
        val t = (d3 * (a0.latitude() - b0.latitude()) - d4 * (a0.longitude() - b0.longitude())) / det
        return 0 <= s && s <= 1 && 0 <= t && t <= 1
    }

    /**
     * Same as above, but p0 and p1 ordered lon/lat
     */
    @JvmStatic
    fun lineIntersectsBounds(p0: Point, p1: Point, bounds: DoubleArray): Boolean {
        // bounds is ordered west, south, east, north, as in boundsContainsPoint. A segment wholly
        // inside crosses no edge; boundsContainsOrIntersectsLine catches that case with its point
        // tests.
        val boundNW = Point.fromLngLat(bounds[0], bounds[3])
        val boundNE = Point.fromLngLat(bounds[2], bounds[3])
        val boundSE = Point.fromLngLat(bounds[2], bounds[1])
        val boundSW = Point.fromLngLat(bounds[0], bounds[1])
        if (lineIntersects(p0, p1, boundSW, boundSE)) {
            return true
        }
        if (lineIntersects(p0, p1, boundNE, boundSE)) {
            return true
        }
        if (lineIntersects(p0, p1, boundNW, boundNE)) {
            return true
        }
        return lineIntersects(p0, p1, boundNW, boundSW)
    }

    /**
     * Number of meters in a Pixel for that zoom level at that latitude
     *
     * @param zoom Zoom level of the map
     * @param latitude Latitude we are examining
     * @return Number of meters in a pixel
     */
    @JvmStatic
    fun metersPerPixel(zoom: Double, latitude: Double): Double {
        // At zoom 0 on the equator this returns 78271.5. Each zoom step halves it, and
        // cos(latitude) shrinks it toward the poles.
        return 156543 * cos(latitude * (Math.PI / 180)) / Math.pow(
                2.0,
                zoom + 1
        )
    }

    /**
     * Make sure bearing is in 0-360 degrees.
     *
     * @param bearing The degrees of the bearing
     * @return The normalized bearing.
     */
    @JvmStatic
    fun normalizeBearing(bearing: Double): Double {
        // Kotlin's % keeps the sign of the dividend, so 360 is added before the second %: -90
        // gives 270 and 450 gives 90.
        return ((bearing % 360) + 360) % 360
    }

    /**
     * Create new mapbox point from source projected with distance and degrees
     *
     * @param point The point to project from
     * @param bearing The bearing to project in degrees
     * @param distance The distance to project in km
     * @param altitude The altitude of the new point, used only if the source point has one
     * @return The projected point
     */
    @JvmStatic
    fun projectPoint(point: Point, bearing: Double,  distance: Double, altitude: Double?): Point {
        val brng = Math.toRadians(bearing)
        val lon1 = Math.toRadians(point.longitude())
        val lat1 = Math.toRadians(point.latitude())
        val earthRadius = 6371.0
        // This is the angular distance in radians. The radius is in km, so distance must be in km
        // and callers divide metres by 1000.
        val d = distance / earthRadius
        val lat2 = asin(
                sin(lat1) * cos(d) +
                        cos(lat1) * sin(d) * cos(brng)
        )
        /**
         * NOTE: y is not fully correct for the case where the loxodrome crosses over the pole.
         * this confuses the math, because points should ideally be added past the MIN or MAX lon (+/-180).
         * instead, the points will be calculated as "behind" the array because of this confusion.
         */
        val y = sin(brng) * sin(d) * cos(lat1)
        val x = cos(d) - sin(lat1) * sin(lat2)
        val lon2 = lon1 + atan2(y, x)
        // normalize lon2
        // (essentially, in the case that it goes over the pole and we need +/-180 longitude, this
        // will add/subtract 360 degrees to bring the longitude back within its normal limits)
        val fixedLon2 = (lon2 + Math.PI.toFloat()).mod((2 * Math.PI.toFloat()).toDouble()) - Math.PI.toFloat()
        // A NaN from asin or atan2 turns the result into 0, 0 rather than NaN coordinates.
        val newLat = if(!lat2.isNaN() && !fixedLon2.isNaN()) Math.toDegrees(lat2) else 0.0
        val newLng = if(!lat2.isNaN() && !fixedLon2.isNaN()) Math.toDegrees(fixedLon2) else 0.0
        // Altitude is kept only when the source has one and a value is passed.
        // calculateMidPointAndBearing passes null, so its midpoints are 2D.
        return if (point.hasAltitude() && altitude != null) {
            Point.fromLngLat(newLng, newLat, altitude)
        } else {
            Point.fromLngLat(newLng, newLat)
        }
    }

    /** Calculates speed between two Locations.
     * @return speed in meters per millisecond.
    */
    @JvmStatic
    fun speed(l1: Location, l2: Location): Double {
        // abs makes the order of l1 and l2 irrelevant. Equal times give Infinity, or NaN if the
        // points also match. 10 m over 2000 ms is 0.005, which is 5 m/s.
        return TurfMeasurement.distance(
                GeometryUtil.pointFromLocation(l1),
                GeometryUtil.pointFromLocation(l2),
                TurfConstants.UNIT_METERS
        ) / abs(l2.time - l1.time)
    }

    /**
     * Zoom level at which the bounds fit into the given pixel size.
     */
    @JvmStatic
    fun zoomForExtent(
        bounds: CoordinateBounds,
        pixelsX: Int,
        pixelsY: Int
    ): Double {
        val tileUtil = TileUtil()
        val topLeft = tileUtil.normalizePixelCoords(bounds.southwest)
        val bottomRight = tileUtil.normalizePixelCoords(bounds.northeast)
        val x = topLeft.longitude() - bottomRight.longitude()
        val y = topLeft.latitude() - bottomRight.latitude()
        // shr 8 divides by 256 and truncates. A quotient under 256 gives 0 tiles, and ln(0) makes
        // that axis's zoom negative infinity, which minOf then returns.
        val xNumTiles = abs((pixelsX / x).toInt() shr 8)
        val yNumTiles = abs((pixelsY / y).toInt() shr 8)
        val maxZoomX = (ln(xNumTiles.toDouble()) / ln(2.0))
        val maxZoomY = (ln(yNumTiles.toDouble()) / ln(2.0))
        // The smaller zoom is returned so that both axes fit.
        return minOf(maxZoomY, maxZoomX)
    }

    /**
     * <pre>
     * Verifies locations, coords, and bounds on the following assumptions:
     * * is not null(!)
     * * follows the WGS84 spec (more or less, this seems to be the most used by many)
     * </pre>
     */
    object Assert {

        /**
         * Verifies Android [Locations][Location] follow the WGS84 spec.
         *
         * @throws NullPointerException if the location is null
         * @throws IllegalArgumentException if the location does not follow the spec
         */
        @JvmStatic
        fun WGS84(location: Location?): Location {
            if (location == null) {
                throw NullPointerException("Location cannot be null")
            }
            // Limits are inclusive here, so ±180 and ±90 pass.
            if (abs(location.longitude) > GeoMath.MAX_LONGITUDE || abs(location.latitude) > GeoMath.MAX_LATITUDE) throw IllegalArgumentException(
                "Location must be lon:±180, lat:±90. " +
                        "Given lon:%f, lat:%f.".format(location.longitude, location.latitude))
            return location
        }

        /**
         * Verifies Valhall [ValhallaLocation] follow the WGS84 spec.
         *
         * @throws NullPointerException if the location is null
         * @throws IllegalArgumentException if the ValhallaLocation does not follow the spec
         */
        @JvmStatic
        fun WGS84(location: ValhallaLocation?): ValhallaLocation {
            if (location == null) {
                throw NullPointerException("ValhallaLocation cannot be null")
            }
            if (abs(location.longitude) > GeoMath.MAX_LONGITUDE || abs(location.latitude) > GeoMath.MAX_LATITUDE) throw IllegalArgumentException(
                "ValhallaLocation must be lon:±180, lat:±90. " +
                        "Given lon:%f, lat:%f.".format(location.longitude, location.latitude))
            return location
        }

        /**
         * Checks whether arbitrary coordinates match the WGS84 spec.
         *
         * @return true, if the coordinates are within the WGS84 bounds.
         */
        @JvmStatic
        fun WGS84(lat: Double, lon: Double): Boolean {
            return lon >= GeoMath.MIN_LONGITUDE && lon <= GeoMath.MAX_LONGITUDE && lat >= GeoMath.MIN_LATITUDE && lat <= GeoMath.MAX_LATITUDE
        }

        /**
         * Checks whether arbitrary bounds match the WGS84 spec.
         *
         * @return true, if both corners of the bounds are within the WGS84 bounds.
         */
        @JvmStatic
        fun WGS84(bounds: CoordinateBounds): Boolean {
            // The corners are mixed, but all four values are still checked against inclusive
            // limits.
            return WGS84(bounds.northeast.latitude(), bounds.southwest.longitude()) && WGS84(bounds.southwest.latitude(), bounds.northeast.longitude())
        }
    }

    val NULL_ISLAND_POINT: Point = Point.fromLngLat(0.0, 0.0)
    /**
     * JvmField exposes this as a static field to Java, while the other vals are reached through
     * getters.
     */
    @JvmField
    val NULL_ISLAND_BOUNDS: CoordinateBounds = CoordinateBounds(NULL_ISLAND_POINT, NULL_ISLAND_POINT, false)
    val WORLD_BOUNDS: CoordinateBounds = CoordinateBounds(Point.fromLngLat(MIN_LONGITUDE, MIN_LATITUDE), Point.fromLngLat(MAX_LONGITUDE, MAX_LATITUDE), false)
    /**
     * WORLD_BOUNDS above reads these constants before they are declared. That only works because
     * they are const and inlined at compile time, so they must stay const or be moved above it.
     */
    const val MAX_LATITUDE = 90.0
    const val MIN_LATITUDE = -MAX_LATITUDE
    const val MAX_LONGITUDE = 180.0
    const val MIN_LONGITUDE = -MAX_LONGITUDE
    /**
     * This is the latitude at which Web Mercator maps the world to a square.
     */
    const val WEB_MERCATOR_MAX_LATITUDE = 85.0511287798066
    const val WEB_MERCATOR_MIN_LATITUDE = -WEB_MERCATOR_MAX_LATITUDE
}
