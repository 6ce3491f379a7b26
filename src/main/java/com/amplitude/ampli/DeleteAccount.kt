/*
 * Builds the account-deletion event, which has a fixed type and no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class DeleteAccount : BaseEvent() {

    init {
        this.eventType = "Delete Account"
        this.eventProperties = mutableMapOf()
    }
}
