/*
 * The "Viewed Delete Account" event, built with an empty mutable property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ViewedDeleteAccount : BaseEvent() {

    init {
        this.eventType = "Viewed Delete Account"
        this.eventProperties = mutableMapOf()
    }
}
