/*
 * Builds the "Toggle Saved Item" event. savedItemType is a free string, not an enum, so any text
 * passed is sent unchanged alongside newState.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ToggleSavedItem private constructor() : BaseEvent() {

    constructor(
        newState: Boolean,
        savedItemType: String,
    ) : this() {
        this.eventType = "Toggle Saved Item"
        this.eventProperties = mutableMapOf<String, Any?>(
            "newState" to newState,
            "savedItemType" to savedItemType,
        )
    }
}
