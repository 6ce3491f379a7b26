package ly.iterative.itly

/**
 * User opens the disambiguation drawer.
 */
class OpenDisambiguationDrawer(
    /** count of disambiguations presented */
    disambiguationCount: Double,
    /** object types of the presented disambiguations */
    disambiguationObjectTypes: Array<String>,
    /** Mobile carrier name. */
    carrier: String? = null,
    /** Is user is on a cellular connection. */
    cellular: Boolean? = null,
    /** Type of event that triggered the disambiguation drawer */
    eventSource: EventSource? = null,
    /** Indicates if View is presented during active Track-Recording. */
    inTrackRecordingMode: Boolean? = null,
    /** Is user has an active data connection or not. */
    online: Boolean? = null,
) : Event(
    name = "Open Disambiguation Drawer",
    properties = mapOf(
        *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
        *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
        "disambiguationCount" to disambiguationCount,
        "disambiguationObjectTypes" to disambiguationObjectTypes,
        *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
        *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
        *(if (online != null) arrayOf("online" to online) else arrayOf()),
    ),
    id = "46755285-3e0b-4d6b-aa51-b1064c6b834e",
    version = "7.0.0",
) {
    /** Type of event that triggered the disambiguation drawer */
    enum class EventSource(val value: String) {
        /**
         * Only the value string is put under the "eventSource" key. The property is omitted when
         * no source is given. This list matches OpenObjectDrawer.EventSource entry for entry, but
         * the two enums are separate types, so a source added here must also be added there to be
         * usable for both drawers. Reordering entries is harmless because only the value strings
         * are recorded, never the ordinal. Editing a value changes what gets recorded for existing
         * call sites.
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
        SETTINGS_HELP("settings_help"),
    }
}
