/*
 * Restores map state when a bottom-sheet drawer closes, ignoring finished. kind picks how target
 * is cast: 0 as ElementPageFragment, which is removed from the main map; 1 as DownloadMapBehavior
 * and any other value as WaypointMarkingBehavior, both returning to the main map behavior.
 */
package unnamed

import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.elementpages.ui.ElementPageFragment
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior

class DrawerCloseHandler(private val target: Any, private val kind: Int): BottomSheetDrawerFragment.DrawerCloseListener {
    override fun onDrawerClosed(finished: Boolean) {
        when (kind) {
            0 -> (target as ElementPageFragment).viewModel.removeFromMainMap()
            1 -> (target as DownloadMapBehavior).app.mainActivity.mapFragment.showMainMapBehavior()
            else -> (target as WaypointMarkingBehavior).app.mainActivity.mapFragment.showMainMapBehavior()
        }
    }
}
