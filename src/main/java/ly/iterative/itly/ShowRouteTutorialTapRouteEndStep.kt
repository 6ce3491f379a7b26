/*
 * Builds the "Show Route Tutorial Tap Route End Step" event, with the same six optional arguments
 * and the same way of building the map as its sibling event classes. Each argument that is not
 * null becomes one map entry, and enum arguments go in as their value strings. The name, the map
 * and two fixed strings are passed unchanged to the Event constructor, so this class adds no
 * methods or state of its own.
 */
package ly.iterative.itly

/**
 * Because the spread arrays are built in argument order and mapOf keeps insertion order, the keys
 * appear as carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial. A null
 * argument is left out of the map rather than stored as null.
 */
class ShowRouteTutorialTapRouteEndStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: Tutorial? = null
) : Event(
    "Show Route Tutorial Tap Route End Step",
    // only properties that were given are sent
    mapOf(
        *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
        *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
        *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
        *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
        *(if (online != null) arrayOf("online" to online) else arrayOf()),
        *(if (tutorial != null) arrayOf("tutorial" to tutorial.value) else arrayOf())
    ),
    "1643df26-4a79-4292-9a70-887594d99028",
    "8.0.0"
) {
    /**
     * Has 24 entries, so callers can pass only these sources. Each entry is sent as its lowercase
     * string, for example MAP_LONG_TAP as "map_long_tap".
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
    /**
     * Three choices. A caller that has no tutorial to report should pass null, which leaves out
     * the "tutorial" key.
     */
    enum class Tutorial(val value: String) {
        ROUTE_1_0("route_1.0"),
        TRACKS_1_0("tracks_1.0"),
        TRACKS_2_0("tracks_2.0")
    }
}
