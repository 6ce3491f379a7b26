package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Fired when a user removes an item from the map menu list.
 */
@Suppress("ClassName", "UnnecessaryVariable") 
class RemoveMapFromMenu(
    /**
     * Layer Name
     */
    layerName: String,
    /**
     * Category
     */
    category: String? = null,
) : BaseEvent() {
    init {
        eventType = "Remove Map from Menu"
        // "layerName" is always present, and "category" only when not null. Here category is free
        // text, while RemoveMapSource takes an enum for the same key.
        eventProperties = mutableMapOf(
            *(
                    category?.let {
                        arrayOf(
                            "category" to category,
                        )
                    } ?: emptyArray()
                    ),
            "layerName" to layerName,
        )
    }
}
