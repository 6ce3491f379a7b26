/*
 * Builds the map-download-options confirmation event; all four values are required and always
 * present.
 */
package ly.iterative.itly

/**
 * addedExtras goes into the map as the Array itself, unconverted; an empty array is still
 * included.
 */
class ConfirmMapDownloadOptions(
    addedExtras: Array<String>,
    changedResolution: Boolean,
    changedSources: Boolean,
    objectType: ObjectType,
) : Event(
    name = "Confirm Map Download Options",
    properties = mapOf(
        "addedExtras" to addedExtras,
        "changedResolution" to changedResolution,
        "changedSources" to changedSources,
        "objectType" to objectType.value,
    ),
    id = "d4a0f53d-c832-41e9-9101-78d312a3ef94",
    version = "2.0.0",
) {
    /**
     * Only value is recorded, e.g. MAP_DOWNLOAD is sent as map_download.
     */
    enum class ObjectType(val value: String) {
        WAYPOINT("waypoint"),
        TRACK("track"),
        ROUTE("route"),
        AREA("area"),
        MAP_DOWNLOAD("map_download"),
        FOLDER("folder"),
        MAPSOURCE("mapsource");
    }
}
