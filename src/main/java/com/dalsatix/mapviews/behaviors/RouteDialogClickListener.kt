package com.dalsatix.mapviews.behaviors

import android.content.DialogInterface

/**
 * Positive button of RoutePlanningBehavior2's dialogs. Mode 0 saves the route without asking
 * again; any other mode confirms clearing it, which reports the cancel and resets the map
 * behavior.
 */
class RouteDialogClickListener(
    private val behavior: RoutePlanningBehavior2,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> behavior.saveRoute(false)
            else -> {
                behavior.trackCancelRouteEdit()
                behavior.getMainActivity()?.mapFragment?.showMainMapBehavior()
            }
        }
    }
}
