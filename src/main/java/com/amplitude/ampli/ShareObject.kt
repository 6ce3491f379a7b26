package com.amplitude.ampli

import d5.a_2
import kotlin.collections.v0_2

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
) : a_2() {
    init {
        eventType = "Share Object"

        // objectType is required and always sent; category is left out when null.
        eventProperties = v0_2.g(
            *category?.let { arrayOf("category" to it) }.orEmpty(),
            "objectType" to objectType,
        )
    }
}
