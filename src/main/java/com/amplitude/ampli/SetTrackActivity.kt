package com.amplitude.ampli

import d5.a_2
import kotlin.collections.v0_2

/**
 * Set Track Activity
 *
 * Properties:
 * - activity (array)
 * - location (string)
 * - trackState (string)
 *
 */
class SetTrackActivity(
    activity: Array<String>? = null,
    location: String? = null,
    trackState: String? = null,
) : a_2() {
    init {
        eventType = "Set Track Activity"

        // Every property is optional. With all three null, no pair is passed, so the event carries
        // no properties.
        eventProperties = v0_2.g(
            *activity?.let { arrayOf("activity" to it) }.orEmpty(),
            *location?.let { arrayOf("location" to it) }.orEmpty(),
            *trackState?.let { arrayOf("trackState" to it) }.orEmpty(),
        )
    }
}
