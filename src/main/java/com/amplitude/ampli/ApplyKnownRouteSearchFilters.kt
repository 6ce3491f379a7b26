/*
 * Defines an analytics event without properties; init sets its type and empty map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ApplyKnownRouteSearchFilters : BaseEvent() {

    init {
        this.eventType = "Apply Known Route Search Filters"
        this.eventProperties = mutableMapOf()
    }
}
