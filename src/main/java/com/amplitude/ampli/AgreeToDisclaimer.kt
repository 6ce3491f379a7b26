/*
 * Defines an analytics event with a fixed type and no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AgreeToDisclaimer : BaseEvent() {

    init {
        this.eventType = "Agree To Disclaimer"
        this.eventProperties = mutableMapOf()
    }
}
