package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Scroll Sponsored Route Gallery" event, which always stores both required strings,
 * name and trackId, and has no optional properties.
 */
class ScrollSponsoredRouteGallery private constructor() : BaseEvent() {

    constructor(
        name: String,
        trackId: String,
    ) : this() {
        this.eventType = "Scroll Sponsored Route Gallery"
        this.eventProperties = mutableMapOf<String, Any?>(
            "name" to name,
            "trackId" to trackId,
        )
    }
}
