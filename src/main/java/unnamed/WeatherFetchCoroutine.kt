/*
 * Fetches current weather and the forecast from the view model's weather controller, then posts
 * provider attribution, a near-term list, three far-term entries and the forecast URL. A null
 * forecast only sets the error flag; loading is cleared and analytics tracked either way.
 */
package unnamed

import android.location.Location
import com.dalsatix.activities.WeatherDetailsViewModel

/* Loads current and forecast weather for a location and publishes it to the view model */
class WeatherFetchCoroutine(private val viewModel : WeatherDetailsViewModel, private val location : Location) {
    suspend fun run() {
        val weatherController = viewModel.weatherController
        val todayWeather = weatherController.getCurrentWeather(location)
        // The two fetches run one after the other; the forecast is requested even if current
        // weather came back null.
        val forecast = weatherController.getForecastWeather(location)
        if (forecast != null) {
            // A missing attribution means no logo is shown.
            val showLogo = forecast.provider.attribution?.logoRequired ?: false
            val logoUrl = viewModel.getProviderLogoUrl(forecast.provider.attribution?.logoUrls)
            viewModel.providerName.postValue(forecast.provider.name)
            viewModel.providerAttributionLogoUrl.postValue(if (showLogo) logoUrl else null)
            // Empty attribution text is posted as null, same as missing text.
            viewModel.providerAttributionText.postValue(forecast.provider.attribution?.attributionText?.takeIf { it.isNotEmpty() })
            val list = forecast.nearWeatherData.toMutableList()
            // Current weather, when present, becomes the first list entry with period name
            // "current"; otherwise the list is the forecast alone.
            todayWeather?.let {
                it.periodName = "current"
                list.add(0, it)
            }
            viewModel.nearWeatherData.postValue(list)
            // Requires at least three far-term entries, or indexing throws
            // IndexOutOfBoundsException.
            viewModel.farWeatherDataFirst.postValue(forecast.farWeatherData[0])
            viewModel.farWeatherDataSecond.postValue(forecast.farWeatherData[1])
            viewModel.farWeatherDataThird.postValue(forecast.farWeatherData[2])
            viewModel.forecastUrl.postValue(forecast.url)
            // Set directly rather than posted, unlike the LiveData values around it.
            viewModel.errorFetchingWeather = false
        } else {
            viewModel.errorFetchingWeather = true
        }
        // postValue is allowed from any thread, so run() need not be on the main thread.
        viewModel.loadingWeather.postValue(false)
        // Code 29 and the forecast, possibly null, go to the analytics tracker.
        viewModel.analyticsController.track(AnalyticsTrackLambda(29, forecast, location))
    }


}
