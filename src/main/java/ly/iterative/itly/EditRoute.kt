/*
 * Builds an "Edit Route" Event from six optional arguments, keeping only the non-null ones. The
 * layout matches the area edit event, but with its own name, identifier and nested enum. Calling
 * EditRoute() with no arguments gives an empty property map.
 */
package ly.iterative.itly

/**
 * The ?.let calls turn each present argument into a keyed pair, and listOfNotNull removes the
 * absent ones before spreading. For example, EditRoute(online = false, category = "c") gives
 * category="c", online=false. A false Boolean is still kept, because only null is dropped.
 */
class EditRoute(
    carrier: String? = null,
    category: String? = null,
    cellular: Boolean? = null,
    eventSource: EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
) :
    Event(
        "Edit Route",
        mapOf(
            *listOfNotNull<Pair<String, Any>>(
                    carrier?.let { "carrier" to it },
                    category?.let { "category" to it },
                    cellular?.let { "cellular" to it },
                    eventSource?.let { "eventSource" to it.value },
                    inTrackRecordingMode?.let { "inTrackRecordingMode" to it },
                    online?.let { "online" to it },
                )
                .toTypedArray<Pair<String, Any>>()
        ),
        "8dddabe8-527c-4095-a823-c7acfc0e812b",
        "4.0.0",
    ) {

    // Passing a constant stores its value string under eventSource, for example ROUTE_DETAILS
    // becomes "route_details".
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
}
