/*
 * Holds two fixed tab lists, one for phones and one for tablets, plus a static wrapper that Java
 * can call. The wrapper passes a bottom navigation view to its setupWithNavController extension.
 * Each entry pairs a navigation resource with its graph ID and a false flag.
 */
package com.dalsatix.navigation

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.TabNavigationInfo

class BottomNavigationExtensions {
    companion object {
        /**
         * Phone tabs in bottom-bar order; index 0 (map) is the tab that the setup records as the
         * first, home tab.
         */
        @JvmStatic
        val bottomTabs: List<TabNavigationInfo> =
            listOf(
                TabNavigationInfo(R.navigation.map_nav_graph, R.id.map_nav_graph, false),
                TabNavigationInfo(R.navigation.trip_nav_graph, R.id.trip_nav_graph, false),
                TabNavigationInfo(R.navigation.community_nav_graph, R.id.community_nav_graph, false),
                TabNavigationInfo(R.navigation.saved_nav_graph, R.id.saved_nav_graph, false),
                TabNavigationInfo(R.navigation.settings_nav_graph, R.id.settings_nav_graph, false)
            )

        /**
         * The tablet list has no map graph and puts search third, so trip becomes index 0 and
         * therefore the first tab.
         */
        @JvmStatic
        val bottomTabsTablet: List<TabNavigationInfo> =
            listOf(
                TabNavigationInfo(R.navigation.trip_nav_graph, R.id.trip_nav_graph, false),
                TabNavigationInfo(R.navigation.community_nav_graph, R.id.community_nav_graph, false),
                TabNavigationInfo(R.navigation.search_nav_graph, R.id.search_nav_graph, false),
                TabNavigationInfo(R.navigation.saved_nav_graph, R.id.saved_nav_graph, false),
                TabNavigationInfo(R.navigation.settings_nav_graph, R.id.settings_nav_graph, false)
            )

        @JvmStatic
        fun setupNavWithNavController(
            bottomNavigationView: BottomNavigationView,
            navigationInfo: List<TabNavigationInfo>,
            fragmentManager: FragmentManager,
            app: MapApplication,
            containerId: Int,
            intent: Intent,
            customNavItemChangedListener: com.dalsatix.navigation.CustomNavItemChangedListener
        ): LiveData<NavController> {
            // Delegates to the extension, which returns the LiveData holding the selected tab's
            // NavController.
            return bottomNavigationView.setupWithNavController(
                navigationInfo, fragmentManager, app, containerId, intent, customNavItemChangedListener
            )
        }
    }
}
