/*
 * Defines an analytics event with a required display name, map source tile key and mode name, all
 * written unconditionally into the property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AdventureModesToggleOverlayWidget private constructor() : BaseEvent() {

    constructor(
        displayName: String,
        mapSourceTileKey: String,
        modeName: String,
    ) : this() {
        this.eventType = "Adventure Modes Toggle Overlay Widget"
        this.eventProperties = mutableMapOf<String, Any?>(
            "displayName" to displayName,
            "mapSourceTileKey" to mapSourceTileKey,
            "modeName" to modeName,
        )
    }
}
