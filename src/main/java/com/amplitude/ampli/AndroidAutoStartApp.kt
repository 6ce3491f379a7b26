/*
 * Defines an analytics event with a fixed type and empty properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AndroidAutoStartApp : BaseEvent() {

    init {
        this.eventType = "Android Auto Start App"
        this.eventProperties = mutableMapOf()
    }
}
