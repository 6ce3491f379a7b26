package ly.iterative.itly

/**
 * Each nullable argument adds its key only when non-null, so omitted fields are absent from the
 * map rather than null-valued. isNewRoute and routingMode are always sent. Enum arguments send
 * their value string. mapOf keeps insertion order, which here is alphabetical by key.
 */
class SaveArea
/**
 * Use this event when a user saves an area
 */
constructor(
    /**
     * Whether this is a completely new area plan, as opposed to editing an existing one.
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
     * The category of the list.
     */
    category: String? = null,

    /**
     * Whether on cellular or not
     */
    cellular: Boolean? = null,

    /**
     * Indicates if and/or how the user has modified the drawing.
     */
    drawingMode: DrawingMode? = null,

    /**
     * The event context where the object was saved.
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
    "Save Area",
    mapOf(
        *listOfNotNull(
            if (carrier != null) "carrier" to carrier
            else null,
            if (category != null) "category" to category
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
    "47f8887d-fa57-41b1-9fbe-364957df8426",
    "5.0.0"
) {
    /**
     * Indicates if and/or how the user has modified the drawing.
     */
    enum class DrawingMode(val value: String) {
        /**
         * drawingMode is sent only when passed; null drops the key entirely.
         */
        NONE("none"),
        FREEHAND("freehand")
    }

    /**
     * The event context where the object was saved.
     */
    enum class EventSource(val value: String) {
        /**
         * These snake_case strings are what is sent as eventSource. Renaming a constant leaves the
         * sent value unchanged, but editing a string changes it.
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
         * Sent with a hyphen, unlike the snake_case EventSource values.
         */
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified")
    }
}
