/*
 * Builds the "View Layer" event from a required free-text layer name and a required source enum
 * stored as its value string, so both keys are always present.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ViewLayer private constructor() : BaseEvent() {

    constructor(
        layerName: String,
        viewLayerSource: ViewLayerSource,
    ) : this() {
        this.eventType = "View Layer"
        this.eventProperties = mutableMapOf<String, Any?>(
            "layerName" to layerName,
            "viewLayerSource" to viewLayerSource.value,
        )
    }

    enum class ViewLayerSource(val value: String) {
        MAP_PACK("map_pack"),
        MAP_OVERLAY("map_overlay"),
        MAP_MENU("map_menu"),
    }
}
