/*
 * Builds the "Tap Map Controls" event, which takes no arguments and sends no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TapMapControls : BaseEvent() {

    init {
        this.eventType = "Tap Map Controls"
        this.eventProperties = mutableMapOf()
    }
}
