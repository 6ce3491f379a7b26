/*
 * Builds the "Delete Object" analytics event, which records the deleted object's type as a string
 * plus an optional location.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class DeleteObject private constructor() : BaseEvent() {

    public constructor(
        type: Type,
        location: String? = null,
    ) : this() {
        this.eventType = "Delete Object"
        // Optional properties are only included when they are set.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (location != null) arrayOf("location" to location) else arrayOf()),
            "type" to type.value,
        )
    }

    /**
     * Example: Type.FOLDER with no location gives a one-entry map, type to "folder".
     */
    public enum class Type(public val value: String) {
        AREA(value = "area"),
        ROUTE(value = "route"),
        TRACK(value = "track"),
        WAYPOINT(value = "waypoint"),
        FOLDER(value = "folder"),
    }
}
