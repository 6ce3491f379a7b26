/*
 * Builds the "Turn By Turn End Routing" event. All three measurements are required and typed
 * String, so callers format the numbers themselves and the text is sent as given.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TurnByTurnEndRouting private constructor() : BaseEvent() {

    constructor(
        remainingDistanceMeters: String,
        routingDistanceMeters: String,
        routingTimeSeconds: String,
    ) : this() {
        this.eventType = "Turn By Turn End Routing"
        this.eventProperties = mutableMapOf<String, Any?>(
            "remainingDistanceMeters" to remainingDistanceMeters,
            "routingDistanceMeters" to routingDistanceMeters,
            "routingTimeSeconds" to routingTimeSeconds,
        )
    }
}
