/*
 * Defines an analytics event for an overlay toggle with four required properties and an optional
 * layer group name.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AdventureModesToggleOverlay private constructor() : BaseEvent() {

    constructor(
        displayName: String,
        isOn: Boolean,
        mapSourceTileKey: String,
        modeName: String,
        layerGroupName: String? = null,
    ) : this() {
        this.eventType = "Adventure Modes Toggle Overlay"
        // A false isOn is still recorded, because only the null check on layerGroupName can drop a
        // key.
        this.eventProperties = mutableMapOf<String, Any?>(
            "displayName" to displayName,
            "isOn" to isOn,
            *(if (layerGroupName != null) arrayOf("layerGroupName" to layerGroupName) else arrayOf()),
            "mapSourceTileKey" to mapSourceTileKey,
            "modeName" to modeName,
        )
    }
}
