/*
 * Runs one weather fetch for a location and publishes the results through the model's LiveData
 * using postValue, so it can run on a background dispatcher. The current weather is fetched first,
 * then the forecast. A forecast result publishes provider details, the forecast list with current
 * conditions prepended, and three summary entries. A null forecast only marks the weather as
 * unavailable. On both paths loading is cleared and an analytics event records success and the
 * coordinates.
 */
package app.ui2

import android.location.Location
import app.location2.WeatherResult
import com.amplitude.ampli.FetchWeather
import com.amplitude.ampli.ampli
import com.dalsatix.weather.WeatherData

class WeatherFetchJob(private val viewModel: ForecastViewModel, private val location: Location) {
    private var weather: WeatherData? = null

    suspend operator fun invoke() {
        // The current reading is fetched even if the forecast then fails, but it is published only
        // alongside a forecast.
        weather = viewModel.weatherController.fetchCurrentWeather(location)
        var forecastWeatherResult: WeatherResult? = viewModel.weatherController.fetchForecastWeather(location)
        if (forecastWeatherResult != null) {
            val adjustedForecastWeather = forecastWeatherResult.nearWeatherData
            val farForecastWeather = forecastWeatherResult.farWeatherData
            val provider = forecastWeatherResult.provider
            // With no attribution, no logo is required, so the posted logo URL is null even if a
            // URL was found.
            val requiresLogo = provider.attribution?.logoRequired ?: false
            val urls = provider.attribution?.logoUrls
            // Prefer the logo matching the current theme, then "normal", then "dark", then any non-empty one
            val logoUrl = if (urls != null) {
                val mode = if (viewModel.deviceUtils.isDarkModeEnabled(
                        viewModel.app, viewModel.deviceUtils.settingsKeys.darkModeKey, "OFF")) "dark" else "normal"
                // For example, with dark mode off and only a "dark" entry present, the "normal"
                // lookup misses, and the "dark" URL is used.
                urls[mode]?.takeIf { url -> url.isNotEmpty() }
                    ?: (urls["normal"]?.takeIf { url -> url.isNotEmpty() }
                        ?: urls["dark"]?.takeIf { url -> url.isNotEmpty() }
                        ?: urls.values.firstOrNull { url -> url.isNotEmpty() })
            } else {
                viewModel.logger.info("No logo urls found for weather provider")
                null
            }
            viewModel.providerNameLiveData.postValue(provider.name)
            // Unless the provider requires a logo, null is posted here.
            viewModel.logoUrlLiveData.postValue(logoUrl?.takeIf { requiresLogo })
            viewModel.attributionLiveData.postValue(provider.attribution?.attributionText?.takeIf { it.isNotEmpty() })
            val mutableWeatherList = adjustedForecastWeather.toMutableList()
            weather?.let {
                // The current reading is relabelled "current" and placed at index 0, ahead of the
                // forecast entries.
                it.setPeriodName("current")
                mutableWeatherList.add(0, it)
            }
            viewModel.forecastLiveData.postValue(mutableWeatherList)
            // Entries 0, 1 and 2 of farWeatherData are read as high, low and precipitation, so it
            // needs at least three entries.
            viewModel.highLiveData.postValue(farForecastWeather[0])
            viewModel.lowLiveData.postValue(farForecastWeather[1])
            viewModel.precipitationLiveData.postValue(farForecastWeather[2])
            viewModel.elevationLiveData.postValue(forecastWeatherResult.url)
            viewModel.weatherUnavailable = false
        } else {
            viewModel.weatherUnavailable = true
        }

        // This is posted on both paths, so the loading state clears even when the weather is
        // unavailable.
        viewModel.loadingLiveData.postValue(false)
        ampli.fetchWeather(
            forecastWeatherResult != null,
            FetchWeather.WeatherRequestType.FORECAST,
            location.latitude,
            location.longitude)
    }
}
