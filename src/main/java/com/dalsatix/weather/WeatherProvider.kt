/*
 * A weather source's name plus optional nested URL maps and attribution. Reading the lateinit name
 * before it is set throws.
 */
package com.dalsatix.weather

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class WeatherProvider {
    @JsonProperty("name")
    lateinit var name: String

    @JsonProperty("external_urls")
    val externalUrls: Map<String, Map<String, String>>? = null

    @JsonProperty("attribution")
    val attribution: WeatherProviderAttribution? = null
}
