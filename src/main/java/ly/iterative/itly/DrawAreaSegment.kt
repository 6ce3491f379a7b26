/*
 * Builds a "Draw Area Segment" Event from two required arguments and six optional ones. Optional
 * arguments that are null are left out of the property map entirely. Enum arguments are stored as
 * their value strings, so the nested enums fix the only strings that can appear for those keys.
 */
package ly.iterative.itly

/**
 * Each optional argument becomes a pair through ?.let, and listOfNotNull drops the nulls. The
 * explicit Pair<String, Any> type lets Boolean and String pairs share one list. toTypedArray is
 * needed so the list can be spread into mapOf. The list is split around isNewRoute so insertion
 * order stays alphabetical. For example, DrawAreaSegment(true, RoutingMode.BICYCLE, online =
 * false) yields isNewRoute=true, online=false, routingMode="bicycle".
 */
class DrawAreaSegment(
    isNewRoute: Boolean,
    routingMode: RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: DrawingMode? = null,
    eventSource: EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
) :
    Event(
        "Draw Area Segment",
        mapOf(
            *listOfNotNull<Pair<String, Any>>(
                    carrier?.let { "carrier" to it },
                    cellular?.let { "cellular" to it },
                    drawingMode?.let { "drawingMode" to it.value },
                    eventSource?.let { "eventSource" to it.value },
                    inTrackRecordingMode?.let { "inTrackRecordingMode" to it },
                )
                .toTypedArray<Pair<String, Any>>(),
            "isNewRoute" to isNewRoute,
            *listOfNotNull<Pair<String, Any>>(
                    online?.let { "online" to it },
                )
                .toTypedArray<Pair<String, Any>>(),
            "routingMode" to routingMode.value,
        ),
        "7c0bba05-d935-4c98-b922-4c6b14262786",
        "3.0.0",
    ) {

    enum class DrawingMode(val value: String) {
        NONE("none"),
        FREEHAND("freehand"),
    }

    // Only the value strings reach the map, so renaming a constant leaves the emitted data
    // unchanged but editing a string changes it.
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
        SETTINGS_HELP("settings_help"),
    }

    enum class RoutingMode(val value: String) {
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        /**
         * This value is hyphenated, unlike the underscored values of the other constants, and is
         * emitted exactly as written.
         */
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified"),
    }
}
