package app.fragments

import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util3.AmpliEventSource
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment
import m9.g_2
import m9.l_2

class WaypointIconTabListener(private val fragment: WaypointIconTabFragment) : l_2, ActivityResultCallback<ActivityResult> {

    /**
     * position indexes tabTitles, so the title list must cover every adapter position.
     */
    override fun e(tab: g_2, position: Int) {
        val tabTitle = fragment.tabTitles.value[position]
        // TextUtils.isEmpty(null) is always true, so the description is set whenever the title is
        // non-empty.
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(tabTitle)
        ) {
            tab.e.setContentDescription(tabTitle)
        }
        tab.a = tabTitle
        val view = tab.e
        view?.d()
    }
    /**
     * Only a selected Waypoint with a reachable mapBehavior is edited. Any other selection, or a
     * null mapBehavior, falls through to the warning.
     */
    override fun onActivityResult(result: ActivityResult) {
        val selection = fragment.iconViewModel.value.selectedItem.value
        if (selection is Waypoint) {
            val mapBehavior = d4_2.u(fragment)?.mapBehavior
            if (mapBehavior != null) {
                mapBehavior.editWaypoint(
                    selection,
                    fragment.iconViewModel.value.waypointLocation,
                    AmpliEventSource.WAYPOINT_DETAILS
                )
                return
            }
        }
        fragment.logger.value.warn("No waypoint to edit, shouldn't happen")
    }
}
