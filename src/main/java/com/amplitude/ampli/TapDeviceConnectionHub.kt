/*
 * Builds the "Tap Device Connection Hub" event, which takes no arguments and sends no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TapDeviceConnectionHub : BaseEvent() {

    init {
        this.eventType = "Tap Device Connection Hub"
        this.eventProperties = mutableMapOf()
    }
}
