/*
 * Packs the arguments of one event into a property map keyed by name and passes it to the Event
 * constructor, along with the name "Open Weather Details" and two fixed strings. The nested enums
 * limit which values the two enum-typed arguments can take.
 */
package ly.iterative.itly

/**
 * listOfNotNull drops optional arguments left null, so their keys are absent from the map rather
 * than mapped to null. For example, passing only distanceToTap = 2.5 and OSM_POI yields
 * {distanceToTap=2.5, mapViewEventType="OsmPoi"}. Enum arguments are stored as their value
 * strings, not as the enum constants.
 */
class OpenWeatherDetails(
    distanceToTap: Double,
    mapViewEventType: MapViewEventType,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
): Event(
    "Open Weather Details",
    listOfNotNull(
        carrier?.let { "carrier" to it },
        cellular?.let { "cellular" to it },
        "distanceToTap" to distanceToTap,
        eventSource?.let { "eventSource" to it.value },
        inTrackRecordingMode?.let { "inTrackRecordingMode" to it },
        "mapViewEventType" to mapViewEventType.value,
        online?.let { "online" to it },
    ).toMap(),
    "bad43b4e-10d8-4a00-b128-7af9a219cf5a",
    "4.0.0",
) {
    // Each constant carries the snake_case string that is stored under the "eventSource" key.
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

    // Only the UpperCamelCase value string reaches the map under "mapViewEventType".
    enum class MapViewEventType(val value: String) {
        DISAMBIGUATION("Disambiguation"),
        USER_OBJECT("UserObject"),
        PUBLIC_TRACK("PublicTrack"),
        OSM_POI("OsmPoi"),
        UNKNOWN("Unknown"),
    }
}
