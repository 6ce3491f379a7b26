package com.amplitude.ampli

import d5.a_2

class EndSyncStep(
    stepName: String,
) : a_2() {
    init {
        eventType = "End Sync Step"
        // stepName is sent unchanged, and an empty string is still sent.
        eventProperties = mapOf(
            "stepName" to stepName,
        )
    }
}
