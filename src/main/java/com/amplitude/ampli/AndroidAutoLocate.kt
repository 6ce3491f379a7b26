/*
 * Defines a property-free analytics event with its type set in init.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AndroidAutoLocate : BaseEvent() {

    init {
        this.eventType = "Android Auto Locate"
        this.eventProperties = mutableMapOf()
    }
}
