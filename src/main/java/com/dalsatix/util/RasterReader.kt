package com.dalsatix.util

import android.graphics.RectF
import com.dalsatix.maps.TileSource
import com.dalsatix.maps.maptile.TileRange
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import org.gdal.gdal.Dataset
import org.gdal.gdal.gdal
import org.gdal.gdalconst.gdalconstConstants
import org.gdal.osr.CoordinateTransformation
import org.gdal.osr.SpatialReference
import org.gdal.osr.osrConstants
import org.redundent.kotlin.xml.Node
import org.redundent.kotlin.xml.xml
import java.util.HashMap
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

/**
 * Read-only tile source over a GeoTIFF (or any raster GDAL opens). The file is warped to Web
 * Mercator once; each 256 px tile is cut from the warped dataset through a small VRT and handed
 * out as PNG bytes.
 */
class RasterReader(
    private val tileUtil: TileUtil,
    private val path: String
) : TileSource {

    private var dataset: Dataset? = null

    /** The source dataset warped to Web Mercator (EPSG:3857). Valid while [isReady]. */
    lateinit var warpedDataset: Dataset
        private set

    /**
     * In-memory VRT file holding [warpedDataset], named as SourceFilename by the tile VRTs. One
     * per reader, so two readers of the same file never unlink each other's copy.
     */
    private val warpedPath = "/vsimem/" + System.identityHashCode(this).toString(16) + ".warped.vrt"

    // Geotransform of the warped dataset: origin x/y and pixel width/height in metres.
    private var originX = 0.0
    private var originY = 0.0
    private var pixelWidth = 0.0
    private var pixelHeight = 0.0

    private var ready = false

    override val isReady: Boolean
        get() = ready

    override fun initialize() {
        if (isReady) {
            return
        }
        gdal.AllRegister()
        val source = gdal.Open(path, gdalconstConstants.GA_ReadOnly)
        if (source == null) {
            logger.error("Unable to open raster $path: ${gdal.GetLastErrorMsg()}")
            return
        }
        val mercator = SpatialReference()
        mercator.ImportFromEPSG(WEB_MERCATOR_EPSG)
        val warped = gdal.AutoCreateWarpedVRT(source, null, mercator.ExportToWkt(), gdalconstConstants.GRA_Bilinear)
        mercator.delete()
        if (warped == null) {
            logger.error("Unable to warp raster $path: ${gdal.GetLastErrorMsg()}")
            source.delete()
            return
        }
        // The tile VRTs name the warped dataset by file name, so it is kept as an in-memory file.
        val stored = gdal.GetDriverByName("VRT").CreateCopy(warpedPath, warped)
        warped.delete()
        if (stored == null) {
            logger.error("Unable to store warped raster $path: ${gdal.GetLastErrorMsg()}")
            source.delete()
            return
        }
        val geoTransform = stored.GetGeoTransform()
        originX = geoTransform[0]
        pixelWidth = geoTransform[1]
        originY = geoTransform[3]
        pixelHeight = geoTransform[5]
        dataset = source
        warpedDataset = stored
        ready = true
        logger.debug(stored.logInfo)
    }

    override fun deinitialize() {
        if (!isReady) {
            return
        }
        ready = false
        warpedDataset.delete()
        gdal.Unlink(warpedPath)
        dataset?.delete()
        dataset = null
    }

    /**
     * Bounds of the warped raster in degrees, or null when the reader is not ready.
     */
    fun getDataSetBounds(): CoordinateBounds? {
        if (!isReady) {
            return null
        }
        val west = originX
        val north = originY
        val east = originX + pixelWidth * warpedDataset.rasterXSize
        val south = originY + pixelHeight * warpedDataset.rasterYSize
        val wgs84 = SpatialReference()
        wgs84.ImportFromEPSG(WGS84_EPSG)
        // GDAL 3 uses the authority axis order (lat, lon) for EPSG:4326 unless told otherwise.
        wgs84.SetAxisMappingStrategy(osrConstants.OAMS_TRADITIONAL_GIS_ORDER)
        val mercator = SpatialReference()
        mercator.ImportFromEPSG(WEB_MERCATOR_EPSG)
        val transformation = CoordinateTransformation.CreateCoordinateTransformation(mercator, wgs84)
        val southWest = transformation.TransformPoint(west, south)
        val northEast = transformation.TransformPoint(east, north)
        transformation.delete()
        mercator.delete()
        wgs84.delete()
        return CoordinateBounds(
            Point.fromLngLat(southWest[0], southWest[1]),
            Point.fromLngLat(northEast[0], northEast[1])
        )
    }

    /**
     * The zoom whose tiles show the raster at about its own resolution.
     */
    fun getMaxZoom(): Int {
        if (!isReady || pixelWidth <= 0.0) {
            return 0
        }
        val zoom = ceil(log2(WORLD_SIZE_METERS / (TILE_SIZE * pixelWidth))).toInt()
        return min(max(zoom, 0), MAX_ZOOM)
    }

    /**
     * The zoom at which the whole raster fits in about one tile.
     */
    fun getMinZoom(): Int {
        if (!isReady) {
            return 0
        }
        val extent = max(pixelWidth * warpedDataset.rasterXSize, -pixelHeight * warpedDataset.rasterYSize)
        if (extent <= 0.0) {
            return 0
        }
        val zoom = floor(log2(WORLD_SIZE_METERS / extent)).toInt()
        return min(max(zoom, 0), getMaxZoom())
    }

    /**
     * The raster window (in warped pixels) that the tile covers, or null when the tile lies
     * outside the raster.
     */
    private fun tileWindow(zoom: Int, tileX: Int, tileY: Int): RectF? {
        if (!isReady) {
            return null
        }
        // west, south, east, north in degrees
        val bounds = tileUtil.tileBounds(tileX, tileY, zoom)
        val left = (lonToMeters(bounds[0]) - originX) / pixelWidth
        val right = (lonToMeters(bounds[2]) - originX) / pixelWidth
        val top = (latToMeters(bounds[3]) - originY) / pixelHeight
        val bottom = (latToMeters(bounds[1]) - originY) / pixelHeight
        if (right <= 0 || bottom <= 0 ||
            left >= warpedDataset.rasterXSize || top >= warpedDataset.rasterYSize
        ) {
            return null
        }
        return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    override fun contains(zoom: Int, tileX: Int, tileY: Int): Boolean {
        return zoom in getMinZoom()..getMaxZoom() && tileWindow(zoom, tileX, tileY) != null
    }

    override fun containsOrNull(zoom: Int, tileX: Int, tileY: Int): Boolean {
        return contains(zoom, tileX, tileY)
    }

    override fun getTileImg(z: Int, tileX: Int, tileY: Int): ByteArray? {
        val window = tileWindow(z, tileX, tileY) ?: return null
        // Only the part of the tile inside the raster is read; the rest of the tile stays empty.
        val srcRect = RectF(
            max(window.left, 0f),
            max(window.top, 0f),
            min(window.right, warpedDataset.rasterXSize.toFloat()),
            min(window.bottom, warpedDataset.rasterYSize.toFloat())
        )
        val scaleX = TILE_SIZE / window.width()
        val scaleY = TILE_SIZE / window.height()
        val dstRect = RectF(
            (srcRect.left - window.left) * scaleX,
            (srcRect.top - window.top) * scaleY,
            (srcRect.right - window.left) * scaleX,
            (srcRect.bottom - window.top) * scaleY
        )
        val bandCount = warpedDataset.rasterCount
        val vrt = xml("VRTDataset") {
            attribute("rasterXSize", TILE_SIZE.toInt())
            attribute("rasterYSize", TILE_SIZE.toInt())
            for (bandIndex in 0 until bandCount) {
                val band = warpedDataset.GetRasterBand(bandIndex + 1)
                "VRTRasterBand" {
                    attribute("dataType", "Byte")
                    attribute("band", bandIndex + 1)
                    "ColorInterp" {
                        -(gdal.GetColorInterpretationName(band.GetRasterColorInterpretation()) ?: "Undefined")
                    }
                    "SimpleSource" {
                        // Children in the GDAL VRT source order: file, band, then the source and
                        // destination windows.
                        "SourceFilename" {
                            attribute("relativeToVRT", 0)
                            -warpedPath
                        }
                        "SourceBand" { -(bandIndex + 1).toString() }
                        "SrcRect" { rectAttributes(srcRect) }
                        "DstRect" { rectAttributes(dstRect) }
                    }
                }
            }
        }
        val tile = gdal.Open(vrt.toString(false)) ?: run {
            logger.error("Unable to cut tile $z/$tileX/$tileY: ${gdal.GetLastErrorMsg()}")
            return null
        }
        return try {
            tile.pngData?.use { it.readBytes() }
        } finally {
            tile.delete()
        }
    }

    override fun cache(zoom: Int, tileX: Int, tileY: Int, tileBytes: ByteArray?) {
        // The raster file is read-only.
    }

    override fun delete(zoom: Int, tileX: Int, tileY: Int) {
        // The raster file is read-only.
    }

    override fun deleteRange(zoom: Int, startX: Int, endX: Int, startY: Int, endY: Int): Int = 0

    override fun deleteRange(tileRange: TileRange?): Int = 0

    override val isWritable: Boolean
        get() = false

    /**
     * Tiles covering the raster over all its zooms.
     */
    override val tileCount: Int
        get() {
            val bounds = getDataSetBounds() ?: return 0
            var count = 0
            for (zoom in getMinZoom()..getMaxZoom()) {
                val northWest = tileUtil.tileAtCoordinate(Point.fromLngLat(bounds.west(), bounds.north()), zoom)
                val southEast = tileUtil.tileAtCoordinate(Point.fromLngLat(bounds.east(), bounds.south()), zoom)
                count += (southEast.x - northWest.x + 1) * (southEast.y - northWest.y + 1)
            }
            return count
        }

    override val metadata: HashMap<String?, String?>
        get() {
            val result = HashMap<String?, String?>()
            if (!isReady) {
                return result
            }
            result["format"] = "png"
            result["minzoom"] = getMinZoom().toString()
            result["maxzoom"] = getMaxZoom().toString()
            getDataSetBounds()?.let {
                result["bounds"] = "${it.west()},${it.south()},${it.east()},${it.north()}"
            }
            return result
        }

    private fun Node.rectAttributes(rect: RectF) {
        attributes(
            "xOff" to rect.left.toString(),
            "yOff" to rect.top.toString(),
            "xSize" to rect.width().toString(),
            "ySize" to rect.height().toString()
        )
    }

    private fun log2(value: Double): Double = ln(value) / ln(2.0)

    private fun lonToMeters(lon: Double): Double = lon * EARTH_RADIUS * PI / 180.0

    private fun latToMeters(lat: Double): Double = ln(tan((90.0 + lat) * PI / 360.0)) * EARTH_RADIUS

    companion object {
        private val logger = LogUtil.getLogger(RasterReader::class.java)
        private const val WEB_MERCATOR_EPSG = 3857
        private const val WGS84_EPSG = 4326
        private const val EARTH_RADIUS = 6378137.0
        private const val WORLD_SIZE_METERS = 2 * PI * EARTH_RADIUS
        private const val TILE_SIZE = 256f
        private const val MAX_ZOOM = 22
    }
}
