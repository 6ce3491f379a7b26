/*
 * Builds a "Set Track Activity" event in which every property is optional. Each null argument
 * omits its key, so calling it with no arguments produces an empty property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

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
) : BaseEvent() {
    init {
        eventType = "Set Track Activity"

        eventProperties = mutableMapOf(
            *activity?.let { arrayOf("activity" to it) }.orEmpty(),
            *location?.let { arrayOf("location" to it) }.orEmpty(),
            *trackState?.let { arrayOf("trackState" to it) }.orEmpty(),
        )
    }
}
