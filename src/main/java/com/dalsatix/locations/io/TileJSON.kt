/*
 * Reads a TileJSON document and applies it to a map source. parse decodes the stream as UTF-8 JSON
 * and returns an instance only when version, bounds and a non-empty tiles array are present.
 * applyToMapSource then looks up a source by cache key or creates a user-added one, copies the
 * keys that are present, fills defaults, and passes the source to runOnIoScope.
 */
package com.dalsatix.locations.io

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.internal.measurement.y4_2
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSource

import java.io.InputStream
import java.nio.charset.StandardCharsets

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/*
 *  TileJSON data file
 */
class TileJSON private constructor(private val json: JsonNode, private val sourceName: String) {

    object Field {
        const val VERSION: String = "tilejson"
        const val NAME: String = "name"
        const val DESCRIPTION: String = "description"
        const val ATTRIBUTION: String = "attribution"
        const val TILES: String = "tiles"
        const val SCHEME: String = "scheme"
        const val MIN_ZOOM: String = "minzoom"
        const val MAX_ZOOM: String = "maxzoom"
        const val BOUNDS: String = "bounds" // west, south, east, north
        const val CENTER: String = "center"
        const val CACHE_KEY: String = "uniqueTilecacheKey"

        const val STYLE_URL: String = "gl_style_url"
        const val TITLE: String = "title"
        const val FORMAT: String = "format"
        const val MAX_DOWNLOAD: String = "maxDownload"
        const val ICON: String = "icon"
    }

    object Scheme {
        const val XYZ: String = "xyz"
        const val TMS: String = "tms" // Inverted y-axis
    }

    /**
     * These values are used when a key is absent. BOUNDS covers the whole world in west, south,
     * east, north order, with latitude capped at the Web Mercator limit of about 85.05 degrees.
     */
    object Default {
        const val MIN_ZOOM: Int = 0
        const val MAX_ZOOM: Int = 22
        const val MAX_DOWNLOAD: Int = 100_000
        @JvmField
        val BOUNDS: Array<Double> = arrayOf(-180.0, -85.05112877980659, 180.0, 85.0511287798066)
    }

    fun applyToMapSource() {
        val logger = logger
        logger.info("Parsing TileJSON version ${json.get(Field.VERSION)}")

        val url = json.get(Field.TILES).get(0).asText()

        // The cache key decides whether an import updates an existing source or creates a new one.
        // Without uniqueTilecacheKey, the key comes from the first tile URL.
        val cacheKey = if (json.has(Field.CACHE_KEY)) {
            json.get(Field.CACHE_KEY).textValue()
        } else {
            y4_2.N(url)
        }

        val instance = MapApplication.getInstance()
        val mapSourceManager = instance.mapManager

        var mapSource = mapSourceManager.getSourceByKey(cacheKey)

        // Only a newly created source is marked user-added and given the cache key.
        if (mapSource == null) {
            mapSource = MapSource()
            mapSource.userAdded = true
            mapSource.setUniqueTileCacheKey(cacheKey)
        }

        // When an optional text key is absent, the source keeps its current value.
        json.get(Field.DESCRIPTION)?.let { mapSource.notes = it.textValue() }
        json.get(Field.ATTRIBUTION)?.let { mapSource.attribution = it.textValue() }
        json.get(Field.TITLE)?.let { mapSource.title = it.textValue() }
        // Only the exact text "tms" inverts the y axis; any other scheme sets reversedYAxis to
        // false.
        json.get(Field.SCHEME)?.let { mapSource.reversedYAxis = (it.textValue() == Scheme.TMS) }
        json.get(Field.TILES)?.let { mapSource.setTileUrl(it.get(0).textValue()) }
        // Unlike the text fields, the zoom levels and download limit are always overwritten. A
        // missing key resets them to 0, 22 or 100000.
        mapSource.minZoom = json.get(Field.MIN_ZOOM)?.intValue() ?: Default.MIN_ZOOM
        mapSource.maxZoom = json.get(Field.MAX_ZOOM)?.intValue() ?: Default.MAX_ZOOM
        mapSource.maxDownload = json.get(Field.MAX_DOWNLOAD)?.intValue() ?: Default.MAX_DOWNLOAD

        // Bounds are used only as a four-element array. For example, [-10, 40, 5, 50] gives swLon
        // -10, swLat 40, neLon 5 and neLat 50, while a three-element array falls back to world
        // bounds.
        val bounds = json
            .get(Field.BOUNDS)
            ?.takeIf { it.isArray && it.size() == 4 }
            ?.run { (0..3).map { this.get(it).doubleValue() } }
            ?: (Default.BOUNDS.toList())

        mapSource.swLon = bounds[0]
        mapSource.swLat = bounds[1]
        mapSource.neLon = bounds[2]
        mapSource.neLat = bounds[3]

        mapSource.sourceFlag = y4_2.Z(json.get(Field.FORMAT)?.textValue())
        json.get(Field.STYLE_URL)?.let { mapSource.styleUrl = it.textValue() }
        json.get(Field.ICON)?.let { mapSource.icon = it.textValue() }
        // This runs after the document's title is applied, so a missing or empty title becomes
        // sourceName.
        val title = mapSource.title
        if (title == null || title.length == 0) {
            mapSource.title = sourceName
        }
        mapSource.imported = true

        mapSource
            .runOnIoScope(null, true, false)
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(TileJSON::class.java)

        @JvmStatic
        fun parse(sourceName: String, stream: InputStream): TileJSON? {
            // Only JSON syntax errors are caught here; they end in the invalid-file log and a null
            // result.
            var json = try {
                val text: String = stream.reader(StandardCharsets.UTF_8).readText()
                ObjectMapper().readTree(text)
            } catch (e: JsonProcessingException) {
                logger.error("Unable to parse TileJSON file", e)
                null
            }

            json?.let {
                val tiles = it.get(Field.TILES)
                if (it.has(Field.VERSION) && it.has(Field.BOUNDS)
                    && tiles != null && tiles.isArray && (tiles.size() > 0)
                )
                    return TileJSON(it, sourceName)
            }

            logger.error("$sourceName is not valid TileJSON")
            return null
        }
    }
}
