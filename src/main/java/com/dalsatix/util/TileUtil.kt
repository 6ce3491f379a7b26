/*
 * Converts coordinates to Web Mercator tile indices, with 2^zoom tiles per side, and converts
 * tiles back to their edges; it also packs indices into Long keys and fills URL templates. Tiles
 * are reported through a callback taking x, y, zoom and a count. mapTilesForTrack sweeps padded
 * boxes between consecutive track points at each zoom and drops duplicates by key.
 * mapTilesForPolygon starts from the polygon's bounding tiles at minZoom and descends through
 * visitPolygonTiles into the children of each tile it touches.
 */
package com.dalsatix.util

import com.google.common.math.LongMath
import com.mapbox.geojson.Point
import com.mapbox.maps.CanonicalTileID
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfJoins
import com.dalsatix.annotations.CacheKey
import com.dalsatix.locations.Track
import com.dalsatix.maps.maptile.MapTile
import javax.inject.Inject
import java.util.Locale
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sinh
import kotlin.math.tan

class TileUtil @Inject constructor() {
    /**
     * Returns west, south, east, north in degrees; row y+1 gives the south edge because rows count
     * southwards. Example: x=1, y=0, zoom=1 spans longitudes 0 to 180 and latitudes 0 to about
     * 85.05.
     */
    fun tileBounds(x: Int, y: Int, zoom: Int): DoubleArray {
        val n = 1 shl zoom
        val lon1 = x * (360.0 / n) - 180
        val lon2 = lon1 + 360.0 / n
        val lat1 = atan(sinh(PI * (1.0 - 2 * y / n.toDouble())))
        val lat2 = atan(sinh(PI * (1.0 - 2 * (y + 1) / n.toDouble())))
        return doubleArrayOf(lon1, Math.toDegrees(lat2), lon2, Math.toDegrees(lat1))
    }

    /** tileBounds of the tile's x, y and zoom. */
    fun getTileBounds(tileId: CanonicalTileID): DoubleArray = tileBounds(tileId.x, tileId.y, tileId.z.toInt())

    /**
     * Puts y in bits 0–27, x in bits 28–55 and zoom in the top byte, masking each first, so a
     * negative coordinate keeps only its low 28 bits: -1 becomes 0xFFFFFFF.
     */
    fun tileKeyFromXYZ(x: Int, y: Int, z: Int): Long {
        val leftShift = (x.toLong() and 0xFFFFFFFL) shl 28
        val xy = leftShift or (y.toLong() and 0xFFFFFFFL)
        return xy or ((z.toLong() and 0xFFL) shl 56)
    }

    fun tileKeyFromMapTile(mapTile: MapTile): Long {
        return tileKeyFromXYZ(mapTile.x, mapTile.y, mapTile.zoom)
    }

    /**
     * Reverses tileKeyFromXYZ; unpacked x and y are never negative, so only coordinates below 2^28
     * round-trip.
     */
    fun mapTileFromTileKey(tileKey: Long, @CacheKey cacheKey: String): MapTile {
        return MapTile(
            cacheKey,
            x = (tileKey shr 28 and 0xFFFFFFFL).toInt(),
            y = (tileKey and 0xFFFFFFFL).toInt(),
            zoom = (tileKey shr 56).toInt())
    }

    /**
     * Fills the first zoom, x and y placeholder found, in that order, and leaves out any that are
     * absent. Example: "{z}/{x}/{y}" with x=3, y=1, zoom=2 and reversedY gives "2/3/2".
     */
    fun formatTileUrl(tile: MapTile, baseUrl: String, reversedY: Boolean): String {
        // flip the row index for sources that count rows from the bottom
        val y = if (reversedY) (1 shl tile.zoom) - tile.y - 1 else tile.y
        val xParam: String
        val yParam: String
        val zParam: String
        // Any URL that contains XPARAM, in any case, is treated as using the uppercase tokens.
        if (baseUrl.contains("XPARAM", true)) {
            xParam = "XPARAM"
            yParam = "YPARAM"
            zParam = "ZPARAM"
        } else {
            xParam = "{x}"
            yParam = "{y}"
            zParam = "{z}"
        }
        return StringBuilder(baseUrl).apply {
            val zIndex = indexOf(zParam)
            if (zIndex > -1) {
                replace(zIndex, zIndex + zParam.length, tile.zoom.toString())
            }
            val xIndex = indexOf(xParam)
            if (xIndex > -1) {
                replace(xIndex, xIndex + xParam.length, tile.x.toString())
            }
            val yIndex = indexOf(yParam)
            if (yIndex > -1) {
                replace(yIndex, yIndex + yParam.length, y.toString())
            }
        }.toString()
    }

    /**
     * Returns the world-map fractions, with x in the longitude slot and y in the latitude slot, y
     * growing southwards. Example: lon 90, lat 0 gives x=0.75, y=0.5.
     */
    fun normalizePixelCoords(coordinate: Point): Point {
        val longitude = coordinate.longitude()
        val latitude = coordinate.latitude()
        // wrap longitudes past the antimeridian back into range
        val x = (if (longitude > 180) longitude - 360 else longitude) / 360 + 0.5

        // Mercator projection
        val pi = PI
        // The first term is half the latitude in radians, so this is ln(tan(pi/4 + phi/2)), which
        // is zero on the equator.
        val mercN = ln(tan(latitude * (pi / 2) / 180 + pi / 4))

        //convert mercatorN (above) to a pixelY
        val y = 0.5 - mercN / pi / 2

        return Point.fromLngLat(x, y)
    }

    /**
     * Scales the fractions by 2^zoom and truncates them. Example: lon 90, lat 0 at zoom 2 gives
     * tile (3, 2).
     */
    fun tileAtCoordinate(coordinate: Point, zoom: Int): MapTile {
        val normalizedPixelCoords = normalizePixelCoords(coordinate)
        val tilesPerSide = 1 shl zoom

        //convert the normalized pixel coordinates into x and y tile coordinates at the given zoom
        val x = (tilesPerSide * normalizedPixelCoords.longitude()).toInt()
        val y = (tilesPerSide * normalizedPixelCoords.latitude()).toInt()

        return MapTile(x, y, zoom)
    }

    /**
     * Reports each tile near each step of a non-polygon track once, with count 1, at every zoom in
     * range. A segment with one location yields nothing, and getSegments must not return null.
     */
    fun mapTilesForTrack(track: Track,
                         minZoom: Int,
                         maxZoom: Int,
                         mapTileCallback: (Int, Int, Int, Long) -> Unit) {
        if (track.isPolygon) {
            logger.error("Called mapTilesForTrack with polygon object (trackId=${track.id})")
            return
        }
        val start = System.currentTimeMillis()
        val segments = track.getSegments(true)
        // Holds packed keys already visited across all zooms and segments; negative tiles are
        // stored here but never reported.
        val tilesForPolygon = mutableSetOf<Long>()
        var total = 0
        for (zoom in minZoom..maxZoom) {
            segments!!.forEach { locations ->
                var prevTile: MapTile? = null
                locations.forEach { location ->
                    val lat = location.latitude
                    val lon = location.longitude
                    if (prevTile == null) {
                        prevTile = tileAtCoordinate(
                            coordinate = Point.fromLngLat(lon, lat),
                            zoom = zoom)
                        // Acts as continue: the first location only seeds prevTile.
                        return@forEach
                    }
                    // number of extra tiles included on each side of the line
                    val tilesPerDegree = when {
                        zoom >= 16 -> 5
                        zoom == 15 -> 4
                        zoom >= 13 -> 3
                        else -> 1
                    }
                    val tile = tileAtCoordinate(
                        coordinate = Point.fromLngLat(lon, lat),
                        zoom = zoom)
                    // Include a margin of tiles around the line between the two coordinates.
                    val minY = min(tile.y, prevTile!!.y) - tilesPerDegree
                    // Example: at zoom 14, tiles (10,20) and (12,21) give rows 17 to 24 and
                    // columns 7 to 15, which is 72 tiles.
                    val maxY = max(tile.y, prevTile!!.y) + tilesPerDegree
                    var iterations = 0
                    for (y in minY..maxY) {
                        // prevTile is a var captured by the lambda, so it cannot be smart-cast; it
                        // is non-null after seeding.
                        val minX = min(tile.x, prevTile!!.x) - tilesPerDegree
                        val maxX = max(tile.x, prevTile!!.x) + tilesPerDegree
                        for (x in minX..maxX) {
                            // The counter spans all rows, so after 1001 tiles every later row
                            // breaks at once and the rest of the box is skipped.
                            if (iterations++ > 1000) {
                                // cap the number of tiles visited per coordinate pair
                                break
                            }
                            val key = tileKeyFromXYZ(x, y, zoom)
                            if (!tilesForPolygon.contains(key)) {
                                tilesForPolygon.add(key)
                                if (x >= 0 && y >= 0) {
                                    mapTileCallback(x, y, zoom, 1L)
                                    total++
                                }
                            }
                        }
                    }
                    prevTile = tile
                }
            }
        }
        val elapsedMs = System.currentTimeMillis() - start
        logger.info(String.format(Locale.US, "generated %d tiles for track in %dms", total, elapsedMs))
    }

    /**
     * Reports the tiles a polygon track touches down to maxZoom and refuses maxZoom above 20. Each
     * minZoom tile in the polygon's bounding tile range goes to visitPolygonTiles, and total sums
     * what they return.
     */
    fun mapTilesForPolygon(track: Track,
                           minZoom: Int,
                           maxZoom: Int,
                           countOnly: Boolean,
                           mapTileCallback: (Int, Int, Int, Long) -> Unit) {
        if (maxZoom > 20) {
            logger.warn("mapTilesForPolygon called for maxZoom over 20, skipping polygon tile fetch")
            return
        }
        if (!track.isPolygon) {
            logger.error("Called mapTilesForPolygon with non-polygon object (trackId=${track.id})")
            return
        }
        val start = System.currentTimeMillis()
        val segmentPoints = track.getSegments(false)?.map { locations ->
            GeometryUtil.pointsFromLocations(locations)
        } ?: listOf()
        val polygon = Polygon.fromLngLats(segmentPoints)
        val bounds = track.getTrackBounds(true) ?: run {
            logger.warn("Unable to determine map tiles for polygon, invalid bounds.")
            return
        }
        val mapTileLowerLeft = tileAtCoordinate(bounds.southwest, minZoom)
        val mapTileTopRight = tileAtCoordinate(bounds.northeast, minZoom)
        var total = 0L
        for (x in mapTileLowerLeft.x..mapTileTopRight.x) {
            // Rows run from the northeast tile's y to the southwest tile's y, since y grows
            // southwards.
            for (y in mapTileTopRight.y..mapTileLowerLeft.y) {
                total += visitPolygonTiles(x, y, minZoom, maxZoom, polygon, countOnly, mapTileCallback)
            }
        }
        val elapsedMs = System.currentTimeMillis() - start
        logger.info(String.format(Locale.US, "generated %d tiles for polygon in %dms", total, elapsedMs))
    }

    /**
     * Returns the number of tiles this tile and its descendants contributed. Corners are tested
     * against the whole polygon, but edge crossings only against its first ring.
     */
    fun visitPolygonTiles(x: Int, y: Int, zoom: Int, maxZoom: Int, polygon: Polygon, countOnly: Boolean, mapTileCallback: (Int, Int, Int, Long) -> Unit): Long {
        val ring = polygon.coordinates()[0]
        val ringSize = ring.size
        // west, south, east, north
        val bounds = tileBounds(x, y, zoom)
        val points = arrayOf(
            Point.fromLngLat(bounds[0], bounds[3]), // top left
            Point.fromLngLat(bounds[2], bounds[3]), // top right
            Point.fromLngLat(bounds[2], bounds[1]), // bottom right
            Point.fromLngLat(bounds[0], bounds[1])) // bottom left
        var pointHitCount = 0
        for (p in 0 until 4) {
            if (TurfJoins.inside(points[p], polygon)) {
                pointHitCount += 1
            }
        }
        // At maxZoom, one corner inside is enough to report the tile with no edge tests.
        if (pointHitCount > 0 && zoom == maxZoom) {
            mapTileCallback(x, y, zoom, 1L)
            return 1L
        }
        // With all corners inside, the tile is wholly inside unless one of its edges crosses a
        // ring edge.
        if (pointHitCount == 4) {
            var hitLine = false
            for (i in 0 until 4) {
                val a: Point
                val b: Point
                when (i) {
                    0    -> {
                        a = points[3] // Bottom line
                        b = points[2]
                    }
                    1    -> {
                        a = points[1] // Right line
                        b = points[2]
                    }
                    2    -> {
                        a = points[0] // Top line
                        b = points[1]
                    }
                    else -> { // 3
                        a = points[0] // Left line
                        b = points[3]
                    }
                }
                for (p in 0 until ringSize - 1) {
                    if (GeoMath.lineIntersects(a, b, ring[p], ring[p + 1])) {
                        hitLine = true
                        break
                    }
                }
                if (hitLine) break
            }
            if (!hitLine) {
                // tile lies entirely inside the polygon, so all of its children do too
                if (countOnly) {
                    // When only counting, reports 4^(level gap) tiles per zoom with x and y of -1;
                    // zoom 10 to 12 reports 1, 4 and 16 and returns 21.
                    var numChildren = 0L
                    for (workZoom in zoom..maxZoom) {
                        val wl = LongMath.pow(4L, workZoom - zoom)
                        mapTileCallback(-1, -1, workZoom, wl)
                        numChildren += wl
                    }
                    return numChildren
                } else {
                    mapTileCallback(x, y, zoom, 1L)
                    // zoom is below maxZoom here, since a corner hit at maxZoom returned earlier.
                    return 1L + countChildTiles(x, y, zoom, maxZoom, mapTileCallback)
                }
            }
        }
        // A tile with no corner inside is still kept when a ring edge meets its bounds.
        var hasBoundaryCollision = false
        for (i in 1 until ringSize) {
            if (GeoMath.boundsContainsOrIntersectsLine(bounds, ring[i - 1], ring[i])) {
                hasBoundaryCollision = true
                break
            }
        }
        if (pointHitCount > 0 || hasBoundaryCollision) {
            mapTileCallback(x, y, zoom, 1L)
            var numChildren = 1L
            if (zoom < maxZoom) {
                for (c in 0..3) {
                    // Children form the 2x2 block at zoom+1: for x=3, y=5, c=0..3 gives (6,10),
                    // (6,11), (7,10), (7,11).
                    val childX = x * 2 + if (c > 1) 1 else 0
                    val childY = y * 2 + c % 2
                    numChildren += visitPolygonTiles(
                        childX,
                        childY,
                        zoom + 1,
                        maxZoom,
                        polygon,
                        countOnly,
                        mapTileCallback)
                }
            }
            return numChildren
        }
        return 0L
    }

    /**
     * Reports every descendant from zoom+1 to maxZoom, always at least the four children, and
     * returns how many there are; from zoom 10 to maxZoom 12 that is 4+16=20.
     */
    fun countChildTiles(x: Int, y: Int, zoom: Int, maxZoom: Int, callback: (Int, Int, Int, Long) -> Unit): Long {
        var total = 0L
        val childZoom = zoom + 1
        for (c in 0..3) {
            val childX = x * 2 + if (c > 1) 1 else 0
            val childY = y * 2 + c % 2
            callback(childX, childY, childZoom, 1)
            total++
            if (childZoom < maxZoom) {
                total += countChildTiles(childX, childY, childZoom, maxZoom, callback)
            }
        }
        return total
    }

    /**
     * Sums, for each zoom, the rows times columns of the tile rectangle between the corners; abs
     * makes corner order irrelevant, so tiles (2,5) and (4,3) give 3*3=9.
     */
    fun getTileCountWithBounds(lowerLeft: Point, upperRight: Point, minZoom: Int, maxZoom: Int): Long {
        var tileCount: Long = 0
        for (zoomLevel in minZoom..maxZoom) {
            val mapTileLowerLeft = tileAtCoordinate(lowerLeft, zoomLevel)
            val mapTileTopRight = tileAtCoordinate(upperRight, zoomLevel)
            val mapTileXCount = Math.abs(mapTileLowerLeft.y - mapTileTopRight.y) + 1
            val mapTileYCount = Math.abs(mapTileTopRight.x - mapTileLowerLeft.x) + 1
            val totalCount = mapTileXCount.toLong() * mapTileYCount
            tileCount += totalCount
        }
        return tileCount
    }

    companion object {
        /**
         * One logger shared by every instance.
         */
        internal val logger = LogUtil.getLogger(TileUtil::class.java)
    }
}
