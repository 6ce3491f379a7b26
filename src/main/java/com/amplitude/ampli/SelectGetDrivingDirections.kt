package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Select Get Driving Directions" event. It requires objectType and leaves out category
 * when null.
 */
class SelectGetDrivingDirections private constructor() : BaseEvent() {

    constructor(
        objectType: ObjectType,
        category: String? = null,
    ) : this() {
        this.eventType = "Select Get Driving Directions"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            "objectType" to objectType.value,
        )
    }

    /**
     * Strings here are camelCase, so KNOWN_ROUTE is stored as "knownRoute", whereas the ObjectType
     * of OpenObjectDrawer uses "known_route". The two types are not interchangeable.
     */
    enum class ObjectType(val value: String) {
        AREA("area"),
        ROUTE("route"),
        TRACK("track"),
        WAYPOINT("waypoint"),
        MARKED_LOCATION("markedLocation"),
        FOLDER("folder"),
        KNOWN_ROUTE("knownRoute"),
    }
}
