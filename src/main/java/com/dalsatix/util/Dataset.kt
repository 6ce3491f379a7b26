/*
 * Builds a readable text report of a GDAL dataset and exports its raster to PNG through GDAL's PNG
 * driver. The report covers driver, size, projection, geotransform, GCPs, several metadata domains
 * and each band. `pngData` calls `writePng` in temp mode, opens a stream on the written file, then
 * deletes the file. Native GDAL objects such as SpatialReference, bands, the driver and the output
 * dataset are released with `delete()` once used.
 */
package com.dalsatix.util

import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import org.gdal.gdal.Dataset
import org.gdal.gdal.GCP
import org.gdal.gdal.gdal
import org.gdal.gdalconst.gdalconstConstants
import org.gdal.osr.SpatialReference
import org.slf4j.Logger

/**
 * The getter has no backing field, so LogUtil.getLogger runs on every access.
 */
private val logger2: Logger
    get() = LogUtil.getLogger(Dataset::class.java)

/**
 * Most sections are added only when the dataset has data for them; the BANDS header is always
 * added, even with zero bands.
 */
val Dataset.logInfo: String
    get() {
        var info = "Driver: " + this.GetDriver().shortName + "/" + this.GetDriver().longName + "\n"
        info += "Size: " + this.rasterXSize + "x" + this.rasterYSize + "x" + this.rasterCount + "\n"
        val projectionRef = this.GetProjectionRef()
        if (!TextUtils.isEmpty(projectionRef)) {
            info += "\n\n----------- PROJECTION REF -----------\n"
            val spaRef = SpatialReference()
            // ImportFromWkt returns CPLE_None on success; on any other code the pretty form stays
            // null and the raw WKT string is printed instead.
            val prettyProjectionRef: String? = if (spaRef.ImportFromWkt(projectionRef) == gdalconstConstants.CPLE_None) {
                spaRef.ExportToPrettyWkt()
            } else {
                null
            }
            info += if (!TextUtils.isEmpty(prettyProjectionRef)) {
                "Coordinate System: $prettyProjectionRef\n"
            } else {
                "Coordinate System: $projectionRef\n"
            }
            // Frees the native SpatialReference, which is not used after the text is built.
            spaRef.delete()
        }
        val geoTransform = this.GetGeoTransform()
        if (geoTransform != null) {
            info += "\n\n----------- TRANSFORM -----------\n"
            // GDAL's geotransform layout puts the origin in [0] and [3], the pixel width and
            // height in [1] and [5], and the rotation terms in [2] and [4]; a north-up image has 0
            // in [2] and [4] and a negative [5].
            info += "Origin: " + geoTransform[0] + ", " + geoTransform[3] + "\n"
            info += "Pixel Size: " + geoTransform[1] + ", " + geoTransform[5] + "\n"
            info += "Rotation: " + geoTransform[2] + ", " + geoTransform[4] + "\n"
        }
        // The GCP projection is printed only when GCPs exist and the projection string is
        // non-empty; the GCP lines themselves get no section header.
        if (this.GetGCPCount() > 0) {
            val gcpProjection = this.GetGCPProjection()
            if (gcpProjection.isNotEmpty()) {
                val spaRef = SpatialReference()
                val prettyGCPProjection: String? = if (spaRef.ImportFromWkt(gcpProjection) == gdalconstConstants.CPLE_None) {
                    spaRef.ExportToPrettyWkt()
                } else {
                    null
                }
                info += "\n\n----------- GCP PROJECTION -----------\n"
                info += if (prettyGCPProjection != null && prettyGCPProjection.isNotEmpty()) {
                    prettyGCPProjection
                } else {
                    gcpProjection
                }
                spaRef.delete()
            }
        }
        val gPCList = this.GetGCPs()
        // Entries that fail the GCP cast are skipped, but i still counts them, so printed indices
        // can have gaps.
        gPCList.forEachIndexed { i, gPC ->
            (gPC as? GCP)?.let { gcp ->
                val gcpId = gcp.id
                val gcpInfo = gcp.info
                info += "GCP[" + i + "]: id=" + gcpId + ", info=" + gcpInfo + "\n"
                // Each GCP maps an image position (pixel, line) to a georeferenced (x, y, z).
                val p = gcp.getGCPPixel()
                val l = gcp.getGCPLine()
                val x = gcp.getGCPX()
                val y = gcp.getGCPY()
                val z = gcp.getGCPZ()
                info += "             (" + p + ", " + l + ") -> (" + x + ", " + y + ", " + z + ")\n"
            }
        }
        val metadataL = this.GetMetadata_List()
        if (metadataL.isNotEmpty()) {
            info += "\n\n----------- METADATA -----------\n"
            for (curString in metadataL) {
                info += "      $curString\n"
            }
        }
        val imageStructureMetadataL = this.GetMetadata_List("IMAGE_STRUCTURE")
        if (imageStructureMetadataL.isNotEmpty()) {
            info += "\n\n----------- IMAGE STRUCTURE METADATA -----------\n"
            for (curString in imageStructureMetadataL) {
                info += "      $curString\n"
            }
        }
        val subDataSetsMetadataL = this.GetMetadata_List("SUBDATASETS")
        if (subDataSetsMetadataL.isNotEmpty()) {
            info += "\n\n----------- SUBDATASETS METADATA -----------\n"
            for (curString in subDataSetsMetadataL) {
                info += "      $curString\n"
            }
        }
        val geolocationMetadataL = this.GetMetadata_List("GEOLOCATION")
        if (geolocationMetadataL.isNotEmpty()) {
            info += "\n\n----------- GEOLOCATION METADATA -----------\n"
            for (curString in geolocationMetadataL) {
                info += "      $curString\n"
            }
        }
        val rpcMetadataL = this.GetMetadata_List("RPC")
        if (rpcMetadataL.isNotEmpty()) {
            info += "\n\n----------- RPC METADATA -----------\n"
            for (curString in rpcMetadataL) {
                info += "      $curString\n"
            }
        }
        info += "\n\n----------- BANDS -----------\n"
        // GDAL band indices start at 1, so the range runs inclusively to the count; each band is
        // released right after its text is appended.
        for (iBand in 1..this.GetRasterCount()) {
            val band = this.GetRasterBand(iBand)
            info += "Band " + iBand + " information:" + band.logInfo
            band.delete()
        }
        return info
    }

/**
 * Returns null when the PNG cannot be written or the temp file is missing; FileNotFoundException
 * comes from opening the stream.
 */
val Dataset.pngData: InputStream?
    @Throws(FileNotFoundException::class)
    get() {
        val tmpFile = this.writePng("tmp", true)
        if (tmpFile == null) {
            logger2.error("Failed to write tmp png for inputstream reading")
            return null
        } else {
            val file = File(tmpFile)
            if (!file.exists()) {
                logger2.error("Temp png file for reading from raster data does not exist")
                return null
            }
            val r = FileInputStream(file)
            // The stream is opened before the delete, so on Android's Linux file system it can
            // still read the unlinked file's contents.
            file.delete()
            return r
        }
    }

fun Dataset.writePng(
        fileName: String,
        temp: Boolean = false
): String? {
    // Temp mode lets createTempFile pick a unique name in the temp directory with fileName as its
    // prefix; otherwise the path is fileName.png relative to the working directory.
    val file: File = if (temp) {
        File.createTempFile(fileName, ".png")
    } else {
        File("$fileName.png")
    }
    logger2.info("writing png to ${file.absolutePath}")
    val ret: Boolean
    // Non-temp output never overwrites an existing file; temp files already exist because
    // createTempFile creates them, so the check is skipped.
    if (!temp && file.exists()) {
        logger2.debug("${file.absolutePath} already exists")
        return null
    }
    if (!temp) {
        ret = try {
            // createNewFile returns false if the file appeared since the exists check; an
            // IOException is logged and also gives null.
            file.createNewFile()
        } catch (e: IOException) {
            logger2.error(e.message)
            return null
        }
        if (!ret) {
            return null
        }
    }
    val pngDriver = gdal.GetDriverByName("PNG")
    // ZLEVEL=1 asks the PNG driver for zlib level 1, the fastest and least compressed setting.
    val options = arrayOf("ZLEVEL=1")
    val outDs = pngDriver.CreateCopy(file.absolutePath, this@writePng, options)
    if (outDs == null) {
        val errno = gdal.GetLastErrorNo()
        val message = gdal.GetLastErrorMsg()
        logger2.error("Creating PNG failed\nError ${errno}: $message")
        // Only the non-temp placeholder is removed on failure.
        if (!temp) {
            file.delete()
        }
        pngDriver.delete()
        return null
    }
    // Closing the output dataset flushes the PNG to disk before its path is returned.
    outDs.delete()
    pngDriver.delete()
    return file.absolutePath
}
