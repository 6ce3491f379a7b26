package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Press 3D Button" event. It requires rotation, zoom and a sources array, and takes
 * five optional map-state values that are dropped when null.
 */
class Press3DButton private constructor() : BaseEvent() {

    constructor(
        rotation: Double,
        sources: Array<Any?>,
        zoom: Double,
        category: String? = null,
        mapPackId: String? = null,
        overlays: Array<String>? = null,
        terrain: Boolean? = null,
        tilt: Double? = null,
    ) : this() {
        this.eventType = "Press 3D Button"
        // Arrays go into the map as the caller's array objects. Elements of sources may themselves
        // be null, since its type is Array<Any?>. Example: tilt = 0.0 is kept, and only tilt =
        // null is left out.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            *(if (mapPackId != null) arrayOf("mapPackId" to mapPackId) else arrayOf()),
            *(if (overlays != null) arrayOf("overlays" to overlays) else arrayOf()),
            "rotation" to rotation,
            "sources" to sources,
            *(if (terrain != null) arrayOf("terrain" to terrain) else arrayOf()),
            *(if (tilt != null) arrayOf("tilt" to tilt) else arrayOf()),
            "zoom" to zoom,
        )
    }
}
