/*
 * Builds an Event named "Show Route Tutorial Dismiss Dialog" with a fixed id and version 7.0.0,
 * from six nullable arguments that default to null. Each conditional expression yields either a
 * one-pair array or an empty array, and the spread operator flattens them into mapOf. As a result,
 * a missing argument adds no key instead of adding a null entry. The nested enums constrain
 * eventSource and tutorial, and the map stores their value strings rather than the constants. For
 * example, eventSource = EventSource.REAUTH with inTrackRecordingMode = true gives
 * {eventSource=reauth, inTrackRecordingMode=true}.
 */
package ly.iterative.itly

/**
 * Stores data about when the dismiss confirmation dialog is shown in the Route Tutorial.
 */
class ShowRouteTutorialDismissDialog(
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
    name = "Show Route Tutorial Dismiss Dialog",
    properties = mapOf(
        *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
        *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
        *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
        *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
        *(if (online != null) arrayOf("online" to online) else arrayOf()),
        *(if (tutorial != null) arrayOf("tutorial" to tutorial.value) else arrayOf())
    ),
    id = "e5bc8fe7-593e-45a2-841b-30f36e669ec2",
    version = "7.0.0"
) {
    /**
     * The allowed eventSource origins. Only value reaches the properties map, so SETTINGS_HELP is
     * stored as settings_help, and adding a constant needs no change to the constructor.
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
     * The tutorial versions. The dotted value, such as tracks_1.0 for TRACKS_1_0, is what the map
     * stores, because a Kotlin constant name cannot contain the dot.
     */
    enum class Tutorial(public val value: String) {
        ROUTE_1_0("route_1.0"),
        TRACKS_1_0("tracks_1.0"),
        TRACKS_2_0("tracks_2.0")
    }
}
