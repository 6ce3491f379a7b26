/*
 * Hosts a navigation graph and registers a BottomSheetNavigator when its nav controller is
 * created, so "bottomsheet" destinations resolve and their navigations go to a
 * FragmentResultHandler built from this fragment.
 */
package app.bottomsheet

import androidx.navigation.fragment.NavHostFragment
import app.ui2.FragmentResultHandler
import androidx.navigation.NavController
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BottomSheetNavHostFragment : NavHostFragment() {
	var navigator: BottomSheetNavigator? = null

	override fun onCreateNavController(navController: NavController) {
		super.onCreateNavController(navController)
		navController.navigatorProvider.addNavigator(
			BottomSheetNavigator(FragmentResultHandler(this, 8))
		)
	}

	companion object {
		private val logger: Logger = LoggerFactory.getLogger(BottomSheetNavHostFragment::class.java)
	}
}
