package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds a "Search For Nat Geo Map" event with no properties, carrying an empty, non-null property
 * map.
 */
class SearchForNatGeoMap : BaseEvent() {

    init {
        this.eventType = "Search For Nat Geo Map"
        this.eventProperties = mutableMapOf()
    }
}
