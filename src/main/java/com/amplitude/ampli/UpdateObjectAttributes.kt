/*
 * Builds the "Update Object Attributes" event. type is required and stored as its lowercase value,
 * such as "folder", while category and edited are optional strings left out when null.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class UpdateObjectAttributes private constructor() : BaseEvent() {

    constructor(
        type: Type,
        category: String? = null,
        edited: String? = null,
    ) : this() {
        this.eventType = "Update Object Attributes"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            *(if (edited != null) arrayOf("edited" to edited) else arrayOf()),
            "type" to type.value,
        )
    }

    enum class Type(val value: String) {
        AREA("area"),
        ROUTE("route"),
        TRACK("track"),
        WAYPOINT("waypoint"),
        FOLDER("folder"),
    }
}
