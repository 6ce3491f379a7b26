package com.dalsatix.navigation

import com.dalsatix.activities.MainActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class NavigableAppFragment : Hilt_NavigableAppFragment() {
    // descendant classes should override this with their toolbar title
    //  and it will be set in onResume.
    open val title: String? = null

    override fun onResume() {
        super.onResume()
        // The cast throws if this fragment is hosted by any activity other than MainActivity.
        val activity = activity as MainActivity
        // With no title set, the toolbar is left unchanged.
        val title = title ?: return
        if (!hasBottomDrawerParent()) {
            activity.mainToolbar.setTitle(title)
        } else {
            // Inside a drawer, the title goes to that drawer's toolbar; nothing is set if no
            // parent drawer id or drawer is found.
            parentDrawerId?.let { drawerId ->
                val drawerFragment = activity.getBottomDrawerForId(drawerId)
                drawerFragment?.setToolbarTitle(title)
            }
        }
    }
}
