package app.ui2

import android.os.Bundle
import android.view.View
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.android.gaiagps.pro.R
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class ToolbarNavListener(private val fragment: BottomSheetDrawerFragment) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // No back arrow when there is no previous back stack entry. Otherwise the arrow is set
        // only if a context is available.
        if (controller.previousBackStackEntry == null) {
            fragment.toolbar?.navigationIcon = null
        } else {
            fragment.context?.let { fragment.toolbar?.navigationIcon = it.getDrawable(R.drawable.topbar_arrow_back) }
        }
        // Menu and icon are reset on every destination change, so each destination starts with
        // none.
        fragment.toolbar?.menu?.clear()
        fragment.setToolbarIcon(null)

        val label = destination.label
        // An empty label keeps the previous title. A null label updates toolbar visibility instead
        // of setting a title.
        if (label != null) {
            if (label.isNotEmpty()) {
                fragment.setToolbarTitle(label)
            }
        } else {
            fragment.updateToolbarVisibility()
        }
        // The footer is shown only when the primary fragment is a FooterFragment.
        val isFooter = fragment.navHost
            ?.childFragmentManager
            ?.primaryNavigationFragment is FooterFragment
        fragment.logger
        fragment.footerLayout?.visibility = if (isFooter) View.VISIBLE else View.GONE
        fragment.updatePeekHeight()
    }
}
