/*
 * Serves as a one-argument callback whose behavior depends on which constructor built it. Built
 * with the binding first, it takes nullable WeatherData and updates the weather widget. Built with
 * the fragment first, it takes a nullable Double and hands it, along with the
 * elevation-and-distance text view, to the fragment. The argument is cast with as, so a value of
 * the other type throws ClassCastException.
 */
package app.ui2

import android.view.View
import app.databinding.FeaturesFragmentBinding
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.weather.WeatherData

class WeatherAndElevationUpdater private constructor(val command: Int, val fragment: FeaturesListFragment, val binding: FeaturesFragmentBinding)
    : (Any?) -> Unit {
    constructor(fragment: FeaturesListFragment, binding: FeaturesFragmentBinding): this(1, fragment, binding)
    constructor(binding: FeaturesFragmentBinding, fragment: FeaturesListFragment): this(0, fragment, binding)
    override fun invoke(p1: Any?) {
        when (command) {
            0 -> {
                val weatherData = p1 as WeatherData?
                val weatherWidget = binding.weatherWidget
                if (weatherData == null) {
                    weatherWidget.mItemContainer.setVisibility(View.GONE)
                    weatherWidget.mRoot.setVisibility(View.VISIBLE)
                } else {
                    weatherWidget.mItemContainer.setVisibility(View.VISIBLE)
                    val context = fragment.getContext()
                    // With no context, which happens when the fragment is not attached, the
                    // container is shown but the icons keep their previous drawables.
                    if (context != null) {
                        weatherWidget.mBadgeIcon.setImageDrawable(context.getDrawable(fragment.weatherController.findWeatherCode(weatherData.getIcon())))
                        weatherWidget.mIcon.setImageDrawable(context.getDrawable(fragment.weatherController.iconResourceFor(weatherData.getPrecipitationType())))
                    }
                }
            }
            else -> {
                val totalMilesOnLap = p1 as Double?
                val elevationAndDistanceText = binding.elevationAndDistanceText
                fragment.updateElevationAndDistance(totalMilesOnLap, elevationAndDistanceText)
            }
        }
    }
}
