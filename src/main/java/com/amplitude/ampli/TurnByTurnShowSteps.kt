/*
 * Builds the "Turn By Turn Show Steps" event, with no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TurnByTurnShowSteps : BaseEvent() {

    init {
        this.eventType = "Turn By Turn Show Steps"
        this.eventProperties = mutableMapOf()
    }
}
