package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds an "Open Map Packs Drawer" event with no properties, carrying an empty, non-null property
 * map.
 */
class OpenMapPacksDrawer : BaseEvent() {

    init {
        this.eventType = "Open Map Packs Drawer"
        this.eventProperties = mutableMapOf()
    }
}
