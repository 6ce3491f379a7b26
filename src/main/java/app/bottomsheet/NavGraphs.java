/*
 * Two fixed lists of tab navigation entries, each pairing a navigation graph resource with its
 * graph id, built once by e0_2.h when the class loads. defaultNavGraphs starts with the map graph.
 */
package app.bottomsheet;

import app.ui2.TabNavigationInfo;

import com.dalsatix.android.gaiagps.pro.R;

import java.util.List;

import kotlin.collections.e0_2;

public abstract class NavGraphs {
   public static final List defaultNavGraphs = e0_2.h(new TabNavigationInfo[]{new TabNavigationInfo(R.navigation.map_nav_graph, R.id.map_nav_graph), new TabNavigationInfo(R.navigation.trip_nav_graph, R.id.trip_nav_graph), new TabNavigationInfo(R.navigation.community_nav_graph, R.id.community_nav_graph), new TabNavigationInfo(R.navigation.saved_nav_graph, R.id.saved_nav_graph), new TabNavigationInfo(R.navigation.settings_nav_graph, R.id.settings_nav_graph)});
   /**
    * Also five entries: the map graph is dropped and the search graph sits third.
    */
   public static final List searchNavGraphs = e0_2.h(new TabNavigationInfo[]{new TabNavigationInfo(R.navigation.trip_nav_graph, R.id.trip_nav_graph), new TabNavigationInfo(R.navigation.community_nav_graph, R.id.community_nav_graph), new TabNavigationInfo(R.navigation.search_nav_graph, R.id.search_nav_graph), new TabNavigationInfo(R.navigation.saved_nav_graph, R.id.saved_nav_graph), new TabNavigationInfo(R.navigation.settings_nav_graph, R.id.settings_nav_graph)});
}
