/*
 * An analytics event named "Add Email Address" that carries no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AddEmailAddress : BaseEvent() {

    init {
        this.eventType = "Add Email Address"
        this.eventProperties = mutableMapOf()
    }
}
