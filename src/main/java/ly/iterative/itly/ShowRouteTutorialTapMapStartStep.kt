/*
 * Builds an Event named "Show Route Tutorial Tap Map Start Step" with a fixed id and version
 * 8.0.0, from six optional arguments. For each argument, a conditional picks a one-pair array when
 * it is not null and an empty array otherwise. Spreading those arrays into mapOf produces a map
 * with no null values, holding only the keys that were given. The nested enums limit eventSource
 * and tutorial to fixed values, and the map holds their value strings. For example, online = false
 * with eventSource = EventSource.MAIN_MAP gives {eventSource=main_map, online=false}.
 */
package ly.iterative.itly

/**
 * Stores data about the Tap Map Start Step of the Route Tutorial.
 */
class ShowRouteTutorialTapMapStartStep(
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
    name = "Show Route Tutorial Tap Map Start Step",
    properties = mapOf(
        *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
        *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
        *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
        *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
        *(if (online != null) arrayOf("online" to online) else arrayOf()),
        *(if (tutorial != null) arrayOf("tutorial" to tutorial.value) else arrayOf())
    ),
    id = "7c314790-b9b0-448b-92eb-b9b58122c654",
    version = "8.0.0"
) {
    /**
     * The possible origins for eventSource. The map gets value, so MAP_LONG_TAP is stored as
     * map_long_tap. Changing a value string changes the recorded data, while renaming a constant
     * does not.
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
     * The tutorial versions. The value keeps the dotted form, such as tracks_2.0, that the
     * underscored constant names cannot express.
     */
    enum class Tutorial(public val value: String) {
        ROUTE_1_0("route_1.0"),
        TRACKS_1_0("tracks_1.0"),
        TRACKS_2_0("tracks_2.0")
    }
}
