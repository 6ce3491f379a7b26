package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds an "Open Waypoint Marker Customization Menu" event with no properties, carrying an empty,
 * non-null property map.
 */
class OpenWaypointMarkerCustomizationMenu : BaseEvent() {

    init {
        this.eventType = "Open Waypoint Marker Customization Menu"
        this.eventProperties = mutableMapOf()
    }
}
