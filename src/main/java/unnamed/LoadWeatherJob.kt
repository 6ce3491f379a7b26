/*
 * Fetches the current weather for a location, posts it, and only then posts false to the loading
 * flag.
 */
package unnamed

import android.location.Location

import com.dalsatix.activities.FeaturesListViewModel

suspend fun loadWeatherJob(viewModel: FeaturesListViewModel, location: Location) {
    with(viewModel) {
        val weather = weatherController.getCurrentWeather(location)
        weatherLiveData.postValue(weather)
        weatherLoadingLiveData.postValue(false)
    }
}
