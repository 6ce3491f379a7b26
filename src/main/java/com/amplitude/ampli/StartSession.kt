/*
 * Builds the "Start Session" event, always with an empty property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class StartSession : BaseEvent() {

    init {
        this.eventType = "Start Session"
        this.eventProperties = mutableMapOf()
    }
}
