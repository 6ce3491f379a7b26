/*
 * On each resume, shows a non-null title from getTitle in the main toolbar when
 * hasBottomDrawerParent is false, or otherwise in the toolbar of the drawer looked up by
 * getDrawerId.
 */
package app.bottomsheet

import com.dalsatix.activities.MainActivity

open class TitledBottomSheetFragment : HiltFragment() {
	open fun getTitle(): String? = null

	override fun onResume() {
		super.onResume()
		val mainActivity = activity as MainActivity
		val fragmentTitle = getTitle()
		if (fragmentTitle != null) {
			if (!this.hasBottomDrawerParent()) {
				mainActivity.mainToolbar.setTitle(fragmentTitle)
				return
			}
			val drawerId = getDrawerId()
			if (drawerId != null) {
				val drawer = mainActivity.getBottomDrawerForId(drawerId)
				if (drawer != null) drawer.setToolbarTitle(fragmentTitle)
			}
		}
	}
}
