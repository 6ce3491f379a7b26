/*
 * Estimates elevations offline from cached contour-line vector tiles: for a line of points or for
 * a single location. Both public entry points first pick a feet or a metre contour source and,
 * when neither resolves, report an empty list with ElevationSource.NONE. The fast path collects
 * every contour vertex with a height, averages the nearest vertices for each route point in
 * chunks, and then smooths spikes. The precise path casts rays around one location and weights the
 * contour heights they cross. Feet heights are divided by 3.28084 into metres, rounded, and
 * discarded outside the altitude window before the callback receives them.
 */
package com.dalsatix.mapUtil

import android.location.Location
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.locations.ElevationSource
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.parallelMap
import org.locationtech.jts.geom.Coordinate
import org.osgeo.proj4j.util.ProjectionMath
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.round

class OfflineElevationLookup @Inject constructor() {
    companion object {
        private val logger = LogUtil.getLogger(OfflineElevationLookup::class.java)

        /**
         * Replaces elevation spikes with the mean elevation of the surrounding points.
         * A point is a spike when its elevation differs from the mean of its two neighbours
         * (or four neighbours, away from the ends of the list) by more than 50% of that mean.
         * The first and last points are not part of the returned list.
         */
        private fun smoothElevationSpikes(rawElevationPoints: List<Point>): List<Point> {
            var spikeFound = false
            val fixedElevationPoints = mutableListOf<Point>()
            // With fewer than three input points this loop never runs and an empty list is
            // returned; each pass also drops two points, so every recursion shortens the list
            // further.
            for (i in 1 until rawElevationPoints.lastIndex) {
                val pointBefore = rawElevationPoints[i - 1].altitude()
                val pointAfter = rawElevationPoints[i + 1].altitude()
                val currentElevation = rawElevationPoints[i].altitude()
                val elevationMean: Double
                val elevationSuggestion: Double
                if (i > 1 && i < rawElevationPoints.lastIndex - 1) {
                    val nearestNeighborBefore = rawElevationPoints[i - 2].altitude()
                    val nearestNeighborAfter = rawElevationPoints[i + 2].altitude()
                    elevationMean = pointBefore + pointAfter + nearestNeighborBefore + nearestNeighborAfter
                    elevationSuggestion = elevationMean / 4.0
                } else {
                    elevationMean = pointBefore + pointAfter
                    elevationSuggestion = elevationMean / 2.0
                }
                // Example: neighbours 100, 102, 98 and 100 give a suggestion of 100, and a current
                // value of 160 differs by 60, which is more than 50, so it is replaced with 100; a
                // suggestion of 0 makes any non-zero value a spike.
                if (abs(currentElevation - elevationSuggestion) > abs(elevationSuggestion) * 0.5) {
                    val fixedPoint = rawElevationPoints[i].let {
                        Point.fromLngLat(it.longitude(), it.latitude(), elevationSuggestion)
                    }
                    fixedElevationPoints.add(fixedPoint)
                    spikeFound = true
                } else {
                    fixedElevationPoints.add(rawElevationPoints[i])
                }
            }

            return if (spikeFound) {
                // There could have been consecutive spikes, which may have skewed calculations.
                // Recurse until no changes are found.
                smoothElevationSpikes(fixedElevationPoints)
            } else {
                fixedElevationPoints
            }
        }
    }
    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils
    @Inject
    lateinit var mapSourceController: MapSourceController
    @Inject
    lateinit var offlineTileCacheLoader: OfflineTileCacheLoader

    /**
     * Averages the heights of the 12 contour points nearest to the location.
     */
    private fun getElevationFast(location: Location, coordinateProviders: Map<Coordinate, Double>): Double {
        val longitude = location.longitude
        val latitude = location.latitude
        // Squared planar distance in raw degrees is enough for ranking, so no square root is
        // taken; longitude and latitude are not rescaled against each other.
        val nearest = coordinateProviders.map { (coordinate, elevation) ->
            val deltaX = longitude - coordinate.x
            val deltaY = latitude - coordinate.y
            Pair(deltaY * deltaY + deltaX * deltaX, elevation)
        }.sortedBy { it.first }.take(12)
        var sum = 0.0
        for (pair in nearest) {
            sum += pair.second
        }
        // An empty map gives 0.0 / 0 = NaN, which later fails the isReasonable range check.
        return sum / nearest.size
    }

    private fun isReasonable(point: Point): Boolean =
        point.altitude() > -9999.0 && point.altitude() < 10000.0

    private suspend fun getWeightedElevation(location: Location, vectorTileQuerySet: VectorTileQuerySet): Double? {
        if (vectorTileQuerySet.features.isEmpty()) {
            return null
        }
        val locationPoint = GeometryUtil.pointFromLocation(location)
        val projectedPoints = mutableListOf<Point>()
        // Builds 12 ray end points, one for each angle 0, 30, …, 330, each passed to
        // GeoMath.projectPoint with the value 0.5.
        for (i in 0 until 360 step 30) {
            val projection = GeoMath.projectPoint(locationPoint, i.toDouble(), 0.5, null)
            projectedPoints.add(projection)
        }

        val weightedElevations: List<DistanceElevation> = projectedPoints
            .mapNotNull { projection -> vectorTileQuerySet.closestFeatureHeightIntersectingLine(locationPoint, projection) }
        if (weightedElevations.isEmpty()) {
            return null
        }
        return if (weightedElevations.size == 1) {
            // A single hit is returned as is, even when its elevation is null.
            weightedElevations[0].elevation
        } else {
            // Inverse distance weighting of the intersected contour heights
            val drivers = weightedElevations.filter { it.elevation != null }
            var numerator = 0.0
            var denominator = 0.0
            drivers.forEach { driver ->
                val y = driver.elevation!!
                val distance = driver.distance
                    .coerceAtLeast(0.0001)
                    .pow(2.0)
                val xForX = y / distance
                val xForY = 1 / distance
                numerator += xForX
                denominator += xForY
            }
            // If every hit had a null elevation both sums stay 0 and the result is NaN.
            numerator / denominator
        }
    }

    private suspend fun getChunkElevations(
        source: MapSource,
        chunk: List<Point>,
        coordinateProviders: Map<Coordinate, Double>,
    ): List<Point> {
        // Starting from the opposite extremes lets the first point set all four bounds.
        var minLat = 90.0
        var maxLat = -90.0
        var minLon = 180.0
        var maxLon = -180.0
        chunk.forEach {
            if (it.latitude() < minLat) minLat = it.latitude()
            if (it.latitude() > maxLat) maxLat = it.latitude()
            if (it.longitude() < minLon) minLon = it.longitude()
            if (it.longitude() > maxLon) maxLon = it.longitude()
        }
        // Pad the chunk's bounding box so nearby contour points outside it are included too
        minLat -= 0.0022498208333333334
        maxLat += 0.0022498208333333334
        // The longitude pad is the given constant divided by the cosine of the middle latitude, so
        // it widens as latitude grows.
        val nonZeroDigitAsDegreeDelta = 0.13498925 / ProjectionMath.cosd((minLat + maxLat) / 2) / 60
        minLon -= nonZeroDigitAsDegreeDelta
        maxLon += nonZeroDigitAsDegreeDelta

        // The bounds are inclusive; only vertices inside the padded box are searched for this
        // chunk's points.
        val chunkCoordinatePoints = coordinateProviders.filter { (coordinate, _) ->
            !(coordinate.y < minLat || coordinate.y > maxLat) &&
            !(coordinate.x < minLon || coordinate.x > maxLon)
        }
        return chunk.parallelMap { point ->
            val pointLocation = Location("").apply {
                latitude = point.latitude()
                longitude = point.longitude()
            }
            val elevation = getElevationFast(pointLocation, chunkCoordinatePoints)
            val compatibleElevation = if (source == getContoursFeetSource()) {
                elevation / 3.28084
            } else {
                elevation
            }
            // Points whose rounded elevation falls outside the window, including NaN, are removed,
            // so the result can be shorter than the chunk.
            Point.fromLngLat(point.longitude(), point.latitude(), round(compatibleElevation))
                .takeIf { isReasonable(it) }
        }.filterNotNull()
    }

    /**
     * Returns null when the source map or the key is absent; callers compare sources by equality
     * against this lookup.
     */
    private fun getContoursFeetSource() = mapSourceController.jsonMapSourcesBySourceKey?.get("contoursfeetz12")

    suspend fun calculateFast(lineString: LineString, callback: ElevationCallback) {
        // The feet contour source is used only when the named feet raster source is registered;
        // otherwise the metre contour source is used.
        val elevationSource = if (mapsProviderUtils.getMapSourceBySourceKey("GaiaTopoRasterFeet") != null) {
            getContoursFeetSource()
        } else {
            mapSourceController.jsonMapSourcesBySourceKey?.get("contoursmetersz12")
        }

        if (elevationSource == null) {
            callback.response(emptyList(), ElevationSource.NONE)
            return
        }
        val now = System.currentTimeMillis()
        val results = mutableListOf<Point>()
        val vectorTileQuerySet: VectorTileQuerySet = offlineTileCacheLoader.getBestTiles(elevationSource, lineString)
        val lineStringAsPoints = lineString.coordinates()
        // Chunks of 15 points are processed one after another, each filtering the shared vertex
        // map to its own box.
        val chunked = lineStringAsPoints.chunked(15)
        val coordinateProviders = mutableMapOf<Coordinate, Double>()
        vectorTileQuerySet.features.forEach { feature ->
            val geometry = feature.geometry
            if (geometry is org.locationtech.jts.geom.LineString) {
                for (i in 0 until geometry.numPoints) {
                    val coordinate = geometry.getCoordinateN(i)
                    // Only heights stored as Long are used; vertices shared by several features
                    // keep the height of the last one visited.
                    val value = feature.attributes["height"] as? Long
                    if (value != null) {
                        coordinateProviders[coordinate] = value.toDouble()
                    }
                }
            }
        }
        chunked.forEach { chunk ->
            results.addAll(getChunkElevations(elevationSource, chunk, coordinateProviders))
        }
        // The OFFLINE source is reported even when no point survived filtering.
        callback.response((smoothElevationSpikes(results)), ElevationSource.OFFLINE)
        logger.info("calculating fast elevation took ${System.currentTimeMillis() - now} ms")
    }

    suspend fun calculatePrecise(location: Location, callback: ElevationCallback) {
        val elevationSource = if (mapsProviderUtils.getMapSourceBySourceKey("GaiaTopoRasterFeet") != null) {
            getContoursFeetSource()
        } else {
            mapSourceController.jsonMapSourcesBySourceKey?.get("contoursmetersz12")
        }
        if (elevationSource == null) {
            callback.response(emptyList(), ElevationSource.NONE)
            return
        }

        val now = System.currentTimeMillis()

        val locationPoint = Point.fromLngLat(location.longitude, location.latitude)
        // Tiles are chosen for this single point rather than for a line.
        val vectorTileQuerySet: VectorTileQuerySet = offlineTileCacheLoader.getBestTiles(elevationSource, locationPoint)
        val weightedElevation = getWeightedElevation(location, vectorTileQuerySet)
        val elevations: List<Point> = if (weightedElevation != null) {
            val weightedCompatibleElevation = if (elevationSource == getContoursFeetSource()) {
                weightedElevation / 3.28084
            } else {
                weightedElevation
            }
            val point = Point.fromLngLat(location.longitude, location.latitude, round(weightedCompatibleElevation))
            // Same window as isReasonable, so a NaN from the weighting produces an empty list.
            if (point.altitude() > -9999.0 && point.altitude() < 10000.0) {
                listOf(point)
            } else {
                emptyList()
            }
        } else emptyList()
        logger.info("calculating precise elevation took ${System.currentTimeMillis() - now} ms")
        callback.response(elevations, ElevationSource.OFFLINE)
    }
}
