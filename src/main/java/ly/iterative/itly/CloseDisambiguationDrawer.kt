/*
 * Builds the close-disambiguation-drawer event from five optional values, each of which becomes a
 * property only when it is non-null. The eventSource enum is sent as its value string, while the
 * carrier, cellular, recording-mode and online values go in unchanged.
 */
package ly.iterative.itly

/**
 * With no arguments the properties map is empty; for example, CloseDisambiguationDrawer(online =
 * false) yields only online to false, since false is non-null and is kept.
 */
class CloseDisambiguationDrawer(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
) : Event(
    name = "Close Disambiguation Drawer",
    properties = mapOf(
        *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
        *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
        *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
        *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
        *(if (online != null) arrayOf("online" to online) else arrayOf()),
    ),
    id = "a3147db7-29d0-44eb-a997-22f061a7efa8",
    version = "7.0.0",
) {
    /**
     * Where the event is occurring.
     */
    enum class EventSource(val value: String) {
        /**
         * Each entry's value string, not its enum name, is what the event carries, so renaming an
         * entry leaves the recorded value unchanged while editing the string changes it.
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
        SETTINGS_HELP("settings_help");
    }
}
