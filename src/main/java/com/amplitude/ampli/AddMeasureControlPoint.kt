/*
 * Defines a property-free analytics event whose type is fixed in init.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AddMeasureControlPoint : BaseEvent() {

    init {
        this.eventType = "Add Measure Control Point"
        this.eventProperties = mutableMapOf()
    }
}
