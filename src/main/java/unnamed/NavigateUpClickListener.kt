/*
 * Handles a view click by navigating up through NavigationUI, using the given controller and app
 * bar configuration.
 */
package unnamed

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

class NavigateUpClickListener(
    private val navController: NavController,
    private val configuration: AppBarConfiguration,
    private val mode: Int
) : View.OnClickListener {
    /**
     * The boolean that navigateUp returns is ignored.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                NavigationUI.navigateUp(navController, configuration)
            }

            else -> {
                NavigationUI.navigateUp(navController, configuration)
            }
        }
    }
}
