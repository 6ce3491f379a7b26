/*
 * Handles a second tap on the bottom-navigation item that is already selected. It decides between
 * a bottom drawer and a tabbed nav host by whether the item id is a key in drawerGraphIdToNavId.
 */
package unnamed

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalsatix.MapApplication

class NavItemReselectedListener(private val drawerGraphIdToNavId : SparseIntArray,
    private val app : MapApplication, private val graphIdToTagMap : SparseArray<String>,
    private val fragmentManager : FragmentManager
)
    : BottomNavigationView.OnNavigationItemReselectedListener {

    // Reselecting a drawer item expands its drawer again; reselecting a tab pops it to the start
    // destination of its graph.
    override fun onNavigationItemReselected(item: MenuItem) {
        if (drawerGraphIdToNavId.indexOfKey(item.itemId) >= 0) {
            // The drawer is looked up by the mapped graph id, not by the item id. With no main
            // activity or no matching drawer, nothing happens.
            app.mainActivity?.getBottomDrawerForNavGraphResId(drawerGraphIdToNavId.get(item.itemId))?.expand()
        } else {
            (fragmentManager.findFragmentByTag(graphIdToTagMap.get(item.itemId)) as NavHostFragment?)?.navController?.let {
                // Popping with inclusive false keeps the start destination itself. A tag with no
                // host fragment is skipped.
                it.popBackStack(it.graph.startDestinationId, false)
            }
        }
    }
}
