/*
 * One-shot bottom sheet state listener: on recenter it stops location following, centers the
 * camera on the last known location if there is one, then unregisters itself.
 */
package com.dalsatix.mapviews.behaviors

import app.ui2.StateListener
import app.util3.GeometryUtils

class RecenterCallback(private val owner: WaypointMarkingBehavior) : StateListener {
    override fun recenterOnLocation() {
        val location = owner.viewModel.locationUpdates.value
        if(location != null) {
            val current = location.first
            owner.isFollowingLocation = false
            val cameraOpts = owner.cameraOptionsBuilder().center(GeometryUtils.toPoint(current)).build()
            owner.moveCamera(cameraOpts, false)
        }
        owner.bottomSheetFragment()?.removeStateListener(this)
    }
}
