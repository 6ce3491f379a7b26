/*
 * Builds one merged map style from an ordered list of map sources and passes it, or null on
 * failure, to a MultiTaskContinuation on the main dispatcher. merge() first turns each source into
 * a MapStyle tagged with basemap, opacity and cache-key metadata, and can append an extra
 * sky-and-terrain style. The tagged list is hashed to look up a merged file written earlier. When
 * no usable file exists or a rebuild is forced, each basemap group is split so that its top marker
 * layers move above the group's other layers. The pieces are then folded into one MapStyle and
 * written to a new file; otherwise the cached file is read back.
 */
package com.dalsatix.mapbox.mapstyles

import android.text.TextUtils
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.node.TextNode
import com.dalsatix.maps.MapSource
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Objects
import java.util.UUID
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the inputs for one merge: the sources in merge order and flags for sky and terrain and for
 * the file cache. Here terrainEnabled only decides whether a source's dark style URL is used, and
 * forceRebuild bypasses the cache that is keyed by the styles' hash.
 */
class MergeMapStyles(
    private val manager: MapStyleUpdateManager,
    private val mapSources: ArrayList<MapSource>,
    private val addTerrainSky: Boolean,
    private val terrainEnabled: Boolean,
    private val forceRebuild: Boolean,
    private val config: MapStyleConfig,
) {
    /**
     * Runs with the merger from manager as receiver, so mapStyleLoader, mapStyleUpdateManager,
     * mapper and the layer helpers below are resolved on it. Every path, including an empty source
     * list or a failed read or write, ends by creating a MultiTaskContinuation with the result,
     * which may be null.
     */
    suspend fun merge() {
        manager.mapStyleMerger.get().run {
            with(this) {
                val logger = MapStyleAdjuster.logger
                // Stays null unless a merged style is built or read back; only then does it get
                // localFile.
                var mapStyle: MapStyle? = null

                if (mapSources.isNotEmpty()) {
                    val styles: ArrayList<MapStyle> = ArrayList(mapSources.size)
                    // Gives opacity 1 to the first source. It turns false after the first source
                    // with a non-empty key, whether or not that source's style loaded.
                    var first = true
                    for (mapSource: MapSource in mapSources) {
                        // versionedName is both the lookup key for the style and the cache_key
                        // metadata that the merge loop requires to be non-empty; an empty one
                        // skips the source entirely.
                        val cacheKey = mapSource.versionedName
                        if (TextUtils.isEmpty(cacheKey)) {
                            logger.warn("Skipping MapSource due to invalid cacheKey.")
                            continue
                        }
                        // The dark variant is requested only when terrainEnabled is set and the
                        // source has a non-empty dark style URL.
                        val isDark: Boolean = terrainEnabled && !TextUtils.isEmpty(mapSource.styleUrlDark)
                        try {
                            // A cache hit skips loading. On a miss, vector-only sources go through
                            // loadStyle and others get a raster style from createRasterStyle with
                            // true, and the result is stored under versionedName.
                            var style = mapStyleLoader.getCachedStyle(cacheKey, isDark)
                            if (style == null) {
                                style = if (mapSource.isVectorStyleOnly()) {
                                    mapStyleLoader.loadStyle(mapSource, isDark)
                                } else {
                                    mapStyleLoader.createRasterStyle(mapSource, true)
                                }
                                // cache the style
                                mapStyleUpdateManager.mapStyleMetadataCache.put(mapSource.versionedName, style)
                            }
                            // A style that is still null after loading is left out of the merge
                            // without a log; only an IOException is logged.
                            style?.run {
                                // These three entries drive the later steps: is_basemap splits the
                                // list into groups, opacity scales every layer, and cache_key is
                                // checked before a style is merged.
                                addMetadata("gaiagps:is_basemap", mapSource.isBasemap)

                                // opacity always 1 for the first source
                                val opacity: Float = if (first) 1.0f else mapSource.opacity
                                addMetadata("gaiagps:opacity", opacity)

                                // cache key used to identify layers
                                addMetadata("gaiagps:cache_key", cacheKey)

                                // add to merged list
                                styles.add(this)
                            }
                        } catch (e: IOException) {
                            logger.warn("Failed to read MapStyle for $cacheKey", e)
                        }
                        // Runs for every source that passed the key check, including one whose
                        // load failed.
                        first = false
                    }

                    // Add sky and terrain
                    if (addTerrainSky) {
                        val skyLayerId = SkyTerrainHelper.skyLayerId
                        // The terrain source becomes an extra style that is appended after all
                        // sources, with opacity 1, not marked as a basemap, and with its cache key
                        // set to the terrain source's versionedName.
                        val skyTerrainRasterSource: MapSource? = SkyTerrainHelper.getTerrainSource(mapSourceController)
                        val skyTerrainStyle: MapStyle? = skyTerrainRasterSource?.run {
                            mapStyleLoader.createRasterStyle(skyTerrainRasterSource, false)
                        }
                        if (skyTerrainRasterSource != null && skyTerrainStyle != null) {
                            // Only the first entry of the style's sources is retyped to
                            // raster-dem. The style's layers are replaced by the single sky layer,
                            // and its terrain names the source terrain3d with exaggeration 1.0.
                            skyTerrainStyle.run {
                                addMetadata("gaiagps:cache_key", skyTerrainRasterSource.versionedName)
                                addMetadata("gaiagps:is_basemap", false)
                                addMetadata("gaiagps:opacity", 1.0f)

                                // Mark the source as raster dem
                                skyTerrainStyle.sources?.entries?.firstOrNull()?.value?.set<JsonNode>("type", TextNode.valueOf("raster-dem"))
                                val objectMapper = SkyTerrainHelper.objectMapper
                                // Add the sky layer
                                val skyLayer = objectMapper.createObjectNode().apply {
                                    set<JsonNode>("id", TextNode.valueOf(skyLayerId))
                                    set<JsonNode>("type", TextNode.valueOf("sky"))
                                    set<JsonNode>("layout", objectMapper.createObjectNode())
                                    set<JsonNode>("paint", SkyTerrainHelper.skyPaintStyle)
                                }
                                layers = arrayOf(skyLayer)

                                // Add terrain
                                terrain = mapOf(
                                    "source" to "terrain3d",
                                    "exaggeration" to 1.0,
                                )
                            }
                        }

                        // A missing terrain source or raster style leaves sky and terrain out
                        // without an error.
                        skyTerrainStyle?.let { styles.add(it) }
                    }

                    // The hash comes from the list's hashCode, so it follows each MapStyle's own
                    // hashCode in list order. It keys sparseStyleCache, which maps to the merged
                    // file written for such a list.
                    val stylesHash = Objects.hash(styles)
                    val overrideFile = mapStyleUpdateManager.sparseStyleCache[stylesHash]
                    // A new file with a random UUID name in StylesMerged is used when a rebuild is
                    // forced, when nothing is cached for this hash, or when the cached file is
                    // gone. Otherwise the cached file is only read back below.
                    val file: File = if (forceRebuild || overrideFile == null || !overrideFile.exists()) {
                        File(mapStyleUpdateManager.fileUtil.getDirectory("StylesMerged"), UUID.randomUUID().toString() + ".json")
                    } else {
                        overrideFile
                    }

                    // Same test as above: true means a fresh merge is written to the new file.
                    if (forceRebuild || overrideFile == null || !overrideFile.exists()) {
                        // Within each basemap group, marker layers (circle/symbol) near the top
                        // are split off into an overlay style that is placed after the other layers.
                        // Partition them
                        val reorderedStyles: ArrayList<MapStyle> = ArrayList<MapStyle>(styles.size)

                        // Each group starts at i and runs up to, but not including, the next style
                        // flagged is_basemap, so the first group begins at index 0 even if that
                        // style is not a basemap. For example, the flags true, false, false, true,
                        // false give the groups 0..2 and 3..4.
                        var i = 0
                        while (i < styles.size) {
                            val nextBasemapindex =
                                (i + 1 until styles.size).firstOrNull { index: Int ->
                                    styles[index].getMetadata("gaiagps:is_basemap") == true
                                } ?: styles.size
                            // The current basemap exists from i to nextBasemapIndex - 1
                            // Get list of basemap MapStyles
                            val currentBasemapStyles = ArrayList<MapStyle>()
                            currentBasemapStyles.add(styles[i])
                            currentBasemapStyles.addAll(styles.subList(i + 1, nextBasemapindex))
                            // Partition points into two lists
                            val dividedLayersList =
                                currentBasemapStyles.map { style ->
                                    // Marker layers are only lifted while at most 2% (or two)
                                    // other layers have been seen from the top.
                                    val max =
                                        max(
                                            2.0,
                                            (style.layers.size * 0.02f).toDouble()
                                        ).toInt()
                                    // Both parts are copies of the style that differ only in
                                    // is_overlaymap and in the layers assigned below; the merge
                                    // loop uses is_overlaymap for the bottom-overlay bookmark.
                                    val belowNodes = MapStyle(style)
                                    belowNodes.addMetadata("gaiagps:is_overlaymap", false)
                                    val aboveNodes = MapStyle(style)
                                    aboveNodes.addMetadata("gaiagps:is_overlaymap", true)

                                    val aNodes: ArrayList<ObjectNode> = ArrayList()
                                    val bNodes: ArrayList<ObjectNode> = ArrayList()
                                    // The scan runs from the top layer down. Inserting at index 0
                                    // in each list restores the original order within each part.
                                    val originalLayerOrder = ArrayList(Arrays.asList(*style.layers))
                                    originalLayerOrder.reverse()
                                    for (layer in originalLayerOrder) {
                                        // A marker layer is lifted only while aNodes holds at most
                                        // max layers. With 100 layers max is 2: top-down symbol,
                                        // symbol, line, symbol, fill, fill, symbol lifts the first
                                        // three symbols, and the last symbol stays below because
                                        // three other layers were already seen.
                                        if (aNodes.size <= max && MapStyleAdjuster.hasLayerType(
                                                layer,
                                                "circle",
                                                "symbol"
                                            )
                                        ) {
                                            bNodes.add(0, layer)
                                        } else {
                                            aNodes.add(0, layer)
                                        }
                                    }
                                    // An empty part gets null layers and is returned as null, so a
                                    // style with no markers near the top contributes only its
                                    // below part.
                                    belowNodes.layers =
                                        if (aNodes.isEmpty()) null else aNodes.toTypedArray()
                                    aboveNodes.layers = if (bNodes.isEmpty()) null else bNodes.toTypedArray()

                                    return@map Pair(
                                        if (belowNodes.layers == null) null else belowNodes,
                                        if (aboveNodes.layers == null) null else aboveNodes
                                    )
                                }

                            val belowMarkerList = ArrayList<MapStyle>()
                            val aboveMarkerList = ArrayList<MapStyle>()
                            for (pair in dividedLayersList) {
                                if (pair.first != null) {
                                    belowMarkerList.add(pair.first!!)
                                }
                                if (pair.second != null) {
                                    aboveMarkerList.add(pair.second!!)
                                }
                            }
                            // Within a group, all below parts come first in source order, followed
                            // by all above parts. The lifted markers of every style in the group
                            // therefore sit over the other layers of all of the group's styles,
                            // and the groups keep their order.
                            reorderedStyles.addAll(belowMarkerList)
                            reorderedStyles.addAll(aboveMarkerList)

                            i = nextBasemapindex
                        }

                        // Merge into a new style
                        mapStyle = MapStyle()

                        // These accumulators are filled across all styles and copied into mapStyle
                        // only after the loop; sources and layers start from whatever the fresh
                        // MapStyle already holds.
                        val detailsTemplates: MutableMap<String, ObjectNode> = mutableMapOf<String, ObjectNode>()
                        val interactionLayers: MutableSet<String> = mutableSetOf<String>()
                        val sources: MutableMap<String, ObjectNode> = mutableMapOf<String, ObjectNode>()
                        val layers: MutableList<ObjectNode?> = mutableListOf<ObjectNode?>()
                        mapStyle.sources?.let { sources.putAll(it) }
                        mapStyle.layers?.let { layers.addAll(it) }

                        // Merge the MapStyles
                        var firstStyle = true
                        // Layers are appended in the reordered sequence, so later styles draw
                        // after earlier ones in the merged layer array.
                        for (style in reorderedStyles) {
                            var isTopLabelNode: Boolean
                            val isBasemap: Boolean
                            val isOverlayMap: Boolean
                            var opacity: Float
                            var cacheKey: String?
                            try {
                                // A style whose metadata has the wrong type is logged and skipped,
                                // and skipping it does not clear firstStyle.
                                isBasemap = style.getMetadata("gaiagps:is_basemap") == true
                                isOverlayMap = style.getMetadata("gaiagps:is_overlaymap") == true
                                opacity = style.getMetadata("gaiagps:opacity") as Float
                                cacheKey = style.getMetadata("gaiagps:cache_key") as String?
                                if (TextUtils.isEmpty(cacheKey)) {
                                    throw IllegalStateException("Invalid cacheKey.")
                                }
                            } catch (e: ClassCastException) {
                                logger.error("ClassCastException while processing metadata for MapStyle, skipping.", e)
                                continue
                            } catch (e: IllegalArgumentException) {
                                logger.error("IllegalArgumentException while processing metadata for MapStyle, skipping.", e)
                                continue
                            }

                            // Any non-overlay style clears the bookmark. After the loop it
                            // therefore names the first processed layer of the first overlay style
                            // that follows the last non-overlay style.
                            if (!isOverlayMap) {
                                mapStyle.removeMetadata("gaiagps:bottom_overlay_layer")
                            }

                            // Sources
                            style.sources?.entries?.forEach { entry ->
                                normalizeTileUrls(entry.key, entry.value, "tiles")
                                // Tile URLs are normalized under both tiles and tilesHD before
                                // storing. A source id that appears again replaces the earlier
                                // node.
                                normalizeTileUrls(entry.key, entry.value, "tilesHD")

                                sources[entry.key] = entry.value
                            }

                            // Layers
                            val layerRefs: MutableMap<String, ObjectNode> = mutableMapOf()
                            // layerRefs keeps insertion order, and a repeated id keeps its first
                            // position but takes the later node. Each entry is then replaced by
                            // resolveReference's result, which is given only this style's layers.
                            style.layers.forEach {
                                layerRefs[it.get("id").textValue()] = it
                            }
                            layerRefs.entries.forEach {
                                it.setValue(resolveReference(it.value, layerRefs))
                            }

                            // Layers need to be merged with styles and metadata converted
                            for ((layerId, layerNode) in layerRefs) {
                                try {
                                    // This flag only means the layer is appended to the merged
                                    // layers. Opacity is adjusted first, with the style's opacity
                                    // capped at 1, whatever the layer's type.
                                    isTopLabelNode = false

                                    // Adjust opacity, capped at 1
                                    adjustLayerOpacity(layerNode, (opacity * 1.0f).coerceAtMost(1.0f))

                                    // Every non-background layer is kept, and symbol layers also
                                    // get their text size scaled when their layout is an object.
                                    if (!MapStyleAdjuster.hasLayerType(layerNode, "background")) {
                                        if (MapStyleAdjuster.hasLayerType(layerNode, "symbol")) {

                                            // Scale text size of symbol layers
                                            val layoutNode = layerNode.get("layout")
                                            // A symbol layer with no layout makes get return null.
                                            // The NullPointerException is caught below, and that
                                            // layer is not added.
                                            if (layoutNode.isObject) {
                                                scaleTextSize(layoutNode as ObjectNode)
                                            }
                                        }
                                        isTopLabelNode = true
                                    } else {
                                        // An opaque basemap background: drop what was merged so far
                                        if (isBasemap && MapStyleAdjuster.hasLayerType(layerNode, "background")) {
                                            // For example, a background-opacity of 0.5 leaves
                                            // everything in place, while 1.0 or no value clears
                                            // it. A color whose text is empty, as asText gives for
                                            // an object or array, also leaves everything in place.
                                            val paint = layerNode.get("paint")
                                            if (paint != null) {
                                                val fillColor = paint.get("background-color")
                                                val fillOpacity = paint.get("background-opacity")
                                                // The background counts as opaque when background-opacity
                                                // is absent, non-numeric or at least 1. Everything
                                                // merged so far would be hidden under it, so it is
                                                // discarded, along with the sprite and glyphs.
                                                if (fillColor != null) {
                                                    val fillColorString = fillColor.asText()
                                                    if (fillColorString != null && fillColorString.length > 0) {
                                                        val isInvis = fillOpacity != null && fillOpacity.asDouble(1.0) < 1.0
                                                        if (!isInvis) {
                                                            // Clearing happens partway through the loop, so
                                                            // glyphs and sprite can be set again from this same
                                                            // style after its layers are processed.
                                                            sources.clear()
                                                            layers.clear()
                                                            mapStyle.sprite = null
                                                            mapStyle.glyphs = null
                                                            mapStyle.glyphsOriginalUrl = null
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Background layers are kept for the first style, and for basemaps
                                        // unless they define a background pattern
                                        if (firstStyle || (isBasemap && !(MapStyleAdjuster.hasLayerType(layerNode, "background") &&
                                                layerNode.get("paint")?.get("background-pattern") != null))) {
                                            // Reached for the first merged style, or for a basemap
                                            // whose background has no background-pattern; the
                                            // backgrounds of other styles are not added.
                                            isTopLabelNode = true
                                        }
                                    }

                                    if (isTopLabelNode) {
                                        layers.add(layerNode)
                                    }

                                    // If this is the first overlay
                                    if (isOverlayMap) {

                                        // If bottom overlay bookmark doesn't exist, set it at this current location
                                        if (mapStyle.getMetadata("gaiagps:bottom_overlay_layer") == null) {
                                            // Records the first overlay layer id seen since the
                                            // last non-overlay style.
                                            mapStyle.addMetadata("gaiagps:bottom_overlay_layer", layerId)
                                        }
                                    }
                                } catch (e: NullPointerException) {
                                    // Only this layer is dropped; the layers already added and the
                                    // remaining layers of the style are kept.
                                    logger.error("Unable to parse MapStyle layer for $cacheKey", e)
                                }
                            }

                            // Terrain
                            val terrain = style.terrain
                            // A later style with a non-empty terrain replaces an earlier one, and
                            // the map is copied into a new HashMap.
                            if (terrain != null && !terrain.isEmpty()) {
                                mapStyle.terrain = HashMap(terrain)
                            }

                            // "*" is the details template for all of this style's interaction layers
                            if (style.interactionLayers != null) {
                                interactionLayers.addAll(style.interactionLayers)

                                if (style.detailsTemplates != null) {
                                    // Removing the "*" entry changes the style's own
                                    // detailsTemplates. The "*" template is set for each of this
                                    // style's interaction layers, and the specific templates are
                                    // then put over them, so a specific entry wins for the same
                                    // id. Templates are ignored when the style has no
                                    // interactionLayers.
                                    val baseMapTemplate: ObjectNode? = style.detailsTemplates.remove("*")
                                    baseMapTemplate?.let { baseMapDetailsTemplate: ObjectNode ->
                                        for (interactionLayerId: String in style.interactionLayers) {
                                            detailsTemplates[interactionLayerId] = baseMapDetailsTemplate
                                        }
                                    }

                                    // Now add the others (if any):
                                    detailsTemplates.putAll(style.detailsTemplates)
                                }
                            }

                            // Glyph URLs
                            if ((
                                    mapStyle.glyphs == null ||
                                        mapStyle.glyphs.isEmpty()
                                    ) && style.glyphs != null &&
                                style.glyphs.isNotEmpty()
                            ) {
                                // Glyphs come from the first style that has any, unless an opaque
                                // basemap background cleared them.
                                mapStyle.glyphs = style.glyphs
                            }

                            // Sprite URLs
                            if (mapStyle.sprite == null ||
                                mapStyle.sprite.isEmpty() ||
                                (isBasemap && opacity >= 1)
                            ) {
                                // The sprite is taken when none is set yet, or when this style is
                                // a basemap with opacity of at least 1, so the last such basemap
                                // wins. Even a null sprite from that basemap replaces an earlier
                                // one.
                                mapStyle.sprite = style.sprite
                            }

                            // Center and Zoom
                            if (style.center != null && style.zoom != null) {
                                // The last style that has both center and zoom sets them.
                                mapStyle.center = style.center
                                mapStyle.zoom = style.zoom
                            }

                            // Cleared only after a style is fully processed, so a skipped style
                            // does not end the first-style case.
                            firstStyle = false
                        }

                        // detailsTemplates and interactionLayers are set only when non-empty,
                        // while sources and layers are always set, even when empty.
                        if (detailsTemplates.isNotEmpty()) {
                            mapStyle.detailsTemplates = detailsTemplates
                        }
                        if (interactionLayers.isNotEmpty()) {
                            mapStyle.interactionLayers = interactionLayers.toTypedArray()
                        }
                        mapStyle.sources = sources
                        mapStyle.layers = layers.toTypedArray()

                        try {
                            // On success the file is recorded under the hash, so the next merge of
                            // an equal list reads it instead of rebuilding. A failed write logs,
                            // yields null and leaves the cache entry unchanged.
                            mapper.writeValue(file, mapStyle)

                            // write custom mapstyle to cache
                            mapStyleUpdateManager.sparseStyleCache[stylesHash] = file
                        } catch (e: IOException) {
                            logger.error("Failed to write MapStyle to ${file.absolutePath}")
                            mapStyle = null
                        }
                    } else {
                        // read custom mapstyle from cache
                        try {
                            // On this path the in-memory styles built above serve only to compute
                            // the hash.
                            mapStyle = mapStyleLoader.objectMapper.readValue(file, MapStyle::class.java)
                        } catch (e: IOException) {
                            logger.error("Failed to read cached MapStyle.", e)
                            mapStyle = null
                        }
                    }

                    // localFile points to the file that was written or read, and it stays unset
                    // when mapStyle is null.
                    mapStyle?.localFile = file
                } else {
                    // An empty source list still reaches the continuation below, with a null
                    // style.
                    logger.warn("Skipping empty MapSource merge.")
                }

                // Switches to the main dispatcher only to construct MultiTaskContinuation with the
                // result and config.
                withContext(Dispatchers.Main) {
                    MultiTaskContinuation(mapStyle, config)
                }
            }
        }
    }
}
