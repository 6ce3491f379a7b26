/*
 * Builds the "Tap Sponsored Route Gallery" event with a required index, name and trackId. Because
 * index is a Double, an index of 2 is stored as 2.0.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TapSponsoredRouteGallery private constructor() : BaseEvent() {

    constructor(
        index: Double,
        name: String,
        trackId: String,
    ) : this() {
        this.eventType = "Tap Sponsored Route Gallery"
        this.eventProperties = mutableMapOf<String, Any?>(
            "index" to index,
            "name" to name,
            "trackId" to trackId,
        )
    }
}
