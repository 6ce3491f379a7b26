/*
 * Defines an analytics event recording an external link's URL and its weather provider, both
 * required strings stored unchanged.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ClickWeatherExternalLink private constructor() : BaseEvent() {

    constructor(
        url: String,
        weatherProvider: String,
    ) : this() {
        this.eventType = "Click Weather External Link"
        this.eventProperties = mutableMapOf<String, Any?>(
            "url" to url,
            "weatherProvider" to weatherProvider,
        )
    }
}
