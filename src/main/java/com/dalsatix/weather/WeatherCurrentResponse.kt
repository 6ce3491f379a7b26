/*
 * Top-level current-weather JSON: a list of per-provider blocks under weather_data.
 */
package com.dalsatix.weather

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class WeatherCurrentResponse {

    @JsonProperty("weather_data")
    lateinit var weatherData: List<WeatherCurrentProviderResponse>

}
