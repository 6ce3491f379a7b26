/*
 * Builds the "Tap Map Layers Button" event, with no arguments and no properties.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TapMapLayersButton : BaseEvent() {

    init {
        this.eventType = "Tap Map Layers Button"
        this.eventProperties = mutableMapOf()
    }
}
