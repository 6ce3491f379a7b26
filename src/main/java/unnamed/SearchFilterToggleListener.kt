/*
 * Applies a car-screen toggle to one search filter. It writes the checked state into the screen's
 * carSearchState for the filter kind selects, then has searchLoader filter again.
 */
package unnamed

import androidx.car.app.model.Toggle

import com.dalsatix.services.carservice.screen.SearchFilterScreen

// kind selects the filter: 0 waypoints, 1 tracks, otherwise routes.
class SearchFilterToggleListener(val screen: SearchFilterScreen, val kind: Int) : Toggle.OnCheckedChangeListener {
    override fun onCheckedChange(isChecked: Boolean) {
        when (kind) {
            0 -> {
                this.screen.carSearchState.setIncludeWaypoints(isChecked)
                // In each branch updateFiltering runs after the state change, so the loader
                // filters with the new setting.
                this.screen.searchLoader.updateFiltering()
            }
            1 -> {
                this.screen.carSearchState.setIncludeTracks(isChecked)
                this.screen.searchLoader.updateFiltering()
            }
            else -> {
                this.screen.carSearchState.setIncludeRoutes(isChecked)
                this.screen.searchLoader.updateFiltering()
            }
        }
    }
}
