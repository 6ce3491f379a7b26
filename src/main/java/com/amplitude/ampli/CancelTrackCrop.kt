/*
 * Defines an analytics event with a fixed type and no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class CancelTrackCrop : BaseEvent() {

    init {
        this.eventType = "Cancel Track Crop"
        this.eventProperties = mutableMapOf()
    }
}
