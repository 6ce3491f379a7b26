/*
 * Collects marker categories from the fragment's view model, for as long as the flow keeps
 * emitting.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapOverlaysFragment
import com.dalsatix.activities.mapmenu.MarkerCategoryCollector

internal suspend fun mapOverlaysMarkerCollect(fragment: MapOverlaysFragment) {
    fragment.viewModel.markerCategories.collect(MarkerCategoryCollector(fragment))
}
