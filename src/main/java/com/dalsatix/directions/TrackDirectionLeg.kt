/*
 * Models one route leg bound by Jackson, decoding its encoded polyline into map points once at
 * construction and answering position queries against them. The init block fills shapePoints from
 * shape, and nearestPointTo and nearestSegmentTo scan those points linearly. getManeuverForCoord
 * maps a shape index back to a maneuver using each maneuver's begin and end shape indices.
 * Equality and hashing compare the arrays by content and leave the derived points out.
 */
package com.dalsatix.directions

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.mapbox.geojson.Point
import app.util3.GeoUtils
import com.dalsatix.util.GeoMath
import okio.utf8Size

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrackDirectionLeg(
    val shape: String?,
    val summary: TrackDirectionSummary,
    val maneuvers: Array<TrackDirectionManeuver>
) {
    @JsonIgnore
    val shapePoints: Array<Point>

    init {
        // Decode the encoded polyline (precision 6) into latitude/longitude pairs
        val polyline = shape ?: ""
        val length = polyline.utf8Size()
        val bytes = polyline.toByteArray(Charsets.UTF_8)
        val coordinates = ArrayList<Pair<Double, Double>>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < length) {
            try {
                var result = 0
                var shift = 0
                var b: Int
                do {
                    // Each byte minus 63 gives a chunk: its low 5 bits are placed 5 bits higher on
                    // each pass, and a chunk of 0x20 or more means another follows. For example,
                    // 'A' (65) gives 2 and ends the number.
                    b = bytes[index++] - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                // A set low bit means negative: result 2 gives delta 1, and result 3 gives
                // (1).inv() = -2. Deltas add up, so lat holds an absolute value in millionths of a
                // degree.
                lat += if ((result and 1) != 0) (result shr 1).inv() else result shr 1

                result = 0
                shift = 0
                do {
                    b = bytes[index++] - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                lng += if ((result and 1) != 0) (result shr 1).inv() else result shr 1

                coordinates.add(Pair(lat * 1e-6, lng * 1e-6))
            } catch (e: Exception) {
                throw IllegalArgumentException("Invalid polyline string $polyline", e)
            }
        }
        // Point.fromLngLat takes longitude first, so the stored (lat, lng) pair is swapped here.
        shapePoints = coordinates.toTypedArray().map { Point.fromLngLat(it.second, it.first) }.toTypedArray()
    }

    /**
     * Returns the first maneuver whose range from begin_shape_index (inclusive) to end_shape_index
     * (exclusive) holds the index. Failing that, it returns the last one starting at or before the
     * index, and null if none does. For example, ranges [0,5) and [5,9) with index 9 give the
     * second.
     */
    fun getManeuverForCoord(curCoordIdx: Int): TrackDirectionManeuver? {
        var ret: TrackDirectionManeuver? = null
        for (maneuver in maneuvers) {
            if (curCoordIdx >= maneuver.begin_shape_index && curCoordIdx < maneuver.end_shape_index) {
                return maneuver
            }
            else if (curCoordIdx >= maneuver.begin_shape_index) {
                ret = maneuver
            }
        }
        return ret
    }

    fun nearestPointTo(point: Point): Pair<Double, Int> {
        // Starts from (MAX_VALUE, -1), so an empty shape yields index -1. Strict comparison keeps
        // the earliest point on ties.
        return shapePoints.foldIndexed(Pair(Double.MAX_VALUE, -1)) { index, acc, pt ->
            val dist = GeoUtils.distance(pt, point, "meters")
            if (dist < acc.first) {
                return@foldIndexed Pair(dist.toDouble(), index)
            } else {
                return@foldIndexed acc
            }
        }
    }

    fun nearestSegmentTo(point: Point): Pair<Double, Int> {
        // Find the nearest segment to the current point
        var closestSegment = 0
        var closestDist = Double.MAX_VALUE
        for (i in 0 until (shapePoints.size - 1)) {
            val dist = GeoMath.distance(point, shapePoints[i], shapePoints[i+1])
            if (dist < closestDist) {
                closestDist = dist
                closestSegment = i
            }
        }
        return Pair(closestDist, closestSegment)
    }

    /**
     * Data-class equality would compare arrays by reference, so maneuvers is compared by content
     * here. shapePoints is left out because it follows from shape.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrackDirectionLeg

        if (shape != other.shape) return false
        if (summary != other.summary) return false
        if (!maneuvers.contentEquals(other.maneuvers)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shape?.hashCode() ?: 0
        result = 31 * result + summary.hashCode()
        result = 31 * result + maneuvers.contentHashCode()
        return result
    }
}
