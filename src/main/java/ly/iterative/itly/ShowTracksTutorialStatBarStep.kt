/*
 * Builds the "Show Tracks Tutorial StatBar Step" event, with "StatBar" unspaced in the name, at
 * version 9.0.0. The constructor is the whole path: it checks the six nullable arguments, keeps
 * the non-null ones as key/value pairs, converts the enums to their value strings, and hands the
 * resulting map to Event.
 */
package ly.iterative.itly

/**
 * Example: inTrackRecordingMode = true with tutorial = Tutorial.ROUTE_1_0 gives
 * inTrackRecordingMode=true and tutorial="route_1.0". Passing all six arguments as null produces
 * an event with no properties.
 */
class ShowTracksTutorialStatBarStep(carrier: String?=null, cellular: Boolean?=null, eventSource: EventSource?=null, inTrackRecordingMode: Boolean?=null, online: Boolean?=null, tutorial: Tutorial?=null) : Event(name="Show Tracks Tutorial StatBar Step", properties=mapOf<String, Any>(*listOfNotNull<Pair<String, Any>>(carrier?.let { "carrier" to it }, cellular?.let { "cellular" to it }, eventSource?.let { "eventSource" to it.value }, inTrackRecordingMode?.let { "inTrackRecordingMode" to it }, online?.let { "online" to it }, tutorial?.let { "tutorial" to it.value }).toTypedArray()), id="22d97742-1540-440c-bab1-b7bfb4167d40", version="9.0.0") {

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
