/*
 * Builds the profile-edit event, which has a fixed type and no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class EditProfile : BaseEvent() {

    init {
        this.eventType = "Edit Profile"
        this.eventProperties = mutableMapOf()
    }
}
