/*
 * Holds a token and its expiry string as read from JSON. The expired property compares the parsed
 * expiry with the current clock.
 */
package com.dalsatix.weather

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import java.time.Instant
import java.time.format.DateTimeParseException

@Keep
class WeatherAuthToken {
    @JsonProperty("token")
    val token: String? = null

    @JsonProperty("expires")
    val expiration: String? = null

    val expired: Boolean
        get() {
            expiration?.let {
                try {
                    // The expiry must parse as an ISO-8601 instant. A time equal to now still
                    // counts as not expired.
                    return (Instant.parse(it).toEpochMilli() < System.currentTimeMillis())
                } catch (e: DateTimeParseException) {
                    return true
                }
            }
            // A null or unparseable expiry counts as expired.
            return true
        }
}
