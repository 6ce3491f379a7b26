/*
 * Builds an Event named "Show Route Tutorial Create Route Step" with a fixed id and version 8.0.0,
 * from six optional arguments that all default to null. Each argument that is not null becomes a
 * single-pair array, and each null one becomes an empty array. The spread operator merges them
 * into mapOf, so the map has from zero to six keys and never contains a null value. The nested
 * enums fix the allowed eventSource and tutorial choices, and only their value strings reach the
 * map. For example, carrier = "X" with cellular = false yields {carrier=X, cellular=false}.
 */
package ly.iterative.itly

/**
 * Stores data about the Create Route Step of the Route Tutorial.
 */
class ShowRouteTutorialCreateRouteStep(
    /**
     * The subscriber's mobile carrier.
     */
    carrier: String? = null,
    cellular: Boolean? = null,
    /**
     * Where the user initiated the action.
     */
    eventSource: EventSource? = null,
    /**
     * Whether the user is in track-recording mode.
     */
    inTrackRecordingMode: Boolean? = null,
    /**
     * Whether the user currently has a data connection.
     */
    online: Boolean? = null,
    /**
     * The version of the tutorial
     */
    tutorial: Tutorial? = null
) : Event(
    name = "Show Route Tutorial Create Route Step",
    properties = mapOf(
        *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
        *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
        *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
        *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
        *(if (online != null) arrayOf("online" to online) else arrayOf()),
        *(if (tutorial != null) arrayOf("tutorial" to tutorial.value) else arrayOf())
    ),
    id = "2e5fcde9-0b5b-4cf3-8828-94707be6c9dc",
    version = "8.0.0"
) {
    /**
     * The choices for where the action started. The map records each constant's value, such as
     * route_tutorial for ROUTE_TUTORIAL, so changing a value string alters the stored data, while
     * renaming a constant does not.
     */
    enum class EventSource(public val value: String) {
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
     * The tutorial versions. The underscores in the constant names stand in for dots, which
     * identifiers cannot hold, and value keeps the dotted form, for example route_1.0.
     */
    enum class Tutorial(public val value: String) {
        ROUTE_1_0("route_1.0"),
        TRACKS_1_0("tracks_1.0"),
        TRACKS_2_0("tracks_2.0")
    }
}
