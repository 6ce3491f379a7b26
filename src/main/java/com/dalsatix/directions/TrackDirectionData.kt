/*
 * Holds a trip parsed from a directions response and keeps the raw input text. fromJson accepts a
 * Reader or a string, ignores unknown properties and stores the text. toJson returns that text
 * when present and otherwise serializes the object. Fields marked JsonIgnore stay out of the JSON
 * in both directions.
 */
package com.dalsatix.directions

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.dalsatix.util.LogUtil
import java.io.Reader
import org.slf4j.Logger

data class TrackDirectionData(
    val trip: TrackDirectionTrip,
) {
    @JsonIgnore
    var originalJson: String? = null

    @JsonIgnore
    var costingMode: String = ""

    @JsonIgnore
    var routingType: String =
        ""

    fun toJson(): String {
        // When stored text is present it is returned as is, so output from parsed data matches the
        // input exactly.
        originalJson?.let { return it }
        return try {
            val mapper = ObjectMapper()
            mapper.registerModule(KotlinModule.Builder().build())
            mapper.writeValueAsString(this)
        } catch (e: Exception) {
            logger.error("Error converting TrackDirectionData to Json string", e)
            ""
        }
    }

    companion object {
        /**
         * The reader is closed even if reading fails. A null reader passes a null string on to the
         * string overload.
         */
        fun fromJson(body: Reader?): TrackDirectionData {
            val bodyString = try {
                body?.readText()
            } finally {
                body?.close()
            }
            return fromJson(bodyString)
        }

        fun fromJson(body: String?): TrackDirectionData {
            val mapper: ObjectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            val trackDirectionData = mapper.registerKotlinModule().readValue(body, TrackDirectionData::class.java)
            // The text is stored only after readValue succeeds, so a parse failure throws before
            // anything is cached.
            trackDirectionData.originalJson = body
            return trackDirectionData
        }

        private val logger: Logger = LogUtil.getLogger(TrackDirectionData::class.java)
    }
}
