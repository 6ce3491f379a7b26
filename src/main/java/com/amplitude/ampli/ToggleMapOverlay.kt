/*
 * Builds the "Toggle Map Overlay" event with a required isOn and type and an optional category,
 * which is added only when not null.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ToggleMapOverlay private constructor() : BaseEvent() {

    constructor(
        isOn: Boolean,
        type: Type,
        category: String? = null,
    ) : this() {
        this.eventType = "Toggle Map Overlay"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            "isOn" to isOn,
            "type" to type.value,
        )
    }

    /**
     * Values mix styles: display names such as "Known Routes" and lowercase codes such as
     * "lng|lat|dd", each sent exactly as written.
     */
    enum class Type(val value: String) {
        KNOWN_ROUTES("Known Routes"),
        PUBLIC_TRACKS("Public Tracks"),
        ROUTES("Routes"),
        TRACKS("Tracks"),
        WAYPOINT_LABELS("Waypoint Labels"),
        WAYPOINTS("Waypoints"),
        LNG_LAT_DD("lng|lat|dd"),
        LNG_LAT_DMS("lng|lat|dms"),
        MGRS("mgrs"),
        UTM("utm"),
        AREAS("Areas"),
    }
}
