/*
 * Defines an analytics event whose only required property is the layer name; category, method and
 * search term are added only when given.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AddMapToMenu private constructor() : BaseEvent() {

    constructor(
        layerName: String,
        category: String? = null,
        method: Method? = null,
        searchTerm: String? = null,
    ) : this() {
        this.eventType = "Add Map to Menu"
        // Each optional pair is spread from a one-element or an empty array, so a null argument
        // leaves its key out instead of storing null; AddMapToMenu("x") yields a map holding only
        // layerName.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            "layerName" to layerName,
            *(if (method != null) arrayOf("method" to method.value) else arrayOf()),
            *(if (searchTerm != null) arrayOf("searchTerm" to searchTerm) else arrayOf()),
        )
    }

    enum class Method(val value: String) {
        SEARCH("search"),
        CATEGORY("category"),
        SHORTCUT("shortcut"),
        RECOMMENDATION("recommendation"),
    }
}
