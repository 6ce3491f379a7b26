/*
 * Jackson deserializer that turns the current JSON value, of any shape, back into a compact JSON
 * string.
 */
package com.dalsatix.geojson

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

@Keep
class RawJsonDeserializer : JsonDeserializer<String>() {
    override fun deserialize(parser: JsonParser, context: DeserializationContext): String {
        // Throws ClassCastException when the parser's codec is not an ObjectMapper.
        val mapper = parser.codec as ObjectMapper
        return mapper.writeValueAsString(mapper.readTree<JsonNode>(parser))
    }
}
