package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Save Track" event with three optional properties, activity, distance and platform,
 * each omitted when null.
 */
class SaveTrack private constructor() : BaseEvent() {

    constructor(
        activity: Array<String>? = null,
        distance: Double? = null,
        platform: String? = null,
    ) : this() {
        this.eventType = "Save Track"
        // activity is stored as the caller's array itself. distance = 0.0 is kept, because only
        // null is filtered out.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (activity != null) arrayOf("activity" to activity) else arrayOf()),
            *(if (distance != null) arrayOf("distance" to distance) else arrayOf()),
            *(if (platform != null) arrayOf("platform" to platform) else arrayOf()),
        )
    }
}
