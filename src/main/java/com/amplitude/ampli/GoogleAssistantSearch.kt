/*
 * Builds a "Google Assistant Search" event that stores the query under the capitalized key
 * "Query".
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class GoogleAssistantSearch(
    query: String,
) : BaseEvent() {
    init {
        eventType = "Google Assistant Search"
        eventProperties = mutableMapOf(
            "Query" to query,
        )
    }
}
