/*
 * Defines an analytics event with a fixed type and no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class BuildMapPack : BaseEvent() {

    init {
        this.eventType = "Build Map Pack"
        this.eventProperties = mutableMapOf()
    }
}
