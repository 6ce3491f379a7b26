/*
 * Defines an analytics event recording a setting name, its mode and its on or off state; false is
 * stored as a real value, not omitted.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AdventureModesToggleSetting private constructor() : BaseEvent() {

    constructor(
        isOn: Boolean,
        modeName: String,
        settingName: String,
    ) : this() {
        this.eventType = "Adventure Modes Toggle Setting"
        this.eventProperties = mutableMapOf<String, Any?>(
            "isOn" to isOn,
            "modeName" to modeName,
            "settingName" to settingName,
        )
    }
}
