/*
 * Builds an "End Sync Step" event whose only property, stepName, holds the given text.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class EndSyncStep(
    stepName: String,
) : BaseEvent() {
    init {
        eventType = "End Sync Step"
        eventProperties = mutableMapOf(
            "stepName" to stepName,
        )
    }
}
