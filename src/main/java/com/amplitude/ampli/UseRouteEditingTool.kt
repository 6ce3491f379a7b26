/*
 * Builds the "Use Route Editing Tool" event from three required enums and two optional fields.
 * Every enum is stored as its value string, and drawingMode and isNewRoute are added only when not
 * null, so the map holds three to five keys.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class UseRouteEditingTool private constructor() : BaseEvent() {

    constructor(
        routeEditingTool: RouteEditingTool,
        routingMode: RoutingMode,
        trigger: Trigger,
        drawingMode: DrawingMode? = null,
        isNewRoute: Boolean? = null,
    ) : this() {
        this.eventType = "Use Route Editing Tool"
        // For example, REVERSE, BICYCLE and BUTTON with no optional arguments give
        // routeEditingTool=reverse, routingMode=bicycle and trigger=button.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (drawingMode != null) arrayOf("drawingMode" to drawingMode.value) else arrayOf()),
            *(if (isNewRoute != null) arrayOf("isNewRoute" to isNewRoute) else arrayOf()),
            "routeEditingTool" to routeEditingTool.value,
            "routingMode" to routingMode.value,
            "trigger" to trigger.value,
        )
    }

    enum class RouteEditingTool(val value: String) {
        UNDO("undo"),
        REDO("redo"),
        REVERSE("reverse"),
        BACK_TO_START("backToStart"),
        OUT_AND_BACK("outAndBack"),
    }

    /**
     * POINT_TO_POINT is sent with hyphens, as "point-to-point".
     */
    enum class RoutingMode(val value: String) {
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified"),
    }

    enum class Trigger(val value: String) {
        BUTTON("button"),
        KEYBOARD_SHORTCUT("keyboard shortcut"),
    }

    enum class DrawingMode(val value: String) {
        NONE("none"),
        FREEHAND("freehand"),
    }
}
