package app.bottomsheet

import android.os.Bundle
import h2.b0_2
import h2.i0_2
import h2.r0_2
import h2.s0_2

@r0_2("bottomsheet")
class BottomSheetNavigator(private val onNavigate: Function2<BottomSheetDestination, Bundle?, Unit>) :
    s0_2<BottomSheetDestination>() {

	override fun a(): BottomSheetDestination {
		return BottomSheetDestination(("bottomsheet"))
	}

	/**
	 * Every request is passed to onNavigate. navOptions are ignored and null is returned in all
	 * cases.
	 */
	override fun c(destination: BottomSheetDestination, args: Bundle?, navOptions: i0_2?): b0_2? {
		onNavigate.invoke(destination, args)
		return null
	}
}
