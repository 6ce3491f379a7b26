/*
 * Builds the map-pack edit event with the same shape as DuplicateMapPack: required id and name,
 * plus a composition of any type stored unchanged when non-null.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class EditMapPack private constructor() : BaseEvent() {

    constructor(
        mapPresetId: String,
        mapPresetName: String,
        mapPresetComposition: Any? = null,
    ) : this() {
        this.eventType = "Edit Map Pack"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (mapPresetComposition != null) arrayOf("mapPresetComposition" to mapPresetComposition) else arrayOf()),
            "mapPresetId" to mapPresetId,
            "mapPresetName" to mapPresetName,
        )
    }
}
