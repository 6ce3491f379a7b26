/*
 * Builds the Tilt Map event, passing Event a fixed name, id and version plus a property map. The
 * four required values (rotation, sources, toPitch and zoom) are always present. The nine nullable
 * ones appear only when non-null, and eventSource is sent as its string value.
 */
package ly.iterative.itly

/**
 * Each optional argument becomes a pair through ?.let, so null yields null and listOfNotNull
 * leaves that key out entirely rather than storing a null value. For example, TiltMap(10.0,
 * arrayOf(), 30.0, 12.0, online = true) produces five keys: online, rotation, sources, toPitch and
 * zoom. sources and overlays go into the map as the arrays passed in.
 */
class TiltMap(
    rotation: Double,
    sources: Array<Any>,
    toPitch: Double,
    zoom: Double,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    mapPackId: String? = null,
    online: Boolean? = null,
    overlays: Array<String>? = null,
    terrain: Boolean? = null,
    tilt: Double? = null
) :
    Event(
        name = "Tilt Map",
        properties = mapOf(*listOfNotNull(
            carrier?.let { "carrier" to it },
            cellular?.let { "cellular" to it },
            eventSource?.let { "eventSource" to it.value },
            inTrackRecordingMode?.let { "inTrackRecordingMode" to it },
            mapPackId?.let { "mapPackId" to it },
            online?.let { "online" to it },
            overlays?.let { "overlays" to it },
            "rotation" to rotation,
            "sources" to sources,
            terrain?.let { "terrain" to it },
            tilt?.let { "tilt" to it },
            "toPitch" to toPitch,
            "zoom" to zoom
        ).toTypedArray()),
        id = "04dec5b3-ca2f-4185-ba03-29af2c07e9bb",
        version = "7.0.0"
    ) {

    // Only the chosen constant's value string reaches the map, so MAP_LONG_TAP is sent as
    // map_long_tap.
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
}
