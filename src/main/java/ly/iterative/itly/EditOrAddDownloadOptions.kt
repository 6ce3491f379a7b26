/*
 * Builds an "Edit or Add Download Options" Event whose only property is objectType, stored as the
 * chosen constant's value string.
 */
package ly.iterative.itly

class EditOrAddDownloadOptions(objectType: ObjectType) :
    Event(
        "Edit or Add Download Options",
        mapOf("objectType" to objectType.value),
        "f5e500ca-b4ac-4919-902b-9fb8b49a121d",
        "2.0.0",
    ) {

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
