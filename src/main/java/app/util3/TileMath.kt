package app.util3

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfJoins
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.maptile.MapTile
import visitor.TileVisitor
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.sinh
import kotlin.math.tan

/** Tile calculation utilities. */
object TileMath {
    val logger: Logger = LoggerFactory.getLogger(TileMath::class.java)

    /**
     * Visits every subtile of the given tile down to [maxZoom] and returns how many were visited.
     */
    fun visitSubtiles(tileX: Int, tileY: Int, zoom: Int, maxZoom: Int, visitor: TileVisitor): Long {
        // Visits the four children of the tile, excluding the tile itself, in the order (2x,2y),
        // (2x,2y+1), (2x+1,2y), (2x+1,2y+1), then recurses until maxZoom. From zoom 5 to maxZoom 7
        // this visits 4 + 16 = 20 tiles. One level of children is always visited, even when zoom
        // is already at or past maxZoom.
        val nextZoom = zoom + 1
        var total = 0L
        for (i in 0 until 4) {
            val nextX = tileX * 2 + if (i > 1) 1 else 0
            val nextY = tileY * 2 + i % 2
            visitor.visit(nextX, nextY, nextZoom, 1)
            total++
            if (nextZoom < maxZoom)
                total += visitSubtiles(nextX, nextY, nextZoom, maxZoom, visitor)
        }
        return total
    }

    /**
     * Recursively traverses the quadtree from [zoom] to [maxZoom], returning tiles that are contained in the
     * polygon defined by [polygon].
     */
    fun visitPolygonTiles(tileX: Int, tileY: Int, zoom: Int, maxZoom: Int,
                          polygon: Polygon, countOnly: Boolean, visitor: TileVisitor): Long {
        // Only the outer ring is tested. The ring is expected to repeat its first vertex at the
        // end, so it has vertexCount - 1 edges.
        val shell = polygon.coordinates()[0]
        val vertexCount = shell.size
        // Bounds come back as [west, south, east, north] in degrees.
        val tileBounds = tileBounds(tileX, tileY, zoom)

        val upperLeft = Point.fromLngLat(tileBounds[0], tileBounds[3])
        val upperRight = Point.fromLngLat(tileBounds[2], tileBounds[3])
        val lowerRight = Point.fromLngLat(tileBounds[2], tileBounds[1])
        val lowerLeft = Point.fromLngLat(tileBounds[0], tileBounds[1])

        // 1. Count the tile corners that lie inside the polygon
        var insideCount = 0
        if (TurfJoins.inside(upperLeft, polygon)) insideCount++
        if (TurfJoins.inside(upperRight, polygon)) insideCount++
        if (TurfJoins.inside(lowerRight, polygon)) insideCount++
        if (TurfJoins.inside(lowerLeft, polygon)) insideCount++
        if (insideCount > 0 && zoom == maxZoom) {
            visitor.visit(tileX, tileY, zoom, 1)
            return 1
        }

        // 2. If all four corners are inside and no tile edge crosses the polygon
        // shell, the tile and all of its subtiles down to the max level are covered,
        // so we can take a shortcut and add all of them at once.
        if (insideCount == 4) {
            var anyIntersect = false
            // Tile edges in the order bottom, right, top, left.
            for (j in 0..3) {
                var start: Point = upperLeft
                var end: Point = upperLeft
                when (j) {
                    0 -> {
                        start = lowerLeft
                        end = lowerRight
                    }
                    1 -> {
                        start = upperRight
                        end = lowerRight
                    }
                    2 -> {
                        start = upperLeft
                        end = upperRight
                    }
                    3 -> {
                        start = upperLeft
                        end = lowerLeft
                    }
                }
                for (k in 0 until vertexCount - 1) {
                    if (GeoUtils.segmentsIntersect(start, end, shell[k], shell[k+1])) {
                        anyIntersect = true
                        break
                    }
                }
                if (anyIntersect) break
            }
            if (!anyIntersect) {
                // Counting mode visits once per zoom level with x and y set to -1 and the level's
                // full tile count. From zoom 3 to maxZoom 5 the counts are 1 + 4 + 16 = 21.
                if (countOnly) {
                    // each level below [zoom] holds 4^(level - zoom) subtiles
                    var result = 0L
                    for (i in zoom..maxZoom) {
                        var exponent = i - zoom
                        require(exponent >= 0) { "exponent ($exponent) must be >= 0" }
                        var levelCount = 1L
                        var factor = 4L
                        // Square-and-multiply power of 4. For exponent 3: 4, then the factor
                        // squares to 16, giving 4 * 16 = 64. Exponents above 31 overflow Long.
                        while (exponent != 0) {
                            if (exponent == 1) {
                                levelCount *= factor
                                break
                            }
                            if (exponent and 1 != 0) {
                                levelCount *= factor
                            }
                            factor *= factor
                            exponent = exponent shr 1
                        }
                        visitor.visit(-1, -1, i, levelCount)
                        result += levelCount
                    }
                    return result
                }
                else {
                    visitor.visit(tileX, tileY, zoom, 1)
                    // zoom is below maxZoom here, since a tile at maxZoom with corners inside has
                    // already returned above.
                    return 1L + visitSubtiles(tileX, tileY, zoom, maxZoom, visitor)
                }
            }
        }

        // 3. If quad is only partially covered check edge intersections, and
        // recursively quad the intersecting quads for the next level
        var intersects = false
        // The tile is touched if a polygon vertex lies inside it or a polygon edge crosses one of
        // its edges.
        for (i in 1 until vertexCount) {
            val vertex0 = shell[i - 1]
            val vertex1 = shell[i]
            // either vertex is within the tile
            if (GeoUtils.containsPoint(tileBounds, vertex0) ||
                GeoUtils.containsPoint(tileBounds, vertex1)
            ) {
                intersects = true
                break
            }

            val edgeUpperLeft = Point.fromLngLat(tileBounds[0], tileBounds[3])
            val edgeUpperRight = Point.fromLngLat(tileBounds[2], tileBounds[3])
            val edgeLowerRight = Point.fromLngLat(tileBounds[2], tileBounds[1])
            val edgeLowerLeft = Point.fromLngLat(tileBounds[0], tileBounds[1])

            // bottom, right, top and left edge of tile
            if (GeoUtils.segmentsIntersect(vertex0, vertex1, edgeLowerLeft, edgeLowerRight) ||
                GeoUtils.segmentsIntersect(vertex0, vertex1, edgeUpperRight, edgeLowerRight) ||
                GeoUtils.segmentsIntersect(vertex0, vertex1, edgeUpperLeft, edgeUpperRight) ||
                GeoUtils.segmentsIntersect(vertex0, vertex1, edgeUpperLeft, edgeLowerLeft)
            ) {
                intersects = true
                break
            }
        }
        var total = 0L
        // An untouched tile returns 0 and none of its subtiles are visited. Touched tiles are
        // visited at every level, not only at maxZoom.
        if (insideCount > 0 || intersects) {
            visitor.visit(tileX, tileY, zoom, 1)
            total = 1L
            if (zoom < maxZoom) {
                val nextZoom = zoom + 1
                for (j in 0 until 4) {
                    total += visitPolygonTiles(
                            tileX * 2 + if (j > 1) 1 else 0,
                            tileY * 2 + j % 2, nextZoom,
                            maxZoom, polygon, countOnly, visitor)
                }
            }
        }

        return total
    }

    /**
     * Fills the tile's coordinates into the URL template [baseUrl]; [flipY] counts rows from the bottom.
     */
    fun buildTileUrl(tile: MapTile, baseUrl: String, flipY: Boolean): String {
        val url = StringBuilder(baseUrl)
        // flipY counts rows from the bottom, e.g. at zoom 2 row 0 becomes row 3.
        val tileY = if (flipY) (1 shl tile.zoom) - tile.tileY - 1 else tile.tileY
        var template = "ZPARAM"
        var tileXFormat = "XPARAM"
        var tileYFormat = "YPARAM"

        // When XPARAM is absent, the {z}, {x} and {y} placeholders are used instead. Only the
        // first occurrence of each placeholder is replaced, and a missing one is left as is.
        if (!baseUrl.contains(tileXFormat, ignoreCase = true)) {
            tileXFormat = "{x}"
            tileYFormat = "{y}"
            template = "{z}"
        }

        // Each index is looked up again after the previous replacement, because replacing a
        // placeholder shifts the text that follows it.
        var destIndex = url.indexOf(template)
        if (destIndex > -1)
            url.replace(destIndex, destIndex + template.length, tile.zoom.toString())
        destIndex = url.indexOf(tileXFormat)
        if (destIndex > -1)
            url.replace(destIndex, destIndex + tileXFormat.length, tile.tileX.toString())
        destIndex = url.indexOf(tileYFormat)
        if (destIndex > -1)
            url.replace(destIndex, destIndex + tileYFormat.length, tileY.toString())

        return url.toString()
    }

    /**
     * Returns the number of tiles in the square spanned by the two points, summed over
     * all zoom levels from [minZoom] to [maxZoom]
     */
    fun countTilesInRange(
            lowerLeft: Point, upperRight: Point, minZoom: Int,
            maxZoom: Int
    ): Long {
        var count = 0L
        for (zoom in minZoom..maxZoom) {
            val tile0 = pointToTile(lowerLeft, zoom)
            val tile1 = pointToTile(upperRight, zoom)
            // abs makes the corner order irrelevant. x 10..12 and y 5..6 give 3 * 2 = 6 tiles.
            count += (abs(tile0.tileY - tile1.tileY) + 1) * (abs(tile1.tileX - tile0.tileX) + 1).toLong()
        }
        return count
    }

    /**
     * project an x and y coordinate to the mercator projection
     */
    fun projectToWorld(coordinate: Point): Point {
        val pi = Math.PI
        // Result is in 0..1 with y = 0 at the north edge. Latitude and longitude 0 map to about
        // (0.5, 0.5).
        val y = 0.5 - ln(tan(coordinate.latitude() * (pi / 2) / 180 + pi / 4)) / pi / 2.0
        val x = coordinate.longitude().let {
            // Longitudes above 180 are wrapped into the -180..180 range.
            if (it > 180) it - 360 else it
        } / 360 + 0.5
        return Point.fromLngLat(x, y)
    }

    /**
     * returns the tile the given coordinate is on given a zoom level
     */
    fun pointToTile(coordinate: Point, zoom: Int): MapTile {
        val world = projectToWorld(coordinate)
        val scale = (1 shl zoom).toDouble()
        // Truncation toward zero picks the tile the point falls in. At zoom 1, latitude and
        // longitude 0 give tile (1, 1).
        return MapTile(null, (world.longitude() * scale).toInt(), (world.latitude() * scale).toInt(), zoom)
    }

    /**
     * Rows are numbered from the north. At zoom 1, tile (0, 0) spans -180..0 longitude and
     * 0..about 85.05 latitude.
     */
    @JvmStatic
    fun tileBounds(x: Int, y: Int, zoom: Int): DoubleArray {
        val numTiles = (1 shl zoom).toDouble()

        val latitudeRadians1 = atan(sinh(Math.PI * (1 - 2 * (y.toDouble() / numTiles))))
        val latitudeRadians2 = atan(sinh(Math.PI * (1 - 2 * ((y + 1).toDouble() / numTiles))))

        val latitude1 = Math.toDegrees(latitudeRadians1)
        val latitude2 = Math.toDegrees(latitudeRadians2)

        val longitudeWidth = 360.0 / numTiles
        val longitude1 = -180 + x * longitudeWidth
        val longitude2 = longitude1 + longitudeWidth
        return doubleArrayOf(
                longitude1,
                latitude2,
                longitude2,
                latitude1
        )
    }

    /**
     * Bits 56 to 63 hold z, bits 28 to 55 hold x and bits 0 to 27 hold y. Values of 2^28 or more
     * are cut to their low 28 bits.
     */
    fun packTileKey(x: Int, y: Int, z: Int): Long {
        val longX = x.toLong()
        val longY = y.toLong()
        val xResult = longX and 0xfffffff
        val zResult = (z.toLong() and 0xff) shl 56
        val yResult = longY and 0xfffffff
        return (zResult or (xResult shl 28)) or yResult
    }
}
