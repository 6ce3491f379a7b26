package com.dalsatix.mapviews.behaviors

import android.content.DialogInterface

/**
 * Positive button of RoutePlanningBehavior's dialogs. Mode 0 saves the route without asking
 * again; any other mode confirms clearing it, which reports the cancel and closes the drawer.
 */
class SaveDialogListener(
    private val behavior: RoutePlanningBehavior,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> behavior.saveRoute(false)
            else -> {
                behavior.trackCancelRouteEdit()
                behavior.closeActivityDrawer()
            }
        }
    }
}
