/*
 * One provider's forecast: its details plus a map from each key to a list of WeatherData periods.
 */
package com.dalsatix.weather

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class WeatherForecastProviderResponse {
    @JsonProperty("provider")
    lateinit var provider: WeatherProvider

    @JsonProperty("data")
    lateinit var data: Map<String, List<WeatherData>>
}
