/*
 * Keeps a bottom-sheet drawer's toolbar in step with navigation: on each destination change it
 * shows a back arrow only when a previous back-stack entry exists, clears the menu and icon, then
 * sets the title from the destination label or, with no label, asks the sheet to refresh toolbar
 * visibility.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.dalsatix.R
import com.dalsatix.activities.BottomSheetDrawerFragment

class BottomSheetNavListener(
    private val bottomSheet: BottomSheetDrawerFragment
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        navController: NavController,
        navDestination: NavDestination,
        bundle: Bundle?
    ) {
        if (navController.previousBackStackEntry == null) {
            bottomSheet.toolbar?.navigationIcon = null
        } else {
            val context: Context? = bottomSheet.context
            // Without a context the arrow is not set, so whatever icon was there stays.
            if (context != null) {
                bottomSheet.toolbar?.navigationIcon = ContextCompat.getDrawable(
                    context,
                    R.drawable.topbar_arrow_back
                )
            }
        }
        bottomSheet.toolbar?.menu?.clear()
        bottomSheet.setToolbarIcon(null)

        val destinationLabel = navDestination.label
        if (destinationLabel != null) {
            // An empty label leaves the current title unchanged.
            if (destinationLabel.isNotEmpty()) {
                bottomSheet.setToolbarTitle(destinationLabel)
            }
        } else {
            bottomSheet.updateToolbarVisibility()
        }
    }
}
