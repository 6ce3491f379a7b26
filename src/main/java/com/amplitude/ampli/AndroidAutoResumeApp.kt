/*
 * Defines an analytics event without properties; init assigns its type and empty map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AndroidAutoResumeApp : BaseEvent() {

    init {
        this.eventType = "Android Auto Resume App"
        this.eventProperties = mutableMapOf()
    }
}
