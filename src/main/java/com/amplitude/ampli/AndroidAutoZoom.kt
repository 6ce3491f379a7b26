/*
 * Defines a property-free analytics event whose type is set in init.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AndroidAutoZoom : BaseEvent() {

    init {
        this.eventType = "Android Auto Zoom"
        this.eventProperties = mutableMapOf()
    }
}
