/*
 * Defines an analytics event recording a mode name; the private no-argument constructor forces
 * callers to supply it.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AdventureModesResetToDefault private constructor() : BaseEvent() {

    constructor(
        modeName: String,
    ) : this() {
        this.eventType = "Adventure Modes Reset To Default"
        this.eventProperties = mutableMapOf<String, Any?>(
            "modeName" to modeName,
        )
    }
}
