/*
 * Builds a "Set Saved Object Visibility" event carrying the required isVisible flag, plus a
 * category string only when one is given; a null category leaves that key out entirely.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Set Saved Object Visibility
 *
 * Properties:
 * - category (string)
 * - isVisible (boolean)
 *
 */
class SetSavedObjectVisibility(
    isVisible: Boolean,
    category: String? = null,
) : BaseEvent() {
    init {
        eventType = "Set Saved Object Visibility"

        eventProperties = mutableMapOf(
            *category?.let { arrayOf("category" to it) }.orEmpty(),
            "isVisible" to isVisible,
        )
    }
}
