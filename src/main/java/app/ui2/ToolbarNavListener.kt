package app.ui2

import android.os.Bundle
import android.view.View
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.android.gaiagps.pro.R
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator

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
        // The footer is shown only when the screen navigated to is a FooterFragment. That screen becomes the nav
        // host's primary fragment only after this call, so its class is read from the destination; a dialog
        // leaves the screen under it, and the footer, as they are.
        fragment.logger
        (destination as? FragmentNavigator.Destination)?.let {
            val isFooter = FooterFragment::class.java.isAssignableFrom(Class.forName(it.className))
            fragment.footerLayout?.visibility = if (isFooter) View.VISIBLE else View.GONE
        }
        fragment.updatePeekHeight()
    }
}
