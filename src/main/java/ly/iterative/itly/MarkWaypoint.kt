package ly.iterative.itly

/**
 * A user used the waypoint marking UI to place a waypoint on the map.
 */
class MarkWaypoint(
    category: String? = null,
    /**
     * Where the waypoint was created.
     */
    location: Location? = null,
    /**
     * Classification of the POI object when a waypoint was created from a POI.
     */
    poiType: String? = null,
) : Event(
    name = "Mark Waypoint",
    properties = mapOf(
        *(if (category != null) arrayOf("category" to category) else arrayOf()),
        *(if (location != null) arrayOf("location" to location.value) else arrayOf()),
        *(if (poiType != null) arrayOf("poiType" to poiType) else arrayOf()),
    ),
    id = "e68cde05-ec57-4cc4-a648-e089675fd333",
    version = "9.0.0"
) {
    /**
     * Values mix casing and separators, such as "Map controls drawer" and "saved-items-sidebar".
     * The exact string is what gets sent as "location", so keep each value byte-for-byte when
     * renaming or reordering constants.
     */
    enum class Location(val value: String) {
        DISAMBIGUATION("disambiguation"),
        MAP_CONTROLS_DRAWER("Map controls drawer"),
        DUPLICATE_WAYPOINT("Duplicate waypoint"),
        CREATE_WAYPOINT_FROM_POI("Create waypoint from POI"),
        DEEPLINK("Deeplink"),
        MAP_ACTION_MENU("Map Action Menu"),
        MAP_LONG_TAP("Map Long Tap"),
        SAVED_ITEMS_SIDEBAR("saved-items-sidebar"),
        FOLDER_DETAILS("folder-details"),
        COORDINATE_SEARCH("Coordinate search"),
    }
}
