/*
 * Defines an analytics event with four required properties: added extras, two change flags and the
 * object type.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ConfirmMapDownloadOptions private constructor() : BaseEvent() {

    constructor(
        addedExtras: Array<String>,
        changedResolution: Boolean,
        changedSources: Boolean,
        objectType: ObjectType,
    ) : this() {
        this.eventType = "Confirm Map Download Options"
        // addedExtras goes in as the Array itself, not converted to a list; objectType is stored
        // as its string, for example MAP_DOWNLOAD as "map_download".
        this.eventProperties = mutableMapOf<String, Any?>(
            "addedExtras" to addedExtras,
            "changedResolution" to changedResolution,
            "changedSources" to changedSources,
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
