/*
 * Builds the "Mark Waypoint" event. Every property is optional, and each null argument is left out
 * of the map rather than stored as a null value.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class MarkWaypoint private constructor() : BaseEvent() {

    constructor(
        category: String? = null,
        location: Location? = null,
        poiType: String? = null,
    ) : this() {
        this.eventType = "Mark Waypoint"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            *(if (location != null) arrayOf("location" to location.value) else arrayOf()),
            *(if (poiType != null) arrayOf("poiType" to poiType) else arrayOf()),
        )
    }

    /**
     * Only value reaches the event, never the constant name: MAP_CONTROLS_DRAWER is stored as "Map
     * controls drawer". The strings mix casing, spaces and hyphens, so they must be matched
     * exactly.
     */
    enum class Location(val value: String) {
        DISAMBIGUATION("disambiguation"),
        MAP_CONTROLS_DRAWER("Map controls drawer"),
        DUPLICATE_WAYPOINT("Duplicate waypoint"),
        CREATE_WAYPOINT_FROM_POI("Create waypoint from POI"),
        DEEPLINK("Deeplink"),
        MAP_ACTION_MENU("Map Action Menu"),
        MAP_LONG_TAP("Map Long Tap"),
        SAVED_ITEMS_SIDEBAR("saved-items-sidebar"),
        FOLDER_DETAILS("folder-details"),
        COORDINATE_SEARCH("Coordinate search"),
    }
}
