/*
 * Builds the analytics event "Show Tracks Tutorial Finish Step" by passing a name, a property map,
 * a fixed id and version 9.0.0 to the Event base class. Each of the six optional arguments adds a
 * map entry only when it is non-null, so a call with no arguments sends an empty map. The two
 * nested enums limit eventSource and tutorial to fixed choices, and only their value strings go
 * into the map.
 */
package ly.iterative.itly

/**
 * Example: cellular = true with tutorial = Tutorial.TRACKS_2_0 gives cellular=true and
 * tutorial="tracks_2.0". The other four keys are left out, not sent as null.
 */
class ShowTracksTutorialFinishStep(carrier: String?=null, cellular: Boolean?=null, eventSource: EventSource?=null, inTrackRecordingMode: Boolean?=null, online: Boolean?=null, tutorial: Tutorial?=null) : Event(name="Show Tracks Tutorial Finish Step", properties=mapOf<String, Any>(*listOfNotNull<Pair<String, Any>>(carrier?.let { "carrier" to it }, cellular?.let { "cellular" to it }, eventSource?.let { "eventSource" to it.value }, inTrackRecordingMode?.let { "inTrackRecordingMode" to it }, online?.let { "online" to it }, tutorial?.let { "tutorial" to it.value }).toTypedArray()), id="963470e2-62a2-4128-b2d1-f0004b6bddbd", version="9.0.0") {

    enum class Tutorial(val value: String) {
        ROUTE_1_0("route_1.0"),
        TRACKS_1_0("tracks_1.0"),
        TRACKS_2_0("tracks_2.0"),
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
        SETTINGS_HELP("settings_help"),
    }

}
