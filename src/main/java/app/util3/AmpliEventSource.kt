package app.util3

/**
 * Where a tracked action started. Each constant's name matches the EventSource constant of the
 * analytics events, which look it up with EventSource.valueOf(source.toString()).
 */
enum class AmpliEventSource {
    DISAMBIGUATION_DRAWER,
    MAP_TAP,
    MAP_LONG_TAP,
    TRACK_DETAILS,
    ROUTE_DETAILS,
    EDIT_ELEMENT_ACTION,
    MAP_ACTION_MENU,
    AREA_DETAILS,
    ELEMENT_PAGE_FRAGMENT,
    WAYPOINT_DETAILS,
    GAIA_LINK_RESOLVER,
    ROUTE_PLANNING_BEHAVIOR,
    AREA_PLANNING_BEHAVIOR,
    TRACK_CROPPING_BEHAVIOR,
    WAYPOINT_MARKING_BEHAVIOR,
    ELEVATION_CHART_BEHAVIOR,
    DOWNLOAD_MAP_BEHAVIOR,
    TRACK_TUTORIAL,
    ROUTE_TUTORIAL,
    MAIN_MAP,
    MAP_MENU,
    MAP_PACKS_MENU,
    REAUTH,
    SETTINGS_HELP
}
