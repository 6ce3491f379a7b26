/*
 * Builds the event for showing a map layer. layerName is required and always sent, while category
 * and source are free-text strings added only when non-null, so MakeMapLayerVisible("x") sends
 * just layerName.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class MakeMapLayerVisible private constructor() : BaseEvent() {

    constructor(
        layerName: String,
        category: String? = null,
        source: String? = null,
    ) : this() {
        this.eventType = "Make Map Layer Visible"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            "layerName" to layerName,
            *(if (source != null) arrayOf("source" to source) else arrayOf()),
        )
    }
}
