package app.ui2

import com.dalsatix.activities.MainActivity
import app.util3.GeometryUtils
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.WeatherDetailsFragment
import com.dalsatix.elementpages.ui.ElementPageFragment
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import com.dalsatix.search.viewmodels.SearchViewModel

/**
 * The expected type of target depends on action; a mismatched pair throws ClassCastException
 * inside onStateChanged.
 */
class FragmentAction(val target: Any?, val action: Int) : StateListener {

    // Registered with addDrawerOpenListener: told only when the drawer opens from hidden.
    override fun onStateChanged(newState: Int) {
        when (action) {
            // Shows a tap indicator at the marked coordinate; a missing coordinate, activity or
            // data provider makes this a no-op.
            0 -> {
                val fragment = target as FeaturesListFragment
                val coordinate = fragment.viewModel.markedLocation
                if (coordinate != null) {
                    val activity = (fragment.activity as? MainActivity)
                    if (activity != null) {
                        activity.getInteractionController()?.showTapIndicator(GeometryUtils.toPoint(coordinate))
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
                        activity.getInteractionController()?.showTapIndicator(GeometryUtils.toPoint(coordinate))
                    }
                }
            }
            2 -> {
                val viewModel = target as SearchViewModel
                viewModel.updateHikeSearch()
            }
            3 -> {
                val fragment = target as ElementPageFragment
                // The page rebuilds its current element model when its drawer opens from hidden;
                // tracks and waypoints are reloaded from their id.
                fragment.viewModel.refreshPage()
            }
            else -> {
                // Any action above 3 expects a MapDownloadOptionsFragment.
                val tabVm = target as MapDownloadOptionsFragment
                tabVm.viewModel.setInitialSources()
            }
        }
    }
}
