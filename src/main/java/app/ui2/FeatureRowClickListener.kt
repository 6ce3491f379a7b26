/*
 * Handles a click on a features-list row in one of two ways chosen by action. Action 0 opens
 * weather details from the list's drawer and logs an analytics event first. Any other action asks
 * the fragment's activity to open search. All data is read from the fragment at click time.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import com.amplitude.ampli.OpenWeatherDetails
import com.amplitude.ampli.ampli
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.android.gaiagps.pro.R

class FeatureRowClickListener(
    val fragment: FeaturesListFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Each of these three lookups ends the click silently when it yields null, so
                // nothing is logged or navigated without a drawer fragment to navigate from.
                val drawerTag = fragment.drawerTag() ?: return
                val activity = d4_2.u(fragment) ?: return
                val drawerFragment = activity.findDrawerFragment(drawerTag) ?: return
                val clickBundle = Bundle()
                clickBundle.putParcelable("marked_location", fragment.viewModel.marked)
                clickBundle.putString("distance_elevation", fragment.viewModel.distanceElevation)

                // The event and navigation happen only once a weather value exists; without one
                // the click does nothing, though the bundle was already built.
                if (fragment.viewModel.weather.value != null) {
                    val coordinate = fragment.viewModel.marked
                    // Distance is -1.0 when there is no marked point or no last GPS fix; otherwise
                    // it is the distance from the last fix to the marked point, widened to Double.
                    val currentDistance = if (coordinate != null) {
                        val gps = fragment.gpsProvider.lastLocation
                        gps?.distanceTo(coordinate)?.toDouble() ?: -1.0
                    } else {
                        -1.0
                    }
                    val analytics = ampli
                    val event = OpenWeatherDetails.MapViewEventType.DISAMBIGUATION
                    val isSubscribed = fragment.weatherAnalytics.subscriptionState.isSubscribed()
                    val isLayerEnabled = fragment.weatherAnalytics.layerState.isEnabled()
                    val placeName = fragment.weatherAnalytics.placeName
                    val fullPlaceName = fragment.weatherAnalytics.fullPlaceName
                    analytics.openWeatherDetails(
                        currentDistance,
                        event,
                        placeName,
                        fullPlaceName,
                        null,
                        isSubscribed,
                        isLayerEnabled
                    )
                    drawerFragment.navigateWithChecks(
                        R.id.action_features_list_to_weatherDetailsFragment,
                        clickBundle
                    )
                }
            }
            else -> {
                // Every action other than 0 lands here; a null activity makes the click a no-op.
                d4_2.u(fragment)?.openSearch()
            }
        }
    }
}
