/*
 * Builds the "Use Measurement Tool" event from two required enums, each stored as its value
 * string, so both keys are always present.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class UseMeasurementTool private constructor() : BaseEvent() {

    constructor(
        routeEditingTool: RouteEditingTool,
        trigger: Trigger,
    ) : this() {
        this.eventType = "Use Measurement Tool"
        this.eventProperties = mutableMapOf<String, Any?>(
            "routeEditingTool" to routeEditingTool.value,
            "trigger" to trigger.value,
        )
    }

    /**
     * Its values match UseRouteEditingTool.RouteEditingTool, but the two enums are distinct types
     * and cannot be swapped for each other.
     */
    enum class RouteEditingTool(val value: String) {
        UNDO("undo"),
        REDO("redo"),
        REVERSE("reverse"),
        BACK_TO_START("backToStart"),
        OUT_AND_BACK("outAndBack"),
    }

    enum class Trigger(val value: String) {
        BUTTON("button"),
        KEYBOARD_SHORTCUT("keyboard shortcut"),
    }
}
