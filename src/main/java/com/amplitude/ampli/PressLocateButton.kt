package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Press Locate Button" event. Its only property, category, appears in the map only
 * when a non-null value is given.
 */
class PressLocateButton private constructor() : BaseEvent() {

    constructor(
        category: String? = null,
    ) : this() {
        this.eventType = "Press Locate Button"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
        )
    }
}
