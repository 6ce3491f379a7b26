package unnamed

import com.dalsatix.statViews.MapStatContainer

internal fun initMapStatContainer(container: MapStatContainer) {
    // A copy, so changes to currentStatViews leave statViews as they were.
    container.currentStatViews = ArrayList(container.statViews)
    if (!container.updateRoutingStatView()) {
        // fit stat views if not already fit from updateRoutingStatView()
        container.fitStatViews(currentList = container.currentStatViews)
    }
    // Stats start only after the views are fitted.
    container.initStats()
}
