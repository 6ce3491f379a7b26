package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Open StatBar" event. Its only property, category, is left out of the map when null.
 */
class OpenStatBar private constructor() : BaseEvent() {

    constructor(
        category: String? = null,
    ) : this() {
        this.eventType = "Open StatBar"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
        )
    }
}
