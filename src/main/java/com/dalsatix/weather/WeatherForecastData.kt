/*
 * Bundles one provider's near and far weather data with an optional URL.
 */
package com.dalsatix.weather

data class WeatherForecastData(
    val provider: WeatherProvider,
    val nearWeatherData: List<WeatherData>,
    val farWeatherData: List<WeatherData>,
    val url: String?
)
