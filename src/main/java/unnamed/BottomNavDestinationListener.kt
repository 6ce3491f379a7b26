/*
 * Moves the main activity's bottom UI to a navigation destination by finding the bottom drawer for
 * the destination's graph and then navigating it with the destination's global action and
 * arguments. Graphs listed in menuItemIds are reached by selecting their bottom-menu tab. Other
 * graphs get their drawer shown directly, collapsing any other visible drawer first. The shared
 * openCollapsed ref is written just before a tab switch.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.util.SparseIntArray
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalsatix.MapApplication
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.navigation.BottomSheetNavDestination
import kotlin.jvm.internal.Ref

class BottomNavDestinationListener(
    val application: MapApplication,
    val menuItemIds: SparseIntArray,
    val bottomNavigationView: BottomNavigationView,
    val openCollapsed: Ref.BooleanRef
) : (BottomSheetNavDestination, Bundle?) -> Unit {
    override fun invoke(
        dest: BottomSheetNavDestination,
        args: Bundle?,
    ) {
        // A null main activity or no drawer for the graph makes the whole call a no-op, including
        // the navigate step.
        val drawer = application.mainActivity?.getBottomDrawerForNavGraphResId(
            dest.graphId
        )
        if (drawer != null) {
            // indexOfKey is non-negative only when the graph id has a menu item mapped to it.
            if (menuItemIds.indexOfKey(dest.graphId) >= 0) {
                // If we're already showing the bottom bar, but on the wrong
                // tab, switch back to the correct tab in the bottom-menu.
                if (bottomNavigationView.getSelectedItemId() != menuItemIds.get(
                        dest.graphId
                    )
                ) {
                    // Stores the inverse of the destination's flag in the ref shared with the code
                    // that created this listener, before the selection change is made.
                    openCollapsed.element = !dest.openCollapsed
                    bottomNavigationView.setSelectedItemId(
                        menuItemIds.get(
                            dest.graphId
                        )
                    )
                }
            } else {
                val existingDrawer: BottomSheetDrawerFragment? =
                    application.getMainActivity()!!.getVisibleBottomDrawer()
                // Only a different visible drawer is collapsed; the target drawer is left alone so
                // it can be expanded or collapsed below.
                if (existingDrawer != null) {
                    // A different drawer is already visible; collapse it out of the way.
                    if (existingDrawer != drawer) {
                        existingDrawer.collapse()
                    }
                }

                // Open collapsed unless showing in landscape on a phone.
                if (dest.openCollapsed
                    && (application.getMainActivity()!!
                        .isTablet()
                            || bottomNavigationView.getResources().getConfiguration().orientation
                            != Configuration.ORIENTATION_LANDSCAPE)
                ) {
                    // For example, openCollapsed on a phone (not tablet) in landscape fails the
                    // condition, so the drawer expands instead.
                    drawer.collapse()
                } else {
                    drawer.expand()
                }
            }

            // Runs on both the tab and the direct-drawer paths, after the drawer state is set.
            drawer.navigate(dest.globalAction, args)
        }
    }
}
