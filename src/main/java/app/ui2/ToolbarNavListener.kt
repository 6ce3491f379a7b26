package app.ui2

import android.os.Bundle
import android.view.View
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.android.gaiagps.pro.R
import h2.b0_2
import h2.f0_2
import h2.r_2

class ToolbarNavListener(private val fragment: BottomSheetDrawerFragment) :
    r_2 {
    override fun a(
        controller: f0_2,
        destination: b0_2,
        arguments: Bundle?
    ) {
        // No back arrow when controller.d() is null. Otherwise the arrow is set only if a context
        // is available.
        if (controller.d() == null) {
            fragment.toolbar?.navigationIcon = null
        } else {
            fragment.context?.let { fragment.toolbar?.navigationIcon = it.getDrawable(R.drawable.topbar_arrow_back) }
        }
        // Menu and icon are reset on every destination change, so each destination starts with
        // none.
        fragment.toolbar?.menu?.clear()
        fragment.setToolbarIcon(null)

        val label = destination.d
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
        val isFooter = fragment.navHost.value
            ?.childFragmentManager
            ?.primaryNavigationFragment is FooterFragment
        fragment.logger
        fragment.footerLayout?.visibility = if (isFooter) View.VISIBLE else View.GONE
        fragment.updatePeekHeight()
    }
}
