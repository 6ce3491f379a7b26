/*
 * Builds the "End Download Map Flow" event with one required property, objectType, set from the
 * chosen enum's string value.
 */
package ly.iterative.itly

class EndDownloadMapFlow(objectType: ObjectType) :
    Event(
        name = "End Download Map Flow",
        properties = mapOf(
            "objectType" to objectType.value,
        ),
        id = "0fd03588-87bd-4904-8487-a2ddd89b359e",
        version = "2.0.0"
    ) {

    /**
     * The value strings mix styles: MAP_DOWNLOAD sends "map_download" while MAPSOURCE sends
     * "mapsource".
     */
    enum class ObjectType(val value: String) {
        WAYPOINT("waypoint"),
        TRACK("track"),
        ROUTE("route"),
        AREA("area"),
        MAP_DOWNLOAD("map_download"),
        FOLDER("folder"),
        MAPSOURCE("mapsource"),
    }
}
