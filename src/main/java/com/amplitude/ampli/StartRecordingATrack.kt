/*
 * Builds the "Start Recording a Track" event, which takes no arguments and always has an empty
 * property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class StartRecordingATrack : BaseEvent() {

    init {
        this.eventType = "Start Recording a Track"
        this.eventProperties = mutableMapOf()
    }
}
