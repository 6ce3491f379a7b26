/*
 * Function object that, when invoked with a MainMapBehavior, calls its cleanupEventListeners.
 */
package com.dalsatix.mapviews.behaviors

object ClearWaypointEvent : (MainMapBehavior) -> Unit {
    override fun invoke(mainMapBehavior: MainMapBehavior) {
        mainMapBehavior.cleanupEventListeners()
    }
}
