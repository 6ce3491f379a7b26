/*
 * A navigator for "crosstab" destinations: navigate only invokes the listener and returns null, so
 * the current back stack is left unchanged. popBackStack always reports that nothing was popped.
 */
package com.dalsatix.navigation

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("crosstab")
class CrossTabNavigator(
    val listener: (CrossTabNavDestination, Bundle?) -> Unit
) : Navigator<CrossTabNavDestination>() {

    override fun navigate(
        destination: CrossTabNavDestination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ): NavDestination? {
        listener.invoke(destination, args)
        return null
    }

    override fun popBackStack(): Boolean {
        return false
    }

    override fun createDestination(): CrossTabNavDestination {
        return CrossTabNavDestination()
    }
}
