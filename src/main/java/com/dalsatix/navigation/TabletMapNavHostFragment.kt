/*
 * Installs two custom navigators on the tablet map's nav host so that their destinations are
 * forwarded to whichever sidebar nav controller is currently set. Each navigator's callback
 * navigates that controller with the destination's global action and the arguments; while no
 * sidebar controller is set, the callbacks do nothing.
 */
package com.dalsatix.navigation

import androidx.annotation.CallSuper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign

class TabletMapNavHostFragment : NavHostFragment() {
    // the currently visible sidebar nav controller; the custom navigators read it when they navigate.
    var sidebarNavController: NavController? = null

    @CallSuper
    @Deprecated("Override {@link #onCreateNavHostController(NavHostController)} to gain\n      access to the full {@link NavHostController} that is created by this NavHostFragment.")
    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        // The lambda reads the property on each call rather than capturing its value, so a later
        // reassignment of sidebarNavController is picked up by both navigators.
        val crossTabNavigator = CrossTabNavigator { dest, args -> sidebarNavController?.navigate(dest.globalAction, args) }
        navController.navigatorProvider += crossTabNavigator
        val bottomSheetNavigator = BottomSheetNavigator { dest, args -> sidebarNavController?.navigate(dest.globalAction, args) }
        navController.navigatorProvider += bottomSheetNavigator
    }
}
