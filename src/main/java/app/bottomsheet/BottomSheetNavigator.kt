/*
 * Implements a Navigation component navigator that keeps no back stack: navigate hands the
 * destination and arguments to the callback and returns null, so the controller adds no
 * destination.
 */
package app.bottomsheet

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Must match the name given in createDestination, since destinations are tied to navigators by
 * this string.
 */
@Navigator.Name("bottomsheet")
class BottomSheetNavigator(val onNavigate: Function2<BottomSheetDestination, Bundle?, Any?>) :
    Navigator<BottomSheetDestination>() {

	override fun createDestination(): BottomSheetDestination {
		return BottomSheetDestination(("bottomsheet"))
	}

	override fun navigate(destination: BottomSheetDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
		onNavigate.invoke(destination, args)
		return null
	}

	// Nothing is pushed, so there is never anything to pop.
	override fun popBackStack(): Boolean = false
}
