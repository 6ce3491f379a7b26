/*
 * Builds the map-pack duplication event. The id and name are required. The composition, typed
 * Any?, is stored as the object passed, without conversion, and only when non-null.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class DuplicateMapPack private constructor() : BaseEvent() {

    constructor(
        mapPresetId: String,
        mapPresetName: String,
        mapPresetComposition: Any? = null,
    ) : this() {
        this.eventType = "Duplicate Map Pack"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (mapPresetComposition != null) arrayOf("mapPresetComposition" to mapPresetComposition) else arrayOf()),
            "mapPresetId" to mapPresetId,
            "mapPresetName" to mapPresetName,
        )
    }
}
