package app.fragments

import com.dalsatix.activities.MainActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util3.AmpliEventSource
import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class WaypointIconTabListener(private val fragment: WaypointIconTabFragment) : TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<ActivityResult> {

    /**
     * position indexes tabTitles, so the title list must cover every adapter position. setText
     * also sets the content description while the tab has none.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.tabTitles.value[position]
    }
    /**
     * Only a selected Waypoint with a reachable mapBehavior is edited. Any other selection, or a
     * null mapBehavior, falls through to the warning.
     */
    override fun onActivityResult(result: ActivityResult) {
        val selection = fragment.iconViewModel.selectedItem.value
        if (selection is Waypoint) {
            val mapBehavior = (fragment.activity as? MainActivity)?.mapFragment?.mainBehavior
            if (mapBehavior != null) {
                mapBehavior.editWaypoint(
                    selection,
                    fragment.iconViewModel.waypointLocation,
                    AmpliEventSource.WAYPOINT_DETAILS
                )
                return
            }
        }
        fragment.logger.warn("No waypoint to edit, shouldn't happen")
    }
}
