/*
 * Serves two roles, set by what target and container hold: a NavigationView item listener for a
 * NavController and NavigationView, or a remote-config success continuation for a
 * ConfigCacheClient and ConfigContainer. Each method casts the fields it needs, so calling it in
 * the wrong role throws ClassCastException.
 */
package unnamed

import android.view.MenuItem
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer

class NavigationSelectionHandler(
    private val target: Any,
    private val container: Any,
    private val flag: Boolean
) : NavigationView.OnNavigationItemSelectedListener, SuccessContinuation<Void?, Void?> {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = this.target as NavController
        val navigationView = this.container as NavigationView
        val handled = NavigationUI.onNavDestinationSelected(item, navController, flag)
        if (handled) {
            val parent = navigationView.parent
            // A drawer-like Openable parent is closed; otherwise an enclosing bottom sheet, if one
            // is found, is hidden.
            if (parent is Openable) {
                parent.close()
            } else {
                val bottomSheetBehavior = NavigationUI.findBottomSheetBehavior(navigationView)
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
        // Returning the handled flag lets the NavigationView show the item as selected only when
        // navigation happened.
        return handled
    }

    override fun then(p1: Void?): Task<Void?> {
        return ConfigCacheClient.b(this.target as ConfigCacheClient, flag, this.container as ConfigContainer, p1)
    }
}
