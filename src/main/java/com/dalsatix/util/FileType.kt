package com.dalsatix.util

import org.apache.commons.io.FilenameUtils

/**
 * Each constant lists its accepted extensions and MIME types, and the first entry of each list is
 * the one the getters below return.
 */
enum class FileType(val extensions: List<String>, val mimeTypes: List<String>) {
    CSV(listOf("csv"), listOf("text/csv")),
    GPX(listOf("gpx"), listOf("application/gpx+xml", "application/gpx")),
    JSON(listOf("json"), listOf("application/json")),
    KML(listOf("kml"), listOf("application/vnd.google-earth.kml+xml", "application/kml+xml", "application/kml")),
    KMZ(listOf("kmz"), listOf("application/vnd.google-earth.kmz", "application/kmz")),
    MBTILES(listOf("mbtiles"), listOf("application/vnd.sqlite3")),
    /**
     * Shares "application/json" with JSON, so fromMimeType("application/json") gives JSON, the
     * earlier constant.
     */
    TILEJSON(listOf("tilejson"), listOf("application/json")),
    XML(listOf("xml"), listOf("application/xml", "text/xml")),
    TIF(listOf("tif", "tiff", "geotiff"), listOf("image/tiff"));

    /**
     * Falls back to an empty string only if the list is empty; TIF gives "tif".
     */
    fun getExtension(): String = extensions.getOrElse(0, { "" })

    val mimeType: String get() = mimeTypes.getOrElse(0, { "" })

    companion object {
        /** Accepts either a bare extension or a path; paths are reduced to their lower-cased extension. */
        @JvmStatic
        fun fromExtension(pathOrExtension: String): FileType? {
            // Only path input is lower-cased, so "a.CSV" gives CSV while bare "CSV" gives null.
            val extension = if (pathOrExtension.contains(".")) {
                FilenameUtils.getExtension(pathOrExtension).lowercase()
            } else {
                pathOrExtension
            }

            return values().find { it.extensions.contains(extension) }
        }

        @JvmStatic
        fun fromMimeType(mimeType: String?): FileType? {
            // Needs an exact, case-sensitive match, so a null argument gives null.
            return values().find { it.mimeTypes.contains(mimeType) }
        }
    }
}
