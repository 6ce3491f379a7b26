/*
 * Rebuilds FeatureGeometryData from a JSON geometry object by reading it as a tree, branching on
 * its "type" field and converting "coordinates" to the matching array shape.
 */
package com.dalsatix.directions

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.module.kotlin.KotlinModule

class GeometryDeserializer : StdDeserializer<FeatureGeometryData>(FeatureGeometryData::class.java) {
    override fun deserialize(
        p: JsonParser?,
        ctxt: DeserializationContext?,
    ): FeatureGeometryData {
        val node: JsonNode? = p?.readValueAsTree<JsonNode>()
        if (node != null) {
            val type: String = node.get("type").asText()
            // A new mapper with the Kotlin module is built on each call only to convert the
            // coordinates subtree into typed arrays.
            val mapper = ObjectMapper()
            mapper.registerModule(KotlinModule.Builder().build())

            when (type) {
                "Point" -> {
                    val coordinates: Array<Double> = mapper.treeToValue(node.get("coordinates"), Array<Double>::class.java)
                    return FeatureGeometryData.withPointCoordinates(coordinates)
                }

                "LineString" -> {
                    val coordinates: Array<Array<Double>> = mapper.treeToValue(node.get("coordinates"), Array<Array<Double>>::class.java)
                    return FeatureGeometryData.withLineStringCoordinates(coordinates)
                }
            }
        }
        // Null input, or a type other than Point or LineString, gives an object with both arrays
        // null and the default type "Point".
        return FeatureGeometryData(null, null)
    }
}
