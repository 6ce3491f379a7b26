/*
 * Builds the folder-creation event with one optional free-text location; a null location yields an
 * empty property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class CreateFolder private constructor() : BaseEvent() {

    constructor(
        location: String? = null,
    ) : this() {
        this.eventType = "Create Folder"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (location != null) arrayOf("location" to location) else arrayOf()),
        )
    }
}
