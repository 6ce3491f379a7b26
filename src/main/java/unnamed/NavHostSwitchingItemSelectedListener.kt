/*
 * Handles bottom navigation taps by switching which NavHostFragment is attached and primary, where
 * some items stand for bottom drawers instead of their own graph. All shared state arrives through
 * Ref holders and a MutableLiveData from the creator, so the selected tag, first-fragment flag,
 * drawer expansion flag and selected NavController written here are seen outside. Each tap reports
 * the change, hides the drawers and opens the tapped one. When the resolved tag differs from the
 * current one, it pops back to the first fragment and attaches the new host.
 */
package unnamed

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalsatix.MapApplication
import com.dalsatix.navigation.CustomNavItemChangedListener
import kotlin.jvm.internal.Ref

class NavHostSwitchingItemSelectedListener(private val bottomNav : BottomNavigationView,
    private val drawerContainerIdToNavBarId : SparseIntArray, private val firstFragmentResourceId : Ref.IntRef,
    private val onNavItemChanged : CustomNavItemChangedListener, private val fragmentManager : FragmentManager,
    private val app : MapApplication, private val graphIdToTagMap : SparseArray<String>,
    private val selectedItemTag : Ref.ObjectRef<String?>, private val firstFragmentTag : String,
    private val isOnFirstFragment : Ref.BooleanRef, private val selectedNavController : MutableLiveData<NavController>,
    private val expandDrawerOnOpen : Ref.BooleanRef
)
    : BottomNavigationView.OnNavigationItemSelectedListener{

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val prevId = bottomNav.selectedItemId
        // A tapped id that is a key of drawerContainerIdToNavBarId is a drawer item, and drawer
        // items resolve to the first fragment's graph id.
        val isDrawer = drawerContainerIdToNavBarId.indexOfKey(item.itemId) >= 0
        val isPrevDrawer = drawerContainerIdToNavBarId.indexOfKey(bottomNav.selectedItemId) >= 0
        // Despite its name this is a graph id, used both for the listener call and as the key into
        // graphIdToTagMap.
        val navItemTag = (when (isDrawer) {
            true -> firstFragmentResourceId.element
            false -> item.itemId
        })
        // The change is reported before the state-saved check, so the listener fires even when the
        // switch is refused below.
        onNavItemChanged.onNavItemChanged(prevId, navItemTag)
        // No fragment transactions once the fragment manager has saved its state
        if (fragmentManager.isStateSaved) {
            // Returning false keeps the previously selected item shown as selected.
            return false
        }
        app.mainActivity?.hideAllDrawers(true)
        if (isDrawer) {
            app.mainActivity?.getBottomDrawerForNavGraphResId(drawerContainerIdToNavBarId.get(item.itemId))?.let { drawer ->
                if (expandDrawerOnOpen.element) {
                    drawer.expand()
                } else {
                    drawer.collapse()
                }
                // The flag is reset after each use, so a request to open collapsed applies to one
                // opening only.
                expandDrawerOnOpen.element = true
            }
        }
        // SparseArray.get yields null for a graph id with no tag.
        val newlySelectedTag = graphIdToTagMap.get(navItemTag)
        if (selectedItemTag.element != newlySelectedTag) {
            // Pops every back stack entry up to and including the one named firstFragmentTag,
            // undoing the last switch before a new one.
            fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // No host fragment with this tag ends the tap unselected.
            val navHostFragment = fragmentManager.findFragmentByTag(newlySelectedTag) as NavHostFragment? ?: return false
            // Selecting the first tag needs no transaction; only the pop above runs.
            if (firstFragmentTag != newlySelectedTag) {
                val transaction = fragmentManager.beginTransaction()
                    .attach(navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment)
                graphIdToTagMap.forEach { _, tag ->
                    if (tag != newlySelectedTag) {
                        transaction.detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                    }
                }
                // Naming the entry firstFragmentTag is what lets the pop above undo this
                // transaction on the next switch.
                transaction.addToBackStack(firstFragmentTag).setReorderingAllowed(true).commit()
            }
            // These three writes publish the new selection through the shared holders and
            // LiveData.
            selectedItemTag.element = newlySelectedTag
            isOnFirstFragment.element = newlySelectedTag == firstFragmentTag
            selectedNavController.value = navHostFragment.navController
            return true
        }
        // Same tag as before: the tap counts as selected only when the tapped or previous item is
        // a drawer item.
        return isDrawer || isPrevDrawer
    }
}
