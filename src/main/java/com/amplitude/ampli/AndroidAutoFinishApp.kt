/*
 * Defines an analytics event with no properties; init fixes its type string.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AndroidAutoFinishApp : BaseEvent() {

    init {
        this.eventType = "Android Auto Finish App"
        this.eventProperties = mutableMapOf()
    }
}
