package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Search Map Menu" event, storing the search term exactly as given under the key term.
 */
class SearchMapMenu private constructor() : BaseEvent() {

    constructor(
        term: String,
    ) : this() {
        this.eventType = "Search Map Menu"
        this.eventProperties = mutableMapOf<String, Any?>(
            "term" to term,
        )
    }
}
