/*
 * A click handler for the features list: option 0 opens the search tab, and any other option opens
 * weather details inside the fragment's parent bottom drawer.
 */
package unnamed

import android.location.Location
import android.os.Bundle
import android.view.View
import com.dalsatix.R
import com.dalsatix.activities.FeaturesListFragment

class FeaturesListClickListener(private val fragment: FeaturesListFragment, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            // Option 0 only switches tabs; every other value takes the weather path below.
            0 -> fragment.app.mainActivity.showSearchTab()
            else -> {
                // Nothing happens when the fragment has no parent drawer id or the main activity
                // has no drawer for that id.
                val navigationId = fragment.parentDrawerId
                if (navigationId != null) {
                    val navHostFragment =
                        fragment.app.mainActivity.getBottomDrawerForId(navigationId)
                    if (navHostFragment != null) {
                        val weatherBundle = Bundle()
                        val vm = fragment.viewModel
                        weatherBundle.putParcelable(
                            "marked_location",
                            vm.markedLocation
                        )
                        weatherBundle.putString(
                            "distance_elevation",
                            vm.distanceAndElevationString
                        )
                        // Tracking and navigation happen only once weather data has loaded; before
                        // that, the click has no visible effect.
                        if (vm.weatherLiveData.value != null) {
                            val markedLocation: Location? = vm.markedLocation
                            // Distance from the current GPS position to the marked location, -1 when unknown
                            val distance = if (markedLocation != null) {
                                // Having no GPS fix also yields -1.0; a fix 250 m from the marked
                                // spot gives 250.0.
                                fragment.gpsProvider.location?.distanceTo(markedLocation)?.toDouble() ?: -1.0
                            } else {
                                -1.0
                            }
                            // The open event is tracked before navigating, with the distance
                            // computed above.
                            fragment.analyticsController.track {
                                fragment.buildFeaturesListWeatherOpenEvent(distance)
                            }
                            navHostFragment.navigate(
                                R.id.action_features_list_to_weatherDetailsFragment,
                                weatherBundle
                            )
                        }
                    }
                }
            }
        }
    }
}
