package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds an "Open Settings" event with no properties, carrying an empty, non-null property map.
 */
class OpenSettings : BaseEvent() {

    init {
        this.eventType = "Open Settings"
        this.eventProperties = mutableMapOf()
    }
}
