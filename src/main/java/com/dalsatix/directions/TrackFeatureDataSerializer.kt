/*
 * Writes a TrackFeatureData as only its wrapped payload, with no type tag or wrapper object, so a
 * collection and a single feature each come out as their inner value.
 */
package com.dalsatix.directions

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import com.fasterxml.jackson.module.kotlin.KotlinModule

class TrackFeatureDataSerializer :
    StdSerializer<TrackFeatureData>(TrackFeatureData::class.java) {

    override fun serialize(
        value: TrackFeatureData?,
        gen: JsonGenerator?,
        provider: SerializerProvider?
    ) {
        // A new mapper with the Kotlin module is built on every call, so settings of the mapper
        // that invoked this serializer do not apply to the inner value.
        val objectMapper = ObjectMapper()
            .registerModule(KotlinModule.Builder().build())
        // A null value matches neither branch, so nothing is written.
        when (value) {
            is TrackFeatureData.FeatureCollection -> objectMapper
                .writeValue(gen, value.featureCollectionData)
            is TrackFeatureData.SingleFeature -> objectMapper
                .writeValue(gen, value.feature)
            else -> {}
        }
    }
}
