package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds a "Select Nat Geo Map From Search" event with no properties, carrying an empty, non-null
 * property map.
 */
class SelectNatGeoMapFromSearch : BaseEvent() {

    init {
        this.eventType = "Select Nat Geo Map From Search"
        this.eventProperties = mutableMapOf()
    }
}
