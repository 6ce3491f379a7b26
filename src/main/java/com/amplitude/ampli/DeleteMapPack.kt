/*
 * Builds the "Delete Map Pack" analytics event. Its map always holds the preset id and name and
 * adds the composition only when it is non-null.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class DeleteMapPack private constructor() : BaseEvent() {

    public constructor(
        mapPresetId: String,
        mapPresetName: String,
        mapPresetComposition: Any? = null,
    ) : this() {
        // mapPresetComposition is typed Any? and is stored exactly as passed, not reduced to a
        // string the way enum values are.
        this.eventType = "Delete Map Pack"
        // Optional properties are only included when they are set.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (mapPresetComposition != null) arrayOf("mapPresetComposition" to mapPresetComposition) else arrayOf()),
            "mapPresetId" to mapPresetId,
            "mapPresetName" to mapPresetName,
        )
    }
}
