package app.bottomsheet

import androidx.navigation.fragment.NavHostFragment
import app.ui2.FragmentResultHandler
import h2.f0_2
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BottomSheetNavHostFragment : NavHostFragment() {
	private var navigator: BottomSheetNavigator? = null

	/**
	 * After the base setup, adds a BottomSheetNavigator whose onNavigate is a
	 * FragmentResultHandler bound to this fragment.
	 */
	override fun z(navController: f0_2) {
		super.z(navController)
		navController.b.r.a(
			BottomSheetNavigator(FragmentResultHandler(this, 8))
		)
	}

	companion object {
		private val logger: Logger = LoggerFactory.getLogger(BottomSheetNavHostFragment::class.java)
	}
}
