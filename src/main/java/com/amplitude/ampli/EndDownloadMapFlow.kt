package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Used when a user exits the flow to download a map
 */
class EndDownloadMapFlow(
    /**
     * Type of object associated with this event
     */
    objectType: ObjectType,
) : BaseEvent() {
    /**
     * Type of object associated with this event
     */
    @Suppress("UNUSED")
    enum class ObjectType(val value: String) {
        WAYPOINT("waypoint"),
        TRACK("track"),
        ROUTE("route"),
        AREA("area"),
        MAP_DOWNLOAD("map_download"),
        FOLDER("folder"),
        MAPSOURCE("mapsource"),
    }

    init {
        eventType = "End Download Map Flow"
        // objectType is required, so this key is on every event. The value is the enum's string,
        // e.g. "map_download" for MAP_DOWNLOAD.
        eventProperties = mutableMapOf(
            "objectType" to objectType.value,
        )
    }
}
