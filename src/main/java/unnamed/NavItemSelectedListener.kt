/*
 * Routes navigation-bar selections to NavigationUI, which navigates navController to the item's
 * destination; its Boolean result tells the bar whether to mark the item selected.
 */
package unnamed

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

class NavItemSelectedListener(private val navController: NavController, private val restoreState: Boolean) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(item, navController, restoreState)
    }
}
