/*
 * Loads weather for a location and a distance-and-elevation subtitle for markedLocation, and
 * exposes each piece as LiveData for the UI. setWeather fetches current and forecast weather on
 * the IO dispatcher and posts the provider details. It also posts a near list headed by current
 * conditions and up to three far entries, then clears loadingWeather and logs the outcome to
 * analytics. loadDistanceAndElevationSubtitle asks the elevation lookup about markedLocation and
 * formats the reply in the device's units.
 */
package com.dalsatix.activities

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.ElevationSource
import com.dalsatix.mapUtil.ElevationCallback
import com.dalsatix.mapUtil.ElevationLookup
import com.mapbox.geojson.Point
import com.dalsatix.util.DeviceUtils
import com.dalsatix.weather.WeatherController
import com.dalsatix.weather.WeatherData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import ly.iterative.itly.FetchWeather
import ly.iterative.itly.Itly
import java.util.Locale
import javax.inject.Inject

/**
 * A @HiltViewModel class to hold weather data from the [WeatherController].
 */
@HiltViewModel
class WeatherDetailsViewModel @Inject constructor(
    private val analyticsController: AnalyticsController,
    private val app: MapApplication,
    private val deviceUtils: DeviceUtils,
    private val elevationLookup: ElevationLookup,
    private val gpsProvider: CustomGpsProvider,
    private val weatherController: WeatherController,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts true, so the UI shows loading before the first fetch; setWeather sets it true again
     * and posts false when done, whether or not the forecast arrived.
     */
    val loadingWeather: MutableLiveData<Boolean> = MutableLiveData(true)
    val farWeatherDataFirst: MutableLiveData<WeatherData> = MutableLiveData()
    val farWeatherDataSecond: MutableLiveData<WeatherData> = MutableLiveData()
    val farWeatherDataThird: MutableLiveData<WeatherData> = MutableLiveData()
    val forecastUrl: MutableLiveData<String> = MutableLiveData()
    val nearWeatherData: MutableLiveData<List<WeatherData>> = MutableLiveData()
    val providerAttributionLogoUrl: MutableLiveData<String> = MutableLiveData()
    val providerAttributionText: MutableLiveData<String> = MutableLiveData()
    val providerName: MutableLiveData<String> = MutableLiveData()
    val distanceAndElevation: MutableLiveData<String> = MutableLiveData()

    /**
     * True after a fetch whose forecast came back null; the current-weather result does not affect
     * it.
     */
    var errorFetchingWeather = false

    /**
     * The location the subtitle describes; while it is null, loadDistanceAndElevationSubtitle does
     * nothing.
     */
    var markedLocation: Location? = null

    /**
     * Picks the provider logo for the current theme, falling back to the normal logo,
     * then the dark logo, then any non-empty URL.
     */
    private fun getProviderLogoUrl(logoUrls: Map<String, String>?): String? {
        if (logoUrls == null) {
            return null
        }
        // Example: in dark mode with dark mapped to an empty string and normal mapped to a URL,
        // the dark entry is skipped and the normal URL is returned.
        val themeKey = if (deviceUtils.isDarkMode(app.themedContext)) "dark" else "normal"
        return logoUrls[themeKey]?.takeIf { it.isNotEmpty() }
            ?: logoUrls["normal"]?.takeIf { it.isNotEmpty() }
            ?: logoUrls["dark"]?.takeIf { it.isNotEmpty() }
            ?: logoUrls.values.firstOrNull { it.isNotEmpty() }
    }

    fun setWeather(location: Location) {
        // This is set directly rather than posted, so the call has to happen on the main thread,
        // where LiveData.setValue must run.
        loadingWeather.value = true
        viewModelScope.launch(ioDispatcher) {
            val todayWeather = weatherController.getCurrentWeather(location)
            // Both requests run one after the other on the IO dispatcher, and only the forecast
            // decides success.
            val weather = weatherController.getForecastWeather(location)
            errorFetchingWeather = weather == null
            // When the forecast is null nothing below is posted, so each of these LiveData keeps
            // its earlier value.
            if (weather != null) {
                val attribution = weather.provider.attribution
                providerName.postValue(weather.provider.name)
                // The logo is posted only when the provider requires one; otherwise null is
                // posted, which clears any earlier logo.
                providerAttributionLogoUrl.postValue(
                    if (attribution?.logoRequired == true) getProviderLogoUrl(attribution.logoUrls) else null
                )
                // An empty attribution text is posted as null.
                providerAttributionText.postValue(attribution?.attributionText?.takeIf { it.isNotEmpty() })
                forecastUrl.postValue(weather.url)
                // Current conditions go ahead of the near forecast entries.
                val near = weather.nearWeatherData.toMutableList()
                todayWeather?.let {
                    // The adapter turns this period code into the row title through WeatherPeriod.
                    it.periodName = "current"
                    near.add(0, it)
                }
                nearWeatherData.postValue(near)
                // getOrNull posts null for each slot past the end, so a forecast with two far
                // entries leaves the third slot null.
                farWeatherDataFirst.postValue(weather.farWeatherData.getOrNull(0))
                farWeatherDataSecond.postValue(weather.farWeatherData.getOrNull(1))
                farWeatherDataThird.postValue(weather.farWeatherData.getOrNull(2))
            }
            loadingWeather.postValue(false)
            // Tracked for both outcomes, with the success flag and the requested coordinates.
            analyticsController.track {
                Itly.fetchWeather(weather != null, FetchWeather.WeatherRequestType.FORECAST, location.latitude, location.longitude)
            }
        }
    }

    fun loadDistanceAndElevationSubtitle() {
        val loc = markedLocation ?: return
        val callback = object : ElevationCallback {
            override fun response(coords: List<Point>, elevationSource: ElevationSource) {
                // A failed lookup delivers no point; the subtitle then keeps its previous value.
                val elevationMeters = coords.firstOrNull()?.altitude() ?: return
                // Straight-line distance from the current GPS fix to the marked location
                val distanceMeters = gpsProvider.location?.distanceTo(loc)?.toDouble() ?: 0.0
                // Example: 3218.688 m gives 2.00 mi in imperial units and 3.22 km otherwise.
                val distText =
                    when (deviceUtils.isImperialUnits()) {
                        true -> {
                            // 1609.344 meters per mile
                            String.format(Locale.getDefault(), "%.2f mi", distanceMeters / 1609.344)
                        }

                        false -> {
                            String.format(Locale.getDefault(), "%.2f km", distanceMeters / 1000)
                        }
                    }
                // Elevation is rounded to whole feet or meters; the imperial branch converts
                // through metersToFeet before formatting.
                val elevationText =
                    when (deviceUtils.isImperialUnits()) {
                        true -> {
                            String.format(
                                Locale.getDefault(),
                                "%.0f ft",
                                deviceUtils.metersToFeet(elevationMeters.toFloat())
                            )
                        }

                        false -> {
                            String.format(Locale.getDefault(), "%.0f m", elevationMeters)
                        }
                    }
                distanceAndElevation.postValue("$distText • $elevationText")
            }
        }

        // The subtitle changes only when the lookup calls back with at least one point.
        elevationLookup.forLocation(
            loc,
            callback
        )
    }
}
