/*
 * Builds the waypoint-icon edit event, which has a fixed type and no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class EditWaypointIcon : BaseEvent() {

    init {
        this.eventType = "Edit Waypoint Icon"
        this.eventProperties = mutableMapOf()
    }
}
