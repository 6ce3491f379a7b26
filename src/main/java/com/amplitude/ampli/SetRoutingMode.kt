/*
 * Builds a "Set Routing Mode" analytics event, filling eventType and eventProperties once in the
 * initializer from the constructor arguments. The two nested enums restrict the mode arguments,
 * and only their lowercase value strings are stored.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Set Routing Mode
 *
 * Properties:
 * - drawingMode (string)
 * - isNewRoute (boolean)
 * - routingMode (string)
 *
 */
class SetRoutingMode(
    isNewRoute: Boolean,
    routingMode: RoutingMode,
    drawingMode: DrawingMode? = null,
) : BaseEvent() {
    init {
        eventType = "Set Routing Mode"

        // A null drawingMode spreads an empty array, so its key is left out rather than stored as
        // null. For example, SetRoutingMode(true, RoutingMode.POINT_TO_POINT) gives
        // {isNewRoute=true, routingMode="point-to-point"}.
        eventProperties = mutableMapOf(
            *drawingMode?.let { arrayOf("drawingMode" to it.value) }.orEmpty(),
            "isNewRoute" to isNewRoute,
            "routingMode" to routingMode.value,
        )
    }

    /**
     * The drawing mode.
     */
    enum class DrawingMode(val value: String) {
        NONE("none"),
        FREEHAND("freehand")
    }

    /**
     * The routing mode.
     */
    enum class RoutingMode(val value: String) {
        /**
         * The value string, not the constant name, is what gets recorded.
         */
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified")
    }
}
