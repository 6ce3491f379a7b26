package app.ui2

import com.dalsatix.activities.MainActivity
import app.util3.GeoUtils2
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.WeatherDetailsFragment
import com.dalsatix.elementpages.ui.ElementPageFragment
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.elements.models.WaypointElementModel
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import com.dalsatix.search.viewmodels.SearchViewModel

/**
 * The expected type of target depends on action; a mismatched pair throws ClassCastException
 * inside onStateChanged.
 */
class FragmentAction(val target: Any?, val action: Int) : StateListener {

    override fun onStateChanged(newState: Int) {
        when (action) {
            // Shows a tap indicator at the marked coordinate; a missing coordinate, activity or
            // data provider makes this a no-op.
            0 -> {
                val fragment = target as FeaturesListFragment
                val coordinate = fragment.viewModel.marked
                if (coordinate != null) {
                    val activity = (fragment.activity as? MainActivity)
                    if (activity != null) {
                        activity.dataProvider?.showTapIndicator(GeoUtils2.toPoint(coordinate))
                    }
                }
            }
            // Same as action 0, but uses the weather details location.
            1 -> {
                val fragment = target as WeatherDetailsFragment
                val coordinate = fragment.viewModel.markedLocation
                if (coordinate != null) {
                    val activity = (fragment.activity as? MainActivity)
                    if (activity != null) {
                        activity.dataProvider?.showTapIndicator(GeoUtils2.toPoint(coordinate))
                    }
                }
            }
            2 -> {
                val viewModel = target as SearchViewModel
                viewModel.updateHikeSearch()
            }
            3 -> {
                val fragment = target as ElementPageFragment
                val element = fragment.viewModel.element
                // Tracks and waypoints reload their element; every other element kind refreshes
                // with false.
                if (element is TrackElementModel || element is WaypointElementModel) {
                    fragment.viewModel.refreshElement()
                } else {
                    fragment.viewModel.refresh(false)
                }
            }
            else -> {
                // Any action above 3 expects a MapDownloadOptionsFragment.
                val tabVm = target as MapDownloadOptionsFragment
                tabVm.viewModel.setInitialSources()
            }
        }
    }
}
