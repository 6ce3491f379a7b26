package unnamed

import android.location.Location
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the current weather at the location and posts it to the view model.
 */
class WeatherFetchCoroutine (
    private val model: ElementViewModel,
    private val location: Location
): suspend (CoroutineScope) -> Unit {

    /**
     * If the weather lookup throws, neither the data nor the loading flag is posted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = model.weatherController
        val data = controller.getCurrentWeather(location)
        // postValue is usable off the main thread; data is posted before loading is cleared, so
        // observers see it when loading ends.
        model.weatherLiveData.postValue(data)
        model.loadingWeatherLiveData.postValue(false)
    }
}
