/*
 * Listens for fragment back-stack changes. Unless the shared flag is set, it reselects the held
 * item id on the bottom navigation when no back-stack entry is named tag, and afterwards it may
 * call h on the held f0_2.
 */
package app.bottomsheet

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.l0_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import h2.f0_2
import kotlin.jvm.internal.Ref

class BackStackListener(
    private val flag: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val tag: String,
    private val bottomNavigation: BottomNavigationView,
    private val itemIdHolder: Ref.IntRef,
    private val navControllerHolder: l0_2<*>
) : FragmentManager.OnBackStackChangedListener {

	override fun onBackStackChanged() {
		if (!flag.element) {
			val count = fragmentManager.getBackStackEntryCount()
			var i = 0
			while (true) {
				// Reaching count means no entry matched, e.g. entries "a" and "b" with tag "c"; a
				// match leaves the selection alone.
				if (i >= count) {
					bottomNavigation.setSelectedItemId(itemIdHolder.element)
					break
				}
				if (!(fragmentManager.getBackStackEntryAt(i).getName() == tag)) {
					i++
				} else {
					break
				}
			}
		}
		val navController = navControllerHolder.getValue() as f0_2?
		if (navController != null) {
			val callback = navController.b
			if (callback.f() == null && !flag.element) {
				navController.h(callback.g().b.a, null)
			}
		}
	}
}
