/*
 * Defines an analytics event with three required string properties: display name, map source tile
 * key and mode name.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AdventureModesSelectBasemap private constructor() : BaseEvent() {

    constructor(
        displayName: String,
        mapSourceTileKey: String,
        modeName: String,
    ) : this() {
        this.eventType = "Adventure Modes Select Basemap"
        // None of the three is optional, so every key is written on each construction and the
        // values go in unchanged.
        this.eventProperties = mutableMapOf<String, Any?>(
            "displayName" to displayName,
            "mapSourceTileKey" to mapSourceTileKey,
            "modeName" to modeName,
        )
    }
}
