/*
 * Binds one piece of weather state to the weather screen, with slot choosing which. Slot 0 toggles
 * the placeholder, slots 1 to 3 fill the matching forecast view, and any other slot shows or hides
 * the provider link.
 */
package unnamed

import android.view.View
import com.dalsatix.activities.WeatherDetailsFragment
import com.dalsatix.databinding.FragmentWeatherBinding
import com.dalsatix.weather.WeatherData

class WeatherBindingUpdater(
    private val fragment: WeatherDetailsFragment,
    private val binding: FragmentWeatherBinding,
    private val slot: Int,
) : (Any?) -> Unit {
    /**
     * This two-argument constructor uses slot 4, so it always builds a provider-link updater.
     */
    constructor(binding: FragmentWeatherBinding, fragment: WeatherDetailsFragment) : this(fragment, binding, 4)

    private fun bindForecast(data: WeatherData) {
        // Only invoke calls this, and only for slots 1 to 3, so the else branch handles slot 3.
        when (this.slot) {
            1 -> fragment.setForecastWeatherValues(data, binding.weatherForecast1)
            2 -> fragment.setForecastWeatherValues(data, binding.weatherForecast2)
            else -> fragment.setForecastWeatherValues(data, binding.weatherForecast3)
        }
    }

    override fun invoke(value: Any?) {
        when (this.slot) {
            0 -> {
                // The value must be a non-null Boolean, and the fragment's current fetch error
                // state is passed with it.
                fragment.updatePlaceholder(
                    value as Boolean,
                    fragment.viewModel.errorFetchingWeather,
                    binding,
                )
            }
            1, 2, 3 -> bindForecast(value as WeatherData)
            else -> {
                val url = value as String?
                if (url == null) {
                    binding.linkToProvider.visibility = View.GONE
                    return
                }
                binding.linkToProvider.visibility = View.VISIBLE
                // Each non-null URL replaces the previous click listener with one bound to that
                // URL.
                binding.linkToProvider.setOnClickListener(
                    ClickActionListener(0, fragment, url),
                )
            }
        }
    }
}
