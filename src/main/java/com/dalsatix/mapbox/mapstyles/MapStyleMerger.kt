package com.dalsatix.mapbox.mapstyles

import android.text.TextUtils
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.IntNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.LogUtil
import java.io.IOException
import java.util.Locale
import java.util.Objects
import javax.inject.Inject
import org.slf4j.Logger

class MapStyleMerger
@Inject
constructor(
    val mapSourceController: MapSourceController,
    val mapStyleController: MapStyleController,
    val mapStyleLoader: MapStyleLoader,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    val app: MapApplication,
) {
    companion object {
        private val logger = LogUtil.getLogger(MapStyleMerger::class.java)

        fun isLayerType(layer: ObjectNode, vararg types: String): Boolean {
            val type = layer.get("type")?.takeIf { it.isTextual }?.textValue()
            // The match ignores case. A missing or non-text "type" matches nothing.
            return types.any { it.equals(type, ignoreCase = true) }
        }
        
        /**
         * Recursively scales any IntNodes within an ArrayNode or its nested arrays.
         */
        private fun scaleIntNodes(scaleFactor: Float, arrayNode: ArrayNode) {
            for ((index, element) in arrayNode.withIndex()) {
                when {
                    element.isArray && element is ArrayNode -> scaleIntNodes(scaleFactor, element)
                    element.isInt -> {
                        // The product is truncated toward zero, so 11 × 1.5 = 16.5 becomes 16.
                        val scaledValue = (element.intValue() * scaleFactor).toInt()
                        arrayNode[index] = IntNode(scaledValue)
                    }
                }
            }
        }
        
    }

    @VisibleForTesting
    var objectMapper: ObjectMapper

    init {
        // Tolerate unknown fields
        objectMapper =
            object : ObjectMapper() {
                init {
                    this.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    // Null fields are not written, so unset MapStyle properties are left out of
                    // the merged file.
                    this.setSerializationInclusion(JsonInclude.Include.NON_NULL)
                }
            }
    }

    /**
     * If this node or any children are a reference, resolve the referenced node. However, if any
     * children are a reference, resolve the reference and replace the reference node with the
     * resolved value, so as a side effect the map of MapStyle layers is updated to always include
     * only the full merged nodes and not any references.
     */
    private fun resolveReference(
        node: ObjectNode,
        layers: LinkedHashMap<String, ObjectNode>,
    ): ObjectNode {
        if (!node.has("ref")) {
            return node
        }

        val nodeId = node.get("id").textValue()
        // Removing "ref" before recursing means each layer is resolved at most once, and a
        // reference cycle stops when it reaches a layer whose "ref" is already gone. A layer with
        // a missing target keeps its other keys but loses its "ref".
        val refId = node.remove("ref").textValue()

        val referenced = layers[refId]
        if (null == referenced) {
            logger.error("Invalid reference $refId in layer $nodeId")
            layers[nodeId] = node
            return node
        }

        // First, resolve the parent. If the parent performed a child substitution, it has
        // already been adjusted in the layers map, so load the most updated version and merge
        // that.
        val resolvedParent = resolveReference(referenced, layers)
        layers[refId] = resolvedParent

        val combined = objectMapper.createObjectNode()
        mergeNodes(combined, resolvedParent)
        // The parent is merged first and the child second, so child keys win. For example, parent
        // paint {fill-color, fill-opacity: 0.5} and child paint {fill-opacity: 1} give paint
        // {fill-color, fill-opacity: 1}.
        mergeNodes(combined, node)
        return combined
    }

    /** Merge all keys in node2 into node1, with node2's keys winning. */
    private fun mergeNodes(node1: ObjectNode, node2: ObjectNode) {
        val fields = node2.fields()
        while (fields.hasNext()) {
            val field = fields.next()
            val name = field.key
            val value = field.value
            val existing = node1.get(name)
            // Nested objects such as "paint" or "layout" are merged key by key into a fresh node,
            // so neither input's nested object is modified. Any other value, arrays included,
            // replaces the existing one whole.
            if (existing is ObjectNode && value is ObjectNode) {
                val merged = objectMapper.createObjectNode()
                mergeNodes(merged, existing)
                mergeNodes(merged, value)
                node1.set<ObjectNode>(name, merged)
            } else {
                node1.set<JsonNode>(name, value)
            }
        }
    }

    private fun adjustLayerOpacity(layer: ObjectNode, opacity: Float) {
        // mergeStyles clamps before calling, so this only triggers for other callers.
        if (opacity !in 0f..1f) {
            val id = layer.get("id")?.textValue()
            logger.warn("Invalid opacity $opacity, skipping adjustment for $id")
            return
        }

        // An opacity of exactly 1 leaves the layer untouched.
        if (opacity < 1f) {
            val layerType = layer.get("type")?.takeIf { it.isTextual }?.textValue()
            when (val lowerType = layerType?.lowercase(Locale.getDefault())) {
                "background" -> applyOpacityToPaint(layer, opacity, "background-opacity")
                "raster" -> applyOpacityToPaint(layer, opacity, "raster-opacity")
                "fill" -> applyOpacityToPaint(layer, opacity, "fill-opacity")
                "line" -> applyOpacityToPaint(layer, opacity, "line-opacity")
                "symbol" -> {
                    val layout = layer.get("layout")
                    if (layout != null) {
                        // A symbol layer only gets text-opacity or icon-opacity when its layout
                        // draws text or icons.
                        if (layout.get("text-field") != null) {
                            applyOpacityToPaint(layer, opacity, "text-opacity")
                        }
                        if (layout.get("icon-image") != null) {
                            applyOpacityToPaint(layer, opacity, "icon-opacity")
                        }
                    }
                }
                "circle" -> {
                    applyOpacityToPaint(layer, opacity, "circle-opacity")
                    applyOpacityToPaint(layer, opacity, "circle-stroke-opacity")
                }
                "sky" -> {
                    // Sky layers are left unchanged
                }
                else -> LogUtil.consoleFirebase(logger, Log.WARN, "Unknown layer type for source when adjusting opacities: $lowerType")
            }
        }
    }

    /**
     * Applies a given opacity to a specified paint property of a layer.
     *
     * This method handles different scenarios:
     * - If the paint property does not exist, it creates a new property with the given opacity.
     * - If the paint property is a simple number, it multiplies it by the opacity.
     * - If the paint property is a stop value, it multiplies each stop value by the opacity.
     *
     * @param layer The ObjectNode representing the layer to be modified.
     * @param opacity The opacity value to apply (must be between 0 and 1).
     * @param paintProperty The name of the paint property to modify (e.g., "fill-opacity").
     */
    private fun applyOpacityToPaint(layer: ObjectNode, opacity: Float, paintProperty: String) {
        if (opacity !in 0f..1f) {
            logger.error("Invalid opacity value: $opacity")
            return
        }
        
        // Get or create the paint object
        var paintObject = layer.get("paint") as? ObjectNode
        if (paintObject == null) {
            paintObject = objectMapper.createObjectNode()
            layer.set<JsonNode>("paint", paintObject)
        }
        
        // Get the paint property
        val propertyNode = paintObject.get(paintProperty)
        
        // A missing property is taken as full opacity, so it is set to the opacity itself.
        if (propertyNode == null) {
            // If the property doesn't exist, set it to the opacity value
            paintObject.put(paintProperty, opacity)
        } else if (propertyNode.isNumber) {
            // If it's a number, multiply it by opacity
            val newValue = propertyNode.floatValue() * opacity
            // For example, 0.8 with opacity 0.5 becomes 0.4.
            paintObject.put(paintProperty, newValue)
        } else {
            // Check for stop value
            val stops = propertyNode.get("stops")
            if (stops != null && propertyNode is ObjectNode) {
                // Create a new array node for the modified stops
                val newStops = objectMapper.createArrayNode()
                
                // Iterate through each stop pair
                for (stop in stops) {
                    // Only the value of a pair is multiplied by the opacity, so [10, 0.8] at 0.5
                    // becomes [10, 0.4]. Entries that are not two-element arrays are copied
                    // unchanged.
                    if (stop is ArrayNode && stop.size() == 2) {
                        // Create a new stop array
                        val newStop = objectMapper.createArrayNode()
                        // Keep the zoom and scale the value of the stop pair
                        newStop.add(stop.get(0))
                        newStop.add(stop.get(1).floatValue() * opacity)
                        newStops.add(newStop)
                    } else {
                        // Preserve any stops that don't match the expected format
                        newStops.add(stop)
                    }
                }
                
                // Replace the original stops with our modified version
                propertyNode.set<ObjectNode>("stops", newStops)
            }
        }
    }
    

    private fun rewriteTileUrls(sourceId: String, source: ObjectNode, property: String) {
        val newUrls = mutableSetOf<String>()
        val existingUrls = source.get(property)
        if (existingUrls is ArrayNode) {
            for (url in existingUrls) {
                val urlText = url.asText()
                if (urlText != null && urlText.startsWith("g://")) {
                    newUrls.add(urlText)
                } else {
                    newUrls.add("g://$sourceId/{z}/{x}/{y}")
                }
            }
        }
        // A missing, non-array or empty property is left as it was.
        if (newUrls.isNotEmpty()) {
            val newUrlNode = objectMapper.createArrayNode()
            newUrls.forEach { newUrlNode.add(it) }
            source.set<JsonNode>(property, newUrlNode)
        }
    }

    /**
     * Scales the layout's text-size by the user's font scale setting. text-size can come in a few
     * different forms.
     */
    private fun scaleTextSizes(layout: ObjectNode) {
        val fontSizeKey = settingsKeys.KEY_FONT_SIZE
        val deviceFontScale = app.resources?.configuration?.fontScale ?: 1f
        // The user setting falls back to the device font scale, and that falls back to 1.
        val userFontSizeScale = settingsController.getFloat(fontSizeKey, deviceFontScale)

        val textSize = layout.get("text-size") ?: return

        when {
            // Only integer sizes are scaled, with truncation: 12 × 1.3 = 15.6 becomes 15. A
            // decimal size such as 12.5 is left unscaled.
            textSize.isInt -> {
                val intSize = textSize as IntNode
                val scaledSize = (intSize.intValue() * userFontSizeScale).toInt()
                layout.put("text-size", scaledSize)
            }
            textSize.isObject -> {
                // When used in a curve
                val textSizeObj = textSize as ObjectNode
                // The existing stops are read first, and putArray then replaces them with an empty
                // array that is refilled from the old one.
                val stops = textSizeObj.withArray("stops")
                val newStops = textSizeObj.putArray("stops")
                for (stop in stops) {
                    // Unlike the opacity stops, entries that are not two-element arrays are
                    // dropped here. The zoom is kept, and the size is scaled and truncated.
                    if (stop.isArray && (stop as ArrayNode).size() == 2) {
                        val newStop = newStops.addArray()
                        newStop.add(stop.get(0))
                        newStop.add((stop.get(1).floatValue() * userFontSizeScale).toInt())
                    }
                }
            }
            textSize.isArray -> {
                // When used with coalesce, or other text manipulation methods
                val textSizeArr = textSize as ArrayNode
                // Only nested arrays are scanned. Integers directly in the top-level expression
                // array are not scaled.
                for (node in textSize) {
                    if (node.isArray && node is ArrayNode) {
                        scaleIntNodes(userFontSizeScale, node)
                    }
                }
            }
        }
    }
    /**
     * Merges a list of MapSources. If cached MapStyles do not exist for each MapSource, create them
     * first.
     *
     * @param mapSources The list of MapSources to merge into a single map style.
     * @param invalidate Force the MapStyle to be recreated, will still use the most recent
     *   cached individual MapStyles to the exclusion of the merged MapStyle cache.
     * @return The merged MapStyle with its local file set, or null if it could not be created.
     */
    fun mergeStyles(
        mapSources: List<MapSource>,
        addTerrain: Boolean,
        darkMode: Boolean,
        invalidate: Boolean,
    ): MapStyle? {
        val isValid = mapSources.isNotEmpty()

        if (!isValid) {
            logger.warn("Skipping empty MapSource merge.")
            return null
        }

        // Read individual ordered MapStyles
        // Only the first MapSource keeps full opacity.
        var isBelow = true
        val sortedMapStyles = ArrayList<MapStyle>()
        for (mapSource in mapSources) {
            val styleCacheKey = mapSource.cacheKey
            if (TextUtils.isEmpty(styleCacheKey)) {
                logger.warn("Skipping MapSource due to invalid cacheKey.")
                continue
            }
            var mapStyle: MapStyle?
            try {
                // The dark style is only used when the source has a dark style URL.
                val isDarkMode =
                    darkMode && !TextUtils.isEmpty(mapSource.styleUrlDark)
                mapStyle = mapStyleLoader.readCachedStyle(styleCacheKey, isDarkMode)
                // On a cache miss, vector sources refresh their style and other sources get a
                // generated raster style, and the result is cached for next time.
                if (null == mapStyle) {
                    mapStyle =
                        if (mapSource.isVectorMap) {
                            mapStyleLoader.refreshStyle(mapSource, isDarkMode)
                        } else {
                            mapStyleLoader.createRasterMapStyle(mapSource, true)
                        }
                    mapStyleController.populateMapStyleCaches(mapSource.cacheKey, mapStyle)
                }
            } catch (e: IOException) {
                mapStyle = null
                logger.warn("Failed to read MapStyle for $styleCacheKey", e)
            }
            if (null != mapStyle) {
                // Specify whether MapStyle is a basemap to decide how to filter layers while
                // merging.
                mapStyle.addMetadata("gaiagps:is_basemap", mapSource.baseMap)
                mapStyle.addMetadata("gaiagps:opacity", if (isBelow) 1f else mapSource.opacity)
                mapStyle.addMetadata("gaiagps:cache_key", styleCacheKey)
                sortedMapStyles.add(mapStyle)
            }

            // A source skipped for an empty cacheKey does not reach this line, so the next source
            // still gets full opacity. A source whose style fails to load does reach it.
            isBelow = false
        }

        if (addTerrain) {
            val terrainStyle = TerrainMapStyle.getMapStyle(mapSourceController, mapStyleLoader)
            if (terrainStyle != null) {
                sortedMapStyles.add(terrainStyle)
            }
        }

        // The key is a hash of the ordered style list. The same styles in the same order find the
        // same cached file unless invalidate is set.
        val mergedCacheKey = Objects.hash(sortedMapStyles)

        // read existing merged MapStyle from disk cache
        var outputFile = mapStyleController.getCachedStyleFile(mergedCacheKey)
        var returnValue: MapStyle? = null

        if (invalidate || outputFile == null || !outputFile.exists()) {
            // Write this to output file
            outputFile = mapStyleController.mergedStyleFile
            // if layer types overlap with the next overlay style, separate out circles/labels to
            // separate overlay
            // Re-order layers so all overlay types are separated out vs basemaps
            val sorted = ArrayList<MapStyle>()
            var i = 0
            // Each group starts at index i whether or not that style is a basemap, and takes in
            // the following non-basemaps. [B1, O1, O2, B2, O3] gives the groups [B1, O1, O2] and
            // [B2, O3].
            while (i < sortedMapStyles.size) {
                val basemaps = mutableListOf<MapStyle>(sortedMapStyles[i])
                i++
                // Collect the following MapStyles up to the next basemap
                while (i < sortedMapStyles.size &&
                    (sortedMapStyles[i].getMetadata("gaiagps:is_basemap") != true)) {
                    basemaps.add(sortedMapStyles[i])
                    i++
                }

                val baselineStyles = ArrayList<MapStyle?>()
                val overlayStyles = ArrayList<MapStyle?>()
                for (style in basemaps) {
                    // 2 is the minimum number of layers
                    val minimumOverlayLayerCount = Math.max(2, (style.layers.size * 0.02f).toInt())
                    var baseStyle: MapStyle? = MapStyle(style)
                    baseStyle!!.addMetadata("gaiagps:is_overlaymap", false)
                    var overlayStyle: MapStyle? = MapStyle(style)
                    overlayStyle!!.addMetadata("gaiagps:is_overlaymap", true)

                    // Distribute layer nodes across both lists.
                    // Label/circle layers go to the overlay while no more than
                    // <minimumOverlayLayerCount> base layers have been collected above them.
                    val baseLayers = ArrayList<ObjectNode?>()
                    val labelLayers = ArrayList<ObjectNode?>()

                    // Walk the layers top-down, separating label/circle layers from base layers.
                    for (layer in style.layers.reversed()) {
                        // Walking top-down, circle and symbol layers go to the overlay until more
                        // than minimumOverlayLayerCount base layers lie above them. After that,
                        // every layer stays in the base. With a minimum of 2 and a top-down order
                        // of symbol, symbol, line, line, symbol, fill, symbol, the first three
                        // symbols go to the overlay and the last one stays in the base.
                        if (
                            baseLayers.size > minimumOverlayLayerCount ||
                            !isLayerType(layer, "circle", "symbol")
                        ) {
                            // Inserting at index 0 while walking in reverse keeps both lists in
                            // their original bottom-to-top order.
                            baseLayers.add(0, layer)
                        } else {
                            labelLayers.add(0, layer)
                        }
                    }

                    if (baseLayers.isEmpty()) {
                        baseStyle = null
                    } else {
                        baseStyle.setLayers(baseLayers.toTypedArray())
                    }

                    if (labelLayers.isEmpty()) {
                        overlayStyle = null
                    } else {
                        overlayStyle.setLayers(labelLayers.toTypedArray())
                    }

                    baselineStyles.add(baseStyle)
                    overlayStyles.add(overlayStyle)
                }

                // Within a group, all base parts come before all overlay parts. For the first
                // group the order is B1, O1, O2 bases, then B1, O1, O2 overlays. A style whose
                // part has no layers contributes nothing for that part.
                baselineStyles.filterNotNullTo(sorted)
                overlayStyles.filterNotNullTo(sorted)
            }
            // Merge all MapStyles in order
            val mergedStyle = MapStyle()

            // Only the first MapStyle keeps all of its background layers; after it, background
            // layers of non-basemaps and patterned backgrounds are skipped.
            var isMergedBasemap = true

            val overlayStyleUrls = LinkedHashMap<String, ObjectNode?>()
            val interactionLayers = mutableSetOf<String>()
            val mergedSources: MutableMap<String, ObjectNode?> = LinkedHashMap()
            val mergedLayers: MutableList<ObjectNode?> = ArrayList()

            if (null != mergedStyle.sources) {
                mergedSources.putAll(mergedStyle.sources!!)
            }

            if (null != mergedStyle.layers) {
                mergedLayers.addAll(mergedStyle.layers)
            }

            for (mapStyle in sorted) {
                var isBasemap: Boolean = false
                var isOverlay: Boolean = false
                var opacity = 0f
                val cacheKey: String?
                try {
                    isBasemap = (mapStyle.getMetadata("gaiagps:is_basemap") as? Boolean) == true
                    isOverlay =
                        (mapStyle.getMetadata("gaiagps:is_overlaymap") as? Boolean) == true
                    opacity = mapStyle.getMetadata("gaiagps:opacity") as Float
                    cacheKey = mapStyle.getMetadata("gaiagps:cache_key") as String?
                    if (TextUtils.isEmpty(cacheKey)) {
                        throw IllegalStateException("Invalid cacheKey.")
                    }

                    // Keep track of the first overlay layer id, so we know where to insert
                    // terrain layers.
                    if (!isOverlay) {
                        // Each non-overlay style clears the marker. The recorded id is therefore
                        // the first layer of the overlay run after the last base style.
                        mergedStyle.removeMetadata("gaiagps:bottom_overlay_layer")
                    }
                } catch (e: ClassCastException) {
                    logger.error("ClassCastException while processing metadata for MapStyle, skipping.", e)
                    continue
                } catch (e: IllegalArgumentException) {
                    logger.error("IllegalArgumentException while processing metadata for MapStyle, skipping.", e)
                    continue
                }

                // Handle sources
                mapStyle.sources?.let { sources ->
                    for (entry in sources.entries) {
                        rewriteTileUrls(entry.key, entry.value, "tiles")
                        rewriteTileUrls(entry.key, entry.value, "tilesHD")
                        // A later style's source with the same id replaces the earlier one but
                        // keeps the earlier map position.
                        mergedSources[entry.key] = entry.value
                    }
                }

                // Handle layers.

                // 1. Resolve any "ref" tags. Merge referenced node with child;
                // child key/values will be set.
                val layers: LinkedHashMap<String, ObjectNode> = LinkedHashMap()
                for (layer in mapStyle.layers) {
                    val layerId = layer.get("id").textValue()
                    // A repeated id keeps the position of its first occurrence but takes the later
                    // layer's value, so duplicates collapse into one layer.
                    layers[layerId] = layer
                }

                for (entry in layers.entries) {
                    // Both setValue and the write-back inside resolveReference only replace values
                    // of existing keys. The LinkedHashMap is not structurally changed, so this
                    // iteration stays valid. A child resolved after its parent merges the already
                    // resolved parent.
                    entry.setValue(resolveReference(entry.value, layers))
                }

                // 2. Add the layers to the merged layer list.
                for (entry in layers.entries) {
                    val key = entry.key
                    val layer = entry.value

                    try {
                        // Apply the MapStyle's opacity to the layer.
                        adjustLayerOpacity(layer, opacity.coerceIn(0f, 1f))

                        var skipAdd = false
                        if (!isLayerType(layer, "background")) {
                            if (isLayerType(layer, "symbol")) {
                                val layout = layer.get("layout")
                                // A symbol layer without "layout" throws a NullPointerException
                                // here. That is caught below, and the layer is left out of the
                                // merged list.
                                if (layout.isObject) {
                                    scaleTextSizes(layout as ObjectNode)
                                }
                            }
                        } else {
                            // If this basemap background layer has an opaque fill color, clear
                            // all lower sources and layers.
                            var clearLowerBaseLayers = false
                            if (isBasemap && isLayerType(layer, "background")) {
                                val paint = layer.get("paint")
                                if (paint != null) {
                                    val color = paint.get("background-color")
                                    val opacity = paint.get("background-opacity")
                                    if (color != null) {
                                        val colorStr = color.asText()
                                        if (colorStr != null && colorStr.length > 0) {
                                            if (opacity != null) {
                                                // A background-opacity that is not numeric reads as 1.0,
                                                // so it counts as opaque.
                                                clearLowerBaseLayers = opacity.asDouble(1.0) >= 1.0
                                            } else {
                                                clearLowerBaseLayers = true
                                            }
                                        }
                                    }
                                }
                            }

                            if (clearLowerBaseLayers) {
                                // Sources, layers, sprite and glyphs from every earlier style are
                                // dropped. Only what comes from this background onward is kept.
                                mergedSources.clear()
                                mergedLayers.clear()
                                // Also clear past sprites and glyphs, assume
                                // only using single set from latest layer.
                                mergedStyle.sprite = null
                                mergedStyle.glyphs = null
                                mergedStyle.glyphsOriginalUrl = null
                            }

                            // After the first MapStyle, skip background layers of non-basemaps
                            // and patterned backgrounds.
                            if (!isMergedBasemap) {
                                if (!isBasemap) {
                                    skipAdd = true
                                } else {
                                    val paint = layer.get("paint")
                                    if (paint != null && paint.get("background-pattern") != null) {
                                        skipAdd = true
                                    }
                                }
                            }
                        }

                        if (!skipAdd) {
                            mergedLayers.add(layer)
                        }

                        // Track the id of the first overlay layer.
                        if (isOverlay) {
                            if (mergedStyle.getMetadata("gaiagps:bottom_overlay_layer") == null) {
                                mergedStyle.addMetadata("gaiagps:bottom_overlay_layer", key)
                            }
                        }
                    } catch (e: NullPointerException) {
                        logger.error("Unable to parse MapStyle layer for $cacheKey", e)
                        continue
                    }
                }

                // handle terrain
                mapStyle.terrain?.let {
                    if (it.isNotEmpty()) {
                        mergedStyle.terrain = HashMap(it)
                    }
                }

                // Handle interaction layers
                mapStyle.interactionLayers?.let {
                    interactionLayers.addAll(it)
                    val details = mapStyle.detailsTemplates
                    if (details != null) {
                        // If present, apply default template to all interaction layers
                        // (Later MapStyles overwrite earlier entries)
                        val defaultTemplate = details.remove("*")
                        if (defaultTemplate != null) {
                            for (id in it) {
                                overlayStyleUrls[id] = defaultTemplate
                            }
                        }

                        overlayStyleUrls.putAll(details)
                    }
                }

                // Use the first non-empty glyphs.
                if (mergedStyle.glyphs.isNullOrEmpty()) {
                    if (mapStyle.glyphs != null && mapStyle.glyphs!!.isNotEmpty()) {
                        mergedStyle.glyphs = mapStyle.glyphs
                    }
                }

                // Opaque basemaps replace the sprite.
                if (mergedStyle.sprite.isNullOrEmpty() || (isBasemap && opacity >= 1f)) {
                    mergedStyle.sprite = mapStyle.sprite
                }

                // The last MapStyle with a center and zoom wins.
                if (null != mapStyle.center && null != mapStyle.zoom) {
                    mergedStyle.center = mapStyle.center
                    mergedStyle.zoom = mapStyle.zoom
                }

                // A style skipped in the metadata block never reaches this line, so the next style
                // is still treated as the first.
                isMergedBasemap = false
            }

            if (overlayStyleUrls.isNotEmpty()) {
                mergedStyle.detailsTemplates = overlayStyleUrls
            }

            if (interactionLayers.isNotEmpty()) {
                mergedStyle.interactionLayers = interactionLayers.toTypedArray()
            }

            // Save the aggregate nodes.
            mergedStyle.sources = mergedSources
            mergedStyle.layers = mergedLayers.toTypedArray()

            try {
                // serialize this
                objectMapper.writeValue(outputFile, mergedStyle)
                // The file is cached under the merged key only after a successful write. On
                // failure returnValue stays null, so no localFile is set.
                mapStyleController.putCachedStyleFile(mergedCacheKey, outputFile)
                returnValue = mergedStyle
            } catch (e: IOException) {
                logger.error("Failed to write MapStyle to ${outputFile.absolutePath}")
            }
        } else {
            try {
                returnValue =
                    mapStyleLoader.objectMapper.readValue(outputFile,
                        MapStyle::class.java)
            } catch (e: IOException) {
                logger.error("Failed to read cached MapStyle.", e)
            }
        }
        returnValue?.localFile = outputFile

        return returnValue
    }

    interface MapStyleCreatedCallback {
        fun onCreationFailed()

        fun onCreationSuccess(path: String, mapStyle: MapStyle)
    }
}
