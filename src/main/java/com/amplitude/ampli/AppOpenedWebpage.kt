/*
 * Defines an analytics event with five optional properties, one of them a webpage type picked from
 * a fixed enum.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class AppOpenedWebpage private constructor() : BaseEvent() {

    constructor(
        enabledExperimentBuckets: Any? = null,
        error: Double? = null,
        platform: String? = null,
        type: Type? = null,
        url: String? = null,
    ) : this() {
        this.eventType = "App Opened Webpage"
        // Only null arguments are dropped, so an error of 0.0 is still recorded; a Type is stored
        // as its string, for example WEBPAGE_MAP as "webpage_map".
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (enabledExperimentBuckets != null) arrayOf("enabledExperimentBuckets" to enabledExperimentBuckets) else arrayOf()),
            *(if (error != null) arrayOf("error" to error) else arrayOf()),
            *(if (platform != null) arrayOf("platform" to platform) else arrayOf()),
            *(if (type != null) arrayOf("type" to type.value) else arrayOf()),
            *(if (url != null) arrayOf("url" to url) else arrayOf()),
        )
    }

    /**
     * Values mix spaced and underscored forms, such as "folder invite" and "webpage_track"; the
     * string, not the constant, is what the map holds, so editing a value changes the recorded
     * data.
     */
    enum class Type(val value: String) {
        FOLDER_INVITE("folder invite"),
        TEAM_INVITE("team invite"),
        GIFTCODE("giftcode"),
        TRAILS("trails"),
        WEBPAGE_WAYPOINT("webpage_waypoint"),
        WEBPAGE_TRACK("webpage_track"),
        WEBPAGE_FOLDER("webpage_folder"),
        WEBPAGE_MAP("webpage_map"),
        WEBPAGE_PUBLIC("webpage_public"),
        WEBPAGE_SETTING("webpage_setting"),
        UNKNOWN("unknown"),
    }
}
