/*
 * Writes FeatureGeometryData as a GeoJSON geometry object. The "type" field is always written, and
 * coordinates are added only when the type matches a non-null array.
 */
package com.dalsatix.directions

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

class GeometrySerializer : StdSerializer<FeatureGeometryData>(FeatureGeometryData::class.java) {
    override fun serialize(
        value: FeatureGeometryData?,
        gen: JsonGenerator?,
        provider: SerializerProvider?,
    ) {
        // A null value writes nothing at all, not even an empty object.
        if (value == null) return

        gen?.let {
            it.writeStartObject()
            it.writeStringField("type", value.type)
            // Only the first two numbers of each position are written, so a point stored as [lon,
            // lat, alt] comes out as [lon, lat]. A mismatched type and array gives an object
            // holding only "type".
            when {
                value.type == "Point" && value.pointCoordinates != null -> {
                    it.writeArrayFieldStart("coordinates")
                    it.writeNumber(value.pointCoordinates[0])
                    it.writeNumber(value.pointCoordinates[1])
                    it.writeEndArray()
                }

                value.type == "LineString" && value.lineStringCoordinates != null -> {
                    it.writeArrayFieldStart("coordinates")
                    for (coordinate in value.lineStringCoordinates) {
                        it.writeStartArray()
                        it.writeNumber(coordinate[0])
                        it.writeNumber(coordinate[1])
                        it.writeEndArray()
                    }
                    it.writeEndArray()
                }
            }
            it.writeEndObject()
        }
    }
}
