/*
 * Defines an analytics event with a required marker color and type plus an optional decoration.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ChangeWaypointMarkerAttribute private constructor() : BaseEvent() {

    constructor(
        markerColor: String,
        markerType: String,
        markerDecoration: String? = null,
    ) : this() {
        this.eventType = "Change Waypoint Marker Attribute"
        // When present, the decoration key falls between the two required keys in the map's order;
        // when null it is omitted.
        this.eventProperties = mutableMapOf<String, Any?>(
            "markerColor" to markerColor,
            *(if (markerDecoration != null) arrayOf("markerDecoration" to markerDecoration) else arrayOf()),
            "markerType" to markerType,
        )
    }
}
