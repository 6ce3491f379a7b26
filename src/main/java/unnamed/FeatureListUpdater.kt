/*
 * Two untyped callbacks that cast their value and refresh the feature list binding. One passes a
 * nullable Double to the fragment's elevation and distance text. The other shows or hides the
 * current-weather card and sets its icons.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.databinding.FragmentFeatureListBinding
import com.dalsatix.weather.WeatherData

class FeatureListUpdater(
    private val fragment: FeaturesListFragment,
    private val binding: FragmentFeatureListBinding
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any value that is neither null nor a Double throws ClassCastException here.
        val data = value as Double?
        updateElevationAndDistance(data)
    }

    private fun updateElevationAndDistance(value: Double?) {
        val fragmentBinding = binding
        val value = value
        val textView = fragmentBinding.elevationAndDistanceText
        fragment.updateElevationAndDistanceText(value, textView)
    }
}

class WeatherWidgetUpdater(
    private val binding: FragmentFeatureListBinding,
    private val fragment: FeaturesListFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val data = value as WeatherData?
        updateWeatherDisplay(data)
    }

    private fun updateWeatherDisplay(data: WeatherData?) {
        val state1 = binding.currentWeather
        val state2 = data
        // Null data hides the weather content and shows the no-weather message instead.
        if (state2 == null) {
            state1.weatherContent.visibility = View.GONE
            state1.noWeatherMessage.visibility = View.VISIBLE
        } else {
            state1.weatherContent.visibility = View.VISIBLE
            state1.noWeatherMessage.visibility = View.GONE
            val context = fragment.context
            // When the fragment has no context, visibility still changes but the icons are left as
            // they were.
            if (context != null) {
                // The weather controller maps the icon and precipitation fields to drawable
                // resource ids.
                val fieldA = (fragment.weatherController).getWeatherIconRes(state2.icon)
                val fieldB = (fragment.weatherController).getPrecipIconRes(state2.precipitationType)
                state1.tempIcon.setImageDrawable(ContextCompat.getDrawable(context, fieldA))
                state1.precipIcon.setImageDrawable(ContextCompat.getDrawable(context, fieldB))
            }
        }
    }
}
