/*
 * Builds the "Tab - Saved" event from three optional properties. Null ones are skipped, and
 * enabledExperimentBuckets, typed Any?, is stored as the object passed.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TabSaved private constructor() : BaseEvent() {

    constructor(
        category: String? = null,
        enabledExperimentBuckets: Any? = null,
        platform: String? = null,
    ) : this() {
        this.eventType = "Tab - Saved"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            *(if (enabledExperimentBuckets != null) arrayOf("enabledExperimentBuckets" to enabledExperimentBuckets) else arrayOf()),
            *(if (platform != null) arrayOf("platform" to platform) else arrayOf()),
        )
    }
}
