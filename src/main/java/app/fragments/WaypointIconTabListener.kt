/*
 * Serves WaypointIconTabFragment in two roles. It labels each tab from the fragment's title list,
 * and on an activity result it opens the waypoint being saved for editing through the main
 * activity's map behavior.
 */
package app.fragments

import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util3.AmpliEventSource
import com.dalsatix.activities.MainActivity
import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class WaypointIconTabListener(private val fragment: WaypointIconTabFragment) : TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<ActivityResult> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The position must lie within tabTitles, or the list access throws.
        val tabTitle = fragment.tabTitles.value[position]
        // TextUtils.isEmpty(null) is true, so the content description is set whenever the title is
        // non-empty.
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(tabTitle)
        ) {
            tab.view.setContentDescription(tabTitle)
        }
        tab.setText(tabTitle)
    }
    override fun onActivityResult(result: ActivityResult) {
        // Editing happens only for a Waypoint selection on a MainActivity host whose mapBehavior
        // is non-null; any other case reaches the warning.
        val selection = fragment.iconViewModel.itemToSave.value
        if (selection is Waypoint) {
            val mapBehavior = (fragment.activity as? MainActivity)?.mapBehavior
            if (mapBehavior != null) {
                mapBehavior.editWaypoint(
                    selection,
                    fragment.iconViewModel.eventSource,
                    AmpliEventSource.WAYPOINT_DETAILS
                )
                // Returning here skips the warning logged below.
                return
            }
        }
        fragment.logger.warn("No waypoint to edit, shouldn't happen")
    }
}
