/*
 * Defines an analytics event carrying a category from a fixed set and a layer name.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AddMapSource private constructor() : BaseEvent() {

    constructor(
        category: Category,
        layerName: String,
    ) : this() {
        this.eventType = "Add Map Source"
        // Stores the enum's string, such as "Map Preset" for MAP_PRESET, not the constant name.
        this.eventProperties = mutableMapOf<String, Any?>(
            "category" to category.value,
            "layerName" to layerName,
        )
    }

    enum class Category(val value: String) {
        MAP_SOURCES("Map Sources"),
        MAP_PRESET("Map Preset"),
    }
}
