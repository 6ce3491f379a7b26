/*
 * Builds a "Share Object" event with a required objectType string and an optional category, which
 * is dropped from the properties when null.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Share Object
 *
 * Properties:
 * - category (string)
 * - objectType (string)
 *
 */
class ShareObject(
    objectType: String,
    category: String? = null,
) : BaseEvent() {
    init {
        eventType = "Share Object"

        eventProperties = mutableMapOf(
            *category?.let { arrayOf("category" to it) }.orEmpty(),
            "objectType" to objectType,
        )
    }
}
