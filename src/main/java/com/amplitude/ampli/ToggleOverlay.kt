/*
 * Builds the "Toggle Overlay" event with a required new state and overlay name, both always
 * present in the property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ToggleOverlay private constructor() : BaseEvent() {

    constructor(
        newState: Boolean,
        overlayName: String,
    ) : this() {
        this.eventType = "Toggle Overlay"
        this.eventProperties = mutableMapOf<String, Any?>(
            "newState" to newState,
            "overlayName" to overlayName,
        )
    }
}
