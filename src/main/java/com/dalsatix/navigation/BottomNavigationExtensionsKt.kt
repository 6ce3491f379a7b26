@file:JvmName("BottomNavigationExtensionsKt")

package com.dalsatix.navigation

import android.content.Intent
import android.util.SparseArray
import android.util.SparseIntArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalsatix.MapApplication
import com.dalsatix.activities.TabNavigationInfo
import kotlin.jvm.internal.Ref
import unnamed.BackStackNavListener
import unnamed.BottomNavDestinationListener
import unnamed.NavItemReselectedListener
import unnamed.NavHostSwitchingItemSelectedListener

/**
 * Same as [BottomNavigationView.setupWithNavController], but allows open as drawers
 */
fun BottomNavigationView.setupWithNavController(
    navInfos: List<TabNavigationInfo>,
    fragmentManager: FragmentManager,
    app: MapApplication,
    containerId: Int,
    intent: Intent,
    customNavItemChangedListener: CustomNavItemChangedListener
): LiveData<NavController> {

    // Map of tags
    val graphIdToTagMap = SparseArray<String>()
    // Keyed by the graph resource ID, whereas graphIdToTagMap is keyed by the inflated graph's own
    // ID.
    val selectedNavGraphIdToTagMap = SparseArray<String>()
    // Drawer tabs get no fragment here. This maps a drawer's graph ID to the graph resource it
    // opens.
    val drawerGraphIdToNavId = SparseIntArray()
    // Maps a graph resource ID to its graph ID, for drawers and regular tabs alike. It is shared
    // with the destination listener.
    val menuItemToGraphIdMap = SparseIntArray()
    // Result. Mutable live data with the selected controlled
    val selectedNavController = MutableLiveData<NavController>()
    // Graph ID of the first tab's fragment, shared with the listeners below
    val firstFragmentGraphId = Ref.IntRef()
    // Tag of the selected fragment, shared with the listeners below
    val selectedItemTag = Ref.ObjectRef<String?>()
    // Whether the first fragment is the selected one, shared with the listeners below
    val isOnFirstFragment = Ref.BooleanRef()
    val shouldExpandDrawer = Ref.BooleanRef()
    // Starts true. The same reference is given to both the destination listener and the selection
    // listener.
    shouldExpandDrawer.element = true

    // One navigator instance is handed to every tab host found or created below, so all of them
    // report to one listener.
    val bottomSheetNavigator = BottomSheetNavigator(BottomNavDestinationListener(app, menuItemToGraphIdMap, this, shouldExpandDrawer))

    // Add non-drawers
    navInfos.forEachIndexed { index, item ->
        val fragmentTag = "bottomNavigation#$index"
        val destId = item.navGraphResId
        if (item.opensAsDrawer) {
            // if it's a drawer, just record the requested ID as a potential drawer.
            // need to uniquely identify it later, so use drawerId (graph arg) instead of the actual menuItem ID
            drawerGraphIdToNavId.put(item.graphId, destId)
            menuItemToGraphIdMap.put(destId, item.graphId)
        } else {
            // find or create the nav host fragment for this tab.
            val navHostFragment =
                findOrAddNavHostFragment(
                    fragmentManager, fragmentTag, destId, containerId, bottomSheetNavigator)
            // find the ID of the graph: might not be the requested destId.
            val graphId = navHostFragment.navController.graph.id
            // record the first fragment graph ID
            if (index == 0) {
                // Only index 0 counts as the first tab.
                firstFragmentGraphId.element = graphId
            }
            // Save to the map
            // map graph ID to the fragment tag
            graphIdToTagMap.put(graphId, fragmentTag)
            // map nav graph resource ID to the fragment tag
            selectedNavGraphIdToTagMap.put(destId, fragmentTag)
            menuItemToGraphIdMap.put(destId, graphId)
            // Attach or detach nav host fragment depending on whether it's the selected item.
            if (this.selectedItemId == graphId) {
                // Update livedata with the selected graph
                selectedNavController.value = navHostFragment.navController
                val isPrimaryNav = index == 0
                // Only the first tab's host is made the primary navigation fragment here.
                val transaction = fragmentManager.beginTransaction().attach(navHostFragment)
                if (isPrimaryNav) {
                    transaction.setPrimaryNavigationFragment(navHostFragment)
                }
                // commitNow, so the attach state is settled before the later passes look the
                // fragments up by tag.
                transaction.commitNow()
            } else {
                // Unselected tabs stay in the manager but detached, which keeps their fragment
                // state while hidden.
                fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
            }
        }
    }
    // A crosstab destination selects the tab of its graph and runs its action in that tab's host,
    // which waits until it is resumed.
    val crossTabNavigator = CrossTabNavigator { dest, args ->
        this.selectedItemId = menuItemToGraphIdMap.get(dest.graphId)
        (fragmentManager.findFragmentByTag(selectedNavGraphIdToTagMap.get(dest.graphId)) as? CustomNavHostFragment)
            ?.enqueueNavigation(dest.globalAction, args)
    }
    for (i in navInfos.indices) {
        (fragmentManager.findFragmentByTag("bottomNavigation#$i") as? CustomNavHostFragment)?.crossTabNavigator = crossTabNavigator
    }
    // Now ensure a selected item tag ID
    selectedItemTag.element = graphIdToTagMap.get(this.selectedItemId)
    // Obtain the first fragment tag
    val firstFragmentTag: String = graphIdToTagMap[firstFragmentGraphId.element]
    // Now keep track of if we're on the first fragment
    isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

    // The shared Ref holders let this listener and the back-stack listener see each other's
    // updates to the selected tag and first-tab flag.
    setOnNavigationItemSelectedListener(
        NavHostSwitchingItemSelectedListener(
            this,
            drawerGraphIdToNavId,
            firstFragmentGraphId,
            customNavItemChangedListener,
            fragmentManager,
            app,
            graphIdToTagMap,
            selectedItemTag,
            firstFragmentTag,
            isOnFirstFragment,
            selectedNavController,
            shouldExpandDrawer
        )
    )

    setOnNavigationItemReselectedListener(
        NavItemReselectedListener(
            drawerGraphIdToNavId, app, graphIdToTagMap, fragmentManager)
    )

    // Handle deep link
    navInfos.forEachIndexed { index, item ->
        val fragmentTag = "bottomNavigation#$index"
        // Drawers are skipped, because only tab hosts are asked to handle the deep link.
        if (!item.opensAsDrawer) {
            val navHostFragment =
                findOrAddNavHostFragment(fragmentManager, fragmentTag, item.navGraphResId, containerId, null)
            // Every tab tries the intent in order, so if several tabs handle it, the last one wins
            // the selection.
            if (navHostFragment.navController.handleDeepLink(intent) &&
                this.selectedItemId != navHostFragment.navController.graph.id) {
                // Setting this fires the item-selected listener installed above. That is why the
                // listeners are set before this pass.
                this.selectedItemId = navHostFragment.navController.graph.id
            }
        }

    }

    fragmentManager.addOnBackStackChangedListener(
        BackStackNavListener(
            isOnFirstFragment,
            fragmentManager,
            firstFragmentTag,
            this,
            firstFragmentGraphId,
            selectedNavController
        )
    )

    return selectedNavController
}

/**
 * Reuses a host already in the manager under this tag. Otherwise it adds a new one to the
 * container.
 */
private fun findOrAddNavHostFragment(
    manager: FragmentManager,
    tag: String,
    navGraphResId: Int,
    containerId: Int,
    bottomNavigator : BottomSheetNavigator?
): CustomNavHostFragment {
    // Tags depend only on the tab index, so a host recreated by the fragment manager is found here
    // rather than duplicated.
    val existingFragment = manager.findFragmentByTag(tag) as CustomNavHostFragment?
    if (bottomNavigator != null && existingFragment != null) {
        // A reused host gets this setup's navigator, so it reports to the current listener.
        existingFragment.bottomSheetNavigator = bottomNavigator
    }
    if (existingFragment != null) {
        return existingFragment
    }

    val navHostFragment = CustomNavHostFragment.create(navGraphResId, bottomNavigator)
    // commitNow, so the host's controller and graph are ready when the caller reads graph.id right
    // away.
    manager.beginTransaction().add(containerId, navHostFragment, tag).commitNow()

    return navHostFragment
}
