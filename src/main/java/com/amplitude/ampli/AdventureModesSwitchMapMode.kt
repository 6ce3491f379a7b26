/*
 * Defines an analytics event whose one required property, the mode name, is set by the public
 * constructor.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AdventureModesSwitchMapMode private constructor() : BaseEvent() {

    constructor(
        modeName: String,
    ) : this() {
        this.eventType = "Adventure Modes Switch Map Mode"
        this.eventProperties = mutableMapOf<String, Any?>(
            "modeName" to modeName,
        )
    }
}
