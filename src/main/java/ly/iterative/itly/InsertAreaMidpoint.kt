/*
 * Builds the analytics event for inserting an area midpoint. The constructor turns its arguments
 * into a string-keyed property map and hands it to the Event superclass together with the event
 * name and two fixed strings. Required arguments always produce an entry. Each nullable argument
 * produces an entry only when it is non-null, so an omitted value leaves its key out instead of
 * mapping it to null. Enum arguments are sent as their value strings, so InsertAreaMidpoint(true,
 * RoutingMode.AUTO) yields exactly isNewRoute=true and routingMode="auto".
 */
package ly.iterative.itly

class InsertAreaMidpoint(
    isNewRoute: Boolean,
    routingMode: RoutingMode,

    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: DrawingMode? = null,
    eventSource: EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null

) : Event(
    "Insert Area Midpoint",
    mapOf(
        *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
        *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
        *(if (drawingMode != null) arrayOf("drawingMode" to drawingMode.value) else arrayOf()),
        *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
        *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
        "isNewRoute" to isNewRoute,
        *(if (online != null) arrayOf("online" to online) else arrayOf()),
        "routingMode" to routingMode.value
    ),

    "37a0ca60-2538-42fc-8674-40d4d81ac6cd",
    "5.0.0"
) {

    /**
     * This enum is nested in this class, so it is a different type from the same-named enums of
     * the other insert events, and callers must pass this class's constants.
     */
    enum class DrawingMode(val value: String) {
        NONE("none"),
        FREEHAND("freehand")
    }


    enum class EventSource(val value: String) {
        DISAMBIGUATION_DRAWER("disambiguation_drawer"),
        MAP_TAP("map_tap"),
        MAP_LONG_TAP("map_long_tap"),
        TRACK_DETAILS("track_details"),
        ROUTE_DETAILS("route_details"),
        EDIT_ELEMENT_ACTION("edit_element_action"),
        MAP_ACTION_MENU("map_action_menu"),
        AREA_DETAILS("area_details"),
        ELEMENT_PAGE_FRAGMENT("element_page_fragment"),
        WAYPOINT_DETAILS("waypoint_details"),
        GAIA_LINK_RESOLVER("gaia_link_resolver"),
        ROUTE_PLANNING_BEHAVIOR("route_planning_behavior"),
        AREA_PLANNING_BEHAVIOR("area_planning_behavior"),
        TRACK_CROPPING_BEHAVIOR("track_cropping_behavior"),
        WAYPOINT_MARKING_BEHAVIOR("waypoint_marking_behavior"),
        ELEVATION_CHART_BEHAVIOR("elevation_chart_behavior"),
        DOWNLOAD_MAP_BEHAVIOR("download_map_behavior"),
        TRACK_TUTORIAL("track_tutorial"),
        ROUTE_TUTORIAL("route_tutorial"),
        MAIN_MAP("main_map"),
        MAP_MENU("map_menu"),
        MAP_PACKS_MENU("map_packs_menu"),
        REAUTH("reauth"),
        SETTINGS_HELP("settings_help")
    }


    enum class RoutingMode(val value: String) {
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        /**
         * Its value string uses a hyphen, not the underscore in the constant name.
         */
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified")
    }

}
