// Stand-in for the Mapbox Maps SDK v10 viewport plugin (not served here): why the viewport's status changed.
package com.mapbox.maps.plugin.viewport.data

class ViewportStatusChangeReason private constructor(val reason: String) {
    override fun toString() = reason
    companion object {
        @JvmField val IDLE_REQUESTED = ViewportStatusChangeReason("IDLE_REQUESTED")
        @JvmField val TRANSITION_STARTED = ViewportStatusChangeReason("TRANSITION_STARTED")
        @JvmField val TRANSITION_SUCCEEDED = ViewportStatusChangeReason("TRANSITION_SUCCEEDED")
        @JvmField val TRANSITION_FAILED = ViewportStatusChangeReason("TRANSITION_FAILED")
        @JvmField val USER_INTERACTION = ViewportStatusChangeReason("USER_INTERACTION")
    }
}
