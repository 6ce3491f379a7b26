package ly.iterative.itly

/**
 * This has the same property layout as SaveArea, minus category. isNewRoute and routingMode are
 * always sent, and every other key only when its argument is non-null. Enum arguments send their
 * value string, not the constant name. Keys are inserted in alphabetical order and mapOf preserves
 * that order.
 */
class SaveRoute
/**
 * Use this event to track when a route is saved using the planning map and also for
 * trails/routes recorded in the track tab that aren't saved on the save track dialog.
 */
constructor(
    /**
     * Whether this is a route recorded using the track recorder, or if its drawn in the
     * planning map.
     */
    isNewRoute: Boolean,

    /**
     * The routing mode the user was using when saving.
     */
    routingMode: RoutingMode,

    /**
     * The name of the carrier that is associated with the device.
     */
    carrier: String? = null,

    /**
     * Whether on cellular or not
     */
    cellular: Boolean? = null,

    /**
     * Indicates if and/or how the user has modified the drawing.
     */
    drawingMode: DrawingMode? = null,

    /**
     * The event context when the object was saved.
     */
    eventSource: EventSource? = null,

    /**
     * In Live HUD Tracking Mode - Apple Only
     */
    inTrackRecordingMode: Boolean? = null,

    /**
     * Whether on wifi or not
     */
    online: Boolean? = null
) : Event(
    "Save Route",
    mapOf(
        *listOfNotNull(
            if (carrier != null) "carrier" to carrier
            else null,
            if (cellular != null) "cellular" to cellular
            else null,
            if (drawingMode != null) "drawingMode" to drawingMode.value
            else null,
            if (eventSource != null) "eventSource" to eventSource.value
            else null,
            if (inTrackRecordingMode != null) "inTrackRecordingMode" to inTrackRecordingMode
            else null
        ).toTypedArray(),
        "isNewRoute" to isNewRoute,
        *listOfNotNull(
            if (online != null) "online" to online
            else null
        ).toTypedArray(),
        "routingMode" to routingMode.value
    ),
    "5fed8ba9-b0c0-424a-a1bc-736ef19428de",
    "7.0.0"
) {
    /**
     * Indicates if and/or how the user has modified the drawing.
     */
    enum class DrawingMode(val value: String) {
        /**
         * Separate from SaveArea.DrawingMode, though the strings are the same.
         */
        NONE("none"),
        FREEHAND("freehand")
    }

    /**
     * The event context when the object was saved.
     */
    enum class EventSource(val value: String) {
        /**
         * The strings match SaveArea.EventSource one for one, but the two enums are separate
         * types, so a value from one cannot be passed where the other is expected.
         */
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

    /**
     * The routing mode the user was using when saving.
     */
    enum class RoutingMode(val value: String) {
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        /**
         * point-to-point keeps a hyphen; every other RoutingMode value is a single lowercase word.
         */
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified")
    }
}
