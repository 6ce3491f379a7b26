/*
 * Builds the "Turn By Turn Create Waypoint" event, which always has an empty property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TurnByTurnCreateWaypoint : BaseEvent() {

    init {
        this.eventType = "Turn By Turn Create Waypoint"
        this.eventProperties = mutableMapOf()
    }
}
