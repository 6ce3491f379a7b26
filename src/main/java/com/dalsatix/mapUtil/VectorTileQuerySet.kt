/*
 * Finds where a line from point A to point B first meets the line features collected by
 * `OfflineTileCacheLoader`. Each feature's segments are intersected with A–B. The nearest hit per
 * feature is kept, and the overall nearest hit is returned.
 */
package com.dalsatix.mapUtil

import com.mapbox.geojson.Point
import com.dalsatix.util.LogUtil
import com.dalsatix.util.parallelMap
import no.ecc.vectortile.VectorTileDecoder
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.LineSegment
import org.locationtech.jts.geom.LineString
import org.slf4j.Logger

/**
 * Holds the features that the loader appends to. Their coordinates are expected as x = longitude,
 * y = latitude.
 */
class VectorTileQuerySet(val features: ArrayList<VectorTileDecoder.Feature> = ArrayList()) {
    /**
     * Checks the line features against the segment between coordinateA and coordinateB and
     * returns the result with the smallest distance, or null if there is none.
     */
    suspend fun closestFeatureHeightIntersectingLine(coordinateA: Point, coordinateB: Point): DistanceElevation? {
        val coordA = Coordinate(coordinateA.longitude(), coordinateA.latitude())
        val coordB = Coordinate(coordinateB.longitude(), coordinateB.latitude())
        val segment = LineSegment(coordA, coordB)

        return features.filter { it.geometry is LineString }.parallelMap { feature ->
            val line = feature.geometry as LineString
            var closest: DistanceElevation? = null
            // A line with n points gives n - 1 segments, so a single-point line contributes
            // nothing.
            for (i in 0 until line.numPoints - 1) {
                val intersection = segment.intersection(LineSegment(line.getCoordinateN(i), line.getCoordinateN(i + 1)))
                if (intersection != null) {
                    // This distance is measured in plain coordinate units (degrees), starting from
                    // A.
                    val distance = intersection.distance(coordA)
                    val current = closest
                    if (current == null || distance < current.distance) {
                        // The intersection point's z ordinate is stored as the elevation.
                        closest = DistanceElevation(distance, intersection.z)
                    }
                }
            }
            // A feature that no segment hits yields null. With no features, or with no hits at
            // all, the method returns null.
            closest
        }.filterNotNull().minByOrNull { it.distance }
    }

    companion object {
        val LOG: Logger = LogUtil.getLogger(VectorTileQuerySet::class.java)!!
    }
}
