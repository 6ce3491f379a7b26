package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Fired when a user removes a map from the map list
 */
@Suppress("ClassName", "UnnecessaryVariable") 
class RemoveMapSource(
    /**
     * Category
     */
    category: Category,
    /**
     * Layer Name
     */
    layerName: String,
) : BaseEvent() {
    /**
     * Category
     */
    enum class Category(val value: String) {
        /**
         * These values contain a space and capitals, for example "Map Sources", and they are
         * stored as written.
         */
        MAP_SOURCES("Map Sources"),
        MAP_PRESET("Map Preset"),
    }

    init {
        eventType = "Remove Map Source"
        // Both properties are required, so the map always holds exactly two entries.
        eventProperties = mutableMapOf(
            "category" to category.value,
            "layerName" to layerName,
        )
    }
}
