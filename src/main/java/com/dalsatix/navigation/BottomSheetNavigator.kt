/*
 * A navigator for "bottomsheet" destinations that passes each navigate call, with its args, to the
 * listener.
 */
package com.dalsatix.navigation

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("bottomsheet")
class BottomSheetNavigator(
    val listener: (BottomSheetNavDestination, Bundle?) -> Unit
) : Navigator<BottomSheetNavDestination>() {
    override fun navigate(
        destination: BottomSheetNavDestination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ): NavDestination? {
        // Returning null tells NavController that nothing joined the back stack, which is why
        // popBackStack has nothing to pop.
        listener.invoke(destination, args)
        return null
    }

    override fun popBackStack(): Boolean {
        return false
    }

    override fun createDestination(): BottomSheetNavDestination {
        return BottomSheetNavDestination()
    }
}
