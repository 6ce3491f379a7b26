/*
 * Defines an analytics event with a fixed type and an empty property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AddPassword : BaseEvent() {

    init {
        this.eventType = "Add Password"
        this.eventProperties = mutableMapOf()
    }
}
