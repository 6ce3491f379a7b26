package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds an "Open Emoji Picker" event with no properties, carrying an empty, non-null property
 * map.
 */
class OpenEmojiPicker : BaseEvent() {

    init {
        this.eventType = "Open Emoji Picker"
        this.eventProperties = mutableMapOf()
    }
}
