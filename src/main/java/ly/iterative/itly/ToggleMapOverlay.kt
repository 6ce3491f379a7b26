/*
 * Builds the Toggle Map Overlay event with required isOn and type and an optional category, which
 * is left out of the map when null.
 */
package ly.iterative.itly

class ToggleMapOverlay(
    isOn: Boolean,
    type: Type,
    category: String? = null
) :
    Event(
        name = "Toggle Map Overlay",
        properties = mapOf(*listOfNotNull(
            category?.let { "category" to it },
            "isOn" to isOn,
            "type" to type.value
        ).toTypedArray()),
        id = "0afb2c8d-4cf0-4ea1-938f-b153693c2dff",
        version = "3.0.1"
    ) {

    // The values mix display labels and lowercase codes, and the exact string is sent: LNG_LAT_DMS
    // becomes lng|lat|dms and AREAS becomes Areas.
    enum class Type(val value: String) {
        KNOWN_ROUTES("Known Routes"),
        PUBLIC_TRACKS("Public Tracks"),
        ROUTES("Routes"),
        TRACKS("Tracks"),
        WAYPOINT_LABELS("Waypoint Labels"),
        WAYPOINTS("Waypoints"),
        LNG_LAT_DD("lng|lat|dd"),
        LNG_LAT_DMS("lng|lat|dms"),
        MGRS("mgrs"),
        UTM("utm"),
        AREAS("Areas")
    }
}
