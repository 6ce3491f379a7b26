/*
 * Builds a "Draw Route Segment" Event with the same parameters and map layout as the area variant,
 * but with its own name and identifier strings. Null optionals produce no key. Required isNewRoute
 * and routingMode are always present, with routingMode written as its value string.
 */
package ly.iterative.itly

/**
 * The pairs are grouped into two spread lists around the isNewRoute entry, which keeps keys in
 * alphabetical insertion order. For example, DrawRouteSegment(false, RoutingMode.AUTO, drawingMode
 * = DrawingMode.FREEHAND) gives drawingMode="freehand", isNewRoute=false, routingMode="auto", and
 * no other keys. Adding a key means placing its pair in the right group to keep that order.
 */
class DrawRouteSegment(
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
        "Draw Route Segment",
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
        "8bff4e36-62a5-4031-9562-f074f603b3e4",
        "3.0.0",
    ) {

    enum class DrawingMode(val value: String) {
        NONE("none"),
        FREEHAND("freehand"),
    }

    // This enum is a separate type from the same-named enums in the other event classes, so their
    // constants cannot be passed here.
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

    // The value strings, not the constant names, are what the map stores for routingMode.
    enum class RoutingMode(val value: String) {
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified"),
    }
}
