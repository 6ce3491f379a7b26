/*
 * Builds the "Turn By Turn Begin Routing" event with four required properties. costingMode and
 * routingType are free strings, while the time estimate in seconds and the route length in meters
 * are Doubles.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TurnByTurnBeginRouting private constructor() : BaseEvent() {

    constructor(
        costingMode: String,
        initialTimeEstimateSeconds: Double,
        routeLengthMeters: Double,
        routingType: String,
    ) : this() {
        this.eventType = "Turn By Turn Begin Routing"
        this.eventProperties = mutableMapOf<String, Any?>(
            "costingMode" to costingMode,
            "initialTimeEstimateSeconds" to initialTimeEstimateSeconds,
            "routeLengthMeters" to routeLengthMeters,
            "routingType" to routingType,
        )
    }
}
