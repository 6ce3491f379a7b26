/*
 * Builds the logout event, which has a fixed type and no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class LogOut : BaseEvent() {

    init {
        this.eventType = "Log Out"
        this.eventProperties = mutableMapOf()
    }
}
