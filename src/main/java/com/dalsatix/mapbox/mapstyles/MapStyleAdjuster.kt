package com.dalsatix.mapbox.mapstyles

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.IntNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSourceManager
import java.util.LinkedHashMap
import java.util.Locale
import app.util3.LogSetup
import org.slf4j.LoggerFactory
import app.support2.PreferenceKeys
import app.support2.SettingsStore

class MapStyleAdjuster(
    private val mapSourceController: MapSourceManager,
    private val mapStyleController: MapStyleUpdateManager,
    private val mapStyleLoader: MapStyleManager,
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys,
    private val app: MapApplication,
) {
    /**
     * New objects and arrays are made only through this mapper. It ignores unknown properties when
     * reading and drops nulls when writing.
     */
    private val mapper = StyleJsonMapper().apply {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        setSerializationInclusion(JsonInclude.Include.NON_NULL)
    }

    fun resolveReference(layer: ObjectNode, layers: LinkedHashMap<String, ObjectNode>): ObjectNode {
        // Returns a new node for a layer with a ref, so callers must use the return value rather
        // than the argument.
        if (!layer.has("ref")) {
            // No reference, leave the layer as-is
            return layer
        }
        val layerId = layer.get("id").textValue()
        // The ref is removed from the input layer before lookup. The merged result then carries no
        // ref, and a later call on this same layer returns it unchanged.
        val referencedId = layer.remove("ref").textValue()
        val refLayer = layers[referencedId]
        if (refLayer == null) {
            logger.error("Invalid reference $referencedId in layer $layerId")
            // With a bad reference, the layer is kept under its own id, minus its ref, and
            // returned unmerged.
            layers[layerId] = layer
            return layer
        }
        // Recursion resolves chains: if a refs b and b refs c, b is resolved before a is built.
        val resolvedRefLayer = resolveReference(refLayer, layers)
        // Save resolved reference
        layers[referencedId] = resolvedRefLayer
        // The referenced layer is merged first, so the layer's own keys win. For example, ref
        // {type: line, paint: {line-width: 2}} with layer {id: a, paint: {line-color: red}} gives
        // {type: line, paint: {line-width: 2, line-color: red}, id: a}.
        return mapper.createObjectNode().apply {
            mergeInto(this, resolvedRefLayer)
            mergeInto(this, layer)
        }
    }

    /**
     * Deep merge b into a
     */
    fun mergeInto(a: ObjectNode, b: ObjectNode) {
        // Only objects merge key by key. Arrays and scalars from b replace a's value whole, and
        // b's nodes are stored without copying.
        for ((key, value) in b.fields()) {
            val aVal = a[key]
            if (aVal is ObjectNode && value is ObjectNode) {
                // Building a fresh node avoids writing into a's existing child. That child may
                // still be the referenced layer's own paint or layout object.
                val merged = mapper.createObjectNode()
                mergeInto(merged, aVal)
                mergeInto(merged, value)
                a.set<JsonNode>(key, merged)
            } else {
                a.set<JsonNode>(key, value)
            }
        }
    }

    fun adjustLayerOpacity(layer: ObjectNode, opacity: Float) {
        // Any value outside 0 to 1 leaves the layer untouched. A value of exactly 1 also returns
        // early, since scaling by 1 changes nothing.
        if (opacity !in 0.0..1.0) {
            logger.warn(
                "Invalid opacity $opacity, skipping adjustment for ${
                    layer.get(
                        "id"
                    )?.textValue()
                }"
            )
            return
        }
        // Optimize for full opacity case
        if (opacity >= 1.0) return
        // A missing type becomes the text "null" and lands in the warning branch.
        val type = layer.get("type")?.textValue()?.lowercase(Locale.getDefault()) ?: "null"
        when (type) {
            "circle" -> {
                scaleOpacityPaint(layer, opacity, "circle-opacity")
                scaleOpacityPaint(layer, opacity, "circle-stroke-opacity")
            }

            "sky" -> {
                // Do nothing
            }

            "symbol" -> {
                // Symbol opacities are scaled only for the parts the layout actually draws: text
                // when text-field is set, icons when icon-image is set.
                val layout = layer.get("layout")
                if (layout != null) {
                    if (layout.get("text-field") != null) {
                        scaleOpacityPaint(layer, opacity, "text-opacity")
                    }
                    if (layout.get("icon-image") != null) {
                        scaleOpacityPaint(layer, opacity, "icon-opacity")
                    }
                }
            }

            "background" -> {
                scaleOpacityPaint(layer, opacity, "background-opacity")
            }

            "fill" -> {
                scaleOpacityPaint(layer, opacity, "fill-opacity")
            }

            "raster" -> {
                scaleOpacityPaint(layer, opacity, "raster-opacity")
            }

            "line" -> {
                scaleOpacityPaint(layer, opacity, "line-opacity")
            }

            else -> {
                // Level 5 is a warning
                LogSetup.log(
                    logger,
                    5,
                    "Unknown layer type for source when adjusting opacities: $type"
                )
            }
        }
    }


    /**
     * Scale either a literal or stops-based property.
     */
    fun scaleOpacityPaint(layer: ObjectNode, opacity: Float, property: String) {
        if (opacity !in 0.0..1.0) {
            val msg = "Invalid opacity value: $opacity"
            logger.error(msg)
            return
        }
        // A missing paint object is created and attached first, so the property always has
        // somewhere to go.
        val paint = layer.get("paint") as? ObjectNode ?: mapper.createObjectNode().also {
            layer.set<JsonNode>("paint", it)
        }
        val valueNode = paint.get(property)
        if (valueNode == null) {
            // An absent property is set to the opacity itself, as if scaling an implicit 1.
            paint.put(property, opacity)
            return
        }
        if (valueNode.isNumber) {
            // A plain number is multiplied: 0.8 at opacity 0.5 becomes 0.4.
            paint.put(property, valueNode.floatValue() * opacity)
        } else {
            val stopsArray = valueNode["stops"]
            val objectNode =
                if (valueNode is ObjectNode) {
                    valueNode
                } else {
                    null
                }
            // Only object values with a stops field are scaled. Expression arrays and strings are
            // left unchanged.
            if (stopsArray != null && objectNode != null) {
                val newStops = mapper.createArrayNode()
                for (stop in stopsArray) {
                    // Each [zoom, value] pair keeps its zoom and scales its value:
                    // [[10,1],[14,0.6]] at 0.5 becomes [[10,0.5],[14,0.3]]. Entries of any other
                    // shape are copied as they are.
                    if (stop is ArrayNode && stop.size() == 2) {
                        val arr = mapper.createArrayNode()
                        arr.add(stop[0]) // zoom
                        arr.add(stop[1].floatValue() * opacity) // value
                        newStops.add(arr)
                    } else {
                        newStops.add(stop)
                    }
                }
                objectNode.set<JsonNode>("stops", newStops)
            }
        }
    }

    fun normalizeTileUrls(id: String, source: ObjectNode, field: String) {
        // An insertion-ordered set keeps the first-seen order and collapses duplicates.
        val urlSet = mutableSetOf<String>()

        // Process tile URLs
        val tiles = source.get(field) as? ArrayNode
        tiles?.forEach { tileNode ->
            val url = tileNode.asText()
            if (url != null && url.startsWith("g://")) {
                urlSet.add(url)
            } else {
                // Try to change tiles to g:// protocol
                val sourceUrl = "g://$id/{z}/{x}/{y}"
                urlSet.add(sourceUrl)
            }
        }

        // A missing, non-array or empty field is left exactly as it was.
        if (urlSet.isNotEmpty()) {
            val tileArray = mapper.createArrayNode()
            urlSet.forEach {
                tileArray.add(it)
            }
            source.set<JsonNode>(field, tileArray)
        }
    }

    fun scaleTextSize(layer: ObjectNode) {
        val textSizeKey = settingsKeys.selectedTextSize.value
        // The stored setting wins. Without it, the system font scale is used, or 1 when resources
        // are unavailable.
        val defaultSize = (app.resources?.configuration?.fontScale) ?: 1f
        val scaleFactor = settingsController.getFloat(textSizeKey, defaultSize)
        val textSize = layer.get("text-size")
        if (textSize != null) {
            // Integers are scaled and truncated: 12 at 1.3 is 15.6, stored as 15. Non-integer
            // numbers such as 12.5 match no branch and stay unchanged.
            if (textSize.isInt) {
                val textSize = textSize as IntNode
                val value = textSize.asInt()
                layer.put("text-size", (value * scaleFactor).toInt())
            } else if (textSize.isObject) {
                val textSizeObject = textSize as ObjectNode
                // withArray returns the existing stops before putArray swaps in a new empty array,
                // so the loop reads the old values while filling the new ones.
                val stops = textSizeObject.withArray("stops")
                val newStops = textSizeObject.putArray("stops")
                for (stop in stops) {
                    if (stop.isArray) {
                        val isNumericStop = stop as ArrayNode
                        // Only two-element stops are carried over, with values truncated to int.
                        // Any other entry is dropped from the rebuilt list.
                        if (isNumericStop.size() == 2) {
                            val newStop = newStops.addArray()
                            newStop.add(isNumericStop.get(0))
                            newStop.add((isNumericStop.get(1).floatValue() * scaleFactor).toInt())
                        }
                    }
                }
            } else if (textSize.isArray) {
                val textSize = textSize as ArrayNode
                // Only nested arrays are scaled. Integers sitting directly in the top-level array
                // are left as they are.
                for (textSizeValue in textSize) {
                    if (textSizeValue.isArray && textSizeValue is ArrayNode) {
                        scaleIntArrays(scaleFactor, textSizeValue)
                    }
                }
            }
        }
    }

    companion object {
        init {
            // Loads LogSetup before the logger is created
            LogSetup.enabled
        }

        private val logger = LoggerFactory.getLogger(MapStyleAdjuster::class.java)

        /**
         * Check if this is a layer of one of the given types
         */
        @JvmStatic
        fun hasLayerType(layer: ObjectNode, vararg types: String): Boolean {
            // A missing or non-text type yields null, which matches no given type, so the result
            // is false.
            val type = layer.get("type")?.takeIf { it.isTextual }?.textValue()
            return types.any { it.equals(type, ignoreCase = true) }
        }

        /**
         * Recursively scale integer values in nested arrays
         */
        @JvmStatic
        fun scaleIntArrays(scaleFactor: Float, valueArray: ArrayNode) {
            // Integers are replaced in place at any depth and truncated: [10,[12,"x"]] at 1.5
            // becomes [15,[18,"x"]]. Other numbers and strings are kept.
            valueArray.forEachIndexed { i, value ->
                if (value.isArray) {
                    val subArray = value as? ArrayNode
                    if (subArray != null) {
                        scaleIntArrays(scaleFactor, subArray)
                    }
                } else if (value.isInt) {
                    valueArray.set(i, IntNode((value.intValue() * scaleFactor).toInt()))
                }
            }
        }
    }


}
