/*
 * Builds the analytics event for inserting an area point, with the same arguments and property
 * mapping as the midpoint variant but its own event name and fixed strings passed to Event. Each
 * nullable argument is added only when it is non-null. The code spreads either a one-pair array or
 * an empty array into mapOf, so a null carrier leaves no carrier key at all.
 */
package ly.iterative.itly

/**
 * isNewRoute and routingMode are the only required arguments, so they are the only keys present in
 * every instance. With every optional argument given, the map has eight entries.
 */
class InsertAreaPoint(
    isNewRoute: Boolean,
    routingMode: RoutingMode,

    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: DrawingMode? = null,
    eventSource: EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null

) : Event(
    "Insert Area Point",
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

    "5518f351-0d63-444a-b1ed-42036f489649",
    "5.0.0"
) {

    enum class DrawingMode(val value: String) {
        NONE("none"),
        FREEHAND("freehand")
    }


    /**
     * Each constant's value string, not its name, is what goes under the eventSource key; for
     * example, MAP_LONG_TAP sends "map_long_tap".
     */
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
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified")
    }

}
