/*
 * The flag decides how each observed value is handled. With 0, the value is cast to RoutePlanner
 * and applied as the toolbar state. With any other flag, the value is cast to h2.f0_2 and kept as
 * navController; the toolbar state follows whether the map fragment is the current destination,
 * the toolbar is bound, and the controller is stored on the tablet nav host fragment.
 */
package app.ui2

import androidx.lifecycle.Observer
import app.bottomsheet.RoutePlanner
import app.bottomsheet.ToolbarStateDefault
import app.bottomsheet.ToolbarStateHidden
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R

class MainActivityObserver(private val activity: MainActivity, private val flag: Int) :
    Observer<Any> {

    override fun onChanged(it: Any) {
        when (flag) {
            0 -> {
                activity.applyToolbarState(it as RoutePlanner)
            }
            else -> {
                activity.apply {

                    val navController = it as h2.f0_2

                    // Away from the map fragment, the toolbar is hidden and the system bar theme
                    // is called with false. On the map, the current route plan sets the toolbar,
                    // with ToolbarStateDefault used when routePlan holds no value.
                    if (navController.b.g().h.a != R.id.map_fragment) {
                        toolbar.setToolbarState(ToolbarStateHidden)
                        applySystemBarTheme(false)
                    } else {
                        mainViewModel.routePlan.value?.let { state ->
                            activity.applyToolbarState(state)
                        } ?: activity.applyToolbarState(ToolbarStateDefault)
                    }

                    // Bind the toolbar to the nav controller, with the graph's start destination as the only top-level destination
                    val topLevelDestinations = HashSet<Int>()
                    topLevelDestinations.add(d4_2.p(navController.b.g()).b.a)
                    val configuration = kb.c_2(topLevelDestinations)
                    navController.a(l2.a_2(toolbar, configuration))
                    toolbar.setNavigationOnClickListener(ak.d_2(13, navController, configuration))

                    // When tabletNavHostFragment is null, the controller is not stored.
                    tabletNavHostFragment?.mainNavController = navController
                }
            }
        }
    }
}
