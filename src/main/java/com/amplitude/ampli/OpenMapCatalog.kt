package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Open Map Catalog" event. Its only property, category, is left out of the map
 * entirely when null.
 */
class OpenMapCatalog private constructor() : BaseEvent() {

    constructor(
        category: String? = null,
    ) : this() {
        this.eventType = "Open Map Catalog"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
        )
    }
}
