/*
 * Builds the Use Route Editing Tool event from three required enums (routeEditingTool, routingMode
 * and trigger) plus optional drawingMode and isNewRoute, which are left out of the map when null.
 * Every enum is sent as its value string.
 */
package ly.iterative.itly

/**
 * For example, OUT_AND_BACK, POINT_TO_POINT and KEYBOARD_SHORTCUT with no extras give
 * routeEditingTool=outAndBack, routingMode=point-to-point and trigger=keyboard shortcut.
 */
class UseRouteEditingTool(
    routeEditingTool: RouteEditingTool,
    routingMode: RoutingMode,
    trigger: Trigger,
    drawingMode: DrawingMode? = null,
    isNewRoute: Boolean? = null
) :
    Event(
        name = "Use Route Editing Tool",
        properties = mapOf(*listOfNotNull(
            drawingMode?.let { "drawingMode" to it.value },
            isNewRoute?.let { "isNewRoute" to it },
            "routeEditingTool" to routeEditingTool.value,
            "routingMode" to routingMode.value,
            "trigger" to trigger.value
        ).toTypedArray()),
        id = "3f8fae51-b211-458b-8845-7b43d475e8cb",
        version = "2.0.0"
    ) {

    enum class DrawingMode(val value: String) {
        NONE("none"),
        FREEHAND("freehand")
    }

    enum class RouteEditingTool(val value: String) {
        UNDO("undo"),
        REDO("redo"),
        REVERSE("reverse"),
        BACK_TO_START("backToStart"),
        OUT_AND_BACK("outAndBack")
    }

    enum class RoutingMode(val value: String) {
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified")
    }

    enum class Trigger(val value: String) {
        BUTTON("button"),
        KEYBOARD_SHORTCUT("keyboard shortcut")
    }
}
