/*
 * Builds the download-options event with one required key, objectType, stored as the enum string.
 * MAP_DOWNLOAD, for instance, is sent as "map_download" and MAPSOURCE as "mapsource".
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class EditOrAddDownloadOptions private constructor() : BaseEvent() {

    constructor(
        objectType: ObjectType,
    ) : this() {
        this.eventType = "Edit or Add Download Options"
        this.eventProperties = mutableMapOf<String, Any?>(
            "objectType" to objectType.value,
        )
    }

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
