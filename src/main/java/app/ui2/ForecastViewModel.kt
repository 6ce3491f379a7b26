/*
 * Holds the services and the observable state of a weather forecast screen. WeatherFetchJob reads
 * weatherController, deviceUtils, app and logger from this model. It posts provider details, the
 * forecast list, the high, low and precipitation entries and the loading flag into these LiveData
 * fields, and sets weatherUnavailable.
 */
package app.ui2

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.weather.WeatherController
import app.util3.DeviceInfo
import com.dalsatix.MapApplication
import com.dalsatix.weather.WeatherData
import kotlinx.coroutines.CoroutineDispatcher
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ForecastViewModel(
    val app: MapApplication,
    val deviceUtils: DeviceInfo,
    val elevationLookup: ElevationLookup,
    val gpsProvider: CustomGpsProvider,
    val weatherController: WeatherController,
    val ioDispatcher: CoroutineDispatcher) : ViewModel() {
    val logger: Logger by lazy { LoggerFactory.getLogger(ForecastViewModel::class.java) }
    /**
     * Starts as true, so the screen shows as loading until WeatherFetchJob posts false, which it
     * does whether or not the forecast arrives.
     */
    val loadingLiveData = MutableLiveData(true)
    val providerNameLiveData = MutableLiveData<String?>()
    val logoUrlLiveData = MutableLiveData<String?>()
    val attributionLiveData = MutableLiveData<String?>()
    val elevationLiveData = MutableLiveData<String?>()
    val forecastLiveData = MutableLiveData<List<WeatherData>>()
    val highLiveData = MutableLiveData<WeatherData?>()
    val lowLiveData = MutableLiveData<WeatherData?>()
    val precipitationLiveData = MutableLiveData<WeatherData?>()
    val extraLiveData = MutableLiveData<List<WeatherData>>()

    /**
     * WeatherFetchJob sets this to true when the forecast fetch returns null and to false when it
     * returns a result.
     */
    var weatherUnavailable = false
    var lastLocation: Location? = null
}
