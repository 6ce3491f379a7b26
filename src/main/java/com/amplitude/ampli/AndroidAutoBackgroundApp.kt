/*
 * Defines a property-free analytics event; init sets its fixed type and empty map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AndroidAutoBackgroundApp : BaseEvent() {

    init {
        this.eventType = "Android Auto Background App"
        this.eventProperties = mutableMapOf()
    }
}
