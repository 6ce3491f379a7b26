/*
 * One provider's current conditions: the provider details plus a map of keyed WeatherData entries.
 */
package com.dalsatix.weather

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class WeatherCurrentProviderResponse {
    @JsonProperty("provider")
    lateinit var provider: WeatherProvider

    @JsonProperty("data")
    lateinit var data: Map<String,WeatherData>

}
