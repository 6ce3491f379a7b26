/*
 * Models a routed trip parsed by Jackson and locates positions along its legs' shape points. The
 * nearest-coordinate and nearest-segment searches ask each leg in turn, keep the smallest distance
 * and pack the leg index, the index within that leg and the distance into a NearestPosition. The
 * next and previous helpers move through the same (leg, coordinate) index space and cross from one
 * leg into the next or preceding one. Equality and hashing compare the arrays by content.
 */
package com.dalsatix.directions

import androidx.annotation.Keep
import app.lazy.NearestPosition
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.mapbox.geojson.Point

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class TrackDirectionTrip(
    val language: String?,
    val status: Int,
    val units: String?,
    val status_message: String?,
    val legs: Array<TrackDirectionLeg>,
    val summary: TrackDirectionSummary,
    val locations: Array<TrackDirectionLocation>
) {

    /**
     * Returns null instead of throwing when either index is out of range.
     */
    fun coordinatesForLegAndCoordIndices(legIndex: Int, coordIndex: Int): Point? =
        legs.getOrNull(legIndex)?.shapePoints?.getOrNull(coordIndex)

    /**
     * Only a strictly smaller distance replaces the best one, so on ties the earliest leg wins;
     * with no legs the result is (-1, -1, Double.MAX_VALUE).
     */
    fun nearestLegCoordinate(point: Point): NearestPosition {
        var minDistance = Double.MAX_VALUE
        var minLegIndex = -1
        var minCoordIndex = -1
        legs.forEachIndexed { index, leg ->
            val result = leg.nearestPointTo(point)
            // The pair from nearestPointTo is read with its first value as the distance and its
            // second as the coordinate index.
            val dist = result.first.toDouble()
            val coordIdx = result.second.toInt()
            if (dist < minDistance) {
                minDistance = dist
                minLegIndex = index
                minCoordIndex = coordIdx
            }
        }
        return NearestPosition(minLegIndex, minCoordIndex, minDistance)
    }

    /**
     * Same scan as nearestLegCoordinate, but the returned index counts segments within the leg
     * rather than shape points.
     */
    fun nearestLegSegment(point: Point): NearestPosition {
        var minDistance = Double.MAX_VALUE
        var minLegIndex = -1
        var minSegmentIndex = -1
        legs.forEachIndexed { index, leg ->
            val result = leg.nearestSegmentTo(point)
            val dist = result.first.toDouble()
            val segmentIndex = result.second.toInt()
            if (dist < minDistance) {
                minDistance = dist
                minLegIndex = index
                minSegmentIndex = segmentIndex
            }
        }
        return NearestPosition(minLegIndex, minSegmentIndex, minDistance)
    }

    /**
     * With legs of 3 and 2 points, (0,1) gives (0,2), (0,2) gives (1,0), and (1,1) gives null; an
     * out-of-range legIndex also gives null.
     */
    fun nextLegCoordinate(legIndex: Int, coordIndex: Int): Pair<Int, Int>? {
        legs.getOrNull(legIndex)?.let { thisLeg ->
            if (coordIndex + 1 < thisLeg.shapePoints.size) {
                return Pair(legIndex, coordIndex + 1)
            } else if (legIndex + 1 < legs.size) {
                return Pair(legIndex + 1, 0)
            }
        }
        return null
    }

    /**
     * At coordIndex 0 this moves to the last point of the preceding leg, so with leg 0 holding 3
     * points, (1,0) gives (0,2) and (0,0) gives null.
     */
    fun previousLegCoordinate(legIndex: Int, coordIndex: Int): Pair<Int, Int>? {
        if (coordIndex > 0) {
            return Pair(legIndex, coordIndex - 1)
        }
        legs.getOrNull(legIndex - 1)?.let { lastLeg ->
            return Pair(legIndex - 1, lastLeg.shapePoints.size - 1)
        }
        return null
    }

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrackDirectionTrip

        if (language != other.language) return false
        if (status != other.status) return false
        if (units != other.units) return false
        if (status_message != other.status_message) return false
        if (!legs.contentEquals(other.legs)) return false
        if (summary != other.summary) return false
        if (!locations.contentEquals(other.locations)) return false

        return true
    }

    /**
     * Uses the same fields as equals and content hashes for the arrays, so trips that are equal
     * also hash alike.
     */
    override fun hashCode(): Int {
        var result = language?.hashCode() ?: 0
        result = 31 * result + status
        result = 31 * result + (units?.hashCode() ?: 0)
        result = 31 * result + (status_message?.hashCode() ?: 0)
        result = 31 * result + legs.contentHashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + locations.contentHashCode()
        return result
    }

}
