package ly.iterative.itly

/**
 * User opens an object drawer (`Tour`, `Route`,
 * `Area`, `Waypoint`, etc).
 */
class OpenObjectDrawer(
    /** Object Type belonging to object drawer. */
    objectType: ObjectType,
    /** Mobile carrier name. */
    carrier: String? = null,
    /** Is user is on a cellular connection. */
    cellular: Boolean? = null,
    /** The UI location of the object drawer launch event. */
    eventSource: EventSource? = null,
    /** Indicates if View is presented during active Track-Recording. */
    inTrackRecordingMode: Boolean? = null,
    /** Is user has an active data connection or not. */
    online: Boolean? = null,
) : Event(
    name = "Open Object Drawer",
    properties = mapOf(
        *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
        *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
        *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
        *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
        "objectType" to objectType.value,
        *(if (online != null) arrayOf("online" to online) else arrayOf()),
    ),
    id = "186f8890-c91d-4d63-a02f-120d30cf0282",
    version = "8.0.0"
) {
    /** The UI location of the object drawer launch event. */
    enum class EventSource(val value: String) {
        /**
         * Each value is the constant name in lowercase snake case and is sent under "eventSource"
         * only when a source is passed. The entries mirror OpenDisambiguationDrawer.EventSource,
         * but they are a separate type, so callers converting between the two must map by value or
         * by name.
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

    /** Object Type belonging to object drawer. */
    enum class ObjectType(val value: String) {
        /**
         * Unlike the other properties, "objectType" is always present because the constructor
         * requires it. The lowercase value is recorded, never the ordinal. KNOWN_ROUTE and
         * PUBLIC_TRACK keep their underscores in the sent string, so a new constant's value should
         * follow the same snake-case form.
         */
        AREA("area"),
        ROUTE("route"),
        TRACK("track"),
        WAYPOINT("waypoint"),
        FEATURE("feature"),
        KNOWN_ROUTE("known_route"),
        TRAIL("trail"),
        PUBLIC_TRACK("public_track"),
        POI("poi"),
    }
}
