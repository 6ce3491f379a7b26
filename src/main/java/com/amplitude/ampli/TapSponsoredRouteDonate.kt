/*
 * Builds the "Tap Sponsored Route Donate" event. name and trackId are required strings, so both
 * keys are always present.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TapSponsoredRouteDonate private constructor() : BaseEvent() {

    constructor(
        name: String,
        trackId: String,
    ) : this() {
        this.eventType = "Tap Sponsored Route Donate"
        this.eventProperties = mutableMapOf<String, Any?>(
            "name" to name,
            "trackId" to trackId,
        )
    }
}
