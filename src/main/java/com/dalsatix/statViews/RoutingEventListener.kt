/*
 * Keeps the map stat bar in step with routing. When routing starts, a routing stat view is added.
 * When routing stops, that view stops listening and is dropped, the base stat views are laid out
 * again, and an open stat bar is closed and emptied. Guidance, destination and map item callbacks
 * are ignored.
 */
package com.dalsatix.statViews

import android.location.Location
import android.view.View
import app.maneuver.RoutingListener

class RoutingEventListener(private val mainMap: MapStatBarFragment) : RoutingListener {
    override fun routingStarted(destination: Location, destinationName: String, inBackground: Boolean) {
        mainMap.addRoutingStatView()
    }

    override fun routingStopped() {
        // Stopping comes before the field is cleared, since afterwards no reference to the view
        // remains here.
        mainMap.routingStatView?.let {
            it.stopListening()
        }
        mainMap.routingStatView = null
        mainMap.layoutStatViews(mainMap.baseStatViews)

        val statBar = mainMap.statBarLayout
        // Same close-and-empty step as back-press type 0 in BackPressHandler.
        if (statBar != null && statBar.visibility == View.VISIBLE) {
            mainMap.closeStatBar2()
            mainMap.statBarLayout?.removeAllViews()
        }
    }

    override fun didUpdateGuidance(distance: Double, bearing: Double, speed: Long) {
    }

    override fun reachedDestination(
        destination: Location,
        destinationName: String,
        inBackground: Boolean
    ) {
    }

    override fun mapItemUpdated(destination: Location, differenceInLengthMeters: Long) {
    }

    override fun mapItemDeleted(differenceInLengthMeters: Long) {
    }

    override fun mapItemEditing(editing: Boolean) {
    }

    override fun destinationDidChange(destination: Location, destinationName: String, isDefaultDestination: Boolean) {
    }
}
