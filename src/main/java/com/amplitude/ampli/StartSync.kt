/*
 * Builds the "Start Sync" event with one required location, stored as the enum's value string.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class StartSync private constructor() : BaseEvent() {

    constructor(
        location: Location,
    ) : this() {
        this.eventType = "Start Sync"
        this.eventProperties = mutableMapOf<String, Any?>(
            "location" to location.value,
        )
    }

    /**
     * Values are title case strings with spaces, such as "Saved List", and are sent as written.
     */
    enum class Location(val value: String) {
        ACCOUNT_SETTINGS("Account Settings"),
        SAVED_LIST("Saved List"),
        AUTOMATIC("Automatic"),
    }
}
