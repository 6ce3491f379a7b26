/*
 * Builds the elevation-lookup event, which has a fixed type and no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class LookupElevation : BaseEvent() {

    init {
        this.eventType = "Lookup Elevation"
        this.eventProperties = mutableMapOf()
    }
}
