package com.amplitude.ampli

import d5.a_2

class GoogleAssistantSearch(
    query: String,
) : a_2() {
    init {
        eventType = "Google Assistant Search"
        // The key is capitalised "Query", unlike the camelCase keys of the other events.
        eventProperties = mapOf(
            "Query" to query,
        )
    }
}
