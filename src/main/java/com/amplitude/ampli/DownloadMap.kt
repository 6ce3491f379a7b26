/*
 * Builds the "Download Map" analytics event from nine required map descriptors and an optional
 * baseMap, which is left out of the property map when null.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class DownloadMap private constructor() : BaseEvent() {

    /**
     * layerCount, maxZoom and minZoom are Double, so a whole number has to be passed as, for
     * example, 12.0, and it is recorded as a Double.
     */
    public constructor(
        isBaseMap: Boolean,
        isLayer: Boolean,
        layerCount: Double,
        maxZoom: Double,
        minZoom: Double,
        name: String,
        shortName: String,
        sourceName: String,
        tileCacheKey: String,
        baseMap: String? = null,
    ) : this() {
        this.eventType = "Download Map"
        // Optional properties are only included when they are set.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (baseMap != null) arrayOf("baseMap" to baseMap) else arrayOf()),
            "isBaseMap" to isBaseMap,
            "isLayer" to isLayer,
            "layerCount" to layerCount,
            "maxZoom" to maxZoom,
            "minZoom" to minZoom,
            "name" to name,
            "shortName" to shortName,
            "sourceName" to sourceName,
            "tileCacheKey" to tileCacheKey,
        )
    }
}
