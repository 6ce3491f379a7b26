/*
 * Defines an analytics event with a fixed type and no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class CloseMeasureTool : BaseEvent() {

    init {
        this.eventType = "Close Measure Tool"
        this.eventProperties = mutableMapOf()
    }
}
