/*
 * Builds a "Move Waypoint" event with no properties, carrying an empty, non-null property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class MoveWaypoint : BaseEvent() {

    init {
        this.eventType = "Move Waypoint"
        this.eventProperties = mutableMapOf()
    }
}
