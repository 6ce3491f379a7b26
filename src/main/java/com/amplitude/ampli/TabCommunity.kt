/*
 * Builds the "Tab - Community" event. category and platform are optional strings, each added only
 * when not null, so a call with no arguments sends an empty property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TabCommunity private constructor() : BaseEvent() {

    constructor(
        category: String? = null,
        platform: String? = null,
    ) : this() {
        this.eventType = "Tab - Community"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            *(if (platform != null) arrayOf("platform" to platform) else arrayOf()),
        )
    }
}
