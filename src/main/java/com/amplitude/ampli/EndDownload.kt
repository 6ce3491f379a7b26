/*
 * Builds the end-of-download event. All six properties are required and non-null, so every key is
 * always present. tileCount and totalMb are Long while maxZoomLevel and steps are Int, and the map
 * keeps those types.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class EndDownload private constructor() : BaseEvent() {

    constructor(
        createNewFolder: Boolean,
        map: String,
        maxZoomLevel: Int,
        steps: Int,
        tileCount: Long,
        totalMb: Long,
    ) : this() {
        this.eventType = "End Download"
        this.eventProperties = mutableMapOf<String, Any?>(
            "createNewFolder" to createNewFolder,
            "map" to map,
            "maxZoomLevel" to maxZoomLevel,
            "steps" to steps,
            "tileCount" to tileCount,
            "totalMb" to totalMb,
        )
    }
}
