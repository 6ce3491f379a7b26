package com.amplitude.ampli

import d5.a_2
import kotlin.collections.v0_2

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
) : a_2() {
    init {
        eventType = "Set Saved Object Visibility"

        // The category key is dropped when category is null; isVisible is non-nullable, so it is
        // always sent.
        eventProperties = v0_2.g(
            *category?.let { arrayOf("category" to it) }.orEmpty(),
            "isVisible" to isVisible,
        )
    }
}
