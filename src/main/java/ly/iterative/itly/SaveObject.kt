package ly.iterative.itly

/**
 * Exactly one property is sent: objectType as its lowercase string. For example, MAP_DOWNLOAD
 * becomes "map_download" and MAPSOURCE becomes "mapsource".
 */
class SaveObject
/**
 * Use this event to track when a user performs save to list/saved items objects.
 */
constructor(
    /**
     * The type of trail object that was saved.
     */
    objectType: ObjectType
) : Event(
    "Save Object",
    mapOf("objectType" to objectType.value),
    "85cc7a8b-7dc7-4d74-ab7b-2f0adeb7d308",
    "2.0.0"
) {
    /**
     * The type of trail object that was saved.
     */
    enum class ObjectType(val value: String) {
        WAYPOINT("waypoint"),
        TRACK("track"),
        ROUTE("route"),
        AREA("area"),
        MAP_DOWNLOAD("map_download"),
        FOLDER("folder"),
        MAPSOURCE("mapsource")
    }
}
