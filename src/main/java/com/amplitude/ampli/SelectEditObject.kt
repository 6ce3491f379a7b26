package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Select Edit Object" event with a required type and an optional category that is
 * omitted when null.
 */
class SelectEditObject private constructor() : BaseEvent() {

    constructor(
        type: Type,
        category: String? = null,
    ) : this() {
        this.eventType = "Select Edit Object"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            "type" to type.value,
        )
    }

    /**
     * Each constant is stored as its lowercase value, so Type.FOLDER records "folder".
     */
    enum class Type(val value: String) {
        AREA("area"),
        FOLDER("folder"),
        ROUTE("route"),
        WAYPOINT("waypoint"),
        TRACK("track"),
    }
}
