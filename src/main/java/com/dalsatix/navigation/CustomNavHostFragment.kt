/*
 * A NavHostFragment for one bottom tab; it registers bottomsheet and crosstab navigators on its
 * controller. Crosstab requests go to whichever crossTabNavigator the setup assigns.
 * enqueueNavigation runs an action at once if the fragment is resumed, or otherwise stores it
 * until onResume. Every navigation first pops back to the graph's start destination.
 */
package com.dalsatix.navigation

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dalsatix.util.LogUtil
import org.slf4j.Logger
import unnamed.NavHostFragmentListener

class CustomNavHostFragment : NavHostFragment() {

    companion object {
        val LOG: Logger = LogUtil.getLogger(CustomNavHostFragment::class.java)

        /**
         * A graphResId of 0 leaves arguments unset, so the host gets no graph from them.
         */
        fun create(
            @NavigationRes graphResId: Int,
            bottomSheetNavigator: BottomSheetNavigator?
        ): CustomNavHostFragment {
            var b: Bundle? = null
            if (graphResId != 0) {
                b = Bundle()
                b.putInt("android-support-nav:fragment:graphId", graphResId)
            }
            var result = CustomNavHostFragment()
            if (b != null) {
                result.arguments = b
            }
            result.bottomSheetNavigator = bottomSheetNavigator
            return result
        }
    }

    var bottomSheetNavigator: BottomSheetNavigator? = null
    var crossTabNavigator: CrossTabNavigator? = null
    /**
     * A pending request is held while the fragment is not resumed; a later enqueue overwrites an
     * earlier one.
     */
    var navDest: Int? = null
    var navArgs: Bundle? = null

    fun enqueueNavigation(dest: Int, args: Bundle?) {
        when (isResumed) {
            true -> navigateToDestination(dest, args)
            false -> {
                navDest = dest
                navArgs = args
            }
        }
    }

    @CallSuper
    @Deprecated(
        message = "Override {@link #onCreateNavHostController(NavHostController)} to gain\n" +
            "      access to the full {@link NavHostController} that is created by this NavHostFragment." // ktlint-disable max-line-length
    )
    @Suppress("DEPRECATION")
    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        navController.navigatorProvider.addNavigator(BottomSheetNavigator(NavHostFragmentListener(this)))
        // The lambda reads crossTabNavigator at call time, so the field may be set after the
        // controller exists; while it is null, crosstab navigation does nothing.
        navController.navigatorProvider.addNavigator(CrossTabNavigator { dest, args -> crossTabNavigator?.listener?.invoke(dest, args) })
    }

    fun navigateToDestination(navId: Int, args: Bundle?) {
        // Pop back to the graph's start destination before navigating.
        try {
            // With inclusive false the start destination stays on the stack, and only the
            // destinations above it are removed.
            navController.popBackStack(navController.graph.startDestinationId, false)
            navController.navigate(navId, args)
        } catch (e: IllegalArgumentException) {
            LOG.error(
                "Invalid crosstab destination $navId navigated to from ${navController.currentDestination}",
                e
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (navDest != null) {
            navigateToDestination(navDest!!, navArgs)
            navDest = null
            navArgs = null
        }
    }
}
