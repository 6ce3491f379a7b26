/*
 * Defines an analytics event in which every property is optional, so a call with no arguments
 * yields an empty property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AppOpenedUrl private constructor() : BaseEvent() {

    constructor(
        enabledExperimentBuckets: Any? = null,
        host: String? = null,
        platform: String? = null,
        referrerTitle: String? = null,
        url: String? = null,
    ) : this() {
        this.eventType = "App Opened Url"
        // enabledExperimentBuckets is typed Any? and goes into the map as passed, without
        // conversion; each other non-null argument adds one string-valued key.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (enabledExperimentBuckets != null) arrayOf("enabledExperimentBuckets" to enabledExperimentBuckets) else arrayOf()),
            *(if (host != null) arrayOf("host" to host) else arrayOf()),
            *(if (platform != null) arrayOf("platform" to platform) else arrayOf()),
            *(if (referrerTitle != null) arrayOf("referrerTitle" to referrerTitle) else arrayOf()),
            *(if (url != null) arrayOf("url" to url) else arrayOf()),
        )
    }
}
