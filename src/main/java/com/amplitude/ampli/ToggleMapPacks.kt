/*
 * Builds the "Toggle Map Packs" event. The required enabled flag is always present, as true or
 * false.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ToggleMapPacks private constructor() : BaseEvent() {

    constructor(
        enabled: Boolean,
    ) : this() {
        this.eventType = "Toggle Map Packs"
        this.eventProperties = mutableMapOf<String, Any?>(
            "enabled" to enabled,
        )
    }
}
