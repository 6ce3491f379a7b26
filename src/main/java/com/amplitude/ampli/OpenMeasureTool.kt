package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds an "Open Measure Tool" event with no properties, carrying an empty, non-null property
 * map.
 */
class OpenMeasureTool : BaseEvent() {

    init {
        this.eventType = "Open Measure Tool"
        this.eventProperties = mutableMapOf()
    }
}
