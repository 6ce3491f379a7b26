package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Save Known Route" event around a required knownRouteId, typed Double. The optional
 * category and knownRouteName are omitted when null.
 */
class SaveKnownRoute private constructor() : BaseEvent() {

    constructor(
        knownRouteId: Double,
        category: String? = null,
        knownRouteName: String? = null,
    ) : this() {
        this.eventType = "Save Known Route"
        // knownRouteId is stored as a Double, so an id of 42 is held as 42.0.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            "knownRouteId" to knownRouteId,
            *(if (knownRouteName != null) arrayOf("knownRouteName" to knownRouteName) else arrayOf()),
        )
    }
}
