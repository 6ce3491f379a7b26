/*
 * Groups near and far weather lists, which may hold null entries, with their provider and an
 * optional URL.
 */
package app.location2

import com.dalsatix.weather.WeatherProvider

data class WeatherForecastData(
    val provider: WeatherProvider,
    val nearWeatherData: List<NearWeather?>,
    val farWeatherData: List<FarWeather?>,
    val url: String?,
)
