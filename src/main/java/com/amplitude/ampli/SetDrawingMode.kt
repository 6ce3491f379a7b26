package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Set Drawing Mode" event from the required isNewRoute and routingMode, adding
 * drawingMode only when non-null.
 */
class SetDrawingMode private constructor() : BaseEvent() {

    constructor(
        isNewRoute: Boolean,
        routingMode: RoutingMode,
        drawingMode: DrawingMode? = null,
    ) : this() {
        this.eventType = "Set Drawing Mode"
        // The keys and strings match the corresponding entries of SaveRoute, but the values come
        // from this class's own nested enums. Example: DrawingMode.FREEHAND gives drawingMode =
        // "freehand".
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (drawingMode != null) arrayOf("drawingMode" to drawingMode.value) else arrayOf()),
            "isNewRoute" to isNewRoute,
            "routingMode" to routingMode.value,
        )
    }

    enum class RoutingMode(val value: String) {
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified"),
    }

    enum class DrawingMode(val value: String) {
        NONE("none"),
        FREEHAND("freehand"),
    }
}
