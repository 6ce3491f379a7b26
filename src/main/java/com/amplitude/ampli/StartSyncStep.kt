/*
 * Builds the "Start Sync Step" event. The caller's stepName string is stored unchanged under the
 * single key stepName.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class StartSyncStep private constructor() : BaseEvent() {

    constructor(
        stepName: String,
    ) : this() {
        this.eventType = "Start Sync Step"
        this.eventProperties = mutableMapOf<String, Any?>(
            "stepName" to stepName,
        )
    }
}
