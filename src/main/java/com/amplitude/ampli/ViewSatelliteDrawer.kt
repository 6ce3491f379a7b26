/*
 * The "View Satellite Drawer" event, built with an empty mutable property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ViewSatelliteDrawer : BaseEvent() {

    init {
        this.eventType = "View Satellite Drawer"
        this.eventProperties = mutableMapOf()
    }
}
