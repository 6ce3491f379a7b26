/*
 * Defines an analytics event with one optional free-text units value; a null leaves the property
 * map empty.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ChangeMeasureUnits private constructor() : BaseEvent() {

    constructor(
        units: String? = null,
    ) : this() {
        this.eventType = "Change Measure Units"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (units != null) arrayOf("units" to units) else arrayOf()),
        )
    }
}
