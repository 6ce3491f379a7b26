/*
 * Builds the layer-copy event from two required strings, layerName and name, which are always
 * stored under their own keys.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class CopyOfMapLayerNameAndName private constructor() : BaseEvent() {

    constructor(
        layerName: String,
        name: String,
    ) : this() {
        this.eventType = "Copy Of Map Layer Name And Name"
        this.eventProperties = mutableMapOf<String, Any?>(
            "layerName" to layerName,
            "name" to name,
        )
    }
}
