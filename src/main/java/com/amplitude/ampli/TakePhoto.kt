/*
 * Builds the "Take Photo" event, which takes no arguments and sends no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TakePhoto : BaseEvent() {

    init {
        this.eventType = "Take Photo"
        this.eventProperties = mutableMapOf()
    }
}
