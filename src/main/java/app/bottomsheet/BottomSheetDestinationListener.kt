/*
 * Routes a bottom-sheet navigation request to the drawer that main activity holds for the
 * destination's graph id, and does nothing if there is none. Ids mapped in menuItemIds switch the
 * bottom-navigation tab; any other id collapses another open drawer and expands or collapses this
 * one. Either way the drawer then navigates to the destination's container id.
 */
package app.bottomsheet

import android.os.Bundle
import android.util.SparseIntArray
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalsatix.MapApplication
import kotlin.jvm.internal.Ref

class BottomSheetDestinationListener(
    private val application: MapApplication,
    private val menuItemIds: SparseIntArray,
    private val bottomNavigation: BottomNavigationView,
    private val selectionFlag: Ref.BooleanRef
) : Function2<BottomSheetDestination, Bundle?, Unit> {

	override fun invoke(destination: BottomSheetDestination, args: Bundle?) {
		val mainActivity = application.mainActivity
		val drawer = (if (mainActivity != null) mainActivity.getDrawerForNavGraph(destination.destinationId) else null) ?: return
		if (menuItemIds.indexOfKey(destination.destinationId) >= 0) {
			if (bottomNavigation.getSelectedItemId() != menuItemIds.get(destination.destinationId)) {
				// Set before the selection changes, so anything that reacts to the new tab sees
				// the value for this destination.
				selectionFlag.element = !destination.collapsible
				bottomNavigation.setSelectedItemId(menuItemIds.get(destination.destinationId))
			}
		} else {
			val openDrawer = application.mainActivity!!.getOpenDrawer()
			if (openDrawer != null && openDrawer != drawer) {
				openDrawer.collapse()
			}
			// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so a phone in landscape
			// expands the drawer even for a collapsible destination.
			if (!destination.collapsible || (!application.mainActivity!!.isTabletLayout() && bottomNavigation.getResources().getConfiguration().orientation == 2)) {
				drawer.expand()
			} else {
				drawer.collapse()
			}
		}
		drawer.navigate(destination.containerId, args)
	}
}
