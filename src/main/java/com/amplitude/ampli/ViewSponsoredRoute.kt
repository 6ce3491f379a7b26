/*
 * Builds the "View Sponsored Route" event; both constructor arguments are required, so its map
 * always holds exactly the keys name and trackId.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ViewSponsoredRoute private constructor() : BaseEvent() {

    constructor(
        name: String,
        trackId: String,
    ) : this() {
        this.eventType = "View Sponsored Route"
        this.eventProperties = mutableMapOf<String, Any?>(
            "name" to name,
            "trackId" to trackId,
        )
    }
}
